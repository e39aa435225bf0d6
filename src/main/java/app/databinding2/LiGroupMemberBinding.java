/*
 * Exposes the avatar and name views of the li_group_member layout together with two bound values:
 * a GroupMemberItem and a ViewClickListeners object stored as userProfile. Callers get an instance
 * through the static inflate or bind methods, which pass the layout id to the data binding
 * library. The abstract setters are implemented by the subclass the library creates, and the
 * getters return the fields that implementation assigns.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;
import app.ui.binding2.ViewClickListeners;
import group.member.item.GroupMemberItem;

public abstract class LiGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final TextView nameView;

  /**
   * getUserProfile returns this field as it is, so it is null until a setUserProfile
   * implementation assigns it.
   */
  @Bindable
  public ViewClickListeners userProfile;

  /**
   * getGroupMember reads this field as well, so it is null until setGroupMember has stored a
   * value.
   */
  @Bindable
  public GroupMemberItem groupMember;

  public LiGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatarView, TextView nameView) {
    // The superclass receives the component, root and local field count before the two final view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
  }

  public abstract void setUserProfile(@Nullable ViewClickListeners userProfile);

  @Nullable
  public ViewClickListeners getUserProfile() {
    return userProfile;
  }

  public abstract void setGroupMember(@Nullable GroupMemberItem groupMember);

  @Nullable
  public GroupMemberItem getGroupMember() {
    return groupMember;
  }

  @NonNull
  public static LiGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes DataBindingUtil's default component. With attachToParent true the root is added to
    // parent; with false, parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LiGroupMemberBinding>inflateInternal(inflater, R.layout.li_group_member, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LiGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root belongs to no view tree until the caller adds it.
    return ViewDataBinding.<LiGroupMemberBinding>inflateInternal(inflater, R.layout.li_group_member, null, false, component);
  }

  public static LiGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is li_group_member.
    return (LiGroupMemberBinding)bind(component, view, R.layout.li_group_member);
  }
}
