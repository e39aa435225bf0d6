/*
 * Declares the binding for the main_drawer_header layout, holding a SimpleDraweeView header image
 * and a title TextView and no bindable variables. Concrete subclasses receive both views through
 * the constructor. The static inflate and bind methods obtain the binding for that layout from
 * ViewDataBinding, using DataBindingUtil's default component in the overloads that take none.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;

public abstract class MainDrawerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivHeader;

  @NonNull
  public final TextView tvTitle;

  public MainDrawerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivHeader, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root only provides layout parameters; true also adds the inflated
    // header to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_drawer_header, root, attachToRoot, component);
  }

  @NonNull
  public static MainDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the header is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_drawer_header, null, false, component);
  }

  public static MainDrawerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDrawerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of main_drawer_header, whose binding is looked up by
    // that layout id.
    return (MainDrawerHeaderBinding)ViewDataBinding.bind(component, view, R.layout.main_drawer_header);
  }
}
