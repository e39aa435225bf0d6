/*
 * Gives typed access to the icon and two text views of the item_white_list row layout. It also
 * holds two bindable variables: a WhiteListItem holding the row's data and a ViewClickListeners
 * presenter that handles clicks. There is no view model. Inflate overloads build a new row and
 * bind overloads wrap an existing row view. Every path passes R.layout.item_white_list to
 * ViewDataBinding and casts the result. The abstract setters are implemented by the
 * layout-specific subclass.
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

import app.whitelist.WhiteListItem;
import app.ui.binding2.ViewClickListeners;

public abstract class ItemWhiteListBinding extends ViewDataBinding {
  /**
   * The row's data. Setting a different item on the same binding reuses the row's views for
   * another entry.
   */
  @Bindable

  public WhiteListItem whiteListItem;
  /**
   * Click handler object for the row. It is kept separately from the item, so one presenter can
   * serve every row.
   */
  @Bindable

  public ViewClickListeners presenter;
  @NonNull

  public final ImageView iconImage;
  @NonNull

  public final TextView titleText;
  @NonNull

  public final TextView subtitleText;
  /**
   * Keeps the three row views. The super call records the root and the count of observed local
   * fields.
   */
  public ItemWhiteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView iconImage, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
  /**
   * Abstract; getWhiteListItem reads back whatever the subclass stored in the field.
   */
  public abstract void setWhiteListItem(@Nullable WhiteListItem whiteListItem);

  @Nullable
  public WhiteListItem getWhiteListItem() {
    return whiteListItem;
  }

  public abstract void setPresenter(@Nullable ViewClickListeners presenter);

  @Nullable
  public ViewClickListeners getPresenter() {
    return presenter;
  }

  @NonNull
  public static ItemWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWhiteListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object _bindingComponent) {
    return (ItemWhiteListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_white_list, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemWhiteListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, pass the list as root and false so the row gets the list's layout params
    // without being added twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWhiteListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object _bindingComponent) {
    // If attachToRoot is true, the new row is added to root right away.
    return (ItemWhiteListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_white_list, root, attachToRoot, _bindingComponent);
  }

  /**
   * Expects the root view of an item_white_list row, for example a recycled row view.
   */
  public static ItemWhiteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemWhiteListBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ItemWhiteListBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_white_list);
  }
}
