/*
 * Gives typed access to the views of the act_template_plan_detail layout, including two included
 * layouts, plus a bindable PlanViewModel and click listener. The constructor receives every view
 * already located and assigns each to its final field. It registers both included bindings as
 * children, so their rebinds go through this binding. The static factories inflate or bind
 * act_template_plan_detail through ViewDataBinding and cast the result. The concrete subclass
 * supplies the abstract setters that push the variables into the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.plan.PlanViewModel;
import com.brimemex.focuscafe.widget.ClockinEntranceView;
import com.brimemex.focuscafe.widget.ShadowLayout;

/**
 * Every view field is final and annotated NonNull, so a subclass must resolve each one before
 * calling this constructor.
 */
public abstract class ActTemplatePlanDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ClockinEntranceView clockinEntrance;

    /**
     * One of two included-layout bindings in this layout; both are children registered in the
     * constructor.
     */
    @NonNull
    public final EmptyErrorBinding toolbarBinding;

    @NonNull
    public final TitleBarBinding includedBinding;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final SimpleDraweeView coverImage;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final View dividerView;

    // variables
    @Bindable
    public PlanViewModel viewModel;

    @Bindable
    public View.OnClickListener clickListener;

    /**
     * The view parameters are assigned one-to-one to fields of the same name without the trailing
     * 1, in declaration order.
     */
    public ActTemplatePlanDetailBinding(Object bindingComponent, View root,
                                        int viewCount, ClockinEntranceView clockinEntrance1, EmptyErrorBinding toolbarBinding1, TitleBarBinding includedBinding1, NestedScrollView scrollView1,
                                        RelativeLayout containerLayout1, SimpleDraweeView coverImage1, ShadowLayout shadowLayout1, RecyclerView recyclerView1,
                                        TextView titleText1, TextView subtitleText1, TextView dateText1, TextView actionText1,
                                        View dividerView1) {
        super(bindingComponent, root, viewCount);

        this.clockinEntrance = clockinEntrance1;

        this.toolbarBinding = toolbarBinding1;
        // Passing the parameter rather than the field registers the same object, since the field
        // was just assigned from it.
        setContainedBinding(toolbarBinding1);


        this.includedBinding = includedBinding1;
        // The second included layout is registered too. Without this call its rebind requests
        // would not reach this binding.
        setContainedBinding(this.includedBinding);

        this.scrollView = scrollView1;

        this.containerLayout = containerLayout1;

        this.coverImage = coverImage1;

        this.shadowLayout = shadowLayout1;

        this.recyclerView = recyclerView1;

        this.titleText = titleText1;

        this.subtitleText = subtitleText1;

        this.dateText = dateText1;

        this.actionText = actionText1;

        // The last assignment. No variable is bound here; that waits for the subclass setters.
        this.dividerView = dividerView1;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Nullable
    public PlanViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The abstract setters leave storing the value and scheduling a rebind to the subclass. The
     * getters just read the public fields.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable PlanViewModel viewModel);

    @NonNull
    public static ActTemplatePlanDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Routes through the deprecated overload with the default DataBindingComponent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActTemplatePlanDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Null parent and attachToRoot false, so the root view is not added to any parent.
        return (ActTemplatePlanDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.act_template_plan_detail, (ViewGroup) null, false, bindingComponent);
    }

    @NonNull
    public static ActTemplatePlanDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActTemplatePlanDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Supplying root lets the layout params of the root view be built for that parent.
        return (ActTemplatePlanDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.act_template_plan_detail, root, attachToRoot, bindingComponent);
    }

    public static ActTemplatePlanDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActTemplatePlanDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast depends on the view having been inflated from act_template_plan_detail.
        return (ActTemplatePlanDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.act_template_plan_detail);
    }
}
