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

/**
 * Binding for the dialog_frag_clockin_share layout, holding three images, a clip container, a
 * share view and ten text views, plus three bindable variables.
 */
public abstract class DialogClockinShareBinding extends ViewDataBinding {

   @d.b.l0
   public final RelativeLayout rootLayout;

   @d.b.l0
   public final SimpleDraweeView imageOne;

   @d.b.l0
   public final SimpleDraweeView imageTwo;

   @d.b.l0
   public final SimpleDraweeView imageThree;

   @d.b.l0
   public final ClipViewGroup clipContainer;

   @d.b.l0
   public final ShareView shareView;

   @d.b.l0
   public final TextView textOne;

   @d.b.l0
   public final TextView textTwo;

   @d.b.l0
   public final TextView textThree;

   @d.b.l0
   public final TextView textFour;

   @d.b.l0
   public final TextView textFive;

   @d.b.l0
   public final TextView textSix;

   @d.b.l0
   public final TextView textSeven;

   @d.b.l0
   public final TextView textEight;

   @d.b.l0
   public final TextView textNine;

   @d.b.l0
   public final TextView textTen;

   @d.l.c
   public DialogClockInShareViewModel viewModel;

   @d.l.c
   public ClockinShareResult result;

   @d.l.c
   public View.OnClickListener clickListener;

   /**
    * The nineteen view arguments are stored positionally, so their order must match the field
    * order exactly.
    */
   public DialogClockinShareBinding(Object objectView, View root,
      int localFieldCount, RelativeLayout rootLayout, SimpleDraweeView imageOne,
      SimpleDraweeView imageTwo, SimpleDraweeView imageThree, ClipViewGroup clipContainer,
      ShareView shareView, TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
      TextView textFive, TextView textSix, TextView textSeven, TextView textEight, TextView textNine,
      TextView textTen) {
      // Superclass setup comes first because it records the root view and how many observable
      // local fields exist.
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
    * Abstract so the generated subclass can record the change and trigger a rebind.
    */
   public abstract void setViewModel(@d.b.n0 DialogClockInShareViewModel viewModel);

   @d.b.n0
   public View.OnClickListener getClickListener() {
    return clickListener;
   }

   /**
    * Setting the result through the concrete setter lets bound text and images refresh; the getter
    * only returns the last value, which may be null.
    */
   public abstract void setResult(@d.b.n0 ClockinShareResult result);

   @d.b.n0
   public ClockinShareResult getResult() {
    return result;
   }

   public abstract void setClickListener(@d.b.n0 View.OnClickListener clickListener);

   @d.b.n0
   public DialogClockInShareViewModel getViewModel() {
    return viewModel;
   }

   @d.b.l0
  public static DialogClockinShareBinding inflate(@d.b.l0 LayoutInflater inflater) {
    return inflate(inflater, d.l.m_2.i());
  }
  @d.b.l0
  public static DialogClockinShareBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument form with the default component, keeping one inflation
    // path.
    return inflate(inflater, root, attachToRoot, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static DialogClockinShareBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot, @d.b.n0 Object objectView) {
    // The layout id here differs from the class name; it must stay dialog_frag_clockin_share or
    // inflation yields the wrong binding.
    return ViewDataBinding.<DialogClockinShareBinding>inflateInternal(inflater, R.layout.dialog_frag_clockin_share, root, attachToRoot, objectView);
  }
  @Deprecated
  @d.b.l0
  public static DialogClockinShareBinding inflate(@d.b.l0 LayoutInflater inflater, @d.b.n0 Object objectView) {
    return ViewDataBinding.<DialogClockinShareBinding>inflateInternal(inflater, R.layout.dialog_frag_clockin_share, null, false, objectView);
  }
  public static DialogClockinShareBinding bind(@d.b.l0 android.view.View objectView) {
    return bind(objectView, d.l.m_2.i());
  }

  @Deprecated
  public static DialogClockinShareBinding bind(@d.b.l0 android.view.View objectView, @d.b.n0 Object root) {
    // The cast only succeeds for a view created from dialog_frag_clockin_share.
    return (DialogClockinShareBinding) ViewDataBinding.bind(root, objectView, R.layout.dialog_frag_clockin_share);
  }
}
