/*
 * Wires the cancel and confirm text views of a date-picker layout to one shared click handler.
 * mapBindings fills nine slots from the root, two tagged text views and the six ids in
 * sViewsWithIds, and the constructor hands them to the superclass in the order it expects. Two
 * ClickCallback objects carry source ids 1 and 2. executeBindings attaches them to the text views
 * on a full rebind, and onClick forwards either tap to whatever clickHandler holds at that moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.widget.flowlayout.TagFlowLayout;
import com.brimemex.focuscafe.widget.wheelpicker.WheelPicker;

public class DurationPickerBinding extends EndDatePickerBinding implements ClickCallback.ClickHandler {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the slot mapBindings fills for that id. The constructor casts slots 3 to 8
        // to the title, flow layout, wheel container and three wheel pickers, so a change here
        // must be matched there.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tag_duration, 4);
        sViewsWithIds.put(R.id.ll_wheel, 5);
        sViewsWithIds.put(R.id.picker_year, 6);
        sViewsWithIds.put(R.id.picker_month, 7);
        sViewsWithIds.put(R.id.picker_day, 8);
    }
    @androidx.annotation.NonNull
    public final ConstraintLayout mRootLayout;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mIncrementListener;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mDecrementListener;
    // -1 until the first binding pass; set bits mark what has to be rebound
    public long mDirtyFlags = -1L;

    public DurationPickerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Nine slots: root, cancelText, confirmText, then the six views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DurationPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (WheelPicker) bindings[6]
                , (WheelPicker) bindings[7]
                , (WheelPicker) bindings[8]
                , (TagFlowLayout) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Only the root and the two clickable text views have their tags cleared; the other views
        // are mapped through sViewsWithIds.
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // Created after the super call and before invalidateAll, so both listeners exist when the
        // first pass attaches them. Source id 2 goes to the confirm text and 1 to the cancel text.
        mIncrementListener = new ClickCallback(this, 2);
        mDecrementListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Bit 0x2 is the only bit executeBindings tests, so it alone leads to the listeners
            // being attached.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the only variable this binding accepts; anything else returns false.
        if (4 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. A new click handler needs no reattachment,
        // because the callbacks read clickHandler when tapped.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewAdapters.setCoffeeClickDelay(this.cancelText, mDecrementListener);
            ViewAdapters.setCoffeeClickDelay(this.confirmText, mIncrementListener);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        boolean hasClickHandler = false;
        // Read once into a local, so the null check and the call use the same reference.
        android.view.View.OnClickListener clickHandler = this.clickHandler;


        switch (sourceId) {
            case 1:
            // Both source ids take the same path, so cancel and confirm reach one handler and only
            // the view argument tells them apart. Any other source id is ignored.
            case 2: {
                hasClickHandler = (clickHandler) != (null);
                if (hasClickHandler) {


                    clickHandler.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void setClickHandler(@androidx.annotation.Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x1 records the new handler but n does not test it; onClick reads clickHandler
            // on each tap.
            mDirtyFlags |= 0x1L;
        }
        // Notifies under id 4, the same id setVariable maps to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
