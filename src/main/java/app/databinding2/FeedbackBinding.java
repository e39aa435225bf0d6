package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.setting.SettingViewModel;

/**
 * Binding for the act_feedback layout. Views are fixed at construction; title, viewModel and
 * clickListener are the bindable variables and change only through their abstract setters.
 */
public abstract class FeedbackBinding extends ViewDataBinding {
  @d.l.c
  public String title;
  @d.l.c
  public SettingViewModel viewModel;
  @d.l.c
  public View.OnClickListener clickListener;
  @d.b.l0
  public final AppCompatEditText contactEdit;
  @d.b.l0
  public final AppCompatEditText contentEdit;
  @d.b.l0
  public final ImageView imageView;
  @d.b.l0
  public final RecyclerView recyclerView;
  @d.b.l0
  public final ConstraintLayout rootLayout;
  @d.b.l0
  public final NestedScrollView scrollView;
  @d.b.l0
  public final TextView titleText;
  @d.b.l0
  public final TitleBinding titleBar;
  @d.b.l0
  public final TextView hintText;

  public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText contentEdit, AppCompatEditText contactEdit,
      ConstraintLayout rootLayout, TitleBinding titleBar, ImageView imageView,
      NestedScrollView scrollView, RecyclerView recyclerView, TextView titleText,
      TextView hintText) {
    // _localFieldCount is passed on so the base class can size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.contactEdit = contactEdit;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    // The title bar is an included layout with its own binding; registering it here makes this
    // binding's lifecycle and variable updates reach it too.
    setContainedBinding(this.titleBar);
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  @d.b.n0
  public String getTitle() {
    return title;
  }

  /**
   * Setting a variable schedules a rebind, so the field should not be assigned directly.
   */
  public abstract void setTitle(@d.b.n0 String title);

  @d.b.n0
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setClickListener(@d.b.n0 View.OnClickListener clickListener);

  @d.b.n0
  public SettingViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@d.b.n0 SettingViewModel viewModel);

  @d.b.l0
  public static FeedbackBinding inflate(@d.b.l0 LayoutInflater inflater) {
    // Uses the default binding component from d.l.m_2.i().
    return inflate(inflater, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static FeedbackBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 Object component) {
    // With a null parent and attachToParent false, the inflated root is returned detached and the
    // caller must add it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.act_feedback, null, false, component);
  }

  @d.b.l0
  public static FeedbackBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static FeedbackBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup parent, boolean attachToParent, @d.b.n0 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.act_feedback, parent, attachToParent, component);
  }

  public static FeedbackBinding bind(@d.b.l0 View view) {
    // The view must be the root of an act_feedback layout, or the cast that follows fails.
    return bind(view, d.l.m_2.i());
  }

  @Deprecated
  public static FeedbackBinding bind(@d.b.l0 View view, @d.b.n0 Object component) {
    return (FeedbackBinding)ViewDataBinding.bind(component, view, R.layout.act_feedback);
  }
}
