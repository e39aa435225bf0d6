/*
 * Holds the single ImageView of the item_select_coffee layout and the SelectCoffeeItem that its
 * expressions read. The static inflate and bind methods pass the layout id to the data binding
 * library, which supplies the concrete subclass that implements setCoffee. getCoffee returns
 * whatever that implementation last stored in the coffee field.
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
import ui.item.coffee.SelectCoffeeItem;

public abstract class ItemSelectCoffeeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Null until an implementation of setCoffee assigns it, so getCoffee may return null.
   */
  @Bindable
  public SelectCoffeeItem coffee;

  public ItemSelectCoffeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    // The superclass takes the component, root and local field count before the final image view
    // reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setCoffee(@Nullable SelectCoffeeItem coffee);

  @Nullable
  public SelectCoffeeItem getCoffee() {
    return coffee;
  }

  @NonNull
  public static ItemSelectCoffeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectCoffeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil; the four-argument form lets a caller supply
    // its own component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectCoffeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectCoffeeBinding>inflateInternal(inflater, R.layout.item_select_coffee, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemSelectCoffeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the root detached from any view tree.
    return ViewDataBinding.<ItemSelectCoffeeBinding>inflateInternal(inflater, R.layout.item_select_coffee, null, false, component);
  }

  public static ItemSelectCoffeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectCoffeeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_select_coffee.
    return (ItemSelectCoffeeBinding)bind(component, view, R.layout.item_select_coffee);
  }
}
