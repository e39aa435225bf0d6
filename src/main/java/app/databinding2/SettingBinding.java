/*
 * Binds the act_setting layout through an included title bar, two SwitchCompat toggles and three
 * TextViews. It holds the same three bindable variables as AboutBinding: a SettingViewModel, a
 * click listener and a label. The constructor stores each view and registers the title bar as
 * contained, so it is rebound with this binding. Instances come from inflate over
 * R.layout.act_setting or from bind on an existing root, and subclasses implement the setters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.setting.SettingViewModel;

public abstract class SettingBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarBinding toolbarBinding;

  /**
   * The switches are only referenced here; nothing in this class sets their listeners or checked
   * state.
   */
  @NonNull
  public final SwitchCompat switchKeepLight;

  @NonNull
  public final SwitchCompat switchOpenPush;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView footerView;

  @Bindable
  public SettingViewModel viewModel;

  @Bindable
  public View.OnClickListener clickListener;

  /**
   * Nullable label; the getter returns exactly what was stored, including null.
   */
  @Bindable
  public String label;

  public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding toolbarBinding, SwitchCompat switchKeepLight, SwitchCompat switchOpenPush,
      TextView titleView, TextView summaryView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Comes after the field assignment because it passes the field, which is null until then.
    setContainedBinding(this.toolbarBinding);
    this.switchKeepLight = switchKeepLight;
    this.switchOpenPush = switchOpenPush;
    this.titleView = titleView;
    this.summaryView = summaryView;
    this.footerView = footerView;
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
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Ends in ViewDataBinding.inflateInternal with the layout id; root and attachToRoot behave as
    // in LayoutInflater.inflate.
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.act_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.act_setting, null, false, component);
  }

  public static SettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an act_setting layout, which is the id this lookup
    // is keyed on.
    return (SettingBinding)bind(component, view, R.layout.act_setting);
  }
}
