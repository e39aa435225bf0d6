/*
 * Connects the dialog_choose_mode layout to code through eleven final view references: three
 * option rows, their three icons and five title texts. It also holds three bindable variables: a
 * ChooseModeViewModel, a click listener and the selected mode as a nullable Integer. Instances
 * come from inflate, which builds the views from R.layout.dialog_choose_mode, or from bind over an
 * existing tree. Only the getters are implemented here, and each setter is abstract and left to a
 * subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.focus.mode.ChooseModeViewModel;

public abstract class ChooseModeDialogBinding extends ViewDataBinding {
  /**
   * The three option rows are plain ConstraintLayouts rather than included layouts, so the
   * constructor only stores them and registers no contained binding.
   */
  @NonNull
  public final ConstraintLayout firstOptionLayout;

  @NonNull
  public final ConstraintLayout secondOptionLayout;

  @NonNull
  public final ConstraintLayout thirdOptionLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView thirdTitle;

  /**
   * There are five titles but only three option rows and icons. The titles are adjacent TextView
   * parameters in the constructor, so swapping two of them in a call still compiles but wires the
   * wrong view.
   */
  @NonNull
  public final TextView fourthTitle;

  @NonNull
  public final TextView fifthTitle;

  @Bindable
  public ChooseModeViewModel viewModel;

  @Bindable
  public View.OnClickListener clickListener;

  /**
   * Boxed Integer, so it can hold null, for example before any mode has been set. Code that
   * unboxes it to int must check for null first, or it throws NullPointerException.
   */
  @Bindable
  public Integer selectedMode;

  /**
   * _localFieldCount tells ViewDataBinding how many observable values the binding tracks. Each
   * remaining argument is stored unchanged in the field of the same name.
   */
  public ChooseModeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout firstOptionLayout, ConstraintLayout secondOptionLayout,
      ConstraintLayout thirdOptionLayout, ImageView firstIcon, ImageView secondIcon,
      ImageView thirdIcon, TextView firstTitle, TextView secondTitle, TextView thirdTitle,
      TextView fourthTitle, TextView fifthTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstOptionLayout = firstOptionLayout;
    this.secondOptionLayout = secondOptionLayout;
    this.thirdOptionLayout = thirdOptionLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.thirdTitle = thirdTitle;
    this.fourthTitle = fourthTitle;
    this.fifthTitle = fifthTitle;
  }

  public abstract void setViewModel(@Nullable ChooseModeViewModel viewModel);

  @Nullable
  public ChooseModeViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setSelectedMode(@Nullable Integer selectedMode);

  @Nullable
  public Integer getSelectedMode() {
    return selectedMode;
  }

  @NonNull
  public static ChooseModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which stays null unless
    // one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooseModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseModeDialogBinding>inflateInternal(inflater, R.layout.dialog_choose_mode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChooseModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the view comes back detached and the caller is
    // responsible for adding it somewhere.
    return ViewDataBinding.<ChooseModeDialogBinding>inflateInternal(inflater, R.layout.dialog_choose_mode, null, false, component);
  }

  public static ChooseModeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseModeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a dialog_choose_mode layout, because the
    // lookup is keyed on that layout id.
    return (ChooseModeDialogBinding)bind(component, view, R.layout.dialog_choose_mode);
  }
}
