package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;

/**
 * Binding for the dialog_rules layout with a list and two text views; its only bindable variable
 * is the click listener.
 */
public abstract class DialogRulesBinding extends ViewDataBinding {

   @d.b.l0
   public final FrameLayout rootLayout;

   @d.b.l0
   public final RecyclerView recyclerView;

   @d.b.l0
   public final TextView textOne;

   @d.b.l0
   public final TextView textTwo;

   @d.l.c
   public View.OnClickListener clickListener;

   /**
    * View references are stored positionally; argument order must match field order.
    */
   public DialogRulesBinding(Object objectView, View root,
      int localFieldCount, FrameLayout rootLayout, RecyclerView recyclerView, TextView textOne,
      TextView textTwo) {
      super(objectView, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.recyclerView = recyclerView;
      this.textOne = textOne;
      this.textTwo = textTwo;
   }

   /**
    * Set the listener through this setter so bound click handlers are refreshed; the field alone
    * does not rebind.
    */
   public abstract void setClickListener(@d.b.n0 View.OnClickListener clickListener);

   @d.b.n0
   public View.OnClickListener getClickListener() {
    return clickListener;
   }

   @d.b.l0
  public static DialogRulesBinding inflate(@d.b.l0 LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil when none is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @d.b.l0
  public static DialogRulesBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @d.b.l0
  public static DialogRulesBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot, @d.b.n0 Object objectView) {
    // Root may be null; when attachToRoot is false the view is returned detached.
    return ViewDataBinding.<DialogRulesBinding>inflateInternal(inflater, R.layout.dialog_rules, root, attachToRoot, objectView);
  }
  @Deprecated
  @d.b.l0
  public static DialogRulesBinding inflate(@d.b.l0 LayoutInflater inflater, @d.b.n0 Object objectView) {
    return ViewDataBinding.<DialogRulesBinding>inflateInternal(inflater, R.layout.dialog_rules, null, false, objectView);
  }
  public static DialogRulesBinding bind(@d.b.l0 android.view.View objectView) {
    return bind(objectView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRulesBinding bind(@d.b.l0 android.view.View objectView, @d.b.n0 Object root) {
    // Cast succeeds only for a view inflated from dialog_rules.
    return (DialogRulesBinding) ViewDataBinding.bind(root, objectView, R.layout.dialog_rules);
  }
}
