/*
 * Abstract binding for the frag_template layout. It holds one FrameLayout container and one
 * bindable click listener with an abstract setter. Static factories inflate or bind
 * R.layout.frag_template through ViewDataBinding and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

public abstract class FragTemplateBinding extends ViewDataBinding    {
    /**
     * Public and mutable. A direct write skips setClickListener and any rebind it would schedule.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    @NonNull
    public final FrameLayout container;

    /**
     * Stores the single resolved container view.
     */
    public FragTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        // Null until a listener has been stored.
        return mClickListener;
    }

    @NonNull
    public static FragTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The four-argument overload performs the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (FragTemplateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_template, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent is given, so the view is neither attached nor given parent layout params.
        return (FragTemplateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_template, null, false, _bindingComponent);
    }

    public static FragTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragTemplateBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Wraps an already-inflated frag_template view.
        return (FragTemplateBinding)bind(_bindingComponent, view, R.layout.frag_template);
    }

}
