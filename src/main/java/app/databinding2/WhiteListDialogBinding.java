package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;

/**
 * 白名单
 */
public abstract class WhiteListDialogBinding extends ViewDataBinding {
  /**
   * Shared by all clickable views of dialog_add_white_list; it is nullable and the views read it
   * at bind time.
   */
  @d.l.c
  public View.OnClickListener clickListener;
  @d.b.l0
  public final TextView firstText;
  @d.b.l0
  public final RecyclerView recyclerView;
  @d.b.l0
  public final TextView secondText;

  /**
   * The constructor order is recyclerView, firstText, secondText, which differs from field order,
   * so callers must match the parameters by position.
   */
  public WhiteListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Set this before the dialog is shown so clicks on the first and second text are handled on the
   * first bind.
   */
  public abstract void setClickListener(@d.b.n0 View.OnClickListener clickListener);

  @d.b.l0
  public static WhiteListDialogBinding inflate(@d.b.l0 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @d.b.l0
  public static WhiteListDialogBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 Object component) {
    // The root is returned unattached, so the dialog that hosts it supplies the parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_white_list, null, false, component);
  }

  @d.b.l0
  public static WhiteListDialogBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @d.b.l0
  public static WhiteListDialogBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup parent, boolean attachToParent, @d.b.n0 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_white_list, parent, attachToParent, component);
  }

  public static WhiteListDialogBinding bind(@d.b.l0 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhiteListDialogBinding bind(@d.b.l0 View view, @d.b.n0 Object component) {
    // The view has to be the root of dialog_add_white_list, or the cast to this type fails.
    return (WhiteListDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_add_white_list);
  }
}
