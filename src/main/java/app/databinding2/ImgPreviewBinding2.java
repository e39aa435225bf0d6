/*
 * Binds an image preview layout that holds a PhotoView, a SubsamplingScaleImageView and an
 * ImageView, so a tap on any of them reaches one listener supplied by the caller. The constructor
 * maps four slots, creates three ClickCallbacks with source ids 1 to 3 and schedules a full
 * rebind. During that rebind, executeBindings attaches one callback to each view. Each tap returns
 * through onClick, which passes the tapped view to whichever listener is set at that moment.
 */
package app.databinding2;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.luck.picture.lib.photoview.PhotoView;
import com.brimemex.focuscafe.widget.imgpreview.ImgPreviewViewModel;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImgPreviewBinding2 extends ImgPreviewBinding implements ClickCallback.ClickHandler{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-to-slot entries: all four slots, 0 to 3, are bound views whose tags the
     * constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // pending rebind flags
    public long mDirtyFlags = -1L;

    public ImgPreviewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ImgPreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the matching superclass parameter type in order; the 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (SubsamplingScaleImageView) bindings[2]
            , (PhotoView) bindings[1]
            );
        this.imageView.setTag(null);
        this.scaleImageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photoView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and the only bit executeBindings tests.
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
        boolean variableSet = true;
        // Id 4 sets the listener and id 14 sets the view model. Any other id returns false, and an
        // object of the wrong type throws at the cast.
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (14 == variableId) {
            setViewModel((ImgPreviewViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // Bit 0x1 queues a rebind, but executeBindings checks only 0x4, so nothing is rebound. The
        // change still applies at once, because onClick reads mClickListener on each tap.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ImgPreviewViewModel ViewModel) {
        // The view model is stored without a dirty bit or a rebind, and executeBindings never
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind reattaches the callbacks. For example, flags 0x1 from
        // setClickListener give 0x1 & 0x4 = 0.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewAdapters.setCoffeeClickDelay(this.scaleImageView, this.mCallback2);
            ViewAdapters.setCoffeeClickDelay(this.photoView, this.mCallback1);
            ViewAdapters.setCoffeeClickDelay(this.imageView, this.mCallback3);
        }
        }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {

        // All three source ids take the same path. The listener is read once into a local, so the
        // null check and the call use the same reference, and a null listener ignores the tap. An
        // id outside 1 to 3 matches no case and does nothing.
        boolean viewModelDbClickImg = false;
        android.view.View.OnClickListener clickListener = this.mClickListener;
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
