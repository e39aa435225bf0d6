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

/**
 * Binding base for the act_task_list layout; view fields are fixed at construction, while the view
 * model and click listener are bindable variables set later.
 */
public abstract class ActTaskListBinding extends ViewDataBinding {

   @d.b.l0
   public final ConstraintLayout rootLayout;

   @d.b.l0
   public final FragmentContainerView fragmentContainer;

   @d.b.l0
   public final ImageView firstImage;

   @d.b.l0
   public final ImageView secondImage;

   @d.b.l0
   public final ImageView thirdImage;

   @d.b.l0
   public final TextView titleText;

   @d.l.c
   public TaskListViewModel viewModel;

   @d.l.c
   public View.OnClickListener clickListener;

   /**
    * View arguments must arrive in the same order the fields are declared, since each is stored by
    * position with no lookup by id.
    */
   public ActTaskListBinding(Object objectView, View root,
      int localFieldCount, ConstraintLayout rootLayout, FragmentContainerView fragmentContainer,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, TextView titleText) {
      // The base class must be initialised before any view reference is stored, because it owns
      // the root view and local field tracking.
      super(objectView, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.fragmentContainer = fragmentContainer;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.thirdImage = thirdImage;
      this.titleText = titleText;
   }

   /**
    * Abstract so the concrete binding can store the value and schedule a rebind; writing the field
    * directly would skip that refresh.
    */
   public abstract void setViewModel(@d.b.n0 TaskListViewModel viewModel);

   @d.b.n0
   public View.OnClickListener getClickListener() {
    return clickListener;
   }

   @d.b.n0
   public TaskListViewModel getViewModel() {
    return viewModel;
   }

   public abstract void setClickListener(@d.b.n0 View.OnClickListener clickListener);

   @d.b.l0
  public static ActTaskListBinding inflate(@d.b.l0 LayoutInflater inflater) {
    // Passes the shared default component from d.l.m_2 so callers need not supply one.
    return inflate(inflater, d.l.m_2.i());
  }
  @d.b.l0
  public static ActTaskListBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static ActTaskListBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot, @d.b.n0 Object objectView) {
    // inflateInternal ties the inflated act_task_list layout to this binding type; a different
    // layout id would yield a mismatched binding.
    return ViewDataBinding.<ActTaskListBinding>inflateInternal(inflater, R.layout.act_task_list, root, attachToRoot, objectView);
  }
  @Deprecated
  @d.b.l0
  public static ActTaskListBinding inflate(@d.b.l0 LayoutInflater inflater, @d.b.n0 Object objectView) {
    return ViewDataBinding.<ActTaskListBinding>inflateInternal(inflater, R.layout.act_task_list, null, false, objectView);
  }
  public static ActTaskListBinding bind(@d.b.l0 android.view.View objectView) {
    return bind(objectView, d.l.m_2.i());
  }

  @Deprecated
  public static ActTaskListBinding bind(@d.b.l0 android.view.View objectView, @d.b.n0 Object root) {
    // The cast holds only when the view was inflated from act_task_list.
    return (ActTaskListBinding) ViewDataBinding.bind(root, objectView, R.layout.act_task_list);
  }
}
