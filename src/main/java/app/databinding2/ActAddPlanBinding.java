/*
 * Declares the abstract binding for the add-plan screen layout. It holds final references to that
 * layout's views, with the toolbar held as a nested binding, plus three bindable variables whose
 * setters a subclass supplies. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.act_add_plan. When no
 * component is given, DataBindingUtil's default component is used.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.plan.add.AddPlanViewModel;
import com.brimemex.focuscafe.module.plan.add.widget.PlanIconView;
import com.brimemex.focuscafe.module.plan.add.widget.PlanInputView;

public abstract class ActAddPlanBinding extends ViewDataBinding {

    @NonNull
    public final EmptyErrorBinding toolbar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final PlanIconView iconView;

    /**
     * Bindable plan name. getPlanName returns this field as it stands, so it reads null until a
     * subclass setter stores a value.
     */
    @Bindable
    public String mPlanName;

    @NonNull
    public final PlanInputView inputView;

    @Bindable
    public View.OnClickListener mClickListener;

    @Bindable
    public AddPlanViewModel mViewModel;

    public ActAddPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyErrorBinding toolbar
        ,  NestedScrollView scrollView
        ,  TextView titleText
        ,  TextView saveText
        ,  TextView hintText
        ,  PlanIconView iconView
        ,  PlanInputView inputView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Registers the toolbar binding as contained in this one, so the library treats it as a
        // child of this binding rather than a standalone one.
        this.setContainedBinding(toolbar);
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.saveText = saveText;
        this.hintText = hintText;
        this.iconView = iconView;
        this.inputView = inputView;
    }

    /**
     * The three setters are left to a subclass. The getters below only read the m-fields, so they
     * do no work of their own.
     */
    public abstract void setPlanName(@Nullable String PlanName);
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
    public abstract void setViewModel(@Nullable AddPlanViewModel ViewModel);

    @Nullable
    public String getPlanName() {
        return mPlanName;
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @Nullable
    public AddPlanViewModel getViewModel() {
        return mViewModel;
    }
    
    

    /**
     * Has no parent view. Delegates to the component overload with the default component.
     */
    @NonNull
    public static ActAddPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    /**
     * Adds the default component and forwards to the four-argument overload, which does the actual
     * inflation.
     */
    @NonNull
    public static ActAddPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActAddPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if act_add_plan produces a binding of this type; otherwise it throws
        // ClassCastException.
        return (ActAddPlanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_add_plan, root, attachToRoot, component);
    }
    
    
    @Deprecated
    @NonNull
    public static ActAddPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false for attach, so the view is inflated detached and without
        // parent layout params.
        return (ActAddPlanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_add_plan, null, false, component);
    }

    /**
     * Binds a view that is already inflated rather than inflating a new one, using the default
     * component.
     */
    public static ActAddPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static ActAddPlanBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActAddPlanBinding)ViewDataBinding.bind(component, view, R.layout.act_add_plan);
    }
}
