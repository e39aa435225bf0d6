/*
 * Declares the binding for the li_group_chat_image_me layout. It keeps references to an avatar
 * image, a progress bar, a Lottie animation, two SimpleDraweeView photos and a view named
 * rootView, plus two bindable variables, a ViewClickListeners and a GroupChatImageItem. Concrete
 * subclasses implement the two setters; the getters return the stored fields. The static inflate
 * and bind methods resolve the binding through ViewDataBinding for that layout, and the overloads
 * without a component use DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ViewClickListeners;
import app.chat.message.GroupChatImageItem;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;

public abstract class GroupChatImageMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final SimpleDraweeView ivPhotoLeft;

  @NonNull
  public final SimpleDraweeView ivPhotoRight;

  /**
   * Set from its own constructor argument, separate from the _root passed to the base class.
   */
  @NonNull
  public final View rootView;

  @Bindable
  public ViewClickListeners viewModel;

  /**
   * Stays null until a subclass setter stores a value; getImageMessage returns it unchanged.
   */
  @Bindable
  public GroupChatImageItem imageMessage;

  public GroupChatImageMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ProgressBar progressBar, LottieAnimationView animationView,
      SimpleDraweeView ivPhotoLeft, SimpleDraweeView ivPhotoRight, View rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.progressBar = progressBar;
    this.animationView = animationView;
    this.ivPhotoLeft = ivPhotoLeft;
    this.ivPhotoRight = ivPhotoRight;
    this.rootView = rootView;
  }

  public abstract void setViewModel(@Nullable ViewClickListeners viewModel);

  @Nullable
  public ViewClickListeners getViewModel() {
    return viewModel;
  }

  public abstract void setImageMessage(@Nullable GroupChatImageItem imageMessage);

  @Nullable
  public GroupChatImageItem getImageMessage() {
    return imageMessage;
  }

  @NonNull
  public static GroupChatImageMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupChatImageMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_group_chat_image_me, root, attachToRoot, component);
  }

  @NonNull
  public static GroupChatImageMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupChatImageMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent-based layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_group_chat_image_me, null, false, component);
  }

  public static GroupChatImageMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupChatImageMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of li_group_chat_image_me, since the binding is looked
    // up for that layout id.
    return (GroupChatImageMeBinding)ViewDataBinding.bind(component, view, R.layout.li_group_chat_image_me);
  }
}
