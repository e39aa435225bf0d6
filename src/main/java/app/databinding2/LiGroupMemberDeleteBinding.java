package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import app.ui.binding2.ViewClickListeners;
import group.member.item.GroupMemberDeleteItem;

/**
 * Binding for li_group_member_delete that exposes no view fields, only the member and presenter
 * variables.
 */
public abstract class LiGroupMemberDeleteBinding extends ViewDataBinding {

   @d.l.c
   public GroupMemberDeleteItem member;

   @d.l.c
   public ViewClickListeners presenter;

   /**
    * Only the base arguments are taken since this layout keeps no named view references.
    */
   public LiGroupMemberDeleteBinding(Object objectView,
      View root,
      int localFieldCount) {
      super(objectView, root, localFieldCount);
   }

   /**
    * Presenter and member must go through these setters so bound expressions update; getters
    * return the last values, possibly null.
    */
   public abstract void setPresenter(@d.b.n0 ViewClickListeners presenter);

   @d.b.n0
   public ViewClickListeners getPresenter() {
    return presenter;
   }

   public abstract void setMember(@d.b.n0 GroupMemberDeleteItem member);

   @d.b.n0
   public GroupMemberDeleteItem getMember() {
    return member;
   }

   @d.b.l0
  public static LiGroupMemberDeleteBinding inflate(@d.b.l0 LayoutInflater inflater) {
    // Uses the default component from d.l.m_2.
    return inflate(inflater, d.l.m_2.i());
  }
  @d.b.l0
  public static LiGroupMemberDeleteBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static LiGroupMemberDeleteBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot, @d.b.n0 Object objectView) {
    // Inflates li_group_member_delete with the given parent and attach flag.
    return ViewDataBinding.<LiGroupMemberDeleteBinding>inflateInternal(inflater, R.layout.li_group_member_delete, root, attachToRoot, objectView);
  }
  @Deprecated
  @d.b.l0
  public static LiGroupMemberDeleteBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 Object objectView) {
    return ViewDataBinding.<LiGroupMemberDeleteBinding>inflateInternal(inflater, R.layout.li_group_member_delete, null, false, objectView);
  }
  public static LiGroupMemberDeleteBinding bind(@d.b.l0 android.view.View objectView) {
    return bind(objectView, d.l.m_2.i());
  }

  @Deprecated
  public static LiGroupMemberDeleteBinding bind(@d.b.l0 android.view.View objectView,
      @d.b.n0 Object root) {
    // Cast only valid for views created from li_group_member_delete.
    return (LiGroupMemberDeleteBinding) ViewDataBinding.bind(root, objectView, R.layout.li_group_member_delete);
  }
}
