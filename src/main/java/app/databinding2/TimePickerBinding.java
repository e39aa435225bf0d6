/*
 * Binds an hour-and-minute picker dialog layout with two wheel pickers and cancel and confirm
 * texts. Its one variable, a click listener, is stored by setClickListener. Two ClickCallback
 * instances, attached to the cancel and confirm texts on full invalidation, both hand taps to that
 * listener along with the tapped view. Because the listener is read when a tap arrives, replacing
 * it takes effect without rebinding any view.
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
import com.brimemex.focuscafe.widget.wheelpicker.WheelPicker;

public class TimePickerBinding extends HmPickerDialogBinding implements ClickCallback.ClickHandler {
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    // Bit set of bindings that still have to be executed
    public long mDirtyFlags;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback1;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback2;
    @androidx.annotation.NonNull
    public final ConstraintLayout mRootLayout;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views found by id take slots 3 to 6: the title background, the wheel row, and the hour
        // and minute pickers. Slots 1 and 2 are tagged, giving the seven slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.title_bg, 3);
        sViewsWithIds.put(R.id.ll_wheel, 4);
        sViewsWithIds.put(R.id.picker_hour, 5);
        sViewsWithIds.put(R.id.picker_minute, 6);
    }

    public TimePickerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent dataBindingComponent, @androidx.annotation.NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings acts on. Bit 1, set by setClickListener, only
            // marks the binding as pending.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object value) {
        if (4 != variableId) {
            return false;
        }
        setClickListener((View.OnClickListener) value);
        return true;
    }

    @Override
    public final void onClick(int i, View view) {
        // Ids 1 and 2 behave the same, so the listener must tell cancel from confirm by the view
        // passed in.
        if (i == 1) {
            View.OnClickListener onClickListener = this.clickListener;
            boolean z = onClickListener != null;
            if (z) {
                onClickListener.onClick(view);
            }
        } else if (i == 2) {
            View.OnClickListener onClickListener2 = this.clickListener;
            boolean z2 = onClickListener2 != null;
            if (z2) {
                onClickListener2.onClick(view);
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((2 & j) != 0) {
            // Note the crossed names: tvCancel gets mCallback2 (id 1) and tvConfirm gets
            // mCallback1 (id 2).
            ViewAdapters.setCoffeeClickDelay(this.tvCancel, this.mCallback2);
            ViewAdapters.setCoffeeClickDelay(this.tvConfirm, this.mCallback1);
        }
    }

    @Override
    public void setClickListener(@androidx.annotation.Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public TimePickerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The LinearLayout at slot 4 and the pickers at slots 5 and 6 go to the superclass, along
        // with the three text views at slots 1 to 3.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[4], (WheelPicker) objArr[5], (WheelPicker) objArr[6], (TextView) objArr[1], (TextView) objArr[2], (TextView) objArr[3]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (ConstraintLayout) objArr[0];
        this.mRootLayout.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(view);
        // onClick receives the id given here, not the number in the field name.
        this.mCallback1 = new ClickCallback(this, 2);
        this.mCallback2 = new ClickCallback(this, 1);
        invalidateAll();
    }
}
