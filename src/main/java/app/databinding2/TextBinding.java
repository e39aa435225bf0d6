/*
 * Binds one chat operation item: the item's content string is written to a single text view. The
 * presenter is stored but not used by any binding expression. The item setter sets a dirty bit and
 * requests a rebind, and executeBindings reads the content only when that bit or the full-rebind
 * bit is set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextBinding extends ChatOperateItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no includes and no id-only views, mapBindings needs just 2 slots: the root at 0 and
        // operateText at 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public TextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which is why onFieldChange has no cases and always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.operateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x6 mask, so the first pass writes the text.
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
        if (4 == variableId) {
            // Id 4 sets the presenter and id 7 sets the item; any other id returns false.
            setPresenter((app.ui.binding2.ViewClickListeners) variable);
        }
        else if (7 == variableId) {
            setChatOperateViewModel((app.chat.message.ChatOperateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable app.ui.binding2.ViewClickListeners Presenter) {
        // The presenter is only stored, without a dirty bit or rebind, because nothing is bound to
        // it.
        this.mPresenter = Presenter;
    }
    @Override
    public void setChatOperateViewModel(@Nullable app.chat.message.ChatOperateItem ChatOperateViewModel) {
        this.mChatOperateViewModel = ChatOperateViewModel;
        synchronized(this) {
            // Bit 0x2 together with full rebind 0x4 makes up the 0x6 mask checked in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.chat.message.ChatOperateItem chatOperateViewModel = this.mChatOperateViewModel;
        java.lang.String chatOperateViewModelGetContent = null;

        // A null item leaves the content null, so the text view is cleared instead of keeping the
        // previous item's text.
        if ((dirtyFlags & 0x6L) != 0) {


                if (chatOperateViewModel != null) {
                    // read chatOperateViewModel.getContent()
                    chatOperateViewModelGetContent = chatOperateViewModel.getContent();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.operateText, chatOperateViewModelGetContent);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: chatOperateViewModel
        0x4L: rebind all
    */
}
