package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;

/**
 * Binding for dialog_white_noise, with the same view set as the white-list dialog but tied to its
 * own layout, so the two are not interchangeable.
 */
public abstract class WhiteNoiseDialogBinding extends ViewDataBinding {
  @d.l.c
  public View.OnClickListener clickListener;
  @d.b.l0
  public final TextView firstText;
  @d.b.l0
  public final RecyclerView recyclerView;
  @d.b.l0
  public final TextView secondText;

  /**
   * The argument order is recyclerView, then firstText, then secondText; mixing up the two
   * TextView arguments would still compile.
   */
  public WhiteNoiseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @d.b.n0
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * A nullable listener shared by the dialog's clickable views.
   */
  public abstract void setClickListener(@d.b.n0 View.OnClickListener clickListener);

  @d.b.l0
  public static WhiteNoiseDialogBinding inflate(@d.b.l0 LayoutInflater inflater) {
    return inflate(inflater, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static WhiteNoiseDialogBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 Object component) {
    // The inflated root is returned without a parent, so it must be attached by the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_white_noise, null, false, component);
  }

  @d.b.l0
  public static WhiteNoiseDialogBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static WhiteNoiseDialogBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup parent, boolean attachToParent, @d.b.n0 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_white_noise, parent, attachToParent, component);
  }

  public static WhiteNoiseDialogBinding bind(@d.b.l0 View view) {
    return bind(view, d.l.m_2.i());
  }

  @Deprecated
  public static WhiteNoiseDialogBinding bind(@d.b.l0 View view, @d.b.n0 Object component) {
    // The view must come from dialog_white_noise or the cast fails.
    return (WhiteNoiseDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_white_noise);
  }
}
