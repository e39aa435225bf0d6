/*
 * Binds one item_task_of_plan view, which holds a ClearEditText, title and subtitle text views and
 * two plain separator views, to a single bindable ChatTimeItem. Static overloads inflate a new
 * view or bind an existing one through ViewDataBinding with R.layout.item_task_of_plan, defaulting
 * the component from DataBindingUtil.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.widget.ClearEditText;
import app.plan.item.ChatTimeItem;

public abstract class ItemTaskOfPlanBinding extends ViewDataBinding {

   @androidx.annotation.NonNull
   public final ClearEditText editText;

   @androidx.annotation.NonNull
   public final TextView titleText;

   @androidx.annotation.NonNull
   public final TextView subtitleText;

   /**
    * Typed only as View, so without a cast only View methods are available on the separators.
    */
   @androidx.annotation.NonNull
   public final View separatorOne;

   @androidx.annotation.NonNull
   public final View separatorTwo;

   /**
    * The single bindable value; null until stored through setItem or a direct write.
    */
   @androidx.databinding.Bindable
   public ChatTimeItem item;

   public ItemTaskOfPlanBinding(Object objectView, View root,
      int localFieldCount, ClearEditText editText, TextView titleText, TextView subtitleText,
      View separatorOne, View separatorTwo) {
      // Component, root view and observed-field count go to ViewDataBinding before the five views
      // are stored.
      super(objectView, root, localFieldCount);
      this.editText = editText;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.separatorOne = separatorOne;
      this.separatorTwo = separatorTwo;
   }

   /**
    * Abstract; a concrete subclass decides how a new item reaches the views.
    */
   public abstract void setItem(@androidx.annotation.Nullable ChatTimeItem item);

   @androidx.annotation.Nullable
   public ChatTimeItem getItem() {
    // Returns the stored item as is, possibly null.
    return item;
   }

   @androidx.annotation.NonNull
  public static ItemTaskOfPlanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  public static ItemTaskOfPlanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent ViewGroup with attachToRoot false lets the view take layout parameters from
    // that parent without being added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemTaskOfPlanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object objectView) {
    return ViewDataBinding.<ItemTaskOfPlanBinding>inflateInternal(inflater, R.layout.item_task_of_plan, root, attachToRoot, objectView);
  }
  @Deprecated
  @androidx.annotation.NonNull
  public static ItemTaskOfPlanBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object objectView) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes.
    return ViewDataBinding.<ItemTaskOfPlanBinding>inflateInternal(inflater, R.layout.item_task_of_plan, null, false, objectView);
  }
  public static ItemTaskOfPlanBinding bind(@androidx.annotation.NonNull android.view.View objectView) {
    // Binds an already inflated item_task_of_plan view using the default component.
    return bind(objectView, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskOfPlanBinding bind(@androidx.annotation.NonNull android.view.View objectView,
      @androidx.annotation.Nullable Object root) {
    // The parameter named root is the component argument of ViewDataBinding.bind, and objectView
    // is the view.
    return (ItemTaskOfPlanBinding) ViewDataBinding.bind(root, objectView, R.layout.item_task_of_plan);
  }
}
