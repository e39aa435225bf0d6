/*
 * Declares the binding for the li_rule layout, exposing no views and one bindable RuleItem
 * variable whose setter concrete subclasses implement. The static inflate and bind methods obtain
 * the binding for that layout from ViewDataBinding, and the overloads lacking a component use
 * DataBindingUtil's default one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.rule.bean.RuleItem;

import com.brimemex.focuscafe.R;

public abstract class RuleBinding extends ViewDataBinding {
  /**
   * Null until setRule stores a value in a subclass; getRule returns it unchanged.
   */
  @Bindable
  public RuleItem rule;

  public RuleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRule(@Nullable RuleItem rule);

  @Nullable
  public RuleItem getRule() {
    return rule;
  }

  @NonNull
  public static RuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_rule, root, attachToRoot, component);
  }

  @NonNull
  public static RuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the row comes back detached and ignores parent layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_rule, null, false, component);
  }

  public static RuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of li_rule.
    return (RuleBinding)ViewDataBinding.bind(component, view, R.layout.li_rule);
  }
}
