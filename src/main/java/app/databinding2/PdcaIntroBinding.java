/*
 * Binds the act_pdca_intro layout, whose only typed view reference is a FrameLayout, and carries
 * one nullable View.OnClickListener slot. Callers create it by inflating act_pdca_intro or wrap an
 * already inflated view with bind, and every overload ends in ViewDataBinding with that layout id.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

public abstract class PdcaIntroBinding extends ViewDataBinding {
  /**
   * Public and Bindable; getClickListener returns it unchanged, so a direct assignment bypasses
   * the abstract setClickListener.
   */
  @androidx.databinding.Bindable
  public View.OnClickListener clickListener;
  @androidx.annotation.NonNull
  public final FrameLayout frameLayout;

  public PdcaIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    // Java requires the super call first; frameLayout is final, so it is assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @androidx.annotation.Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Abstract, so a subclass must decide what storing a listener, or clearing it with null, does to
   * the views.
   */
  public abstract void setClickListener(@androidx.annotation.Nullable View.OnClickListener clickListener);

  @androidx.annotation.NonNull
  public static PdcaIntroBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static PdcaIntroBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent with attachToParent false inflates the root on its own, unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.act_pdca_intro, null, false, component);
  }

  @androidx.annotation.NonNull
  public static PdcaIntroBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static PdcaIntroBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
    // When attachToParent is true, the root is added to parent, so a null parent is then not
    // usable.
    return ViewDataBinding.inflateInternal(inflater, R.layout.act_pdca_intro, parent, attachToParent, component);
  }

  public static PdcaIntroBinding bind(@androidx.annotation.NonNull View view) {
    // Falls back to the default binding component from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdcaIntroBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast throws ClassCastException if the binding for this view is not a PdcaIntroBinding.
    return (PdcaIntroBinding)ViewDataBinding.bind(component, view, R.layout.act_pdca_intro);
  }
}
