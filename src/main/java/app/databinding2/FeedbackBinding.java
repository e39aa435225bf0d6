/*
 * Binds the act_feedback layout, which holds two AppCompatEditText inputs, a NestedScrollView, a
 * RecyclerView, image and text views, the root ConstraintLayout and a nested TitleBarBinding.
 * Three nullable bindable slots, a title string, a SettingViewModel and a View.OnClickListener,
 * are read through getters and written through abstract setters. An instance is obtained by
 * inflating act_feedback or by binding a view already inflated from it. All overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The constructor
 * stores each view and links the nested title bar binding to this one.
 */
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

public abstract class FeedbackBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  public String title;
  @androidx.databinding.Bindable
  public SettingViewModel viewModel;
  @androidx.databinding.Bindable
  public View.OnClickListener clickListener;
  @androidx.annotation.NonNull
  public final AppCompatEditText contactEdit;
  @androidx.annotation.NonNull
  public final AppCompatEditText contentEdit;
  @androidx.annotation.NonNull
  public final ImageView imageView;
  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;
  @androidx.annotation.NonNull
  public final NestedScrollView scrollView;
  @androidx.annotation.NonNull
  public final TextView titleText;
  /**
   * Unlike the other fields, this holds a binding rather than a view; the title bar's own views
   * are reached through it.
   */
  @androidx.annotation.NonNull
  public final TitleBarBinding titleBar;
  @androidx.annotation.NonNull
  public final TextView hintText;

  /**
   * The parameter order differs from the field declaration order, so callers must match this
   * signature by position: contentEdit comes before contactEdit, and titleBar comes between
   * rootLayout and imageView. Several parameters share a type, so swapping them would compile but
   * wire the wrong views.
   */
  public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText contentEdit, AppCompatEditText contactEdit,
      ConstraintLayout rootLayout, TitleBarBinding titleBar, ImageView imageView,
      NestedScrollView scrollView, RecyclerView recyclerView, TextView titleText,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.contactEdit = contactEdit;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    // setContainedBinding records this binding as the container of titleBar. It must follow the
    // assignment above, because reading the blank final field through this before that assignment
    // would not compile.
    setContainedBinding(this.titleBar);
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  @androidx.annotation.Nullable
  public String getTitle() {
    return title;
  }

  /**
   * All three setters are abstract, and the getters only return the public fields, so a value
   * assigned straight to a field shows through its getter even if the setter never ran.
   */
  public abstract void setTitle(@androidx.annotation.Nullable String title);

  @androidx.annotation.Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setClickListener(@androidx.annotation.Nullable View.OnClickListener clickListener);

  @androidx.annotation.Nullable
  public SettingViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable SettingViewModel viewModel);

  @androidx.annotation.NonNull
  public static FeedbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses the default binding component from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FeedbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent with attachToParent false leaves the inflated root unattached; the caller is
    // responsible for placing it, for example with setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.act_feedback, null, false, component);
  }

  @androidx.annotation.NonNull
  public static FeedbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Routes to the deprecated four-argument overload, which uses the same layout id as the other
    // paths, so every route yields the same view structure.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FeedbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.act_feedback, parent, attachToParent, component);
  }

  public static FeedbackBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast throws ClassCastException if the view resolves to a binding that is not a
    // FeedbackBinding.
    return (FeedbackBinding)ViewDataBinding.bind(component, view, R.layout.act_feedback);
  }
}
