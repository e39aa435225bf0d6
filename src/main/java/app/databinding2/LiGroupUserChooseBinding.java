/*
 * Binding for a group member choice row with a check icon and an avatar view. It is fed by two
 * bindable inputs: the chosen user item and a listener holder named userItem. Both setters are
 * abstract, and the getters return the public fields. The static inflate and bind methods mirror
 * each other: all of them reach inflateInternal or ViewDataBinding.bind with
 * R.layout.li_group_user_choose, and the overloads without a component supply DataBindingUtil's
 * default.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;
import app.ui.binding2.ViewClickListeners;
import group.member.item.GroupUserChooseItem;

@SuppressWarnings("unchecked")
public abstract class LiGroupUserChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final SimpleDraweeView avatarView;

  /**
   * Holds the row's item; null until setChooseUser or a direct assignment.
   */
  @Bindable
  public GroupUserChooseItem chooseUser;

  /**
   * Despite its name, this holds a ViewClickListeners, not a user.
   */
  @Bindable
  public ViewClickListeners userItem;

  public LiGroupUserChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkIcon, SimpleDraweeView avatarView) {
    // Only the two views are kept as fields; the count of observable fields is passed to the base
    // class.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.avatarView = avatarView;
  }

  public abstract void setUserItem(@Nullable ViewClickListeners userItem);

  @Nullable
  public ViewClickListeners getUserItem() {
    return userItem;
  }

  public abstract void setChooseUser(@Nullable GroupUserChooseItem chooseUser);

  @Nullable
  public GroupUserChooseItem getChooseUser() {
    return chooseUser;
  }

  @NonNull
  public static LiGroupUserChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiGroupUserChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiGroupUserChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_group_user_choose, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiGroupUserChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root with attachToRoot false gives a detached view tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_group_user_choose, null, false, component);
  }

  public static LiGroupUserChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiGroupUserChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds for view; the result is cast to this
    // class.
    return (LiGroupUserChooseBinding) ViewDataBinding.bind(component, view, R.layout.li_group_user_choose);
  }
}
