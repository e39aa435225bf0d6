/*
 * Holds the views of a hybrid page layout: a container frame, a web view, and two included layouts
 * for the title bar and the empty/error state. It also declares four bindable inputs: page title,
 * enabled flag, click handler and a native view model. The constructor registers both included
 * bindings as contained bindings of this one. The setters are abstract, and the getters return the
 * public fields. The inflate and bind methods get the concrete class from
 * R.layout.fragment_hybrid, and shorter overloads fill in DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.hybrid.HybridWebView;
import com.brimemex.focuscafe.module.hybrid.NativeViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentHybridBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EmptyErrorBinding includedEmpty;

  @NonNull
  public final TitleBarBinding includedTitle;

  @NonNull
  public final HybridWebView webView;

  /**
   * Stays null until setPageTitle or a direct assignment stores a value.
   */
  @Bindable
  public String pageTitle;

  /**
   * A boxed Boolean, so null is a third possible state besides true and false.
   */
  @Bindable
  public Boolean enabled;

  @Bindable
  public View.OnClickListener clickHandler;

  @Bindable
  public NativeViewModel viewModel;

  /**
   * _localFieldCount is passed to the base class unchanged, and the included bindings arrive
   * already built.
   */
  public FragmentHybridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, EmptyErrorBinding includedEmpty, TitleBarBinding includedTitle,
      HybridWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.includedEmpty = includedEmpty;
    // Each included binding is registered right after it is assigned, so both are tied to this
    // binding before the constructor returns.
    setContainedBinding(this.includedEmpty);
    this.includedTitle = includedTitle;
    setContainedBinding(this.includedTitle);
    this.webView = webView;
  }

  public abstract void setPageTitle(@Nullable String pageTitle);

  @Nullable
  public String getPageTitle() {
    return pageTitle;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return enabled;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return clickHandler;
  }

  public abstract void setViewModel(@Nullable NativeViewModel viewModel);

  @Nullable
  public NativeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentHybridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hybrid, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the tree is inflated detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hybrid, null, false, component);
  }

  public static FragmentHybridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHybridBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built for view, and the result is cast to this class.
    return (FragmentHybridBinding) ViewDataBinding.bind(component, view, R.layout.fragment_hybrid);
  }
}
