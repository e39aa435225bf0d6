package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.widget.ClearEditText;
import app.module.item.ChatTimeItem;

/**
 * Binding for one item_task_of_plan row, with an edit field, two text views, two separators and
 * one bindable item.
 */
public abstract class ItemTaskOfPlanBinding extends ViewDataBinding {

   @d.b.l0
   public final ClearEditText editText;

   @d.b.l0
   public final TextView titleText;

   @d.b.l0
   public final TextView subtitleText;

   @d.b.l0
   public final View separatorOne;

   @d.b.l0
   public final View separatorTwo;

   @d.l.c
   public ChatTimeItem item;

   /**
    * Views are passed positionally and must match declared field order; separators are plain View
    * references.
    */
   public ItemTaskOfPlanBinding(Object objectView, View root,
      int localFieldCount, ClearEditText editText, TextView titleText, TextView subtitleText,
      View separatorOne, View separatorTwo) {
      super(objectView, root, localFieldCount);
      this.editText = editText;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.separatorOne = separatorOne;
      this.separatorTwo = separatorTwo;
   }

   /**
    * The item may be null; set through here so the row rebinds its text.
    */
   public abstract void setItem(@d.b.n0 ChatTimeItem item);

   @d.b.n0
   public ChatTimeItem getItem() {
    return item;
   }

   @d.b.l0
  public static ItemTaskOfPlanBinding inflate(@d.b.l0 LayoutInflater inflater) {
    // Supplies the default component so callers need only an inflater.
    return inflate(inflater, d.l.m_2.i());
  }
  @d.b.l0
  public static ItemTaskOfPlanBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static ItemTaskOfPlanBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot, @d.b.n0 Object objectView) {
    // Inflates item_task_of_plan; with attachToRoot false, as list rows usually use, the parent is
    // only used for layout parameters.
    return ViewDataBinding.<ItemTaskOfPlanBinding>inflateInternal(inflater, R.layout.item_task_of_plan, root, attachToRoot, objectView);
  }
  @Deprecated
  @d.b.l0
  public static ItemTaskOfPlanBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 Object objectView) {
    return ViewDataBinding.<ItemTaskOfPlanBinding>inflateInternal(inflater, R.layout.item_task_of_plan, null, false, objectView);
  }
  public static ItemTaskOfPlanBinding bind(@d.b.l0 android.view.View objectView) {
    return bind(objectView, d.l.m_2.i());
  }

  @Deprecated
  public static ItemTaskOfPlanBinding bind(@d.b.l0 android.view.View objectView,
      @d.b.n0 Object root) {
    // Cast succeeds only for a view inflated from item_task_of_plan.
    return (ItemTaskOfPlanBinding) ViewDataBinding.bind(root, objectView, R.layout.item_task_of_plan);
  }
}
