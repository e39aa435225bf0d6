/*
 * Gives typed access to the views of the dialog_frag_clockin_share layout: three SimpleDraweeView
 * images, a ClipViewGroup, a ShareView and ten text views inside a RelativeLayout. It also holds
 * three bindable values: a DialogClockInShareViewModel, a ClockinShareResult and a click listener.
 * Construction stores each view once in a final field. Every inflate and bind overload routes to
 * ViewDataBinding with that layout id, filling in DataBindingUtil's default component where the
 * caller gives none. Values reach the layout through abstract setters supplied by a concrete
 * subclass, and the getters only return the stored fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.clock.DialogClockInShareViewModel;
import com.brimemex.focuscafe.network.resultbeans.ClockinShareResult;
import com.brimemex.focuscafe.widget.ClipViewGroup;
import com.brimemex.focuscafe.widget.ShareView;

public abstract class DialogClockinShareBinding extends ViewDataBinding {

   @androidx.annotation.NonNull
   public final RelativeLayout rootLayout;

   @androidx.annotation.NonNull
   public final SimpleDraweeView imageOne;

   @androidx.annotation.NonNull
   public final SimpleDraweeView imageTwo;

   @androidx.annotation.NonNull
   public final SimpleDraweeView imageThree;

   @androidx.annotation.NonNull
   public final ClipViewGroup clipContainer;

   @androidx.annotation.NonNull
   public final ShareView shareView;

   @androidx.annotation.NonNull
   public final TextView textOne;

   @androidx.annotation.NonNull
   public final TextView textTwo;

   @androidx.annotation.NonNull
   public final TextView textThree;

   @androidx.annotation.NonNull
   public final TextView textFour;

   @androidx.annotation.NonNull
   public final TextView textFive;

   @androidx.annotation.NonNull
   public final TextView textSix;

   @androidx.annotation.NonNull
   public final TextView textSeven;

   @androidx.annotation.NonNull
   public final TextView textEight;

   @androidx.annotation.NonNull
   public final TextView textNine;

   @androidx.annotation.NonNull
   public final TextView textTen;

   @androidx.databinding.Bindable
   public DialogClockInShareViewModel viewModel;

   /**
    * Null until a value is stored through setResult or a direct field write; the getter hands back
    * exactly what is stored.
    */
   @androidx.databinding.Bindable
   public ClockinShareResult result;

   @androidx.databinding.Bindable
   public View.OnClickListener clickListener;

   public DialogClockinShareBinding(Object objectView, View root,
      int localFieldCount, RelativeLayout rootLayout, SimpleDraweeView imageOne,
      SimpleDraweeView imageTwo, SimpleDraweeView imageThree, ClipViewGroup clipContainer,
      ShareView shareView, TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
      TextView textFive, TextView textSix, TextView textSeven, TextView textEight, TextView textNine,
      TextView textTen) {
      // The views arrive as constructor arguments, so this class never searches the hierarchy
      // itself; each is stored after the base constructor has returned.
      super(objectView, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.imageOne = imageOne;
      this.imageTwo = imageTwo;
      this.imageThree = imageThree;
      this.clipContainer = clipContainer;
      this.shareView = shareView;
      this.textOne = textOne;
      this.textTwo = textTwo;
      this.textThree = textThree;
      this.textFour = textFour;
      this.textFive = textFive;
      this.textSix = textSix;
      this.textSeven = textSeven;
      this.textEight = textEight;
      this.textNine = textNine;
      this.textTen = textTen;
   }

   /**
    * Abstract, like the other two setters; a direct write to the public field skips whatever the
    * subclass does here.
    */
   public abstract void setViewModel(@androidx.annotation.Nullable DialogClockInShareViewModel viewModel);

   @androidx.annotation.Nullable
   public View.OnClickListener getClickListener() {
    return clickListener;
   }

   public abstract void setResult(@androidx.annotation.Nullable ClockinShareResult result);

   @androidx.annotation.Nullable
   public ClockinShareResult getResult() {
    // Returns the field as last written, which may be null.
    return result;
   }

   public abstract void setClickListener(@androidx.annotation.Nullable View.OnClickListener clickListener);

   @androidx.annotation.Nullable
   public DialogClockInShareViewModel getViewModel() {
    return viewModel;
   }

   @androidx.annotation.NonNull
  public static DialogClockinShareBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Resolves to inflate(LayoutInflater, Object), giving a view with no parent that is not
    // attached, and the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  public static DialogClockinShareBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a non-null root with attachToRoot false lets the dialog's root view take layout
    // parameters from root without being added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogClockinShareBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object objectView) {
    // The layout id, dialog_frag_clockin_share, does not follow the class name, and the same id
    // appears in the other inflate overload and in bind; all three must stay in step if the layout
    // is renamed.
    return ViewDataBinding.<DialogClockinShareBinding>inflateInternal(inflater, R.layout.dialog_frag_clockin_share, root, attachToRoot, objectView);
  }
  @Deprecated
  @androidx.annotation.NonNull
  public static DialogClockinShareBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object objectView) {
    // The null parent means LayoutInflater ignores the root element's layout_ attributes, so
    // whoever adds the view must supply them.
    return ViewDataBinding.<DialogClockinShareBinding>inflateInternal(inflater, R.layout.dialog_frag_clockin_share, null, false, objectView);
  }
  public static DialogClockinShareBinding bind(@androidx.annotation.NonNull android.view.View objectView) {
    // Binds an already inflated view using the default component, the same one the inflate
    // overloads use.
    return bind(objectView, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClockinShareBinding bind(@androidx.annotation.NonNull android.view.View objectView, @androidx.annotation.Nullable Object root) {
    // The Object named root fills ViewDataBinding.bind's component slot, and objectView is the
    // view to bind.
    return (DialogClockinShareBinding) ViewDataBinding.bind(root, objectView, R.layout.dialog_frag_clockin_share);
  }
}
