/*
 * Binds a DialogRulesBinding layout so that taps on one TextView reach a click listener supplied
 * by the caller. The constructor maps five view slots, creates a ClickCallback with source id 1
 * and schedules a full rebind. executeBindings attaches that callback to textOne, but only on a
 * full rebind. Taps arrive in onViewClick, which reads the current listener at tap time, so
 * swapping the listener needs no rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;

import app.callback.ClickCallback;
import app.util.ViewAdapters;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentListBinding extends DialogRulesBinding implements ClickCallback.ClickHandler{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each entry is the slot in the five-entry bindings array for that view id. Slots 0 and 1
        // have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362927, 2);
        sViewsWithIds.put(R.id.fl_content, 3);
        sViewsWithIds.put(R.id.rv_content, 4);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // pending rebind flags
    public long mDirtyFlags = -1L;

    public ContentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ContentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to the superclass constructor's parameter types in order; the 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textOne.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and the only bit executeBindings acts on.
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
        // Only id 4 is accepted. Any other id returns false, and a non-listener object throws at
        // the cast.
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        // Bit 0x1 triggers a rebind pass, but executeBindings tests only 0x2, so no view changes.
        // The new listener still applies, because onViewClick reads the field on every tap.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This runs only for the full-rebind bit: with flags 0x1 alone, 0x1 & 0x2 = 0 and nothing
        // is rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewAdapters.setCoffeeClickDelay(this.textOne, this.mCallback1);
        }
        }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is ignored because only one callback exists. A null listener makes the tap do
        // nothing.
        boolean viewModelDbClickImg = false;
        android.view.View.OnClickListener clickListener = this.clickListener;
        viewModelDbClickImg = (clickListener) != (null);
        if (viewModelDbClickImg) {

            clickListener.onClick(callbackArg_0);
        }
    }
}
