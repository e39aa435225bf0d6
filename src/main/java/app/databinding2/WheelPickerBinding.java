/*
 * Wires the two clickable texts of a single-value wheel picker dialog to a click listener; no data
 * values are bound. Each text gets a ClickCallback, set up only during a full rebind, that calls
 * back into onClick. onClick then forwards the tap to whatever listener is stored at that moment,
 * so changing the listener needs no rewiring.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

import app.util.ViewAdapters;

public class WheelPickerBinding extends SinglePickerDialogBinding implements app.binding.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression take slots 3 to 5; slot 0 is the root, and
        // slots 1 and 2 are the two clickable texts.
        sViewsWithIds.put(R.id.btn_share, 3);
        sViewsWithIds.put(R.id.ll_wheel, 4);
        sViewsWithIds.put(R.id.picker_data, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickCallback1;
    @Nullable
    public final android.view.View.OnClickListener clickCallback2;

    public WheelPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public WheelPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.brimemex.focuscafe.widget.wheelpicker.WheelPicker) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback1 = new app.binding.callback.ClickCallback(this, 1);
        this.clickCallback2 = new app.binding.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings checks, so the first pass attaches both
                // callbacks.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 requests a rebind, but executeBindings acts only on 0x2. The listener still
            // takes effect, because the callbacks read clickListener at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full rebind, because the callbacks are final and never change
            // after construction.
            ViewAdapters.setCoffeeClickDelay(this.subtitleText, this.clickCallback1);
            ViewAdapters.setCoffeeClickDelay(this.confirmText, this.clickCallback2);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids forward the tapped view to the current clickListener and ignore the tap
        // when the listener is null, so the listener tells the two texts apart by the View
        // argument.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                boolean androidDatabindingClickListenerNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;



                androidDatabindingClickListenerNull = (clickListener) != (null);
                if (androidDatabindingClickListenerNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                boolean androidDatabindingClickListenerNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;



                androidDatabindingClickListenerNull = (clickListener) != (null);
                if (androidDatabindingClickListenerNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: clickListener
        0x2L: rebind all
    */
}
