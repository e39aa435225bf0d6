/*
 * Binds the item_cooked_coffee layout, holding its single ImageView and one bindable
 * CookedCoffeeItem. inflate creates the views from R.layout.item_cooked_coffee and bind wraps an
 * existing root; both end in ViewDataBinding with that layout id. setCoffee is abstract, so how
 * the item reaches the icon is decided by a subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import ui.item.coffee.CookedCoffeeItem;

public abstract class CookedCoffeeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  /**
   * Read back through getCoffee; null is a valid value, for example before the first setCoffee
   * call.
   */
  @Bindable
  public CookedCoffeeItem coffee;

  public CookedCoffeeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setCoffee(@Nullable CookedCoffeeItem coffee);

  @Nullable
  public CookedCoffeeItem getCoffee() {
    return coffee;
  }

  @NonNull
  public static CookedCoffeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the root view layout params from that parent
    // without adding it. Passing true adds it immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CookedCoffeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CookedCoffeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CookedCoffeeItemBinding>inflateInternal(inflater, R.layout.item_cooked_coffee, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CookedCoffeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: no parent is given, so no layout params are generated for the root view.
    return ViewDataBinding.<CookedCoffeeItemBinding>inflateInternal(inflater, R.layout.item_cooked_coffee, null, false, component);
  }

  public static CookedCoffeeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookedCoffeeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the layout-id lookup, so the view must be the root of an
    // item_cooked_coffee layout.
    return (CookedCoffeeItemBinding)bind(component, view, R.layout.item_cooked_coffee);
  }
}
