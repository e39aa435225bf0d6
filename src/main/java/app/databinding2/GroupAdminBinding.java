/*
 * Ties the act_group_admin layout to code through two view references, an included title bar
 * binding and a RecyclerView. It also holds two bindable variables, a GroupInfoViewModel and a
 * click listener. The constructor stores the views and registers the title bar as a contained
 * binding, so pending bindings of this binding also run the child's. Instances come from the
 * static inflate or bind methods keyed on R.layout.act_group_admin. The setters are abstract, and
 * the getters return the stored fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoViewModel;

public abstract class GroupAdminBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarBinding toolbarBinding;

  /**
   * Nothing here gives the RecyclerView an adapter or layout manager; without both it shows no
   * items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public GroupInfoViewModel viewModel;

  @Bindable
  public View.OnClickListener clickListener;

  public GroupAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding toolbarBinding, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Must follow the assignment above because it passes the field, which would still be null
    // before it.
    setContainedBinding(this.toolbarBinding);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable GroupInfoViewModel viewModel);

  @Nullable
  public GroupInfoViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static GroupAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupAdminBinding>inflateInternal(inflater, R.layout.act_group_admin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GroupAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root that has not been added to any parent.
    return ViewDataBinding.<GroupAdminBinding>inflateInternal(inflater, R.layout.act_group_admin, null, false, component);
  }

  public static GroupAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupAdminBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an act_group_admin layout, since the binding
    // is found by that layout id.
    return (GroupAdminBinding)bind(component, view, R.layout.act_group_admin);
  }
}
