/*
 * Declares the abstract binding for the act_task_detail layout. It holds final references to the
 * layout's views, a nested EmptyErrorBinding, and two bindable variables, a click listener and a
 * TaskDetailViewModel, which a subclass sets through the abstract setters. The static inflate and
 * bind overloads create or attach a binding through ViewDataBinding with R.layout.act_task_detail
 * and cast it to this type. The overloads without a component pass DataBindingUtil's default one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.task.detail.TaskDetailViewModel;

public abstract class ActTaskDetailBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout clFocusCount;
    @androidx.annotation.NonNull
    public final ConstraintLayout clEndTime;
    @androidx.annotation.NonNull
    public final ConstraintLayout clTop;
    @androidx.annotation.NonNull
    public final FrameLayout flBottom;
    /**
     * A ConstraintLayout, unlike the other fl-prefixed fields, which are FrameLayouts.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout flFocusDetail;
    @androidx.annotation.NonNull
    public final FrameLayout flCoffeeTime;
    @androidx.annotation.NonNull
    public final FrameLayout flPriority;
    @androidx.annotation.NonNull
    public final FrameLayout flRestTime;
    @androidx.annotation.NonNull
    public final FrameLayout flStartTime;
    @androidx.annotation.NonNull
    public final FrameLayout flTitle;
    /**
     * Nested binding for an included layout; the constructor registers it with
     * setContainedBinding.
     */
    @androidx.annotation.NonNull
    public final EmptyErrorBinding emptyErrorBinding;
    @androidx.annotation.NonNull
    public final ImageView ivBack;
    @androidx.annotation.NonNull
    public final ImageView ivCoffee;
    @androidx.annotation.NonNull
    public final ImageView ivFocusCountArrow;
    @androidx.annotation.NonNull
    public final ImageView ivEndTime;
    @androidx.annotation.NonNull
    public final ImageView ivEndTimeArrow;
    @androidx.annotation.NonNull
    public final ImageView ivTopAction;
    @androidx.annotation.NonNull
    public final ImageView ivStatus;
    @androidx.annotation.NonNull
    public final NestedScrollView nsvParent;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final TextView tvCoffeeLabel;
    @androidx.annotation.NonNull
    public final TextView tvCoffeeTotal;
    @androidx.annotation.NonNull
    public final TextView tvDelayTime;
    @androidx.annotation.NonNull
    public final TextView tvEndTimeLabel;
    @androidx.annotation.NonNull
    public final TextView tvEndTime;
    @androidx.annotation.NonNull
    public final TextView tvTopAction;
    /**
     * An editable AppCompatEditText rather than a plain TextView, so its text can be changed by
     * the user.
     */
    @androidx.annotation.NonNull
    public final AppCompatEditText tvFocusDetailValue;
    @androidx.annotation.NonNull
    public final TextView tvFocusDetailValueTitle;
    @androidx.annotation.NonNull
    public final TextView tvCoffeeTime;
    @androidx.annotation.NonNull
    public final TextView tvPriority;
    @androidx.annotation.NonNull
    public final TextView tvRestTime;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @androidx.annotation.NonNull
    public final View vBottomAction;
    @androidx.annotation.NonNull
    public final TextView tvStartTime;
    /**
     * Also an AppCompatEditText, despite the tv prefix it shares with the TextView fields.
     */
    @androidx.annotation.NonNull
    public final AppCompatEditText tvTitle;
    /**
     * Written by a subclass's setClickListener and null until then; getClickListener returns it as
     * stored.
     */
    @androidx.databinding.Bindable
    public View.OnClickListener clickListener;
    /**
     * Written by a subclass's setViewModel and null until then; getViewModel returns it as stored.
     */
    @androidx.databinding.Bindable
    public TaskDetailViewModel viewModel;

    /**
     * Many parameters share a type, such as the TextViews, ImageViews and FrameLayouts. A subclass
     * that passes its views in the wrong order still compiles but wires each field to the wrong
     * view.
     */
    public ActTaskDetailBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, ConstraintLayout clFocusCount,
                                   ConstraintLayout clEndTime, ConstraintLayout clTop,
                                   FrameLayout flBottom, ConstraintLayout flFocusDetail,
                                   FrameLayout flCoffeeTime, FrameLayout flPriority,
                                   FrameLayout flRestTime, FrameLayout flStartTime,
                                   FrameLayout flTitle, EmptyErrorBinding emptyErrorBinding,
                                   ImageView ivBack, ImageView ivCoffee,
                                   ImageView ivFocusCountArrow, ImageView ivEndTime,
                                   ImageView ivEndTimeArrow, ImageView ivTopAction,
                                   ImageView ivStatus, NestedScrollView nsvParent,
                                   RecyclerView recyclerView, TextView tvCoffeeLabel,
                                   TextView tvCoffeeTotal, TextView tvDelayTime,
                                   TextView tvEndTimeLabel, TextView tvEndTime,
                                   TextView tvTopAction, AppCompatEditText tvFocusDetailValue,
                                   TextView tvFocusDetailValueTitle, TextView tvCoffeeTime,
                                   TextView tvPriority, TextView tvRestTime,
                                   View vBottomAction, TextView tvStartTime,
                                   AppCompatEditText tvTitle) {
        // The local field count goes to the base class, which uses it to size its table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.clFocusCount = clFocusCount;
        this.clEndTime = clEndTime;
        this.clTop = clTop;
        this.flBottom = flBottom;
        this.flFocusDetail = flFocusDetail;
        this.flCoffeeTime = flCoffeeTime;
        this.flPriority = flPriority;
        this.flRestTime = flRestTime;
        this.flStartTime = flStartTime;
        this.flTitle = flTitle;
        this.emptyErrorBinding = emptyErrorBinding;
        // Registering the nested binding routes its rebind requests to this binding, so changes
        // inside the included layout are applied with this one.
        setContainedBinding(this.emptyErrorBinding);
        this.ivBack = ivBack;
        this.ivCoffee = ivCoffee;
        this.ivFocusCountArrow = ivFocusCountArrow;
        this.ivEndTime = ivEndTime;
        this.ivEndTimeArrow = ivEndTimeArrow;
        this.ivTopAction = ivTopAction;
        this.ivStatus = ivStatus;
        this.nsvParent = nsvParent;
        this.recyclerView = recyclerView;
        this.tvCoffeeLabel = tvCoffeeLabel;
        this.tvCoffeeTotal = tvCoffeeTotal;
        this.tvDelayTime = tvDelayTime;
        this.tvEndTimeLabel = tvEndTimeLabel;
        this.tvEndTime = tvEndTime;
        this.tvTopAction = tvTopAction;
        this.tvFocusDetailValue = tvFocusDetailValue;
        this.tvFocusDetailValueTitle = tvFocusDetailValueTitle;
        this.tvCoffeeTime = tvCoffeeTime;
        this.tvPriority = tvPriority;
        this.tvRestTime = tvRestTime;
        this.vBottomAction = vBottomAction;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable TaskDetailViewModel viewModel);

    public abstract void setClickListener(@androidx.annotation.Nullable View.OnClickListener listener);

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @androidx.annotation.Nullable
    public TaskDetailViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.NonNull
    public static ActTaskDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Falls back to the default component returned by androidx.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates into root when attachToRoot is true, passing the default component; root may be
     * null.
     */
    @androidx.annotation.NonNull
    public static ActTaskDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActTaskDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                               boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast holds only if the binding created for this layout is this type or a subclass;
        // otherwise ClassCastException is thrown.
        return (ActTaskDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_task_detail, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActTaskDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and without attaching the result.
        return (ActTaskDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_task_detail, null, false, component);
    }

    /**
     * Binds an already-inflated view of this layout with the default component, instead of
     * inflating a new one.
     */
    public static ActTaskDetailBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActTaskDetailBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The layout id decides which binding class ViewDataBinding creates for the view, so the
        // view must come from act_task_detail.
        return (ActTaskDetailBinding) ViewDataBinding.bind(component, view, R.layout.act_task_detail);
    }
}
