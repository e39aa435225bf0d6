/*
 * Connects the dialog_normal layout, which holds two buttons, a title, a message and a divider, to
 * two bindable values: a click listener and a NorDialogViewModel. The static inflate overloads
 * create the tree from the layout, and the bind overloads wrap a tree that was already inflated
 * from it. Each value is kept in a public field that its getter returns unchanged. The setters are
 * abstract, so applying a value to the views is left to the concrete subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.widget.dialog.NorDialogViewModel;

public abstract class DialogNormalBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View divider;

  /**
   * May be null. getClickHandler returns whatever is stored here, with no default.
   */
  @Bindable
  public View.OnClickListener clickHandler;

  /**
   * Nullable like clickHandler and set on its own, so one may be present while the other is still
   * null.
   */
  @Bindable
  public NorDialogViewModel viewModel;

  /**
   * Each view argument is stored in the field of the same name. titleText and messageText share a
   * type, so swapping those two arguments would still compile but would bind the wrong views.
   */
  public DialogNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, TextView titleText, TextView messageText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.divider = divider;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return clickHandler;
  }

  public abstract void setViewModel(@Nullable NorDialogViewModel viewModel);

  @Nullable
  public NorDialogViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which keeps these overloads in step with the component-taking
    // ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true. When it is false, root serves
    // only for layout parameters and the caller adds getRoot() itself.
    return ViewDataBinding.<DialogNormalBinding>inflateInternal(inflater, R.layout.dialog_normal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned tree stays detached until the
    // caller places getRoot(), for example as dialog content.
    return ViewDataBinding.<DialogNormalBinding>inflateInternal(inflater, R.layout.dialog_normal, null, false, component);
  }

  public static DialogNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from dialog_normal, since the result is cast to this class.
    return (DialogNormalBinding)bind(component, view, R.layout.dialog_normal);
  }
}
