/*
 * Abstract binding for the dialog_frag_image_share layout. It exposes an image view, a
 * ClipViewGroup and a ShareView as final fields. It declares no bindable variables, so there are
 * no setters or getters: callers only inflate or bind it and then work with the views directly.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.widget.ClipViewGroup;
import com.brimemex.focuscafe.widget.ShareView;

public abstract class DialogImageShareBinding extends ViewDataBinding    {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ClipViewGroup clipViewGroup;
    @NonNull
    public final ShareView shareView;

    /**
     * Stores the three resolved views. With no variables, nothing here schedules a bind.
     */
    public DialogImageShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , ClipViewGroup clipViewGroup
        , ShareView shareView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.clipViewGroup = clipViewGroup;
        this.shareView = shareView;
    }

    @NonNull
    public static DialogImageShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and returns the binding, even when attachToRoot adds
        // the view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogImageShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // All four factories use the same layout id, dialog_frag_image_share, so each of them
        // yields this binding type.
        return (DialogImageShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_frag_image_share, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static DialogImageShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogImageShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Same as above with no parent and attachToRoot false.
        return (DialogImageShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_frag_image_share, null, false, _bindingComponent);
    }

    public static DialogImageShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogImageShareBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Wraps a view already inflated from that layout instead of inflating a new one.
        return (DialogImageShareBinding)bind(_bindingComponent, view, R.layout.dialog_frag_image_share);
    }

}
