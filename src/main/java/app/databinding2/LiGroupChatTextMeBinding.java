/*
 * Connects the li_group_chat_text_me layout to two bindable values, a GroupChatTextMeItem and a
 * ViewClickListeners. The layout holds an avatar ImageView, a progress bar, a SimpleDraweeView and
 * a message text view. The static inflate overloads create the layout and the bind overloads wrap
 * a tree inflated from it. Each value is stored in a public field returned by its getter. Both
 * setters are abstract, so the concrete subclass applies the values to the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.chat.message.GroupChatTextMeItem;
import app.ui.binding2.ViewClickListeners;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;

public abstract class LiGroupChatTextMeBinding extends ViewDataBinding {
  /**
   * avatarView and avatarImage are separate views of different types, so code that updates an
   * avatar must pick the right one.
   */
  @NonNull
  public final ImageView avatarView;

  /**
   * Only the reference is held here. Nothing in this class changes the bar's visibility or
   * progress.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final TextView messageText;

  /**
   * Nullable and set apart from mediaInfo, so either may be missing while the other is present.
   */
  @Bindable
  public GroupChatTextMeItem senderInfo;

  @Bindable
  public ViewClickListeners mediaInfo;

  /**
   * The four views are stored in the fields of matching name. Each has its own type, so a wrong
   * order would not compile.
   */
  public LiGroupChatTextMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, ProgressBar progressBar, SimpleDraweeView avatarImage,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.progressBar = progressBar;
    this.avatarImage = avatarImage;
    this.messageText = messageText;
  }

  /**
   * Abstract: the concrete subclass decides which views show the sender data.
   */
  public abstract void setSenderInfo(@Nullable GroupChatTextMeItem senderInfo);

  @Nullable
  public GroupChatTextMeItem getSenderInfo() {
    return senderInfo;
  }

  /**
   * Abstract like setSenderInfo. getMediaInfo returns only the stored field, whether or not a
   * subclass has applied it.
   */
  public abstract void setMediaInfo(@Nullable ViewClickListeners mediaInfo);

  @Nullable
  public ViewClickListeners getMediaInfo() {
    return mediaInfo;
  }

  @NonNull
  public static LiGroupChatTextMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiGroupChatTextMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiGroupChatTextMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates li_group_chat_text_me under root, attaching it only when attachToRoot is true, and
    // returns that layout's binding.
    return ViewDataBinding.<LiGroupChatTextMeBinding>inflateInternal(inflater, R.layout.li_group_chat_text_me, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiGroupChatTextMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with no parent; the caller must place getRoot() in a container
    // itself.
    return ViewDataBinding.<LiGroupChatTextMeBinding>inflateInternal(inflater, R.layout.li_group_chat_text_me, null, false, component);
  }

  public static LiGroupChatTextMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiGroupChatTextMeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from li_group_chat_text_me, because of the cast.
    return (LiGroupChatTextMeBinding)bind(component, view, R.layout.li_group_chat_text_me);
  }
}
