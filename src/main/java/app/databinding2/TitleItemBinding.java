package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

import app.judge.title.list.TextModel;

/**
 * Binding for the li_title list row, which shows a TextModel in titleText.
 */
public abstract class TitleItemBinding extends ViewDataBinding {
  @d.l.c
  public TextModel itemModel;
  @d.b.l0
  public final TextView titleText;

  public TitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @d.b.n0
  public TextModel getItemModel() {
    return itemModel;
  }

  /**
   * A null model is allowed and leaves the row's bound text empty.
   */
  public abstract void setItemModel(@d.b.n0 TextModel itemModel);

  @d.b.l0
  public static TitleItemBinding inflate(@d.b.l0 LayoutInflater inflater) {
    return inflate(inflater, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static TitleItemBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 Object component) {
    // Inflates without a parent, so any parent-relative layout params on the root are lost.
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_title, null, false, component);
  }

  @d.b.l0
  public static TitleItemBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static TitleItemBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup parent, boolean attachToParent, @d.b.n0 Object component) {
    // In an adapter, pass the RecyclerView as parent with attachToParent false, because the
    // RecyclerView attaches rows itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_title, parent, attachToParent, component);
  }

  public static TitleItemBinding bind(@d.b.l0 View view) {
    return bind(view, d.l.m_2.i());
  }

  @Deprecated
  public static TitleItemBinding bind(@d.b.l0 View view, @d.b.n0 Object component) {
    // The view must be the root of li_title or the cast fails.
    return (TitleItemBinding)ViewDataBinding.bind(component, view, R.layout.li_title);
  }
}
