/*
 * Binding for the act_pay_result layout that exposes no view fields and no variables, only static
 * factories that inflate or bind that layout with a given or default DataBindingComponent and cast
 * the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

public abstract class ActPayResultBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because the layout publishes no identified views, and hands the
     * framework arguments straight to ViewDataBinding.
     */
    public ActPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Reuses an existing view from act_pay_result rather than inflating a new one; the
     * two-argument bind looks it up by layout id.
     */
    public static ActPayResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActPayResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_pay_result, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the parent's layout params are not applied, and the caller
        // has to attach the returned root.
        return (ActPayResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_pay_result, null, false, bindingComponent);
    }
    @Deprecated
    public static ActPayResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActPayResultBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.act_pay_result);
    }
}
