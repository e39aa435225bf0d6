/*
 * Abstract binding for a selected-group-member list item with an icon and an avatar image, bound
 * to a GroupUserSelectedItem and a ViewClickListeners object. Subclasses implement the two setters
 * that store the values and trigger rebinding. The static inflate and bind methods build or attach
 * bindings for li_group_user_selected.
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

import group.member.item.GroupUserSelectedItem;
import app.ui.binding2.ViewClickListeners;

public abstract class GroupUserSelectedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final SimpleDraweeView avatar;

  /**
   * The item shown in this row: getUser reads it and only the subclass's setUser writes it.
   */
  @Bindable
  public GroupUserSelectedItem mUser;

  /**
   * The click listeners object bound under the name group, read by getGroup and written by
   * setGroup.
   */
  @Bindable
  public ViewClickListeners mGroup;

  public GroupUserSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, SimpleDraweeView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.avatar = avatar;
  }

  public abstract void setUser(@Nullable GroupUserSelectedItem user);

  @Nullable
  public GroupUserSelectedItem getUser() {
    return mUser;
  }

  public abstract void setGroup(@Nullable ViewClickListeners group);

  @Nullable
  public ViewClickListeners getGroup() {
    return mGroup;
  }

  /**
   * Inflates with the default component and no parent, so the row is not attached and gets no
   * parent layout params.
   */
  @NonNull
  public static GroupUserSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupUserSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GroupUserSelectedBinding>inflateInternal(inflater, R.layout.li_group_user_selected, null, false, component);
  }

  /**
   * Passing the parent lets its layout params apply; attachToRoot decides whether the row is also
   * added to it.
   */
  @NonNull
  public static GroupUserSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupUserSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupUserSelectedBinding>inflateInternal(inflater, R.layout.li_group_user_selected, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from li_group_user_selected; the cast relies on that
   * layout id.
   */
  public static GroupUserSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupUserSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    return (GroupUserSelectedBinding)bind(component, view, R.layout.li_group_user_selected);
  }
}
