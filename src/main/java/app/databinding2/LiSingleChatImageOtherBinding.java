/*
 * Declares the abstract binding for an incoming single-chat image row. It holds a Lottie loading
 * view, a full image view and a thumbnail, both drawee views, and a container View. Two bindable
 * variables are set by a subclass. Every static inflate and bind overload resolves
 * R.layout.li_single_chat_image_other through ViewDataBinding, using DataBindingUtil's default
 * component when none is passed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.chat.message.SingleChatImageOtherItem;
import app.ui.binding2.ViewClickListeners;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;

public abstract class LiSingleChatImageOtherBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView loadingView;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final SimpleDraweeView thumbView;

    /**
     * Typed as SingleChatImageOtherItem and read back unchanged by getMessage. It is null until
     * the subclass setter runs.
     */
    @Bindable
    public SingleChatImageOtherItem mMessage;

    @NonNull
    public final View container;

    /**
     * Typed as ViewClickListeners and read back by getImageItem. It is also null until set.
     */
    @Bindable
    public ViewClickListeners mImageItem;

    /**
     * The argument order, loading view, image, thumbnail and then container, must match what a
     * subclass passes up.
     */
    public LiSingleChatImageOtherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView loadingView
        ,  SimpleDraweeView imageView
        ,  SimpleDraweeView thumbView
        ,  View container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.imageView = imageView;
        this.thumbView = thumbView;
        this.container = container;
    }

    /**
     * Left to a subclass. The getters here never compute anything and only return the stored
     * fields.
     */
    public abstract void setMessage(@Nullable SingleChatImageOtherItem Message);
    public abstract void setImageItem(@Nullable ViewClickListeners ImageItem);

    @Nullable
    public SingleChatImageOtherItem getMessage() {
        return mMessage;
    }
    @Nullable
    public ViewClickListeners getImageItem() {
        return mImageItem;
    }
    
    

    /**
     * Forwards to the component overload with the default component, producing a detached view.
     */
    @NonNull
    public static LiSingleChatImageOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    /**
     * Adds the default component and forwards to the four-argument overload, which does the actual
     * inflation.
     */
    @NonNull
    public static LiSingleChatImageOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiSingleChatImageOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the inflated layout's binding is not this type.
        return (LiSingleChatImageOtherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_single_chat_image_other, root, attachToRoot, component);
    }
    
    
    @Deprecated
    @NonNull
    public static LiSingleChatImageOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null root and no attach, so no parent layout params are set.
        return (LiSingleChatImageOtherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_single_chat_image_other, null, false, component);
    }

    public static LiSingleChatImageOtherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static LiSingleChatImageOtherBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated from this layout.
        return (LiSingleChatImageOtherBinding)ViewDataBinding.bind(component, view, R.layout.li_single_chat_image_other);
    }
}
