package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.chat.ChatViewModel;
import com.brimemex.focuscafe.widget.ExtendEditText;
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout;

/**
 * Binding for act_chat holding the input field, message list, refresh layout and many fixed views,
 * with a view model, click listener and badge count as variables.
 */
public abstract class ActChatBinding extends ViewDataBinding {

   @d.b.l0
   public final ExtendEditText inputEditText;

   @d.b.l0
   public final ConstraintLayout layoutOne;

   @d.b.l0
   public final ConstraintLayout layoutTwo;

   @d.b.l0
   public final FrameLayout frameOne;

   @d.b.l0
   public final FrameLayout frameTwo;

   @d.b.l0
   public final ImageView imageOne;

   @d.b.l0
   public final ImageView imageTwo;

   @d.b.l0
   public final ImageView imageThree;

   @d.b.l0
   public final LinearLayout linearOne;

   @d.b.l0
   public final LinearLayout linearTwo;

   @d.b.l0
   public final LinearLayout linearThree;

   @d.b.l0
   public final FastRefreshLayout refreshLayout;

   @d.b.l0
   public final RecyclerView messageList;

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

   @d.l.c
   public ChatViewModel viewModel;

   @d.l.c
   public View.OnClickListener clickListener;

   @d.l.c
   public Integer badgeCount;

   /**
    * Eighteen view arguments are stored by position; several share a type, so reordering compiles
    * but binds the wrong view.
    */
   public ActChatBinding(Object objectView, View root,
      int localFieldCount, ExtendEditText inputEditText, ConstraintLayout layoutOne,
      ConstraintLayout layoutTwo, FrameLayout frameOne, FrameLayout frameTwo, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, LinearLayout linearOne, LinearLayout linearTwo,
      LinearLayout linearThree, FastRefreshLayout refreshLayout, RecyclerView messageList,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive) {
      // Superclass setup must precede field assignment as it owns the root view and observable
      // field count.
      super(objectView, root, localFieldCount);
      this.inputEditText = inputEditText;
      this.layoutOne = layoutOne;
      this.layoutTwo = layoutTwo;
      this.frameOne = frameOne;
      this.frameTwo = frameTwo;
      this.imageOne = imageOne;
      this.imageTwo = imageTwo;
      this.imageThree = imageThree;
      this.linearOne = linearOne;
      this.linearTwo = linearTwo;
      this.linearThree = linearThree;
      this.refreshLayout = refreshLayout;
      this.messageList = messageList;
      this.textOne = textOne;
      this.textTwo = textTwo;
      this.textThree = textThree;
      this.textFour = textFour;
      this.textFive = textFive;
   }

   /**
    * Abstract so the concrete class can keep the model and schedule a rebind.
    */
   public abstract void setViewModel(@d.b.n0 ChatViewModel viewModel);

   @d.b.n0
   public View.OnClickListener getClickListener() {
    return clickListener;
   }

   /**
    * The badge count is a boxed Integer and may be null, so bound expressions reading it must
    * tolerate null rather than assume zero.
    */
   public abstract void setBadgeCount(@d.b.n0 Integer badgeCount);

   @d.b.n0
   public Integer getBadgeCount() {
    return badgeCount;
   }

   /**
    * Set the listener here so bound clicks are refreshed.
    */
   public abstract void setClickListener(@d.b.n0 View.OnClickListener clickListener);

   @d.b.n0
   public ChatViewModel getViewModel() {
    return viewModel;
   }

   @d.b.l0
  public static ActChatBinding inflate(@d.b.l0 LayoutInflater inflater) {
    return inflate(inflater, d.l.m_2.i());
  }
  @d.b.l0
  public static ActChatBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so the inflate overloads share one path.
    return inflate(inflater, root, attachToRoot, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static ActChatBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot, @d.b.n0 Object objectView) {
    // Inflates act_chat; that layout id ties the views to these fields.
    return ViewDataBinding.<ActChatBinding>inflateInternal(inflater, R.layout.act_chat, root, attachToRoot, objectView);
  }
  @Deprecated
  @d.b.l0
  public static ActChatBinding inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 Object objectView) {
    return ViewDataBinding.<ActChatBinding>inflateInternal(inflater, R.layout.act_chat, null, false, objectView);
  }
  public static ActChatBinding bind(@d.b.l0 android.view.View objectView) {
    return bind(objectView, d.l.m_2.i());
  }

  @Deprecated
  public static ActChatBinding bind(@d.b.l0 android.view.View objectView, @d.b.n0 Object root) {
    // Cast valid only for views created from act_chat.
    return (ActChatBinding) ViewDataBinding.bind(root, objectView, R.layout.act_chat);
  }
}
