/*
 * Holds typed references to the views of the act_chat layout, plus three bindable values: a
 * ChatViewModel, a click listener and a nullable badge count. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * R.layout.act_chat id. The shorter overloads only add DataBindingUtil's default component before
 * delegating. The constructor receives each view already resolved and stores it in a final field,
 * so view references never change afterwards. Bindable values are written through the abstract
 * setters, which a concrete subclass must implement, and read back by the plain getters.
 */
package app.databinding2;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.chat.ChatViewModel;
import com.brimemex.focuscafe.widget.ExtendEditText;
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout;

public abstract class ActChatBinding extends ViewDataBinding {

   @NonNull
   public final ExtendEditText aetInput;

   @NonNull
   public final ConstraintLayout layoutOne;

   @NonNull
   public final ConstraintLayout layoutTwo;

   @NonNull
   public final FrameLayout flBottom;

   @NonNull
   public final FrameLayout frameTwo;

   @NonNull
   public final ImageView imageOne;

   @NonNull
   public final ImageView imageTwo;

   @NonNull
   public final ImageView imageThree;

   @NonNull
   public final LinearLayout linearOne;

   @NonNull
   public final LinearLayout linearTwo;

   @NonNull
   public final LinearLayout linearThree;

   @NonNull
   public final FastRefreshLayout refreshLayout;

   @NonNull
   public final RecyclerView messageList;

   @NonNull
   public final TextView textOne;

   @NonNull
   public final TextView textTwo;

   @NonNull
   public final TextView textThree;

   @NonNull
   public final TextView tvSend;

   @NonNull
   public final TextView textFive;

   @Bindable
   public ChatViewModel viewModel;

   @Bindable
   public View.OnClickListener clickListener;

   /**
    * Boxed, so it can hold null as well as a count; it stays null until a value is stored.
    */
   @Bindable
   public Integer badgeCount;

   public ActChatBinding(Object objectView, View root,
      int localFieldCount, ExtendEditText aetInput, ConstraintLayout layoutOne,
      ConstraintLayout layoutTwo, FrameLayout flBottom, FrameLayout frameTwo, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, LinearLayout linearOne, LinearLayout linearTwo,
      LinearLayout linearThree, FastRefreshLayout refreshLayout, RecyclerView messageList,
      TextView textOne, TextView textTwo, TextView textThree, TextView tvSend, TextView textFive) {
      // The three leading arguments go unchanged to ViewDataBinding, which keeps root as the view
      // returned by getRoot() and sizes its table of observed fields from localFieldCount.
      super(objectView, root, localFieldCount);
      this.aetInput = aetInput;
      this.layoutOne = layoutOne;
      this.layoutTwo = layoutTwo;
      this.flBottom = flBottom;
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
      this.tvSend = tvSend;
      this.textFive = textFive;
   }

   /**
    * Abstract, so only the subclass decides how a new view model reaches the layout; writing the
    * public field directly skips this call and whatever it does.
    */
   public abstract void setViewModel(@Nullable ChatViewModel viewModel);

   @Nullable
   public View.OnClickListener getClickListener() {
    return clickListener;
   }

   public abstract void setBadgeCount(@Nullable Integer badgeCount);

   @Nullable
   public Integer getBadgeCount() {
    // Returns null before any value is set and after setBadgeCount(null); unboxing the result
    // without a check throws NullPointerException.
    return badgeCount;
   }

   public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

   @Nullable
   public ChatViewModel getViewModel() {
    return viewModel;
   }

   @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Java overload resolution picks inflate(LayoutInflater, Object) here, so the view is inflated
    // with no parent and is not attached; LayoutInflater then ignores the root element's layout_
    // attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the new view is added to root; with false, root
    // only supplies layout parameters and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object objectView) {
    return ViewDataBinding.<ActChatBinding>inflateInternal(inflater, R.layout.act_chat, root, attachToRoot, objectView);
  }
  @Deprecated
  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object objectView) {
    return ViewDataBinding.<ActChatBinding>inflateInternal(inflater, R.layout.act_chat, null, false, objectView);
  }
  public static ActChatBinding bind(@NonNull android.view.View objectView) {
    // Binds a view already inflated from act_chat, such as one inside an existing hierarchy,
    // instead of inflating a new one.
    return bind(objectView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActChatBinding bind(@NonNull android.view.View objectView, @Nullable Object root) {
    // ViewDataBinding.bind takes (component, view, layout id), so the Object named root fills the
    // component slot and objectView is the view being bound; the cast relies on that layout id
    // mapping to this binding type.
    return (ActChatBinding) ViewDataBinding.bind(root, objectView, R.layout.act_chat);
  }
}
