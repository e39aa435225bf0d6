/*
 * Binds the li_group_chat_image_other layout through eight final view references: a Lottie loading
 * animation, a content container, two Fresco SimpleDraweeViews for avatar and badge, name, time
 * and content texts, and a divider. It also holds two bindable variables, a ViewClickListeners
 * presenter and a GroupChatImageOtherItem message model. Instances are inflated from
 * R.layout.li_group_chat_image_other or bound to an existing root. Values reach the views only
 * through the abstract setters, which a subclass implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;
import app.chat.message.GroupChatImageOtherItem;
import app.ui.binding2.ViewClickListeners;

public abstract class GroupChatImageOtherBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * SimpleDraweeView loads images through Fresco, so Fresco has to be initialized before this
   * layout is inflated, or inflation fails.
   */
  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final SimpleDraweeView badgeImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View dividerView;

  /**
   * The presenter and message model are independent: either can be null, and each getter returns
   * whatever was last stored in its field.
   */
  @Bindable
  public ViewClickListeners presenter;

  @Bindable
  public GroupChatImageOtherItem messageModel;

  /**
   * The name, time and content TextViews are adjacent parameters of the same type, so swapping two
   * in a call compiles yet wires the wrong views.
   */
  public GroupChatImageOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingAnimation, LinearLayout contentLayout, SimpleDraweeView avatarImage,
      SimpleDraweeView badgeImage, TextView nameText, TextView timeText, TextView contentText,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.dividerView = dividerView;
  }

  public abstract void setPresenter(@Nullable ViewClickListeners presenter);

  @Nullable
  public ViewClickListeners getPresenter() {
    return presenter;
  }

  public abstract void setMessageModel(@Nullable GroupChatImageOtherItem messageModel);

  @Nullable
  public GroupChatImageOtherItem getMessageModel() {
    return messageModel;
  }

  @NonNull
  public static GroupChatImageOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupChatImageOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupChatImageOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the row, and attachToRoot decides whether the row
    // is also added to that root right away.
    return ViewDataBinding.<GroupChatImageOtherBinding>inflateInternal(inflater, R.layout.li_group_chat_image_other, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GroupChatImageOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupChatImageOtherBinding>inflateInternal(inflater, R.layout.li_group_chat_image_other, null, false, component);
  }

  public static GroupChatImageOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupChatImageOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when the view is the root of an li_group_chat_image_other layout, because the
    // lookup uses that layout id.
    return (GroupChatImageOtherBinding)bind(component, view, R.layout.li_group_chat_image_other);
  }
}
