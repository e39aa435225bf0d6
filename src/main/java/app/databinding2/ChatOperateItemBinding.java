/*
 * Abstract view binding for the li_chat_operate list item. It holds the layout's single TextView
 * and two bindable variables, a ChatOperateItem and a ViewClickListeners presenter, and a concrete
 * subclass must implement their setters. Every inflate and bind overload resolves to the same
 * layout resource, and the overloads without a component fill in DataBindingUtil's default
 * component, so all callers end at inflateInternal or the base bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.chat.message.ChatOperateItem;
import app.ui.binding2.ViewClickListeners;

public abstract class ChatOperateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView operateText;

  /**
   * Bindable fields are public and the getters return them unchanged; the abstract setters are
   * where a subclass decides how a new value reaches the views, and assigning a field directly
   * skips that.
   */
  @Bindable
  public ChatOperateItem mChatOperateViewModel;

  @Bindable
  public ViewClickListeners mPresenter;

  /**
   * The view is located by the caller and passed in. The constructor only forwards the component,
   * root and local field count to ViewDataBinding and keeps operateText.
   */
  public ChatOperateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView operateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.operateText = operateText;
  }

  public abstract void setChatOperateViewModel(@Nullable ChatOperateItem chatOperateViewModel);

  @Nullable
  public ChatOperateItem getChatOperateViewModel() {
    return mChatOperateViewModel;
  }

  public abstract void setPresenter(@Nullable ViewClickListeners presenter);

  @Nullable
  public ViewClickListeners getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ChatOperateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatOperateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a root view that is not yet in any hierarchy, so the
    // caller must add it.
    return ViewDataBinding.<ChatOperateItemBinding>inflateInternal(inflater, com.brimemex.focuscafe.R.layout.li_chat_operate, null, false, component);
  }

  @NonNull
  public static ChatOperateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatOperateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatOperateItemBinding>inflateInternal(inflater, com.brimemex.focuscafe.R.layout.li_chat_operate, root, attachToRoot, component);
  }

  public static ChatOperateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatOperateItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind with this layout's id and casts the untyped result to this
    // binding type.
    return (ChatOperateItemBinding)bind(component, view, com.brimemex.focuscafe.R.layout.li_chat_operate);
  }
}
