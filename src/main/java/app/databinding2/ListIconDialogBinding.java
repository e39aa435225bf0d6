/*
 * Binds the dialog_list_icon layout, keeping its RecyclerView and title TextView and a single
 * bindable click listener. There is no view model variable, so list content reaches the
 * RecyclerView only through code that uses the field. inflate builds from
 * R.layout.dialog_list_icon and bind wraps an existing root. Every overload passes the default
 * component unless one is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;

public abstract class ListIconDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * The only bindable variable. setClickListener is abstract, and the getter returns the field as
   * stored, null included.
   */
  @Bindable
  public View.OnClickListener clickListener;

  /**
   * No included layout here, so the constructor only stores the two views and registers no
   * contained binding.
   */
  public ListIconDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static ListIconDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListIconDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null root and attachToRoot false, so the view is returned without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListIconDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListIconDialogBinding>inflateInternal(inflater, R.layout.dialog_list_icon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListIconDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListIconDialogBinding>inflateInternal(inflater, R.layout.dialog_list_icon, null, false, component);
  }

  public static ListIconDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListIconDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_list_icon layout for this cast to hold, since the
    // lookup is by that layout id.
    return (ListIconDialogBinding)bind(component, view, R.layout.dialog_list_icon);
  }
}
