/*
 * Binds a plan screen to a MyPlanViewModel and a click listener. Four views pass taps to the
 * listener, and a LinearLayout is shown or hidden from the LiveData<Boolean> returned by
 * getLayoutVisible. The constructor reserves one observed-field slot, maps thirteen view slots,
 * creates ClickCallbacks 1 to 4 and schedules a full rebind. Each setter and each LiveData change
 * sets its own dirty bit. executeBindings then takes a snapshot of the bits, re-registers the
 * LiveData and applies the visibility and the click callbacks.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.myplan.MyPlanViewModel;
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout;
import com.brimemex.focuscafe.widget.week.WeekInfoHeaderView;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyPlanBinding extends FragMyPlanBinding implements ClickCallback.ClickHandler{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 6 to 12 of the 13-entry bindings array. Slots 0 to 5 have no id
        // entry; they are the root and the five views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_top, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.cl_content, 8);
        sViewsWithIds.put(R.id.abl_layout, 9);
        sViewsWithIds.put(R.id.rv_plan, 10);
        sViewsWithIds.put(R.id.whv_week_header, 11);
        sViewsWithIds.put(R.id.rv_task, 12);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // pending rebind flags
    public long mDirtyFlags = -1L;

    public MyPlanBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MyPlanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed-field slot 0, which executeBindings fills with the view model's
        // LiveData and onFieldChange dispatches. The other arguments are cast to the superclass
        // parameter types in order.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[9]
            , (CoordinatorLayout) bindings[8]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (FastRefreshLayout) bindings[7]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[5]
            , (WeekInfoHeaderView) bindings[11]
            );
        this.frameOne.setTag(null);
        this.frameThree.setTag(null);
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 3);
        mCallback4 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits in use are 0x1 for a LiveData value, 0x2 for the listener, 0x4 for the
                // view model and 0x8 for a full rebind. This call assigns only the full-rebind
                // bit.
                mDirtyFlags = 0x8L;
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
        // Id 4 routes to setClickListener and id 14 to setViewModel. Any other id returns false,
        // and an object of the wrong type throws at the cast.
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (14 == variableId) {
            setViewModel((MyPlanViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. A change reported for any other slot returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveData((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(LiveData<java.lang.Boolean> ViewModelLiveData, int fieldId) {
        // A fieldId of 0 means the whole value changed. Setting 0x1 and returning true lets the
        // base class request a rebind, which reruns the visibility step.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is not in the 0xd mask and is not 0x8, so the rebind it requests updates no
            // view. The new listener applies anyway, because onClick reads the field on each tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MyPlanViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes executeBindings fetch the new view model's LiveData and move the
            // observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLiveDataValue = false;
        int viewModelLiveDataViewVISIBLEViewGONE = 0;
        MyPlanViewModel viewModel = this.viewModel;
        LiveData<java.lang.Boolean> viewModelLiveData = null;
        java.lang.Boolean viewModelLiveDataGet = null;

        // Mask 0xd is 0x1 | 0x4 | 0x8: a LiveData change, a new view model or a full rebind. For
        // example, flags 0x4 give 0x4 & 0xd = 4 and enter this block, while flags 0x2 give 0 and
        // skip it.
        if ((dirtyFlags & 0xdL) != 0) {
                if(viewModel != null) {
                    viewModelLiveData = viewModel.getLayoutVisible();
                }
                // Registering on slot 0 drops the observer on any previous LiveData and watches
                // the new one, or none when the view model is null. The LiveData is only followed
                // once the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelLiveData);


                if (viewModelLiveData != null) {
                    viewModelLiveDataGet = viewModelLiveData.getValue();
                }


                // A null view model, LiveData or value unboxes to false. So true gives VISIBLE,
                // while false or null gives GONE.
                viewModelLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLiveDataGet);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelLiveDataValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                viewModelLiveDataViewVISIBLEViewGONE = ((viewModelLiveDataValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Callbacks are attached only on a full rebind, because the callback objects never change
        // after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewAdapters.setCoffeeClickDelay(this.frameOne, this.mCallback2);
            ViewAdapters.setCoffeeClickDelay(this.frameThree, this.mCallback3);
            ViewAdapters.setCoffeeClickDelay(this.imageView, this.mCallback1);
            ViewAdapters.setCoffeeClickDelay(this.textView, this.mCallback4);
        }
        // This uses the same 0xd mask as above, so the visibility computed there is applied in the
        // same pass.
        if ((dirtyFlags & 0xdL) != 0) {
            this.linearLayout.setVisibility(viewModelLiveDataViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {

        // Every source id from 1 to 4 goes to the same listener. It is read once into a local, so
        // the null check and the call see the same reference. A null listener drops the tap, and
        // any other id does nothing.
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
            case 4: {
                viewModelDbClickImg = (clickListener) != (null);
                if (viewModelDbClickImg) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
