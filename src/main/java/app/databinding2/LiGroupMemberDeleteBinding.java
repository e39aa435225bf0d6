/*
 * Binds the li_group_member_delete layout to two values, a GroupMemberDeleteItem and a
 * ViewClickListeners presenter, and keeps no view fields of its own. Every inflate and bind
 * overload ends in a ViewDataBinding call with that layout id, adding DataBindingUtil's default
 * component when none is given.
 */
package app.databinding2;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.brimemex.focuscafe.R;
import app.ui.binding2.ViewClickListeners;
import group.member.item.GroupMemberDeleteItem;

public abstract class LiGroupMemberDeleteBinding extends ViewDataBinding {

   @Bindable
   public GroupMemberDeleteItem member;

   /**
    * Null until a presenter is stored; the getter returns whatever was stored last.
    */
   @Bindable
   public ViewClickListeners presenter;

   public LiGroupMemberDeleteBinding(Object objectView,
      View root,
      int localFieldCount) {
      // No view references are taken here, so code that needs a child view must look it up from
      // getRoot().
      super(objectView, root, localFieldCount);
   }

   /**
    * Abstract; a direct write to the public presenter field skips whatever the subclass does on
    * set.
    */
   public abstract void setPresenter(@Nullable ViewClickListeners presenter);

   @Nullable
   public ViewClickListeners getPresenter() {
    return presenter;
   }

   public abstract void setMember(@Nullable GroupMemberDeleteItem member);

   @Nullable
   public GroupMemberDeleteItem getMember() {
    // Returns the stored member, which may be null.
    return member;
   }

   @NonNull
  public static LiGroupMemberDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LiGroupMemberDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiGroupMemberDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object objectView) {
    // inflateInternal inflates li_group_member_delete and builds the binding, with objectView used
    // as the component.
    return ViewDataBinding.<LiGroupMemberDeleteBinding>inflateInternal(inflater, R.layout.li_group_member_delete, root, attachToRoot, objectView);
  }
  @Deprecated
  @NonNull
  public static LiGroupMemberDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object objectView) {
    return ViewDataBinding.<LiGroupMemberDeleteBinding>inflateInternal(inflater, R.layout.li_group_member_delete, null, false, objectView);
  }
  public static LiGroupMemberDeleteBinding bind(@NonNull android.view.View objectView) {
    // Binds an existing li_group_member_delete view with the default component.
    return bind(objectView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiGroupMemberDeleteBinding bind(@NonNull android.view.View objectView,
      @Nullable Object root) {
    // Argument order is (component, view, layout id), so the Object named root is the component.
    return (LiGroupMemberDeleteBinding) ViewDataBinding.bind(root, objectView, R.layout.li_group_member_delete);
  }
}
