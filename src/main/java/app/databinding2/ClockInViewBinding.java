/*
 * Abstract binding for the clock-in widget layout: it holds five views from that layout (two
 * date/time text views, a progress bar, a status text and an action text) and a bindable plan
 * detail whose setter is left to a subclass. The static inflate and bind overloads that take no
 * component fill in DataBindingUtil's default component. They then go through inflateInternal or
 * the base bind with widget_clockin_view, and the result is cast to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.network.resultbeans.TemplatePlanDetail;

public abstract class ClockInViewBinding extends ViewDataBinding {
  /**
   * Returned as it is by getPlanDetail; nothing in this class assigns it.
   */
  @Bindable
  public TemplatePlanDetail planDetail;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView actionText;

  /**
   * The view arguments become final fields; _localFieldCount goes unchanged to ViewDataBinding,
   * which uses it to size its set of observed fields.
   */
  public ClockInViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, TextView timeText, ProgressBar progressBar, TextView statusText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.timeText = timeText;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.actionText = actionText;
  }

  public abstract void setPlanDetail(@Nullable TemplatePlanDetail planDetail);

  @Nullable
  public TemplatePlanDetail getPlanDetail() {
    return planDetail;
  }

  @NonNull
  public static ClockInViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClockInViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClockInViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.widget_clockin_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ClockInViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is not attached and gets no layout params from a
    // container.
    return inflateInternal(inflater, R.layout.widget_clockin_view, null, false, component);
  }

  public static ClockInViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClockInViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is given the widget_clockin_view layout id for this view.
    return (ClockInViewBinding) bind(component, view, R.layout.widget_clockin_view);
  }
}
