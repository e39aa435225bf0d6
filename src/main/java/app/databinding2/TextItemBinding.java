/*
 * Concrete binding for a single-view item whose root is itself the title TextView; it shows the
 * title of an app.title.TextModel. Setting the model marks it dirty and requests a rebind.
 * executeBindings then copies the title into the view when either the model bit or the full-rebind
 * bit is set.
 */
package app.databinding2;

import android.view.View;

public class TextItemBinding extends TitleItemBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public TextItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // With no includes and no id lookups, the array has one slot: index 0, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is passed as the title TextView, with local field count 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.titleText.setTag(null);
        // Ties the root view to this binding so a lookup from the view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings always
                // matches.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted; any other id returns false and leaves the model unchanged.
        if (7 == variableId) {
            setItemModel((app.title.TextModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@androidx.annotation.Nullable app.title.TextModel ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            // Set under the same lock executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a model set during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.title.TextModel itemModel = this.itemModel;
        java.lang.String itemModelText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves the text null, so the view is given null text.
                if (itemModel != null) {
                    // read itemModel.getTitle()
                    itemModelText = itemModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemModelText);
        }
    }
    // dirty flags: 0x1 item model, 0x2 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
