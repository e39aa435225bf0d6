/*
 * Binds a white-noise dialog layout holding a RecyclerView, a title background and a tappable
 * first text. The click listener is the only variable, and a ClickCallback set on the first text
 * during full invalidation calls it with the tapped view. Since onClick reads the listener at tap
 * time, setClickListener sets bit 1 and requests a rebind, but executeBindings has nothing to redo
 * for that bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.brimemex.focuscafe.R;

public class WhiteNoiseBinding extends WhiteNoiseDialogBinding implements ClickCallback.ClickHandler {
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    // Bit set of bindings that still have to be executed
    public long mDirtyFlags;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback;
    @androidx.annotation.NonNull
    public final ConstraintLayout mRootLayout;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // title_bg and rv_white_noise fill slots 2 and 3 by id. The root at 0 and the first text
        // at 1 are found by tag, four slots in all.
        sparseIntArray.put(R.id.title_bg, 2);
        sViewsWithIds.put(R.id.rv_white_noise, 3);
    }

    public WhiteNoiseBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent dataBindingComponent, @androidx.annotation.NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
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
            // Replaces any pending bits, including the constructor's -1, with bit 2, the one that
            // attaches the callback.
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
        // With one callback the id is ignored, and a tap with no listener is dropped.
        View.OnClickListener onClickListener = this.clickListener;
        boolean z = onClickListener != null;
        if (z) {
            onClickListener.onClick(view);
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
            ViewAdapters.setCoffeeClickDelay(this.firstText, this.mCallback);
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

    public WhiteNoiseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[3], (TextView) objArr[1], (TextView) objArr[2]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (ConstraintLayout) objArr[0];
        this.mRootLayout.setTag(null);
        this.firstText.setTag(null);
        setRootTag(view);
        // Callback id 1 is passed to onClick, which does not check it.
        this.mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }
}
