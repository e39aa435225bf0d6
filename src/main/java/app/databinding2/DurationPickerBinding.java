package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.main.core.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.widget.flowlayout.TagFlowLayout;
import com.brimemex.focuscafe.widget.wheelpicker.WheelPicker;

public class DurationPickerBinding extends EndDatePickerBinding implements ClickCallback.ClickHandler {

    @d.b.n0
    public static final ViewDataBinding.j_2 sIncludes = null;
    @d.b.n0
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 3 to 8 match the casts in the constructor; 1 and 2 are the two text views bound
        // without ids.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tag_duration, 4);
        sViewsWithIds.put(R.id.ll_wheel, 5);
        sViewsWithIds.put(R.id.picker_year, 6);
        sViewsWithIds.put(R.id.picker_month, 7);
        sViewsWithIds.put(R.id.picker_day, 8);
    }
    @d.b.l0
    public final ConstraintLayout mRootLayout;
    @d.b.n0
    public final android.view.View.OnClickListener mIncrementListener;
    @d.b.n0
    public final android.view.View.OnClickListener mDecrementListener;
    // -1 until the first binding pass; set bits mark what has to be rebound
    public long mDirtyFlags = -1L;

    public DurationPickerBinding(@d.b.n0 d.l.l_2 bindingComponent, @d.b.l0 View root) {
        // Nine slots: root, decrementText, incrementText, then the six views in sViewsWithIds.
        this(bindingComponent, root, Y(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DurationPickerBinding(d.l.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (WheelPicker) bindings[8]
                , (WheelPicker) bindings[7]
                , (WheelPicker) bindings[6]
                , (TagFlowLayout) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.decrementText.setTag(null);
        this.incrementText.setTag(null);
        z0(root);
        // The ids 1 and 2 come back as sourceId in onClick; both map to the same handler there.
        mIncrementListener = new ClickCallback(this, 2);
        mDecrementListener = new ClickCallback(this, 1);
        V();
    }

    @Override
    public boolean T() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void V() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind flag, the only one n tests, so the listeners are set once
            // per full rebind.
            mDirtyFlags = 0x2L;
        }
        n0();
    }

    @Override
    public boolean a0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean S0(int variableId, @d.b.n0 Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void n() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both text views keep their fixed callbacks; which one fired is not passed on, only the
        // view.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewAdapters.setCoffeeClickDelay(this.decrementText, mDecrementListener);
            ViewAdapters.setCoffeeClickDelay(this.incrementText, mIncrementListener);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        boolean hasClickHandler = false;
        android.view.View.OnClickListener clickHandler = mClickHandler;


        // Ids other than 1 or 2 are ignored, so a third callback would need its own case.
        switch (sourceId) {
            case 1:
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
    public void setClickHandler(@d.b.n0 android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x1 records the new handler but n does not test it; onClick reads mClickHandler
            // on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.n0();
    }
}
