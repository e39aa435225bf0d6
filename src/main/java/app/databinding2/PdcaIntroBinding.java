package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

/**
 * Binding for the act_pdca_intro layout, whose only bound view is frameLayout; the click listener
 * is its one variable.
 */
public abstract class PdcaIntroBinding extends ViewDataBinding {
  @d.l.c
  public View.OnClickListener clickListener;
  @d.b.l0
  public final FrameLayout frameLayout;

  public PdcaIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @d.b.n0
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * A null listener is allowed; views bound to it then get no click handling from this variable.
   */
  public abstract void setClickListener(@d.b.n0 View.OnClickListener clickListener);

  @d.b.l0
  public static PdcaIntroBinding inflate(@d.b.l0 LayoutInflater inflater) {
    return inflate(inflater, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static PdcaIntroBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 Object component) {
    // Inflates detached from any parent, so layout params of the root are not resolved against a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.act_pdca_intro, null, false, component);
  }

  @d.b.l0
  public static PdcaIntroBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static PdcaIntroBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup parent, boolean attachToParent, @d.b.n0 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.act_pdca_intro, parent, attachToParent, component);
  }

  public static PdcaIntroBinding bind(@d.b.l0 View view) {
    // Falls back to the default binding component from d.l.m_2.i().
    return bind(view, d.l.m_2.i());
  }

  @Deprecated
  public static PdcaIntroBinding bind(@d.b.l0 View view, @d.b.n0 Object component) {
    // The view must come from act_pdca_intro; a view from another layout makes the cast fail.
    return (PdcaIntroBinding)ViewDataBinding.bind(component, view, R.layout.act_pdca_intro);
  }
}
