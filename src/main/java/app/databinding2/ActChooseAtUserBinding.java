/*
 * Gives typed access to the views of the act_choose_at_user layout: a search field with a clear
 * icon, a refreshable member list and two text views. It also holds two bindable variables, a
 * GroupInfoViewModel and a click listener. Each inflate overload builds a new view tree and each
 * bind overload wraps an existing one; all pass R.layout.act_choose_at_user to ViewDataBinding and
 * cast the result. The abstract setters are implemented by a layout-specific subclass, which
 * pushes variable changes into the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoViewModel;
import com.brimemex.focuscafe.widget.ClearEditText;
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout;

public abstract class ActChooseAtUserBinding extends ViewDataBinding {
  /**
   * Read by getViewModel with no fallback, so it stays null until the subclass's setViewModel
   * stores a value here.
   */
  @Bindable

  public GroupInfoViewModel viewModel;
  @Bindable

  public View.OnClickListener clickListener;
  @NonNull

  public final ClearEditText searchInput;
  @NonNull

  public final ImageView clearIcon;
  @NonNull

  public final FastRefreshLayout refreshLayout;
  @NonNull

  public final RecyclerView memberList;
  @NonNull

  public final TextView titleText;
  @NonNull

  public final TextView countText;
  /**
   * Takes child views that have already been located and keeps them in final fields. The super
   * call records the root view and _localFieldCount, the number of observable fields this binding
   * watches.
   */
  public ActChooseAtUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ClearEditText searchInput, ImageView clearIcon,
                                FastRefreshLayout refreshLayout, RecyclerView memberList,
                                TextView titleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.refreshLayout = refreshLayout;
    this.memberList = memberList;
    this.titleText = titleText;
    this.countText = countText;
  }
  /**
   * Left abstract because only the subclass knows which views the listener is attached to;
   * getClickListener simply returns whatever is in clickListener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setViewModel(@Nullable GroupInfoViewModel viewModel);

  @Nullable
  public GroupInfoViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActChooseAtUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the component overload with the process-wide default component from
    // DataBindingUtil, which is null if none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActChooseAtUserBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object _bindingComponent) {
    // A null parent and attachToRoot false leave the new tree detached, and the layout_ attributes
    // of its root are not resolved against any parent.
    return (ActChooseAtUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_choose_at_user, null, false, _bindingComponent);
  }

  @NonNull
  public static ActChooseAtUserBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActChooseAtUserBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object _bindingComponent) {
    return (ActChooseAtUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_choose_at_user, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from act_choose_at_user; the cast below fails if the
   * lookup returns a binding of another type.
   */
  public static ActChooseAtUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActChooseAtUserBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ActChooseAtUserBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.act_choose_at_user);
  }
}
