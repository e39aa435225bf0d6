/*
 * Abstract binding for the li_share list item layout: it holds the share container layout and a
 * title text view, plus two bindable values, the share platform item and a ViewClickListeners
 * callback. Each value has an abstract setter and a getter that returns the field. The inflate and
 * bind overloads without a component use DataBindingUtil's default component and go through
 * inflateInternal or the base bind with li_share, and the result is cast to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ViewClickListeners;
import com.brimemex.focuscafe.R;
import app.share.SharePlatformItem;

public abstract class ShareItemBinding extends ViewDataBinding {
  /**
   * Returned as it is by getShareInfo; nothing in this class assigns it.
   */
  @Bindable
  public SharePlatformItem shareInfo;

  /**
   * Returned as it is by getShareCallback; nothing in this class assigns it.
   */
  @Bindable
  public ViewClickListeners shareCallback;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The two views become final fields; _localFieldCount goes unchanged to ViewDataBinding, which
   * uses it to size its set of observed fields.
   */
  public ShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout shareLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareLayout = shareLayout;
    this.titleText = titleText;
  }

  public abstract void setShareInfo(@Nullable SharePlatformItem shareInfo);

  @Nullable
  public SharePlatformItem getShareInfo() {
    return shareInfo;
  }

  public abstract void setShareCallback(@Nullable ViewClickListeners shareCallback);

  @Nullable
  public ViewClickListeners getShareCallback() {
    return shareCallback;
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.li_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated item is not attached and gets no layout params from a
    // container.
    return inflateInternal(inflater, R.layout.li_share, null, false, component);
  }

  public static ShareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is given the li_share layout id for this view.
    return (ShareItemBinding) bind(component, view, R.layout.li_share);
  }
}
