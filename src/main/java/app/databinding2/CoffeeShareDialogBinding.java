/*
 * Abstract binding for the dialog_frag_coffee_share layout. It exposes the layout's ten views as
 * final fields and two bindable variables, a click listener and a DialogCoffeeShareViewModel. The
 * constructor receives each view already located by a subclass and stores it. Only the setters are
 * abstract, so the concrete subclass decides how a new value reaches the views. Each inflate and
 * bind overload ends at inflateInternal or the base bind with the same layout id, and the shorter
 * overloads supply DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.module.focus.coffeefinish.DialogCoffeeShareViewModel;
import com.brimemex.focuscafe.widget.ClipViewGroup;
import com.brimemex.focuscafe.widget.ShareView;

public abstract class CoffeeShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final View mainView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final SimpleDraweeView shareCover;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ClipViewGroup clipContainer;

  @NonNull
  public final ShareView shareView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  /**
   * Stored only. The getter returns whatever was last assigned, which is null until a setter or
   * caller assigns it.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public DialogCoffeeShareViewModel mViewModel;

  /**
   * The subclass passes the views in this parameter order, and each must be non-null as the field
   * annotations declare. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public CoffeeShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View mainView, Guideline guideline, ImageView shareImage, SimpleDraweeView shareCover,
      ImageView closeIcon, ClipViewGroup clipContainer, ShareView shareView, TextView titleText,
      TextView subtitleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainView = mainView;
    this.guideline = guideline;
    this.shareImage = shareImage;
    this.shareCover = shareCover;
    this.closeIcon = closeIcon;
    this.clipContainer = clipContainer;
    this.shareView = shareView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable DialogCoffeeShareViewModel viewModel);

  @Nullable
  public DialogCoffeeShareViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CoffeeShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoffeeShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's own layout attributes cannot become layout params, and with
    // attach false the caller must add the view itself.
    return ViewDataBinding.<CoffeeShareDialogBinding>inflateInternal(inflater, com.brimemex.focuscafe.R.layout.dialog_frag_coffee_share, null, false, component);
  }

  @NonNull
  public static CoffeeShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoffeeShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view; with true,
    // the view is also added to root.
    return ViewDataBinding.<CoffeeShareDialogBinding>inflateInternal(inflater, com.brimemex.focuscafe.R.layout.dialog_frag_coffee_share, root, attachToRoot, component);
  }

  public static CoffeeShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoffeeShareDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind with this dialog's layout id and casts the untyped result.
    return (CoffeeShareDialogBinding)bind(component, view, com.brimemex.focuscafe.R.layout.dialog_frag_coffee_share);
  }
}
