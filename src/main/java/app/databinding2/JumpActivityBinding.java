/*
 * Abstract base binding for the act_jump layout, holding a click handler and a JumpViewModel as
 * bindable variables. Each static bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.act_jump. The overloads use DataBindingUtil's default component
 * when none is passed and cast the result to this type. Subclasses supply the two setters, and the
 * getters return the stored fields.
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

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.splash.JumpViewModel;

public abstract class JumpActivityBinding extends ViewDataBinding {
    @Bindable
    public View.OnClickListener mClickHandler;
    @Bindable
    public JumpViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass watches.
     */
    public JumpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static JumpActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static JumpActivityBinding bind(@NonNull View view, @Nullable Object component) {

        // The cast holds only for a view inflated from act_jump, whose binding class extends this
        // one.
        return (JumpActivityBinding)ViewDataBinding.bind(component, view, R.layout.act_jump);

    }

    @NonNull
    public static JumpActivityBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static JumpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        // Passes root and attachToRoot through unchanged and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static JumpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        return (JumpActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_jump, root, attachToRoot, component);

    }

    @Deprecated
    @NonNull
    public static JumpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        // Inflates with no parent and without attaching, as the single-argument inflate needs.
        return (JumpActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_jump, null, false, component);

    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @Nullable
    public View.OnClickListener getClickHandler() {

        return mClickHandler;
    }

    public abstract void setViewModel(@Nullable JumpViewModel viewModel);

    @Nullable
    public JumpViewModel getViewModel() {

        return mViewModel;
    }
}
