/*
 * Connects the floating_window_harsh layout to a FocusViewModel. The layout holds four text views,
 * a divider and a Lottie animation view, and the binding exposes all of them as fields. Instances
 * come from the static inflate overloads, which create the layout, or from bind, which wraps a
 * tree that already exists. The view model lives in a public field that getViewModel returns.
 * setViewModel is abstract, so the concrete subclass decides how the model is applied to the
 * views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.focus.FocusViewModel;

public abstract class FloatingWindowHarshBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final View divider;

  /**
   * Only a reference to the Lottie view is held here. Nothing in this class starts, stops or
   * configures the animation.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Setting this public field directly skips setViewModel, so no code in this class asks for the
   * views to be rebound.
   */
  @Bindable
  public FocusViewModel viewModel;

  /**
   * Stores each view under the field of matching name. The four TextView arguments share one type,
   * so their order has to match the field names or the texts would land in the wrong views.
   */
  public FloatingWindowHarshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      View divider, LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.divider = divider;
    this.animationView = animationView;
  }

  public abstract void setViewModel(@Nullable FocusViewModel viewModel);

  @Nullable
  public FocusViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FloatingWindowHarshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so the caller only chooses the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FloatingWindowHarshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatingWindowHarshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates floating_window_harsh under root, attaching it only if attachToRoot is true, and
    // returns that layout's binding.
    return ViewDataBinding.<FloatingWindowHarshBinding>inflateInternal(inflater, R.layout.floating_window_harsh, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FloatingWindowHarshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with no parent. The caller must add getRoot() to a window or
    // container before it shows.
    return ViewDataBinding.<FloatingWindowHarshBinding>inflateInternal(inflater, R.layout.floating_window_harsh, null, false, component);
  }

  public static FloatingWindowHarshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatingWindowHarshBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from floating_window_harsh; a view from any other layout
    // gives a different binding class.
    return (FloatingWindowHarshBinding)bind(component, view, R.layout.floating_window_harsh);
  }
}
