/*
 * Binds a profile screen. A user object read from the view model's LiveData fills an avatar image
 * and three text views, six views get click callbacks that forward to one shared click listener,
 * and a click listener and a text are forwarded to an included title binding. Setters and the
 * LiveData observer each set a bit in mDirtyFlags and request a rebind. executeBindings reads and
 * clears the mask, recomputes the user-derived values only when their bits are set, and runs the
 * included binding last. The included binding also shares pending state, invalidation and the
 * lifecycle owner with this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.mine.MineViewModel;
import com.brimemex.focuscafe.network.resultbeans.User;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import app.ui.binding.ImageBindingAdapter;
import app.ui.binding.TextViewBindingAdapter;

public class MineFragmentBinding extends ActMineBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Six callbacks, built in the constructor with actions 1 to 6. Every action forwards to
     * mClickListener, so the listener must tell the six views apart by the view it receives.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    @Override
    public final void onClick(int action, View view) {
        switch(action) {
            case 1: {
                View.OnClickListener callback5 = mClickListener;
                // A click with no listener set is dropped.
                boolean viewModelNonNull = (callback5) != (null);
                if (viewModelNonNull) {
                    callback5.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener callback6 = mClickListener;
                boolean viewModelNonNull = (callback6) != (null);
                if (viewModelNonNull) {
                    callback6.onClick(view);
                }
                break;
            }
            case 3: {
                View.OnClickListener callback7 = mClickListener;
                boolean viewModelNonNull = (callback7) != (null);
                if (viewModelNonNull) {
                    callback7.onClick(view);
                }
                break;
            }
            case 4: {
                View.OnClickListener callback8 = mClickListener;
                boolean viewModelNonNull = (callback8) != (null);
                if (viewModelNonNull) {
                    callback8.onClick(view);
                }
                break;
            }
            case 5: {
                View.OnClickListener callback9 = mClickListener;
                boolean viewModelNonNull = (callback9) != (null);
                if (viewModelNonNull) {
                    callback9.onClick(view);
                }
                break;
            }
            case 6: {
                View.OnClickListener callback10 = mClickListener;
                boolean viewModelNonNull = (callback10) != (null);
                if (viewModelNonNull) {
                    callback10.onClick(view);
                }
                break;
            }
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The root in slot 0 includes include_title into slot 10. Three views without bindings are
        // found by id into slots 11 to 13, which gives 14 slots in all.
        sIncludes.setIncludes(0, new String[]{"include_title"}, new int[]{10}, new int[]{R.layout.include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_nick, 11);
        sViewsWithIds.put(R.id.tv_gender, 12);
        sViewsWithIds.put(R.id.tv_identity, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Bits: 0x1 is the included TitleBarBinding under local id 0, 0x2 the user LiveData under
     * local id 1, 0x4 the click listener, 0x8 the text, 0x10 the view model and 0x20 a full
     * rebind. The mask starts with every bit set and the constructor's invalidateAll narrows it to
     * 0x20.
     */
    public long mDirtyFlags = -1L;

    public MineFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public MineFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed-field slots: local id 0 for the included TitleBarBinding and local id 1 for
        // the user LiveData.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (TitleBarBinding) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.drawerLayout.setTag(null);
        this.avatarContainer.setTag(null);
        this.menuContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.nameText.setTag(null);
        this.coinText.setTag(null);
        this.taskText.setTag(null);
        this.settingText.setTag(null);
        this.logoutText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 6);
        mCallback1 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 3);
        mCallback6 = new ClickCallback(this, 1);
        mCallback4 = new ClickCallback(this, 5);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts as pending here.
        if (statusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full rebind refreshes its title and click
        // handler as well.
        statusBinding.invalidateAll();
        requestRebind();
    }
    private boolean onChangeTitle(TitleBarBinding Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // No branch of executeBindings tests 0x1. Returning true only makes this
                        // binding pending and schedules a rebind, and that rebind ends in
                        // executeBindingsOn(statusBinding).
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUser(androidx.lifecycle.LiveData<User> User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // fieldId 0 means the LiveData value changed. Bit 0x2 is part of mask
                        // 0x32, so the user fields are read again on the next pass.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4, 12 and 14 are accepted; others return false.
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setText((String) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.brimemex.focuscafe.module.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brimemex.focuscafe.module.mine.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of mask 0x32, so a new view model makes the next pass call
            // getUserInfoResult again and re-register that LiveData under local id 1.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title include gets the same owner, so any LiveData it observes follows this
        // binding's lifecycle.
        statusBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeUser((androidx.lifecycle.LiveData<User>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x4 matters only for the title include, through mask 0x24. The six callbacks read
            // mClickListener at click time and need no rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer viewModelUserValueGender = null;
        int viewModelUserGender = 0;
        User viewModelUserValue = null;
        View.OnClickListener clickListener = mClickListener;
        int viewModelUserUserGroup = 0;
        String text = mText;
        Integer viewModelUserValueUserGroup = null;
        androidx.lifecycle.LiveData<User> viewModelUser = null;
        java.lang.String viewModelUserValueAvatar = null;
        MineViewModel viewModel = mViewModel;
        java.lang.String viewModelUserNickname = null;

        // 0x32 covers a full rebind, a view model change or a user LiveData change.
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.user
                viewModelUser = viewModel.getUserInfoResult();
            }
            // Runs even with a null view model, which drops the observer on any earlier LiveData.
            updateLiveDataRegistration(1, viewModelUser);


            if (viewModelUser != null) {
                // read viewModel.user.getValue()
                viewModelUserValue = viewModelUser.getValue();
            }

            // With no user, nickname and avatar stay null, and safeUnbox then turns the null
            // gender and userGroup into 0.
            if (viewModelUserValue != null) {
                // read viewModel.user.getValue().nickname
                viewModelUserNickname = viewModelUserValue.getNickname();
                // read viewModel.user.getValue().gender
                viewModelUserValueGender = viewModelUserValue.getGender();
                // read viewModel.user.getValue().avatar
                viewModelUserValueAvatar = viewModelUserValue.getAvatar();
                // read viewModel.user.getValue().userGroup
                viewModelUserValueUserGroup = viewModelUserValue.getUserGroup();
            }

            // read ViewDataBinding.safeUnbox(viewModel.user.getValue().gender)
            viewModelUserGender = ViewDataBinding.safeUnbox(viewModelUserValueGender);
            // read ViewDataBinding.safeUnbox(viewModel.user.getValue().userGroup)
            viewModelUserUserGroup = ViewDataBinding.safeUnbox(viewModelUserValueUserGroup);
        }
        // Only a full rebind, which the constructor requests, attaches the six callbacks. They are
        // final and never change afterward.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewAdapters.setCoffeeClickDelay(this.drawerLayout, (android.view.View.OnClickListener)mCallback1);
            ViewAdapters.setCoffeeClickDelay(this.avatarContainer, (android.view.View.OnClickListener)mCallback4);
            ViewAdapters.setCoffeeClickDelay(this.menuContainer, (android.view.View.OnClickListener)mCallback2);
            ViewAdapters.setCoffeeClickDelay(this.avatarView, (android.view.View.OnClickListener)mCallback6);
            ViewAdapters.setCoffeeClickDelay(this.nameText, (android.view.View.OnClickListener)mCallback5);
            ViewAdapters.setCoffeeClickDelay(this.logoutText, (android.view.View.OnClickListener)mCallback3);
        }
        // The title include receives the listener and text only when they, or a full rebind,
        // changed.
        if ((dirtyFlags & 0x24L) != 0) {
            this.statusBinding.setClickHandler(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.statusBinding.setTitle(text);
        }
        // Applied under the same mask that computed the values, so a pass without user changes
        // leaves these views alone. As the calls show, coinText gets the gender number, taskText
        // the userGroup number and settingText the nickname.
        if ((dirtyFlags & 0x32L) != 0) {
            ImageBindingAdapter.setImageUrl(this.avatarView, viewModelUserValueAvatar, false);
            TextViewBindingAdapter.setGenderText(this.coinText, viewModelUserGender);
            TextViewBindingAdapter.setIdentifyText(this.taskText, viewModelUserUserGroup);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingText, viewModelUserNickname);
        }
        // Runs after the listener and text are pushed, so the title include applies them in this
        // same pass.
        executeBindingsOn(statusBinding);
    }
}
