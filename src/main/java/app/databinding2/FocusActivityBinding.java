/*
 * Exposes the views of the act_fouce screen as public final fields, and carries two bindable
 * variables for the layout's expressions: a FocusViewModel and a click listener. The views arrive
 * through one long constructor and are stored once. The two variables are written through abstract
 * setters that a concrete subclass must implement, while the getters here only read the public
 * fields. Instances come from the static inflate and bind methods. Each of these resolves to a
 * ViewDataBinding call with R.layout.act_fouce, and DataBindingUtil's default component is used
 * when none is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.focus.FocusViewModel;
import com.brimemex.focuscafe.module.task.add.widget.ChooseTimeView;
import com.brimemex.focuscafe.widget.swipeback.SwipeBackLayout;

public abstract class FocusActivityBinding extends ViewDataBinding {

    @Bindable
    public FocusViewModel viewModel;


    @androidx.annotation.NonNull
    public final Button firstButton;
    @androidx.annotation.NonNull
    public final Button fourthButton;
    @androidx.annotation.NonNull
    public final ImageView headerImage;
    @androidx.annotation.NonNull
    public final ChooseTimeView timePicker;
    @androidx.annotation.NonNull
    public final TextView firstLabel;
    @androidx.annotation.NonNull
    public final FrameLayout firstFrame;
    @androidx.annotation.NonNull
    public final TextView fourthLabel;
    @androidx.annotation.NonNull
    public final ImageView firstIcon;
    @androidx.annotation.NonNull
    public final SwipeBackLayout swipeBackLayout;
    @androidx.annotation.NonNull
    public final FrameLayout contentFrame;
    @androidx.annotation.NonNull
    public final LinearLayout fourthRow;
    @androidx.annotation.NonNull
    public final ImageView fourthIcon;
    @androidx.annotation.NonNull
    public final ImageView fifthIcon;
    @androidx.annotation.NonNull
    public final RelativeLayout relativeLayout;
    @androidx.annotation.NonNull
    public final FrameLayout fourthFrame;
    @androidx.annotation.NonNull
    public final Button fifthButton;
    @androidx.annotation.NonNull
    public final ConstraintLayout firstLayout;
    @androidx.annotation.NonNull
    public final ImageView secondIcon;
    @androidx.annotation.NonNull
    public final Button seventhButton;
    @androidx.annotation.NonNull
    public final Button secondButton;
    @androidx.annotation.NonNull
    public final FrameLayout secondFrame;
    @androidx.annotation.NonNull
    public final LinearLayout firstRow;
    @androidx.annotation.NonNull
    public final ImageView thirdIcon;
    @androidx.annotation.NonNull
    public final TextView thirdLabel;
    @androidx.annotation.NonNull
    public final FrameLayout thirdFrame;
    @androidx.annotation.NonNull
    public final View divider;
    @androidx.annotation.NonNull
    public final TextView fifthLabel;
    @androidx.annotation.NonNull
    public final LinearLayout thirdRow;
    @androidx.annotation.NonNull
    public final ImageView sixthIcon;
    @androidx.annotation.NonNull
    public final LottieAnimationView animationView;
    @androidx.annotation.NonNull
    public final Button thirdButton;
    @androidx.annotation.NonNull
    public final Button sixthButton;
    @androidx.annotation.NonNull
    public final TextView secondLabel;

    @androidx.annotation.NonNull
    public final ConstraintLayout secondLayout;

    @androidx.annotation.NonNull
    public final MotionLayout motionLayout;
    @androidx.annotation.NonNull
    public final LinearLayout fifthRow;
    @androidx.annotation.NonNull
    public final LinearLayout secondRow;
    // variables
    @Bindable
    public View.OnClickListener clickHandler;

    /**
     * The parameter order differs from the field declaration order: buttons come first, then the
     * header image, frames, icons, rows, layouts and labels, with motionLayout placed between
     * relativeLayout and swipeBackLayout. Callers must pass views in exactly this order. Swapping
     * two parameters of the same type, such as two Buttons or two ImageViews, still compiles but
     * wires the wrong view to the field.
     */
    public FocusActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button firstButton, Button secondButton, Button thirdButton, Button fourthButton,
        Button fifthButton, Button sixthButton, Button seventhButton, ImageView headerImage,
        FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame,
        FrameLayout fourthFrame, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
        ImageView fourthIcon, ImageView fifthIcon, ImageView sixthIcon, LinearLayout firstRow,
        LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow,
        LinearLayout fifthRow, ConstraintLayout firstLayout, ConstraintLayout secondLayout,
        RelativeLayout relativeLayout,MotionLayout motionLayout, SwipeBackLayout swipeBackLayout, TextView firstLabel, TextView secondLabel,
        TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, View divider, FrameLayout contentFrame, LottieAnimationView animationView, ChooseTimeView timePicker) {
        // The base class is set up before any field is assigned; the body then stores each view
        // once, in parameter order, except motionLayout, which is assigned last.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.headerImage = headerImage;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.relativeLayout = relativeLayout;
        this.swipeBackLayout = swipeBackLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        // divider is typed only as View, so any view class in the layout can fill this slot.
        this.divider = divider;
        this.contentFrame = contentFrame;
        this.animationView = animationView;
        this.timePicker = timePicker;
        this.motionLayout = motionLayout;
    }

    /**
     * Abstract: how a new view model reaches the layout is left to the subclass, and getViewModel
     * below only reads the field back.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable FocusViewModel viewModel);

    /**
     * Accepts null; getClickHandler returns whatever the field currently holds, null included.
     */
    public abstract void setClickHandler(@androidx.annotation.Nullable View.OnClickListener clickHandler);

    /**
     * A plain read of the public field; no pending bindings are executed first.
     */
    @androidx.annotation.Nullable
    public FocusViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    /**
     * Convenience form that supplies DataBindingUtil.getDefaultComponent() and otherwise behaves
     * like the four-argument overload.
     */
    @androidx.annotation.NonNull
    public static FocusActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static FocusActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // root may be null; with attachToRoot true the inflated tree is added under root, and with
        // false root only supplies layout parameters.
        return ViewDataBinding.<FocusActivityBinding>inflateInternal(inflater, R.layout.act_fouce, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static FocusActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Forwards to the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static FocusActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent, so no parent layout parameters apply and the returned root is
        // attached nowhere until the caller adds it.
        return ViewDataBinding.<FocusActivityBinding>inflateInternal(inflater, R.layout.act_fouce, null, false, component);
    }
    /**
     * Binds to a view tree that already exists instead of inflating a new one.
     */
    public static FocusActivityBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FocusActivityBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the view came from act_fouce; the layout id passed here tells the base
        // class which binding to create.
        return (FocusActivityBinding)bind(component, view, R.layout.act_fouce);
    }
}
