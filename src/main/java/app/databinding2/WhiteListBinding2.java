/*
 * Binds a white-list dialog layout made of a RecyclerView, a title background and a tappable text.
 * A single ClickCallback, attached to that text on full invalidation, forwards taps to the stored
 * click listener. Since the listener is read at tap time, setClickListener only records it and
 * schedules a rebind. The ClickCallback here comes from app.databinding.callback, and its handler
 * method is onClickInternal.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.brimemex.focuscafe.R;

public class WhiteListBinding2 extends WhiteListDialogBinding implements ClickCallback.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Bit set of bindings that still have to be executed
    public long mDirtyFlags;
    @Nullable
    public final View.OnClickListener mCallback;
    @NonNull
    public final FrameLayout mRootLayout;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 and 3 are found by id. Slot 1, the tappable text, is tagged and slot 0 is the
        // FrameLayout root, giving the four slots passed to mapBindings.
        sparseIntArray.put(R.id.title_bg, 2);
        sViewsWithIds.put(R.id.rv_white_list, 3);
    }

    public WhiteListBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (4 != variableId) {
            return false;
        }
        setClickListener((View.OnClickListener) value);
        return true;
    }

    @Override
    public final void onClickInternal(int i, View view) {
        // The callback id is ignored because only one callback exists; a null listener makes the
        // tap do nothing.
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
            // This runs only for bit 2 from invalidateAll; bit 1 from setClickListener needs no
            // view work.
            ViewAdapters.setCoffeeClickDelay(this.firstText, this.mCallback);
        }
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public WhiteListBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // objArr[3] is the list, and objArr[1] and objArr[2] are the two text views, in the
        // superclass's parameter order.
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[3], (TextView) objArr[1], (TextView) objArr[2]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (FrameLayout) objArr[0];
        this.mRootLayout.setTag(null);
        this.firstText.setTag(null);
        setRootTag(view);
        this.mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }
}
