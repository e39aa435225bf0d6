/*
 * Abstract binding for the li_group_user_at_all list item. It holds one ImageView and two bindable
 * variables, a GroupUserChooseItem and a ViewClickListeners presenter, and a concrete subclass
 * must implement their setters. All inflate and bind overloads lead to inflateInternal or the base
 * bind with the same layout id; the overloads without a component use DataBindingUtil's default
 * component.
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

import group.member.item.GroupUserChooseItem;
import app.ui.binding2.ViewClickListeners;

public abstract class GroupUserAtAllItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView atAllIcon;

  /**
   * The getter returns this field as last assigned; writing it directly bypasses the subclass
   * setter, so no rebind follows from that alone.
   */
  @Bindable
  public GroupUserChooseItem mGroupUserViewModel;

  @Bindable
  public ViewClickListeners mPresenter;

  /**
   * atAllIcon is found by the caller in the inflated layout. Only the component, root and local
   * field count go to ViewDataBinding.
   */
  public GroupUserAtAllItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView atAllIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atAllIcon = atAllIcon;
  }

  public abstract void setGroupUserViewModel(@Nullable GroupUserChooseItem groupUserViewModel);

  @Nullable
  public GroupUserChooseItem getGroupUserViewModel() {
    return mGroupUserViewModel;
  }

  public abstract void setPresenter(@Nullable ViewClickListeners presenter);

  @Nullable
  public ViewClickListeners getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static GroupUserAtAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupUserAtAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupUserAtAllItemBinding>inflateInternal(inflater, com.brimemex.focuscafe.R.layout.li_group_user_at_all, null, false, component);
  }

  @NonNull
  public static GroupUserAtAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupUserAtAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params, which suits list items that their
    // container adds later.
    return ViewDataBinding.<GroupUserAtAllItemBinding>inflateInternal(inflater, com.brimemex.focuscafe.R.layout.li_group_user_at_all, root, attachToRoot, component);
  }

  public static GroupUserAtAllItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupUserAtAllItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind with this item's layout id and casts the untyped result.
    return (GroupUserAtAllItemBinding)bind(component, view, com.brimemex.focuscafe.R.layout.li_group_user_at_all);
  }
}
