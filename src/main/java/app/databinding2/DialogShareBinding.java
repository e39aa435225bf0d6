/*
 * Gives typed access to the two views of the dialog_share layout: a ConstraintLayout root
 * container and a ShareView. It also holds two bindable variables, a BaseDialogViewModel and a
 * click listener. Instances come from an inflate overload, which builds new views, or a bind
 * overload, which wraps existing ones. Every path passes R.layout.dialog_share to ViewDataBinding
 * and casts the result. The setters are abstract and are supplied by the layout-specific subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.base.BaseDialogViewModel;
import com.brimemex.focuscafe.widget.ShareView;

public abstract class DialogShareBinding extends ViewDataBinding {
  /**
   * Typed as the base dialog view model, so any subtype of BaseDialogViewModel can be bound.
   */
  @Bindable

  public BaseDialogViewModel viewModel;
  @Bindable

  public View.OnClickListener clickListener;
  @NonNull

  public final ConstraintLayout rootLayout;
  @NonNull

  public final ShareView shareView;
  /**
   * Only two child views are kept. The super call stores the root and the count of observed local
   * fields.
   */
  public DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ConstraintLayout rootLayout, ShareView shareView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.shareView = shareView;
  }
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Takes the base type, so a caller may pass any dialog view model subclass. A cast is needed
   * when reading it back through getViewModel.
   */
  public abstract void setViewModel(@Nullable BaseDialogViewModel viewModel);

  @Nullable
  public BaseDialogViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil, or null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object _bindingComponent) {
    // A null parent with attachToRoot false returns a detached tree that the caller must add to a
    // window or container.
    return (DialogShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share, null, false, _bindingComponent);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable Object _bindingComponent) {
    // When attachToRoot is true, the new tree is added to root. Either way, the binding returned
    // is the one for the inflated layout's root.
    return (DialogShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, _bindingComponent);
  }

  /**
   * The view must come from dialog_share, or the cast below fails.
   */
  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (DialogShareBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.dialog_share);
  }
}
