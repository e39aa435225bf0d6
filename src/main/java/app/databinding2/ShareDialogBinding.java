/*
 * Binds the share dialog: its ConstraintLayout root and a ShareView are handed to
 * DialogShareBinding, and taps on the root are forwarded to a replaceable click listener. Only the
 * click wiring touches views; the view model is stored without raising a dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.base.BaseDialogViewModel;
import com.brimemex.focuscafe.widget.ShareView;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;

public class ShareDialogBinding extends DialogShareBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ShareView takes slot 1 by id; slot 0 is the tagged root layout.
        sViewsWithIds.put(R.id.shareview, 1);
    }

    public ShareDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ShareView) bindings[1]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-refresh bit, and it is the only bit executeBindings tests.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (14 == variableId) {
            setViewModel((BaseDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // executeBindings tests only bit 4, so this bit does not re-wire the root; the
            // callback reads clickListener at tap time, so a new listener takes effect without
            // rebinding.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BaseDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The single callback is attached to rootLayout after construction or invalidateAll only.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewAdapters.setCoffeeClickDelay(this.rootLayout, this.mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        {
            // The callback was built with source id 1, the only source here, so the id is not
            // checked. Reading the field into a local makes the null check and the call use the
            // same listener.
            final View.OnClickListener clickListener = this.clickListener;                    // clickListener != null
            final boolean clickListenerJavaLangObjectNull = (clickListener) != (null);                    if (clickListenerJavaLangObjectNull) {
                clickListener.onClick(callbackArg_0);
            }
        }
    }
}
