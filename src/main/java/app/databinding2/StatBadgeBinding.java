/*
 * Fills a session row from a bound SessionInfo: avatar, last message text, nickname, message time,
 * mention text and an unread count. setSessionInfo and invalidateAll set bits in mDirtyFlags.
 * executeBindings snapshots those bits and reads every field once. It then derives the count text
 * and the visibility of the count and description views, and sets all views together. The
 * userProfile variable is stored without requesting a refresh.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.chat.session.SessionInfo;
import app.ui.binding.ImageBindingAdapter;
import com.brimemex.focuscafe.R;
import app.ui.binding2.ViewClickListeners;

public class StatBadgeBinding extends LiSingleSessionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bound expressions: tv_label goes in slot 7 and ll_desc in slot 8.
        sViewsWithIds.put(R.id.tv_label, 7);
        sViewsWithIds.put(R.id.ll_desc, 8);
    }

    /**
     * Lock-guarded pending bits: 0x1 for new session info and 0x4 for a full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public StatBadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the ConstraintLayout container, 1 to 6 are the bound views, and 7 and 8
        // come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public StatBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.avatarView.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        this.countView.setTag(null);
        this.durationView.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full rebind bit; setSessionInfo sets 0x1, and the mask 0x5 tests either
                // one.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 sets the session info and id 4 sets the user profile. Other ids return false.
        if (7 == variableId) {
            setSessionInfo((SessionInfo) variable);
        }
        else if (4 == variableId) {
            setUserProfile((ViewClickListeners) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserProfile(@Nullable ViewClickListeners CounterItem) {
        // Only stores the value: it sets no dirty bit and sends no notification, so the row is not
        // redrawn for it.
        this.userProfile = CounterItem;
    }
    @Override
    public void setSessionInfo(@Nullable SessionInfo TaskStat) {
        this.sessionInfo = TaskStat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // taskStat
        SessionInfo taskStat = this.sessionInfo;
        java.lang.String taskStatAvatar = null;
        java.lang.String taskStatTag = null;
        int taskStatCount = 0;
        java.lang.String taskStatDesc = null;
        java.lang.String taskStatStartTime = null;
        java.lang.String taskStatName = null;
        // taskStat.count > 99
        boolean countOverLimit = false;
        int countVisibility = 0;
        int descVisibility = 0;

        // A null session leaves every string null and the count at 0. Every text view then gets
        // null, the count view is hidden and the description view is hidden.
        if ((dirtyFlags & 0x5L) != 0) {

                if (taskStat != null) {
                    taskStatAvatar = taskStat.getAvatarUrl();
                    taskStatTag = taskStat.buildAtMentionText();
                    taskStatCount = taskStat.getUnreadCount2();
                    taskStatDesc = taskStat.getLastMessageText();
                    taskStatStartTime = taskStat.getLastMessageTime();
                    taskStatName = taskStat.getNickname();
                }

                // For example, 150 unread sets countOverLimit and bit 0x10, 5 sets bit 0x8, and 0
                // sets bit 0x40 and makes countVisibility GONE.
                countOverLimit = taskStatCount > 99;
                boolean countIsZero = taskStatCount == 0;
            if (countOverLimit) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            if (countIsZero) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
                // A null or empty desc both give length 0, so titleView is hidden in either case.
                int descLength = taskStatDesc != null ? taskStatDesc.length() : 0;
                // Only exactly zero hides the count. A negative count is neither zero nor over 99,
                // so it is shown as it is, for example "-3".
                countVisibility = countIsZero ? android.view.View.GONE : android.view.View.VISIBLE;
                boolean hasDesc = descLength > 0;
            if (hasDesc) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
                descVisibility = hasDesc ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // the plain count is only needed when it is not capped at 99+
        java.lang.String stringValueOfStar = (dirtyFlags & 0x8L) != 0 ? "" + taskStatCount : null;
        // Traced through: 150 yields "99+", 5 yields "5" from stringValueOfStar, and 0 yields "0",
        // which stays hidden because countView is GONE.
        java.lang.String stringValueOfStar99 = (dirtyFlags & 0x5L) != 0 ? (countOverLimit ? "99+" : stringValueOfStar) : null;
        if ((dirtyFlags & 0x5L) != 0) {

            ImageBindingAdapter.setImageUrl(this.avatarView, taskStatAvatar, false);
            // titleView shows the description, not the count; the count goes into countView.
            TextViewBindingAdapter.setText(this.titleView, taskStatDesc);
            this.titleView.setVisibility(descVisibility);
            // timeView receives the nickname and durationView receives the last message time, as
            // read above.
            TextViewBindingAdapter.setText(this.timeView, taskStatName);
            TextViewBindingAdapter.setText(this.countView, stringValueOfStar99);
            this.countView.setVisibility(countVisibility);
            TextViewBindingAdapter.setText(this.durationView, taskStatStartTime);
            TextViewBindingAdapter.setText(this.tagView, taskStatTag);
        }
    }
}
