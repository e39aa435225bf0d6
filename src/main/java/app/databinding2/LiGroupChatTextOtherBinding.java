/*
 * Declares the abstract binding for an incoming group-chat text row. It holds the bubble, avatar,
 * name, time, content and status views, and two bindable variables whose setters a subclass
 * supplies. Every static inflate and bind overload targets R.layout.li_group_chat_text_other
 * through ViewDataBinding, with DataBindingUtil's default component when none is passed.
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

import app.chat.message.GroupChatTextOtherItem;
import app.ui.binding2.ViewClickListeners;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;

public abstract class LiGroupChatTextOtherBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bubble;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView nameText;

    /**
     * Typed as GroupChatTextOtherItem and returned as it stands by getSender, so it is null until
     * set.
     */
    @Bindable
    public GroupChatTextOtherItem mSender;

    /**
     * Typed as ViewClickListeners and returned by getMessage. It is also null until set.
     */
    @Bindable
    public ViewClickListeners mMessage;
    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView statusText;

    /**
     * A subclass must pass the views in the order bubble, avatar, nameText, timeText, contentText,
     * statusText, because each is stored into the field of the same position.
     */
    public LiGroupChatTextOtherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bubble
        ,  SimpleDraweeView avatar
        ,  TextView nameText
        ,  TextView timeText
        ,  TextView contentText
        ,  TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubble = bubble;
        this.avatar = avatar;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.statusText = statusText;
    }

    /**
     * Implemented by a subclass. The getters below only read back the m-fields it stores.
     */
    public abstract void setSender(@Nullable GroupChatTextOtherItem Sender);
    public abstract void setMessage(@Nullable ViewClickListeners Message);

    @Nullable
    public ViewClickListeners getMessage() {
        return mMessage;
    }
    @Nullable
    public GroupChatTextOtherItem getSender() {
        return mSender;
    }
    
    

    /**
     * Forwards to the component overload with the default component, giving a view with no parent.
     */
    @NonNull
    public static LiGroupChatTextOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    /**
     * Adds the default component and forwards to the four-argument overload, which does the actual
     * inflation.
     */
    @NonNull
    public static LiGroupChatTextOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiGroupChatTextOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast, so the layout must produce this binding type or a ClassCastException
        // is thrown.
        return (LiGroupChatTextOtherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_group_chat_text_other, root, attachToRoot, component);
    }
    
    
    @Deprecated
    @NonNull
    public static LiGroupChatTextOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false for attach, so the row has no parent layout params.
        return (LiGroupChatTextOtherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_group_chat_text_other, null, false, component);
    }

    public static LiGroupChatTextOtherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static LiGroupChatTextOtherBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a row view that is already inflated.
        return (LiGroupChatTextOtherBinding)ViewDataBinding.bind(component, view, R.layout.li_group_chat_text_other);
    }
}
