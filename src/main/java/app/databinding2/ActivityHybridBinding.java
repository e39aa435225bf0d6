/*
 * Binds the activity_hybrid layout, whose only referenced view is one FrameLayout kept in
 * webContainer. With no bindable variables, the class is only a typed holder plus factories. Each
 * bind or inflate overload ends in a ViewDataBinding call with the activity_hybrid layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

public abstract class ActivityHybridBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout webContainer;

  /**
   * The subclass hands in the FrameLayout it located in the layout; the field is final, so the
   * reference cannot change after construction.
   */
  public ActivityHybridBinding(Object paramObject, View paramView, int paramInt, FrameLayout paramFrameLayout) {
    super(paramObject, paramView, paramInt);
    this.webContainer = paramFrameLayout;
  }

  @Deprecated
  public static ActivityHybridBinding bind(@NonNull View paramView, @Nullable Object paramObject) {
    // A view inflated from a layout bound to another class makes this cast throw
    // ClassCastException.
    return (ActivityHybridBinding)ViewDataBinding.bind(paramObject, paramView, R.layout.activity_hybrid);
  }

  public static ActivityHybridBinding bind(@NonNull View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHybridBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    return (ActivityHybridBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.activity_hybrid, paramViewGroup, paramBoolean, paramObject);
  }

  @NonNull
  @Deprecated
  public static ActivityHybridBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject) {
    // Passes a null parent and attach false, so the root is returned detached and without
    // parent-supplied layout params.
    return (ActivityHybridBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.activity_hybrid, null, false, paramObject);
  }

  @NonNull
  public static ActivityHybridBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHybridBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
}
