/*
 * Gives typed access to the views of the li_group_session list row. These are a root FrameLayout,
 * two ImageViews, a content container, three SimpleDraweeView image views, three text views and a
 * divider. It also holds two bindable variables: a GroupSessionUiBean with the row's data and a
 * ViewClickListeners presenter. Inflate overloads create a new row and bind overloads wrap an
 * existing one. Every path passes R.layout.li_group_session to ViewDataBinding and casts the
 * result. The abstract setters are implemented by the layout-specific subclass, which writes the
 * bean's values into the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.uibean.GroupSessionUiBean;

import app.ui.binding2.ViewClickListeners;

public abstract class LiGroupSessionBinding extends ViewDataBinding {
  /**
   * Row data object. A recycled row is repointed at another session by setting a new value here
   * through setGroupSession.
   */
  @Bindable

  public GroupSessionUiBean groupSession;
  /**
   * Click handler kept apart from the data, so the same presenter can be shared by every row.
   */
  @Bindable

  public ViewClickListeners presenter;
  @NonNull

  public final FrameLayout rootLayout;
  @NonNull

  public final ImageView avatarImage;
  @NonNull

  public final ImageView badgeImage;
  @NonNull

  public final LinearLayoutCompat contentLayout;
  /**
   * SimpleDraweeView is the image view of the Fresco library, imported from com.facebook.drawee.
   * Images are loaded into it from a URI, not set as bitmaps.
   */
  @NonNull

  public final SimpleDraweeView avatarView;
  @NonNull

  public final SimpleDraweeView sideAvatarView;
  @NonNull

  public final SimpleDraweeView cornerAvatarView;
  @NonNull

  public final TextView nameText;
  @NonNull

  public final TextView timeText;
  @NonNull

  public final TextView countText;
  /**
   * A plain View with no subtype, used only as the row's divider.
   */
  @NonNull

  public final View dividerView;
  /**
   * Takes all eleven child views in the order they are listed. The super call records the root and
   * the number of observed local fields.
   */
  public LiGroupSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FrameLayout rootLayout, ImageView avatarImage,
                               ImageView badgeImage, LinearLayoutCompat contentLayout,
                               SimpleDraweeView avatarView, SimpleDraweeView sideAvatarView,
                               SimpleDraweeView cornerAvatarView, TextView nameText,
                               TextView timeText, TextView countText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.avatarView = avatarView;
    this.sideAvatarView = sideAvatarView;
    this.cornerAvatarView = cornerAvatarView;
    this.nameText = nameText;
    this.timeText = timeText;
    this.countText = countText;
    this.dividerView = dividerView;
  }
  /**
   * Implemented by the subclass. getGroupSession only reads the field.
   */
  public abstract void setGroupSession(@Nullable GroupSessionUiBean groupSession);

  @Nullable
  public GroupSessionUiBean getGroupSession() {
    return groupSession;
  }

  public abstract void setPresenter(@Nullable ViewClickListeners presenter);

  @Nullable
  public ViewClickListeners getPresenter() {
    return presenter;
  }

  @NonNull
  public static LiGroupSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which is null if none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiGroupSessionBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object _bindingComponent) {
    // Returns a detached row with no parent layout params applied.
    return (LiGroupSessionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_group_session, null, false, _bindingComponent);
  }

  @NonNull
  public static LiGroupSessionBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, pass the list as root and attachToRoot false so the list adds the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiGroupSessionBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object _bindingComponent) {
    return (LiGroupSessionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_group_session, root, attachToRoot, _bindingComponent);
  }

  /**
   * The view must be the root of an li_group_session row, or the cast below fails.
   */
  public static LiGroupSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LiGroupSessionBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (LiGroupSessionBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.li_group_session);
  }
}
