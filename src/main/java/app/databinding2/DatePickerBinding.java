/*
 * Binds a year-month-day picker dialog whose year and month text views forward clicks to one
 * shared click handler. The constructor maps eight slots, passes the row layout, three wheel
 * pickers and three text views to YmdPickerDialogBinding, creates one ClickCallback per clickable
 * text (source id 1 for year, 2 for month) and calls invalidateAll. dirtyFlags uses bit 0x1 for a
 * new click handler and 0x2 for a full invalidate. executeBindings attaches the two callbacks only
 * on 0x2, because onClick reads clickHandler at click time and so picks up a later handler without
 * rewiring.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewAdapters;
import app.binding.callback.ClickCallback;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.widget.wheelpicker.WheelPicker;

public class DatePickerBinding extends YmdPickerDialogBinding implements ClickCallback.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout layoutRoot;
    @Nullable
    public final View.OnClickListener monthCallback;
    @Nullable
    public final View.OnClickListener yearCallback;
    static {
        // Slots 1 and 2 have no id entry here, so mapBindings fills them from tagged views rather
        // than ids.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_wheel, 4);
        sViewsWithIds.put(R.id.picker_year, 5);
        sViewsWithIds.put(R.id.picker_month, 6);
        sViewsWithIds.put(R.id.picker_day, 7);
    }
    public long dirtyFlags;

    public DatePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (WheelPicker) bindings[5]
                , (WheelPicker) bindings[6]
                , (WheelPicker) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.dirtyFlags = -1L;
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.yearText.setTag(null);
        this.monthText.setTag(null);
        this.setRootTag(root);

        // Both callbacks are final fields set before invalidateAll, so any binding pass it
        // triggers finds them assigned.
        this.monthCallback = new ClickCallback(this, 2);
        this.yearCallback = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted; a value that is not a View.OnClickListener fails
        // the cast with a ClassCastException.
        if (4 == variableId) {
            this.setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(4) tells observers of property 4, and requestRebind schedules a
        // pass even though that pass acts only on bit 0x2.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: the constructor leaves dirtyFlags at 0x2, so the first pass wires both
        // listeners; a later setClickHandler leaves only 0x1 and the pass changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewAdapters.setOnClick(this.yearText, yearCallback);
            ViewAdapters.setOnClick(this.monthText, monthCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        View.OnClickListener clickHandler = this.clickHandler;
        // Both ids forward the clicked view to the same handler, so the handler tells year from
        // month by that view; a null handler or another id drops the click.
        switch (sourceId) {
            case 1: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
