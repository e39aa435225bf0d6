/*
 * Holds typed references to the views of the dialog_frag_task_finish layout: a confirm button, a
 * divider, a guideline and four text views for title, message, reward and close. It also declares
 * two bindable variables, a click listener and a DialogTaskFinishViewModel. The static bind and
 * inflate overloads go through ViewDataBinding with this layout id and cast the result, and the
 * shorter ones pass the default DataBindingComponent. The getters return the m-prefixed fields,
 * and a concrete subclass implements the abstract setters.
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
import com.brimemex.focuscafe.module.focus.taskfinish.DialogTaskFinishViewModel;

public abstract class DialogFragTaskFinishBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public DialogTaskFinishViewModel mViewModel;

  /**
   * The argument order is divider, confirm button, guideline, then the four text views as
   * titleText, messageText, rewardText, closeText. It differs from the declaration order, so the
   * calling subclass must follow this sequence. The four TextViews share one type, so a mix-up
   * would compile. This layout has no included bindings, so nothing is registered as contained.
   */
  public DialogFragTaskFinishBinding(Object paramObject, View paramView, int paramInt, View paramView1, Button paramButton, Guideline paramGuideline, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4) {
    super(paramObject, paramView, paramInt);
    this.divider = paramView1;
    this.confirmButton = paramButton;
    this.guideline = paramGuideline;
    this.titleText = paramTextView1;
    this.messageText = paramTextView2;
    this.rewardText = paramTextView3;
    this.closeText = paramTextView4;
  }

  @Deprecated
  public static DialogFragTaskFinishBinding bind(@NonNull View paramView, @Nullable Object paramObject) {
    // Unqualified, this three-argument call resolves to the inherited ViewDataBinding.bind(Object,
    // View, int), not to this class's two-argument bind.
    return (DialogFragTaskFinishBinding)bind(paramObject, paramView, R.layout.dialog_frag_task_finish);
  }

  public static DialogFragTaskFinishBinding bind(@NonNull View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragTaskFinishBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    // With attach true the root is added to the given parent as LayoutInflater does; a null parent
    // leaves it detached.
    return (DialogFragTaskFinishBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.dialog_frag_task_finish, paramViewGroup, paramBoolean, paramObject);
  }

  @NonNull
  @Deprecated
  public static DialogFragTaskFinishBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject) {
    // With a null parent and attach false, the returned root carries no parent-supplied layout
    // params.
    return (DialogFragTaskFinishBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.dialog_frag_task_finish, null, false, paramObject);
  }

  @NonNull
  public static DialogFragTaskFinishBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragTaskFinishBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return this.mClickListener;
  }

  @Nullable
  public DialogTaskFinishViewModel getViewModel() {
    return this.mViewModel;
  }

  /**
   * Declared only; whether setting a value schedules a rebind depends on the concrete subclass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener paramOnClickListener);

  public abstract void setViewModel(@Nullable DialogTaskFinishViewModel paramDialogTaskFinishViewModel);
}
