/*
 * Wraps the views of the act_task_list layout (a root ConstraintLayout, a fragment container,
 * three image views and a title) and two bindable values, a TaskListViewModel and a click
 * listener. Every inflate and bind overload reaches ViewDataBinding with the
 * R.layout.act_task_list id. The ones without a component argument first fetch DataBindingUtil's
 * default component. View references are final and set once by the constructor, while the bindable
 * values change only through the abstract setters a concrete subclass implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.task.tasklist.child.TaskListViewModel;

public abstract class ActTaskListBinding extends ViewDataBinding {

   @androidx.annotation.NonNull
   public final ConstraintLayout rootLayout;

   @androidx.annotation.NonNull
   public final FragmentContainerView fragmentContainer;

   @androidx.annotation.NonNull
   public final ImageView ivSwitchIcon;

   @androidx.annotation.NonNull
   public final ImageView ivSchedule;

   @androidx.annotation.NonNull
   public final ImageView ivAdd;

   @androidx.annotation.NonNull
   public final TextView tvTitle;

   @androidx.databinding.Bindable
   public TaskListViewModel viewModel;

   @androidx.databinding.Bindable
   public View.OnClickListener clickListener;

   public ActTaskListBinding(Object objectView, View root,
      int localFieldCount, ConstraintLayout rootLayout, FragmentContainerView fragmentContainer,
      ImageView ivSwitchIcon, ImageView ivSchedule, ImageView ivAdd, TextView tvTitle) {
      // Object, root and localFieldCount pass straight to ViewDataBinding; root becomes the view
      // later returned by getRoot().
      super(objectView, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.fragmentContainer = fragmentContainer;
      this.ivSwitchIcon = ivSwitchIcon;
      this.ivSchedule = ivSchedule;
      this.ivAdd = ivAdd;
      this.tvTitle = tvTitle;
   }

   /**
    * Abstract; the layout sees a new view model only through this call, not through a direct write
    * to the public field.
    */
   public abstract void setViewModel(@androidx.annotation.Nullable TaskListViewModel viewModel);

   @androidx.annotation.Nullable
   public View.OnClickListener getClickListener() {
    // Returns the last stored listener, or null if none was set; reading it has no side effects.
    return clickListener;
   }

   @androidx.annotation.Nullable
   public TaskListViewModel getViewModel() {
    return viewModel;
   }

   public abstract void setClickListener(@androidx.annotation.Nullable View.OnClickListener clickListener);

   @androidx.annotation.NonNull
  public static ActTaskListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes the shared default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  public static ActTaskListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // In both attach modes the returned binding wraps the newly inflated act_task_list view, not
    // root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActTaskListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object objectView) {
    // Lowest inflate layer here: inflateInternal inflates act_task_list under the given parent
    // rules and builds the binding, with objectView used as the binding component.
    return ViewDataBinding.<ActTaskListBinding>inflateInternal(inflater, R.layout.act_task_list, root, attachToRoot, objectView);
  }
  @Deprecated
  @androidx.annotation.NonNull
  public static ActTaskListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object objectView) {
    return ViewDataBinding.<ActTaskListBinding>inflateInternal(inflater, R.layout.act_task_list, null, false, objectView);
  }
  public static ActTaskListBinding bind(@androidx.annotation.NonNull android.view.View objectView) {
    // Routes through bind(View, Object) with the default component, so an existing view is bound
    // with the same component that inflate uses.
    return bind(objectView, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActTaskListBinding bind(@androidx.annotation.NonNull android.view.View objectView, @androidx.annotation.Nullable Object root) {
    // Argument order is (component, view, layout id): the parameter named root is the component
    // and objectView is the view.
    return (ActTaskListBinding) ViewDataBinding.bind(root, objectView, R.layout.act_task_list);
  }
}
