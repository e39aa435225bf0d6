/*
 * Binds a chat screen's views to a ChatViewModel, an optional badge count and a click listener.
 * Setters and the two LiveData observers only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them under the object lock, and
 * refreshes only the views whose inputs changed. Nickname, group title and member count come from
 * the view model's userInfo and groupInfo LiveData, which executeBindings registers as local
 * fields 0 and 1 so that later value changes mark the binding dirty again. All five click
 * callbacks end in onClick, which forwards to the one shared clickListener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.chat.ChatViewModel;
import com.sdk.mxsdk.bean.MXGroupInfo;
import com.sdk.mxsdk.bean.MXUserInfo;

/**
 * The view fields live in ActChatBinding and are filled by the super call below; implementing
 * ClickHandler gives the five ClickCallback instances a target whose onClick switches on their
 * source ids.
 */
public class ChatFragmentBinding extends ActChatBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 12 to 18 of the bindings array, so mapBindings finds those views
        // by id; slots 0 to 11 are found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 12);
        sViewsWithIds.put(R.id.fl_center, 13);
        sViewsWithIds.put(R.id.tv_label, 14);
        sViewsWithIds.put(R.id.fl_bottom, 15);
        sViewsWithIds.put(R.id.aet_input, 16);
        sViewsWithIds.put(R.id.refresh_layout, 17);
        sViewsWithIds.put(R.id.rv_chat, 18);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 userInfo value changed, 0x2 groupInfo value changed, 0x4 clickListener set, 0x8
     * badgeCount set, 0x10 viewModel set, 0x20 full invalidation; bits from 0x40 up record branch
     * choices inside executeBindings. The initial -1 is replaced by 0x20 when the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ChatFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // The count 19 covers slots 0 through 18, which the other constructor indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));

    }

    public ChatFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 2 is the number of observed local fields, matching LiveData slots 0 and 1; slot 0 of
        // bindings is the root, kept in this class as rootLayout.
        super(bindingComponent, root, 2
                , (com.brimemex.focuscafe.widget.ExtendEditText) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (com.brimemex.focuscafe.widget.refresh.FastRefreshLayout) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
        );
        // The tags only served to locate these views during mapping, so they are cleared;
        // setRootTag then links root to this binding.
        this.layoutOne.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.linearOne.setTag(null);
        this.linearTwo.setTag(null);
        this.linearThree.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.tvSend.setTag(null);
        this.textFive.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 3);
        mCallback9 = new ClickCallback(this, 2);
        mCallback7 = new ClickCallback(this, 4);
        mCallback10 = new ClickCallback(this, 5);
        mCallback8 = new ClickCallback(this, 1);

        // Schedules the first full pass so listeners, texts and visibilities are applied once.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId is the slot given to updateLiveDataRegistration, 0 for userInfo and 1 for
        // groupInfo; any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onUserInfoChanged((LiveData<MXUserInfo>) object, fieldId);
            case 1:
                return onGroupInfoChanged((LiveData<MXGroupInfo>) object, fieldId);
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Returns false for an id this binding does not handle, so the caller can tell the
        // variable was not applied.
        if (4 == variableId) {

            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (13 == variableId) {

            setBadgeCount((java.lang.Integer) variable);
        }
        else if (14 == variableId) {

            setViewModel((ChatViewModel) variable);
        } else {

            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {

        // Synchronized because setters and LiveData callbacks write mDirtyFlags under the same
        // lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Setting 0x20 alone is enough, since every mask executeBindings tests for view
            // updates includes 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();

    }

    @Override
    protected void executeBindings() {

        // The snapshot is taken and cleared under the lock, so a change arriving while views
        // update sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }
        java.lang.Integer badgeCount = this.badgeCount;
        ChatViewModel chatViewModel = this.viewModel;
        LiveData<MXGroupInfo> groupInfo = null;
        MXGroupInfo groupInfoValue = null;
        boolean badgeCountIsOne = false;
        int badgeCountIsOneViewVISIBLEViewGONE = 0;
        int badgeCountIsOneViewGONEViewVISIBLE = 0;
        String nickname = null;
        String groupName = null;
        boolean groupNameIsNull = false;
        String memberCountText = null;

        // 0x3a is full invalidation, viewModel, badgeCount or groupInfo, the inputs of the group
        // row visibility computed further down.
        if ((dirtyFlags & 0x3aL) != 0) {

            // read (badgeCount) == (1)
            badgeCountIsOne = ViewDataBinding.safeUnbox(badgeCount) == (1);
            // safeUnbox turns a null badgeCount into 0, so null counts as not one; bit 0x40 then
            // selects the groupInfo check below.
            if ((dirtyFlags & 0x3aL) != 0) {
                if (badgeCountIsOne) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // 0x28 is full invalidation or badgeCount, the only inputs of the three linear
            // layouts: badgeCount 1 gives VISIBLE, GONE, VISIBLE for linearOne, linearTwo,
            // linearThree, and any other value the reverse.
            if ((dirtyFlags & 0x28L) != 0) {
                if (badgeCountIsOne) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                // read (badgeCount) == (1) ? View.VISIBLE : View.GONE
                badgeCountIsOneViewVISIBLEViewGONE = badgeCountIsOne ? android.view.View.VISIBLE : android.view.View.GONE;
                // read (badgeCount) == (1) ? View.GONE : View.VISIBLE
                badgeCountIsOneViewGONEViewVISIBLE = badgeCountIsOne ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // 0x33 covers userInfo, groupInfo, viewModel and full invalidation; the inner masks 0x31
        // and 0x32 split it into the user part and the group part.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<MXUserInfo> userInfo = null;
                if (chatViewModel != null) {
                    // read chatViewModel.userInfo
                    userInfo = chatViewModel.getUserInfo();
                }
                // Registering null when there is no view model drops the old observer on slot 0,
                // and registering a different LiveData moves the observer, so onUserInfoChanged
                // tracks the current source.
                updateLiveDataRegistration(0, userInfo);

                // read chatViewModel.userInfo.getValue()
                MXUserInfo userInfoValue = (userInfo != null) ? userInfo.getValue() : null;
                // nickname stays null when the view model, the LiveData or its value is missing,
                // which empties textFive.
                if (userInfoValue != null) {
                    // read chatViewModel.userInfo.getValue().nickname
                    nickname = userInfoValue.getNickname();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                if (chatViewModel != null) {
                    // read chatViewModel.groupInfo
                    groupInfo = chatViewModel.getGroupInfo();
                }
                updateLiveDataRegistration(1, groupInfo);

                // read chatViewModel.groupInfo.getValue()
                groupInfoValue = (groupInfo != null) ? groupInfo.getValue() : null;

                // With no group value, memberCount stays 0 and groupName stays null, so the text
                // reads 0 plus the fixed suffix and the title falls back to the ended label.
                int memberCount = 0;
                if (groupInfoValue != null) {
                    groupName = groupInfoValue.getName();
                    memberCount = groupInfoValue.getMemberCount();
                }
                groupNameIsNull = (groupName) == (null);
                // For example a memberCount of 12 gives "12" followed by the fixed suffix.
                memberCountText = memberCount + "人正在讨论";
                if ((dirtyFlags & 0x32L) != 0) {
                    if (groupNameIsNull) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
        }
        // group name, or the "ended" label once the group has no name
        String groupTitle = null;
        if ((dirtyFlags & 0x32L) != 0) {
            groupTitle = groupNameIsNull ? "学习小组（已结束）" : groupName;
        }

        int groupVisibility = 0;
        // Runs only when badgeCount was not 1 in this pass. groupInfo must be read and registered
        // here because this path can run without 0x32, for example when only badgeCount changed.
        if ((dirtyFlags & 0x40L) != 0) {
            if (chatViewModel != null) {
                // read chatViewModel.groupInfo
                groupInfo = chatViewModel.getGroupInfo();
            }
            updateLiveDataRegistration(1, groupInfo);

            // When groupInfo is null, groupInfoValue is also null, so a missing LiveData counts as
            // no group and hides the row.
            boolean groupInfoValueIsNull = (groupInfo != null ? groupInfo.getValue() : groupInfoValue) == null;
            if ((dirtyFlags & 0x40L) != 0) {
                if (groupInfoValueIsNull) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            groupVisibility = groupInfoValueIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // A badgeCount of 1 hides the group row whatever groupInfo holds: badgeCount 2 with a
        // group value gives VISIBLE, badgeCount 1 gives GONE.
        if ((dirtyFlags & 0x3aL) != 0) {
            if (badgeCountIsOne) {
                groupVisibility = android.view.View.GONE;
            }
        } else {
            groupVisibility = 0;
        }

        if ((dirtyFlags & 0x3aL) != 0) {
            // layoutOne and imageThree share one visibility value, written only when an input
            // under 0x3a changed.
            layoutOne.setVisibility(groupVisibility);
            imageThree.setVisibility(groupVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Callbacks are attached only on full invalidation because they are fixed in the
            // constructor. Source ids: imageOne 1, imageTwo 4, imageThree 2, linearOne 3, tvSend
            // 5.
            ViewAdapters.setCoffeeClickDelay(this.imageOne, mCallback8);
            ViewAdapters.setCoffeeClickDelay(this.imageTwo, mCallback7);
            ViewAdapters.setCoffeeClickDelay(this.imageThree, mCallback9);
            ViewAdapters.setCoffeeClickDelay(this.linearOne, mCallback6);
            ViewAdapters.setCoffeeClickDelay(this.tvSend, mCallback10);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // read (badgeCount) == (1) ? View.VISIBLE : View.GONE
            linearOne.setVisibility(badgeCountIsOneViewVISIBLEViewGONE);
            // read (badgeCount) == (1) ? View.GONE : View.VISIBLE
            linearTwo.setVisibility(badgeCountIsOneViewGONEViewVISIBLE);
            // read (badgeCount) == (1) ? View.VISIBLE : View.GONE
            linearThree.setVisibility(badgeCountIsOneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both group texts are rewritten together whenever the group part under 0x32 was
            // recomputed.
            TextViewBindingAdapter.setText(this.textOne, memberCountText);
            TextViewBindingAdapter.setText(this.textTwo, groupTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.textFive, nickname);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The field is read at click time, so a listener set after binding takes effect without a
        // rebind. Every source id forwards the click the same way, a click with no listener set is
        // ignored, and an unknown id does nothing.
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        switch(sourceId) {
            case 3: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;

    /**
     * Only fieldId 0, which a LiveData value change reports, sets bit 0x1; returning true asks for
     * a rebind.
     */
    private boolean onUserInfoChanged(LiveData<MXUserInfo> ViewModelUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as onUserInfoChanged, but for the groupInfo slot and bit 0x2.
     */
    private boolean onGroupInfoChanged(LiveData<MXGroupInfo> ViewModelGroupInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setBadgeCount(@Nullable java.lang.Integer badgeCount) {
        this.badgeCount = badgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
