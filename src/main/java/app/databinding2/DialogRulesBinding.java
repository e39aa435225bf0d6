/*
 * Binds the dialog_rules layout, exposing its root FrameLayout, a RecyclerView and two text views,
 * plus a single bindable click listener. Static overloads inflate or bind that layout through
 * ViewDataBinding, supplying DataBindingUtil's default component where none is passed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;

public abstract class DialogRulesBinding extends ViewDataBinding {

   @NonNull
   public final FrameLayout rootLayout;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TextView textOne;

   @NonNull
   public final TextView textTwo;

   /**
    * The only bindable value in this binding; it is null until a listener is stored.
    */
   @Bindable
   public View.OnClickListener clickListener;

   public DialogRulesBinding(Object objectView, View root,
      int localFieldCount, FrameLayout rootLayout, RecyclerView recyclerView, TextView textOne,
      TextView textTwo) {
      // Hands the component, root view and observed-field count to ViewDataBinding before storing
      // the four views in final fields.
      super(objectView, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.recyclerView = recyclerView;
      this.textOne = textOne;
      this.textTwo = textTwo;
   }

   /**
    * Abstract; a concrete subclass decides how the listener reaches the views, and a direct field
    * write skips it.
    */
   public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

   @Nullable
   public View.OnClickListener getClickListener() {
    return clickListener;
   }

   @NonNull
  public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil when none is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only contributes
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object objectView) {
    // Creates the binding via inflateInternal, with objectView passed as the binding component.
    return ViewDataBinding.<DialogRulesBinding>inflateInternal(inflater, R.layout.dialog_rules, root, attachToRoot, objectView);
  }
  @Deprecated
  @NonNull
  public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object objectView) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes, so the
    // caller sets them when adding the view.
    return ViewDataBinding.<DialogRulesBinding>inflateInternal(inflater, R.layout.dialog_rules, null, false, objectView);
  }
  public static DialogRulesBinding bind(@NonNull android.view.View objectView) {
    return bind(objectView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRulesBinding bind(@NonNull android.view.View objectView, @Nullable Object root) {
    // Argument order is (component, view, layout id): the parameter named root is the component.
    return (DialogRulesBinding) ViewDataBinding.bind(root, objectView, R.layout.dialog_rules);
  }
}
