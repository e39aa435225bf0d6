/*
 * Declares the typed binding for the li_chat_time layout, exposing its timeText view plus a
 * bindable ChatTimeItem view model and ViewClickListeners handler whose setters a subclass
 * implements. The inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component-taking overloads.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.li_chat_time
 * and cast the result to this type.
 */
package app.databinding2;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import app.ui.binding2.ViewClickListeners;
import app.chat.message.ChatTimeItem;
import com.brimemex.focuscafe.R;

public abstract class ChatTimeBinding2 extends ViewDataBinding {
  @Bindable
  public ChatTimeItem viewModel;

  @Bindable
  public ViewClickListeners handler;

  @NonNull
  public final TextView timeText;

  public ChatTimeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    // timeText is final and assigned once here, so the view reference does not change for the life
    // of the binding.
    this.timeText = timeText;
  }

  public abstract void setHandler(@Nullable ViewClickListeners handler);

  public abstract void setViewModel(@Nullable ChatTimeItem viewModel);

  @Nullable
  public ViewClickListeners getHandler() {
    // Returns the field as last stored; it is null until something assigns it.
    return handler;
  }

  @Nullable
  public ChatTimeItem getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ChatTimeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.getDefaultComponent(), so this overload and the four-argument one
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatTimeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChatTimeBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.li_chat_time, root, attachToRoot, component);
  }

  @NonNull
  public static ChatTimeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatTimeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, root is null and attachToRoot false, so the inflated view comes back
    // detached and the caller adds it to a container itself.
    return (ChatTimeBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.li_chat_time, null, false, component);
  }

  public static ChatTimeBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatTimeBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated li_chat_time layout; the cast assumes the binding
    // found for that layout id is of this type.
    return (ChatTimeBinding2)ViewDataBinding.bind(component, view, R.layout.li_chat_time);
  }
}
