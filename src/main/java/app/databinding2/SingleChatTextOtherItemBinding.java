/*
 * Typed view holder for the li_single_chat_text_other row, holding an avatar image view and a
 * message TextView. The row's state comes from two bindable variables, a ViewClickListeners
 * handler and a SingleChatTextOtherItem. Each is read by a getter and written through an abstract
 * setter that a concrete subclass implements. The static factories inflate
 * li_single_chat_text_other or bind to an existing view.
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


import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;
import app.chat.message.SingleChatTextOtherItem;
import app.ui.binding2.ViewClickListeners;

public abstract class SingleChatTextOtherItemBinding extends ViewDataBinding {
    /**
     * Takes the avatar and message views already located in the inflated row; the other arguments
     * go unchanged to ViewDataBinding.
     */
    public SingleChatTextOtherItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SimpleDraweeView avatar, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.messageText = messageText;
    }
    /**
     * Write it through setClickHandler so the subclass's setter runs; direct assignment to this
     * public field announces no change.
     */
    @Bindable
    public ViewClickListeners clickHandler;

    @Bindable
    public SingleChatTextOtherItem item;

    /**
     * Both final view fields are set once in the constructor and never reassigned.
     */
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final TextView messageText;
    public abstract void setClickHandler(@Nullable ViewClickListeners clickHandler);
    @Nullable public ViewClickListeners getClickHandler() { return clickHandler; }

    /**
     * Abstract; null is accepted, and getItem only returns the field.
     */
    public abstract void setItem(@Nullable SingleChatTextOtherItem item);
    @Nullable public SingleChatTextOtherItem getItem() { return item; }


    @NonNull public static SingleChatTextOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the row is added to root as it is inflated; list adapters normally
     * pass false.
     */
    @NonNull public static SingleChatTextOtherItemBinding inflateWithGroup(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated @NonNull public static SingleChatTextOtherItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.li_single_chat_text_other, null, false, component);
    }

    @Deprecated @NonNull public static SingleChatTextOtherItemBinding inflateWithGroup(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.li_single_chat_text_other, root, attachToRoot, component);
    }

    public static SingleChatTextOtherItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when the view is the root of a li_single_chat_text_other tree.
     */
    @Deprecated public static SingleChatTextOtherItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (SingleChatTextOtherItemBinding)bind(component, view, R.layout.li_single_chat_text_other);
    }
}
