/*
 * Binds a group chat sender item into an avatar, four TextViews and a name row. setSender stores
 * the item and marks bit 0x1. executeBindings reads the avatar, formatted text, nickname and two
 * role flags from the item in one pass and applies all of them, using the role flags to set the
 * visibility of timeText and contentText. Nothing is observed, so the views change only when a new
 * sender is set or the binding is invalidated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brimemex.focuscafe.R;

import app.ui.binding.ImageBindingAdapter;
import app.chat.message.GroupChatTextOtherItem;
import app.ui.binding2.ViewClickListeners;

public class UserInfoBinding extends LiGroupChatTextOtherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // ll_name has no binding expression and is found by id into slot 6; slots 1 to 5 are found
        // by tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_name, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long dirtyFlags = -1;
    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; the slot order follows the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 takes the sender and id 4 the click listeners; any other id returns false.
        if (7 == variableId) {
            setSender((GroupChatTextOtherItem) variable);
        }
        else if (4 == variableId) {
            setMessage((ViewClickListeners) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSender(@Nullable GroupChatTextOtherItem Sender) {
        // Bit 0x1 with the full-rebind bit 0x4 forms mask 0x5, which guards every view update.
        this.mSender = Sender;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable ViewClickListeners Message) {
        this.mMessage = Message;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, because the only mask executeBindings tests is
                // 0x5.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock, so a setSender call during this pass triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // sender
        GroupChatTextOtherItem sender = mSender;
        // sender != null
        boolean senderJavaLangObjectNull = false;
        // sender.getAvatar()
        java.lang.String senderAvatar = null;
        // sender.planRole2
        boolean senderPlanRole2 = false;
        // sender.planRole1
        boolean senderPlanRole1 = false;
        // sender.getFormattedText()
        android.text.SpannableStringBuilder senderFormattedText = null;
        // sender.getNickname()
        java.lang.String senderNickname = null;

        int contentTextVisibilityContentTextVisibilityGoneContentTextVisibilityVisible = 0;
        int timeTextVisibilityTimeTextVisibilityVisibleTimeTextVisibilityGone = 0;

        if((dirtyFlags & 0x5L) != 0) {
            // A null sender leaves every value at its default: null avatar and texts, and both
            // role flags false.
            senderJavaLangObjectNull = (sender) != (null);
            if (senderJavaLangObjectNull) {


                senderAvatar = sender.getAvatar();
                senderPlanRole2 = sender.getHasPlanRole2();
                senderPlanRole1 = sender.getHasPlanRole1();
                senderFormattedText = sender.getFormattedText();
                senderNickname = sender.getNickname();
            }
            if((dirtyFlags & 0x5L) != 0) {
                    // read sender.planRole2
                    dirtyFlags |= senderPlanRole2 ? 0x10L : 0x8L;
            }
            if((dirtyFlags & 0x5L) != 0) {
                    // read sender.planRole1
                    dirtyFlags |= senderPlanRole1 ? 0x40L : 0x20L;
            }

            // planRole2 sets contentText's visibility and planRole1 sets timeText's. Example:
            // role1 true and role2 false give timeText VISIBLE and contentText GONE; a null sender
            // hides both.
            contentTextVisibilityContentTextVisibilityGoneContentTextVisibilityVisible = ((senderPlanRole2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            timeTextVisibilityTimeTextVisibilityVisibleTimeTextVisibilityGone = ((senderPlanRole1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
                    ImageBindingAdapter.setImageUrl(this.avatar, senderAvatar, false);
                    // nameText shows the formatted text and statusText shows the nickname; both
                    // are set to null for a null sender.
                    TextViewBindingAdapter.setText(this.nameText, senderFormattedText);
                    this.timeText.setVisibility(timeTextVisibilityTimeTextVisibilityVisibleTimeTextVisibilityGone);
                    this.contentText.setVisibility(contentTextVisibilityContentTextVisibilityGoneContentTextVisibilityVisible);
                    TextViewBindingAdapter.setText(this.statusText, senderNickname);
        }
    }
    /* flag mapping
        flag 0 (0x1L): sender
        flag 1 (0x2L): message
        flag 2 (0x4L): null
        flag 3 (0x8L): !sender.planRole2
        flag 4 (0x10L): sender.planRole2
        flag 5 (0x20L): !sender.planRole1
        flag 6 (0x40L): sender.planRole1
    flag mapping end*/
}
