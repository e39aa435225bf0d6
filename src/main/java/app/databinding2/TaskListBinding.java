/*
 * Binds a task list screen so that taps on three ImageViews reach one click listener supplied by
 * the caller. The constructor maps seven view slots, creates ClickCallbacks 1 to 3 and schedules a
 * full rebind. In that rebind, executeBindings attaches each callback to its icon. onClick passes
 * the tapped view to the listener read at tap time, and the view model is only stored.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.task.tasklist.child.TaskListViewModel;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TaskListBinding extends ActTaskListBinding implements ClickCallback.ClickHandler{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 6 are looked up by view id. Slots 0 to 3 are the root and the three icons,
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 4);
        sViewsWithIds.put(2131362927, 5);
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    // pending rebind flags
    public long mDirtyFlags = -1L;

    public TaskListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TaskListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to the superclass constructor's parameter types in order, so the sequence
        // must match it; the 0 means no observed fields are tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (FragmentContainerView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            );
        this.ivSwitchIcon.setTag(null);
        this.ivSchedule.setTag(null);
        this.ivAdd.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        mCallback3 = new ClickCallback(this, 3);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-rebind bit 0x4, which is the only bit
                // executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // Id 4 routes to setClickListener and id 14 to setViewModel. Other ids return false, and
        // an object of the wrong type fails at the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (14 == variableId) {
            setViewModel((TaskListViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 requests a rebind that changes no view, since only 0x4 is tested. The
            // listener itself is read on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TaskListViewModel ViewModel) {
        // The view model is stored with no dirty bit or rebind, and executeBindings never reads
        // it.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so flags set during this pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The first pass after construction has flags 0x4, so 0x4 & 0x4 attaches all three
        // callbacks. A later setClickListener on its own gives 0x1 & 0x4 = 0.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewAdapters.setCoffeeClickDelay(this.ivSwitchIcon, this.mCallback2);
            ViewAdapters.setCoffeeClickDelay(this.ivSchedule, this.mCallback1);
            ViewAdapters.setCoffeeClickDelay(this.ivAdd, this.mCallback3);
        }
        }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {

        // The listener is read once into a local, so the null check and the call use the same
        // reference. A null listener drops the tap, and ids outside 1 to 3 match no case.
        boolean viewModelDbClickImg = false;
        android.view.View.OnClickListener clickListener = this.clickListener;
        switch(sourceId) {
            case 1: {
                viewModelDbClickImg = (clickListener) != (null);
                if (viewModelDbClickImg) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelDbClickImg = (clickListener) != (null);
                if (viewModelDbClickImg) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModelDbClickImg = (clickListener) != (null);
                if (viewModelDbClickImg) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
