/*
 * Gives typed access to the views of the dialog_frag_coffee_finish layout: a confirm button, a
 * layout guideline and four text views for title, subtitle, time and score. It also carries two
 * bindable variables, a DialogCoffeeFinishViewModel and a click listener. Callers get an instance
 * from an inflate overload (new views) or a bind overload (existing views). Every path ends in
 * ViewDataBinding with the same layout id and casts the result to this type. The two abstract
 * setters are filled in by the layout-specific subclass that writes values into the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.focus.coffeefinish.DialogCoffeeFinishViewModel;

public abstract class DialogCoffeeFinishBinding extends ViewDataBinding {
  @Bindable

  public DialogCoffeeFinishViewModel viewModel;
  @Bindable

  public View.OnClickListener clickListener;
  @NonNull

  public final View rootView;
  /**
   * The view the click listener can be attached to. The dialog flow that reacts to it is not
   * visible here.
   */
  @NonNull

  public final Button confirmButton;
  /**
   * A ConstraintLayout helper that only positions siblings. It is never drawn, so it carries no
   * bindable state.
   */
  @NonNull

  public final Guideline guideline;
  @NonNull

  public final TextView titleText;
  @NonNull

  public final TextView subtitleText;
  @NonNull

  public final TextView timeText;
  @NonNull

  public final TextView scoreText;
  /**
   * The rootView argument is a child reference kept in its own field. It is separate from _root,
   * which the super call records as the binding's root.
   */
  public DialogCoffeeFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   View rootView, Button confirmButton, Guideline guideline,
                                   TextView titleText, TextView subtitleText, TextView timeText,
                                   TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.guideline = guideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.scoreText = scoreText;
  }
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Abstract here. getViewModel reads the viewModel field directly, so the getter sees a new value
   * only after the subclass has stored it there.
   */
  public abstract void setViewModel(@Nullable DialogCoffeeFinishViewModel viewModel);

  @Nullable
  public DialogCoffeeFinishViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogCoffeeFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCoffeeFinishBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object _bindingComponent) {
    // Inflates without a parent, so the dialog's tree starts detached and its root ignores its
    // layout_ attributes until it is added to a container.
    return (DialogCoffeeFinishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_frag_coffee_finish, null, false, _bindingComponent);
  }

  @NonNull
  public static DialogCoffeeFinishBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when the parent's layout params must apply. Passing attachToRoot true also
    // adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCoffeeFinishBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object _bindingComponent) {
    return (DialogCoffeeFinishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_frag_coffee_finish, root, attachToRoot, _bindingComponent);
  }

  public static DialogCoffeeFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogCoffeeFinishBinding bind(@NonNull View view,
                                               @Nullable Object _bindingComponent) {
    return (DialogCoffeeFinishBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.dialog_frag_coffee_finish);
  }
}
