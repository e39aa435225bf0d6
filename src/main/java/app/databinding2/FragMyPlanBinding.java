/*
 * Holds the views of the frag_my_plan layout, along with a bindable MyPlanViewModel and a click
 * listener. The views are an AppBarLayout and a CoordinatorLayout, three frames, an image, a
 * linear layout, a FastRefreshLayout, two RecyclerViews, a text view and a WeekInfoHeaderView. The
 * constructor stores each view in a final, non-null field. Inflate overloads without a component
 * fetch DataBindingUtil's default one and pass it down to ViewDataBinding.inflateInternal. Bind
 * overloads hand an existing view to ViewDataBinding.bind with the same R.layout.frag_my_plan id.
 * Setters are abstract and must come from a concrete subclass, while getters return the stored
 * fields.
 */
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

public abstract class FragMyPlanBinding extends ViewDataBinding {

   @androidx.annotation.NonNull
   public final AppBarLayout appBar;

   @androidx.annotation.NonNull
   public final CoordinatorLayout coordinatorLayout;

   @androidx.annotation.NonNull
   public final FrameLayout frameOne;

   @androidx.annotation.NonNull
   public final FrameLayout frameTwo;

   @androidx.annotation.NonNull
   public final FrameLayout frameThree;

   @androidx.annotation.NonNull
   public final ImageView imageView;

   @androidx.annotation.NonNull
   public final LinearLayout linearLayout;

   @androidx.annotation.NonNull
   public final FastRefreshLayout refreshLayout;

   @androidx.annotation.NonNull
   public final RecyclerView listOne;

   @androidx.annotation.NonNull
   public final RecyclerView listTwo;

   @androidx.annotation.NonNull
   public final TextView textView;

   @androidx.annotation.NonNull
   public final WeekInfoHeaderView weekInfoHeader;

   /**
    * Null until set; the abstract setViewModel is the path by which a view model reaches the
    * layout.
    */
   @androidx.databinding.Bindable
   public MyPlanViewModel viewModel;

   @androidx.databinding.Bindable
   public View.OnClickListener clickListener;

   public FragMyPlanBinding(Object objectView, View root,
      int localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinatorLayout,
      FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, ImageView imageView,
      LinearLayout linearLayout, FastRefreshLayout refreshLayout, RecyclerView listOne,
      RecyclerView listTwo, TextView textView, WeekInfoHeaderView weekInfoHeader) {
      // ViewDataBinding receives the component, the root view later returned by getRoot(), and the
      // count it uses to size its observed-field table.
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
    * Abstract; writing the public field directly skips whatever the subclass does on set.
    */
   public abstract void setViewModel(@androidx.annotation.Nullable MyPlanViewModel viewModel);

   @androidx.annotation.Nullable
   public View.OnClickListener getClickListener() {
    return clickListener;
   }

   @androidx.annotation.Nullable
   public MyPlanViewModel getViewModel() {
    // Returns the stored view model, which may be null.
    return viewModel;
   }

   public abstract void setClickListener(@androidx.annotation.Nullable View.OnClickListener clickListener);

   @androidx.annotation.NonNull
  public static FragMyPlanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Overload resolution selects inflate(LayoutInflater, Object), so the view is created without
    // a parent and not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  public static FragMyPlanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragMyPlanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object objectView) {
    // Inflates frag_my_plan through inflateInternal with objectView acting as the binding
    // component.
    return ViewDataBinding.<FragMyPlanBinding>inflateInternal(inflater, R.layout.frag_my_plan, root, attachToRoot, objectView);
  }
  @Deprecated
  @androidx.annotation.NonNull
  public static FragMyPlanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object objectView) {
    // The fixed null parent and false attach flag make this the path taken by the single-argument
    // inflate.
    return ViewDataBinding.<FragMyPlanBinding>inflateInternal(inflater, R.layout.frag_my_plan, null, false, objectView);
  }
  public static FragMyPlanBinding bind(@androidx.annotation.NonNull android.view.View objectView) {
    // Binds a view already inflated from frag_my_plan using the default component.
    return bind(objectView, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragMyPlanBinding bind(@androidx.annotation.NonNull android.view.View objectView, @androidx.annotation.Nullable Object root) {
    // The Object named root is passed as the component, and the cast assumes frag_my_plan maps to
    // this binding type.
    return (FragMyPlanBinding) ViewDataBinding.bind(root, objectView, R.layout.frag_my_plan);
  }
}
