package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ViewClickListeners;
import app.chat.message.ChatTimeItem;
import com.brimemex.focuscafe.R;

/**
 * Abstract binding for R.layout.li_chat_time. The concrete subclass implements the two setters and
 * pushes viewModel and handler into the views.
 */
public abstract class ChatTimeBinding2 extends ViewDataBinding {
  @d.l.c
  public ChatTimeItem viewModel;

  @d.l.c
  public ViewClickListeners handler;

  @d.b.l0
  public final TextView timeText;

  /**
   * timeText is the view the layout binder found in li_chat_time. It is fixed for the binding's
   * lifetime.
   */
  public ChatTimeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
  }

  public abstract void setHandler(@d.b.n0 ViewClickListeners handler);

  public abstract void setViewModel(@d.b.n0 ChatTimeItem viewModel);

  @d.b.n0
  public ViewClickListeners getHandler() {
    return handler;
  }

  @d.b.n0
  public ChatTimeItem getViewModel() {
    return viewModel;
  }

  @d.b.l0
  public static ChatTimeBinding2 inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot) {
    // Uses the default component from d.l.m_2.i(), so this overload and the four-argument one
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static ChatTimeBinding2 inflate(@d.b.l0 LayoutInflater inflater,
      @d.b.n0 ViewGroup root, boolean attachToRoot, @d.b.n0 Object component) {
    // The cast holds only while li_chat_time maps to a ChatTimeBinding2 subclass. When
    // attachToRoot is true, root must be non-null.
    return (ChatTimeBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.li_chat_time, root, attachToRoot, component);
  }

  @d.b.l0
  public static ChatTimeBinding2 inflate(@d.b.l0 LayoutInflater inflater) {
    return inflate(inflater, d.l.m_2.i());
  }

  @Deprecated
  @d.b.l0
  public static ChatTimeBinding2 inflate(@d.b.l0 LayoutInflater inflater, @d.b.n0 Object component) {
    return (ChatTimeBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.li_chat_time, null, false, component);
  }

  public static ChatTimeBinding2 bind(@d.b.l0 View view) {
    return bind(view, d.l.m_2.i());
  }

  @Deprecated
  public static ChatTimeBinding2 bind(@d.b.l0 View view, @d.b.n0 Object component) {
    // Binds to a view that is already inflated. The view must come from li_chat_time or the cast
    // fails.
    return (ChatTimeBinding2)ViewDataBinding.bind(component, view, R.layout.li_chat_time);
  }
}
