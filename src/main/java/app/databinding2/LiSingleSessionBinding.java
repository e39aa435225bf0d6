/*
 * Gives typed access to the eight views of the li_single_session layout, from the root row and
 * avatar to the title, time, count, status, duration and tag texts. It also holds two bound
 * values: a SessionInfo and a ViewClickListeners object named userProfile. Instances come through
 * the static inflate and bind methods, which pass li_single_session to the data binding library.
 * The subclass the library supplies implements both setters, and the getters read the fields that
 * implementation assigns.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;
import app.chat.session.SessionInfo;
import app.ui.binding2.ViewClickListeners;

public abstract class LiSingleSessionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView tagView;

  /**
   * Null until a setUserProfile implementation assigns it; getUserProfile returns it unchanged.
   */
  @Bindable
  public ViewClickListeners userProfile;

  /**
   * Likewise null until an implementation of setSessionInfo stores a value, so getSessionInfo can
   * return null.
   */
  @Bindable
  public SessionInfo sessionInfo;

  public LiSingleSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rootLayout, SimpleDraweeView avatarView, TextView titleView,
      TextView timeView, TextView countView, TextView statusView, TextView durationView,
      TextView tagView) {
    // The superclass constructor must run first; the eight final view fields are then assigned in
    // parameter order and never change afterward.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.titleView = titleView;
    this.timeView = timeView;
    this.countView = countView;
    this.statusView = statusView;
    this.durationView = durationView;
    this.tagView = tagView;
  }

  public abstract void setUserProfile(@Nullable ViewClickListeners userProfile);

  @Nullable
  public ViewClickListeners getUserProfile() {
    return userProfile;
  }

  public abstract void setSessionInfo(@Nullable SessionInfo sessionInfo);

  @Nullable
  public SessionInfo getSessionInfo() {
    return sessionInfo;
  }

  @NonNull
  public static LiSingleSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiSingleSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This overload uses the default component. With attachToParent false, the parent only
    // supplies layout parameters and the root comes back unattached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiSingleSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LiSingleSessionBinding>inflateInternal(inflater, R.layout.li_single_session, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LiSingleSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root belongs to no view tree until the caller adds it.
    return ViewDataBinding.<LiSingleSessionBinding>inflateInternal(inflater, R.layout.li_single_session, null, false, component);
  }

  public static LiSingleSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiSingleSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from li_single_session.
    return (LiSingleSessionBinding)bind(component, view, R.layout.li_single_session);
  }
}
