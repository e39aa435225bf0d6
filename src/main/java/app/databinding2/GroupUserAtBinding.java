package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ViewClickListeners;
import group.member.item.GroupUserChooseItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;

/**
 * Abstract binding for R.layout.li_group_user_at. The concrete subclass implements setHandler and
 * setViewModel, which drive the avatar and clicks from a GroupUserChooseItem.
 */
public abstract class GroupUserAtBinding extends ViewDataBinding {
  @d.l.c
  public GroupUserChooseItem viewModel;

  @d.l.c
  public ViewClickListeners handler;

  @d.b.l0
  public final SimpleDraweeView avatar;

  public GroupUserAtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  public abstract void setHandler(@d.b.n0 ViewClickListeners handler);

  public abstract void setViewModel(@d.b.n0 GroupUserChooseItem viewModel);

  @d.b.n0
  public ViewClickListeners getHandler() {
    return handler;
  }

  @d.b.n0
  public GroupUserChooseItem getViewModel() {
    return viewModel;
  }

  @d.b.l0
  public static GroupUserAtBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from d.l.m_2.i(), so callers never pass a component
    // themselves.
    return inflate(inflater, root, attachToRoot, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static GroupUserAtBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot, @d.b.n0 Object component) {
    // The cast relies on li_group_user_at being generated as a GroupUserAtBinding. A null root
    // with attachToRoot true cannot attach.
    return (GroupUserAtBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_group_user_at, root, attachToRoot, component);
  }

  @d.b.l0
  public static GroupUserAtBinding inflate(@d.b.l0 LayoutInflater inflater) {
    return inflate(inflater, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static GroupUserAtBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 Object component) {
    // Inflates without a parent, so the layout params from the XML root are not applied until the
    // caller adds the view.
    return (GroupUserAtBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_group_user_at, null, false, component);
  }

  public static GroupUserAtBinding bind(@d.b.l0 View view) {
    return bind(view, d.l.m_2.i());
  }

  @Deprecated
  public static GroupUserAtBinding bind(@d.b.l0 View view, @d.b.n0 Object component) {
    // The view must be the root of an inflated li_group_user_at or the cast fails.
    return (GroupUserAtBinding)ViewDataBinding.bind(component, view, R.layout.li_group_user_at);
  }
}
