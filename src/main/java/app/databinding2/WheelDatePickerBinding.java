/*
 * Binds a date-and-time picker dialog. It takes ten view slots from the root and hands the wheel
 * container, five WheelPicker views and three TextViews to the superclass. It then attaches two
 * click callbacks to the cancel and confirm buttons, and both forward taps to one click listener
 * that they read at tap time. Dirty bits are 0x1 for a new listener and 0x2 for a full refresh.
 * Only 0x2 makes executeBindings touch views, so the callbacks are attached on the first pass
 * after construction.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;

public class WheelDatePickerBinding extends YmdhmPickerDialogBinding
        implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These IDs fill slots 3 to 9 with the container, the wheel row and the five pickers,
        // while slots 0 to 2 come from tags, giving ten slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 3);
        sViewsWithIds.put(R.id.ll_wheel, 4);
        sViewsWithIds.put(R.id.picker_year, 5);
        sViewsWithIds.put(R.id.picker_month, 6);
        sViewsWithIds.put(R.id.picker_day, 7);
        sViewsWithIds.put(R.id.picker_hour, 8);
        sViewsWithIds.put(R.id.picker_minute, 9);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    @Nullable
    public final android.view.View.OnClickListener increaseClickListener;
    @Nullable
    public final android.view.View.OnClickListener decreaseClickListener;

    public WheelDatePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 sizes the bindings array to cover slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public WheelDatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five pickers are passed in the order year, month, day, hour, minute, taken from
        // slots 5 to 9. The superclass constructor's parameter order decides this, so keep
        // the two in step.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.brimemex.focuscafe.widget.wheelpicker.WheelPicker) bindings[5]
            , (com.brimemex.focuscafe.widget.wheelpicker.WheelPicker) bindings[6]
            , (com.brimemex.focuscafe.widget.wheelpicker.WheelPicker) bindings[7]
            , (com.brimemex.focuscafe.widget.wheelpicker.WheelPicker) bindings[8]
            , (com.brimemex.focuscafe.widget.wheelpicker.WheelPicker) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Slot 0 is the root layout, which this class keeps itself rather than passing it to the
        // superclass.
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        increaseClickListener = new ClickCallback(this, 1);
        decreaseClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }
    public long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone drives the only view-updating branch in executeBindings.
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
        // Variable ID 4 is the only one accepted; any other ID returns false and changes nothing.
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
        // This sets bit 0x1, which executeBindings never tests; the callbacks read clickListener
        // when tapped, so a new listener applies from the next tap.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the superclass receives 0 above), so this always returns false.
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
        // Runs on the first pass after construction and again after any invalidateAll, each time
        // repeating the setCoffeeClickDelay calls with the same final callbacks.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewAdapters.setCoffeeClickDelay(this.cancelButton, this.increaseClickListener);
            ViewAdapters.setCoffeeClickDelay(this.confirmButton, this.decreaseClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // IDs other than 1 and 2 match no case and do nothing; a null listener also makes a tap do
        // nothing.
        switch(sourceId) {
            case 1: {

                    // Reading the field into a local once keeps the null check and the call on the
                    // same listener.
                    android.view.View.OnClickListener clickListener = this.clickListener;
                    // clickListener != null
                    boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                    // clickListener != null
                    if (clickListenerJavaLangObjectNull) {
                        clickListener.onClick(callbackArg_0);
                    }
                break;
            }
            case 2: {

                    android.view.View.OnClickListener clickListener = this.clickListener;
                    // clickListener != null
                    boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                    // clickListener != null
                    if (clickListenerJavaLangObjectNull) {
                        clickListener.onClick(callbackArg_0);
                    }
                break;
            }
        }
    }
}
