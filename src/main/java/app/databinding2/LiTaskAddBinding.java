/*
 * Binds the li_task_add layout to a TaskAddItem and a ViewClickListeners presenter without keeping
 * any view fields. Static overloads inflate or bind that layout through ViewDataBinding, filling
 * in DataBindingUtil's default component when none is passed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import app.ui.binding2.ViewClickListeners;
import ui.task.add.TaskAddItem;

public abstract class LiTaskAddBinding extends ViewDataBinding {

   /**
    * Null until a task is stored through setTask or a direct field write.
    */
   @androidx.databinding.Bindable
   public TaskAddItem task;

   @androidx.databinding.Bindable
   public ViewClickListeners presenter;

   public LiTaskAddBinding(Object objectView, View root,
      int localFieldCount) {
      // Only the base fields are set; any child view must be found from getRoot().
      super(objectView, root, localFieldCount);
   }

   /**
    * Abstract; the subclass decides how the presenter reaches the layout.
    */
   public abstract void setPresenter(@androidx.annotation.Nullable ViewClickListeners presenter);

   @androidx.annotation.Nullable
   public ViewClickListeners getPresenter() {
    return presenter;
   }

   /**
    * Abstract; writing the public task field directly skips this call.
    */
   public abstract void setTask(@androidx.annotation.Nullable TaskAddItem task);

   @androidx.annotation.Nullable
   public TaskAddItem getTask() {
    return task;
   }

   @androidx.annotation.NonNull
  public static LiTaskAddBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Resolves to inflate(LayoutInflater, Object): the view gets no parent and is not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  public static LiTaskAddBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LiTaskAddBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object objectView) {
    // Inflates li_task_add through inflateInternal, with objectView as the binding component.
    return ViewDataBinding.<LiTaskAddBinding>inflateInternal(inflater, R.layout.li_task_add, root, attachToRoot, objectView);
  }
  @Deprecated
  @androidx.annotation.NonNull
  public static LiTaskAddBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object objectView) {
    return ViewDataBinding.<LiTaskAddBinding>inflateInternal(inflater, R.layout.li_task_add, null, false, objectView);
  }
  public static LiTaskAddBinding bind(@androidx.annotation.NonNull android.view.View objectView) {
    // Binds an already inflated li_task_add view with the default component.
    return bind(objectView, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiTaskAddBinding bind(@androidx.annotation.NonNull android.view.View objectView,
      @androidx.annotation.Nullable Object root) {
    // The parameter named root fills the component slot, and the cast assumes li_task_add maps to
    // this binding type.
    return (LiTaskAddBinding) ViewDataBinding.bind(root, objectView, R.layout.li_task_add);
  }
}
