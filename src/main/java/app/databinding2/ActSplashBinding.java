/*
 * Declares the bindable view model and click handler and the factory methods for the act_splash
 * layout, which exposes no view fields of its own. A concrete subclass implements the two setters.
 * The inflate and bind overloads call the data binding library, using the default component when
 * none is passed, and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.module.splash.SplashViewModel;

public abstract class ActSplashBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
  public SplashViewModel mViewModel;
  @androidx.databinding.Bindable
  public android.view.View.OnClickListener mClickHandler;
  /**
   * Passes only the count of observed local fields, since this layout has no named views to store.
   */
  public ActSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);
    @Nullable
    public SplashViewModel getViewModel() {
        return mViewModel;
    }
  public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);
    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
  /**
   * Inflating into a given parent lets that parent's layout parameters apply, and attachToRoot
   * decides whether the root is also added to it.
   */
  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (ActSplashBinding)ViewDataBinding.inflateInternal(inflater, com.brimemex.focuscafe.R.layout.act_splash, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (ActSplashBinding)ViewDataBinding.inflateInternal(inflater, com.brimemex.focuscafe.R.layout.act_splash, null, false, component);
  }
  /**
   * Wraps a view already inflated from act_splash, using the default component.
   */
  public static ActSplashBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActSplashBinding bind(@NonNull View view, @Nullable Object component) {
      return (ActSplashBinding)ViewDataBinding.bind(component, view, com.brimemex.focuscafe.R.layout.act_splash);
  }
}
