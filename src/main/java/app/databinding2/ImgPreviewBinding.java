/*
 * Declares the binding type for the act_img_preview layout. It exposes three image views, holds a
 * click listener and an ImgPreviewViewModel as bindable variables, and offers static inflate and
 * bind factories. The factories hand the work to ViewDataBinding, which builds the concrete
 * binding registered for the layout and returns it cast to this type. Subclasses supply the two
 * setters and the refresh logic behind them.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.luck.picture.lib.photoview.PhotoView;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.widget.imgpreview.ImgPreviewViewModel;

public abstract class ImgPreviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SubsamplingScaleImageView scaleImageView;
    @NonNull
    public final PhotoView photoView;

    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public ImgPreviewViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * three views arrive already located by the subclass constructor.
     */
    public ImgPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, SubsamplingScaleImageView scaleImageView, PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.scaleImageView = scaleImageView;
        this.photoView = photoView;
    }

    /**
     * The getter below returns mClickListener, so an implementation must write that field for the
     * getter to see the new value.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * As with the click listener, getViewModel reads mViewModel, so the implementation must keep
     * that field current.
     */
    public abstract void setViewModel(@Nullable ImgPreviewViewModel ViewModel);

    @Nullable
    public ImgPreviewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ImgPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImgPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding registered for act_img_preview is a subclass of
        // this type.
        return (ImgPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_img_preview, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ImgPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ImgPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_img_preview, null, false, component);
    }

    /**
     * Wraps an already inflated act_img_preview view instead of inflating a new one, using the
     * default component.
     */
    public static ImgPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImgPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImgPreviewBinding)ViewDataBinding.bind(component, view, R.layout.act_img_preview);
    }
}
