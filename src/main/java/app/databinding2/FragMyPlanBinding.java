package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.myplan.MyPlanViewModel;
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout;
import com.brimemex.focuscafe.widget.week.WeekInfoHeaderView;

/**
 * Binding for frag_my_plan, covering the app bar, coordinator, refresh layout, two lists and the
 * week header, with a view model and click listener as variables.
 */
public abstract class FragMyPlanBinding extends ViewDataBinding {

   @d.b.l0
   public final AppBarLayout appBar;

   @d.b.l0
   public final CoordinatorLayout coordinatorLayout;

   @d.b.l0
   public final FrameLayout frameOne;

   @d.b.l0
   public final FrameLayout frameTwo;

   @d.b.l0
   public final FrameLayout frameThree;

   @d.b.l0
   public final ImageView imageView;

   @d.b.l0
   public final LinearLayout linearLayout;

   @d.b.l0
   public final FastRefreshLayout refreshLayout;

   @d.b.l0
   public final RecyclerView listOne;

   @d.b.l0
   public final RecyclerView listTwo;

   @d.b.l0
   public final TextView textView;

   @d.b.l0
   public final WeekInfoHeaderView weekInfoHeader;

   @d.l.c
   public MyPlanViewModel viewModel;

   @d.l.c
   public View.OnClickListener clickListener;

   /**
    * Twelve view arguments follow the field declaration order and are assigned one-to-one;
    * swapping two of the same type would compile but bind the wrong view.
    */
   public FragMyPlanBinding(Object objectView, View root,
      int localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinatorLayout,
      FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, ImageView imageView,
      LinearLayout linearLayout, FastRefreshLayout refreshLayout, RecyclerView listOne,
      RecyclerView listTwo, TextView textView, WeekInfoHeaderView weekInfoHeader) {
      // Base setup must run before fields are assigned since it holds the root and local field
      // count.
      super(objectView, root, localFieldCount);
      this.appBar = appBar;
      this.coordinatorLayout = coordinatorLayout;
      this.frameOne = frameOne;
      this.frameTwo = frameTwo;
      this.frameThree = frameThree;
      this.imageView = imageView;
      this.linearLayout = linearLayout;
      this.refreshLayout = refreshLayout;
      this.listOne = listOne;
      this.listTwo = listTwo;
      this.textView = textView;
      this.weekInfoHeader = weekInfoHeader;
   }

   /**
    * Abstract so the concrete class can store the model and request a rebind of dependent views.
    */
   public abstract void setViewModel(@d.b.n0 MyPlanViewModel viewModel);

   @d.b.n0
   public View.OnClickListener getClickListener() {
    return clickListener;
   }

   @d.b.n0
   public MyPlanViewModel getViewModel() {
    return viewModel;
   }

   /**
    * Like the view model, the listener must go through this setter so bound clicks update.
    */
   public abstract void setClickListener(@d.b.n0 View.OnClickListener clickListener);

   @d.b.l0
  public static FragMyPlanBinding inflate(@d.b.l0 LayoutInflater inflater) {
    return inflate(inflater, d.l.m_2.i());
  }
  @d.b.l0
  public static FragMyPlanBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so all inflate overloads share one path.
    return inflate(inflater, root, attachToRoot, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static FragMyPlanBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot, @d.b.n0 Object objectView) {
    // Inflation uses the frag_my_plan layout id; changing it breaks the link between views and
    // fields.
    return ViewDataBinding.<FragMyPlanBinding>inflateInternal(inflater, R.layout.frag_my_plan, root, attachToRoot, objectView);
  }
  @Deprecated
  @d.b.l0
  public static FragMyPlanBinding inflate(@d.b.l0 LayoutInflater inflater, @d.b.n0 Object objectView) {
    return ViewDataBinding.<FragMyPlanBinding>inflateInternal(inflater, R.layout.frag_my_plan, null, false, objectView);
  }
  public static FragMyPlanBinding bind(@d.b.l0 android.view.View objectView) {
    return bind(objectView, d.l.m_2.i());
  }

  @Deprecated
  public static FragMyPlanBinding bind(@d.b.l0 android.view.View objectView, @d.b.n0 Object root) {
    // Cast valid only for a view created from frag_my_plan.
    return (FragMyPlanBinding) ViewDataBinding.bind(root, objectView, R.layout.frag_my_plan);
  }
}
