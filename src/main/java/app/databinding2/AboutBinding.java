/*
 * Holds direct references to the views of the act_about layout, plus three bindable variables for
 * it: a SettingViewModel, a click listener and a label. Callers get an instance from inflate,
 * which builds the view tree from R.layout.act_about, or from bind, which wraps a tree that
 * already exists. Overloads without a component pass DataBindingUtil's default component. The
 * setters are abstract, so a subclass decides how a new value reaches the views, while the getters
 * only return the stored field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.setting.SettingViewModel;

public abstract class AboutBinding extends ViewDataBinding {
  /**
   * Binding of the included title bar; the constructor registers it as contained so that it is
   * rebound together with this binding.
   */
  @NonNull
  public final TitleBarBinding toolbarBinding;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView tvVersion;

  /**
   * The getters read these fields directly, but assigning a field without its setter skips
   * whatever the subclass's setter does with the value.
   */
  @Bindable
  public SettingViewModel viewModel;

  @Bindable
  public View.OnClickListener clickListener;

  @Bindable
  public String label;

  public AboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding toolbarBinding, ImageView imageView, TextView titleView, TextView summaryView,
      TextView actionView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Registers the title bar binding as a child of this one, so its pending bindings run when
    // this binding executes. It must come after the field assignment above, since before that the
    // field is still null.
    setContainedBinding(this.toolbarBinding);
    this.iconView = imageView;
    this.titleView = titleView;
    this.summaryView = summaryView;
    this.actionView = actionView;
    // The textView argument is stored as tvVersion; constructor order must match the order the
    // concrete subclass passes views in.
    this.tvVersion = textView;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return label;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated view is added to root, and a
    // non-null root also supplies its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutBinding>inflateInternal(inflater, R.layout.act_about, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container until the
    // caller adds it to one.
    return ViewDataBinding.<AboutBinding>inflateInternal(inflater, R.layout.act_about, null, false, component);
  }

  public static AboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of an act_about layout, since the binding is
    // looked up by that layout id.
    return (AboutBinding)bind(component, view, R.layout.act_about);
  }
}
