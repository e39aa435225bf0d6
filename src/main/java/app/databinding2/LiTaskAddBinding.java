package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import app.ui.binding2.ViewClickListeners;
import ui.task.add.TaskAddItem;

/**
 * Binding for li_task_add with no view fields, exposing a task and a presenter as bindable
 * variables.
 */
public abstract class LiTaskAddBinding extends ViewDataBinding {

   @d.l.c
   public TaskAddItem task;

   @d.l.c
   public ViewClickListeners presenter;

   /**
    * Takes only base arguments because the layout has no named views.
    */
   public LiTaskAddBinding(Object objectView, View root,
      int localFieldCount) {
      super(objectView, root, localFieldCount);
   }

   public abstract void setPresenter(@d.b.n0 ViewClickListeners presenter);

   @d.b.n0
   public ViewClickListeners getPresenter() {
    return presenter;
   }

   /**
    * Task and presenter must be set through the setters so bindings refresh; either may be null.
    */
   public abstract void setTask(@d.b.n0 TaskAddItem task);

   @d.b.n0
   public TaskAddItem getTask() {
    return task;
   }

   @d.b.l0
  public static LiTaskAddBinding inflate(@d.b.l0 LayoutInflater inflater) {
    // Supplies the default component so the single-argument call works.
    return inflate(inflater, d.l.m_2.i());
  }
  @d.b.l0
  public static LiTaskAddBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static LiTaskAddBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot, @d.b.n0 Object objectView) {
    // Inflates li_task_add with the given parent and attach flag.
    return ViewDataBinding.<LiTaskAddBinding>inflateInternal(inflater, R.layout.li_task_add, root, attachToRoot, objectView);
  }
  @Deprecated
  @d.b.l0
  public static LiTaskAddBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 Object objectView) {
    return ViewDataBinding.<LiTaskAddBinding>inflateInternal(inflater, R.layout.li_task_add, null, false, objectView);
  }
  public static LiTaskAddBinding bind(@d.b.l0 android.view.View objectView) {
    return bind(objectView, d.l.m_2.i());
  }

  @Deprecated
  public static LiTaskAddBinding bind(@d.b.l0 android.view.View objectView,
      @d.b.n0 Object root) {
    // Cast succeeds only for a view inflated from li_task_add.
    return (LiTaskAddBinding) ViewDataBinding.bind(root, objectView, R.layout.li_task_add);
  }
}
