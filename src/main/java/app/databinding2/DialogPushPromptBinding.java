/*
 * Declares the abstract binding for the dialog_push_prompt layout. It holds final references to an
 * icon, a message view and a confirm view, plus a bindable click listener and a
 * PushPromptDialogViewModel that a subclass sets through the abstract setters. The static inflate
 * and bind overloads create or attach it through ViewDataBinding and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.widget.dialog.PushPromptDialogViewModel;

public abstract class DialogPushPromptBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView confirmView;
    /**
     * Stays null until a subclass's setClickListener stores one; getClickListener returns it as
     * stored.
     */
    @Bindable
    public View.OnClickListener clickListener;
    @Bindable
    public PushPromptDialogViewModel viewModel;

    public DialogPushPromptBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount, ImageView iconView,
                                      TextView messageView, TextView confirmView) {
        // Only view references are kept; no nested binding is registered.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.messageView = messageView;
        this.confirmView = confirmView;
    }

    public abstract void setViewModel(@Nullable PushPromptDialogViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Nullable
    public PushPromptDialogViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static DialogPushPromptBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the default component on to the four-argument overload, which is marked deprecated.
     */
    @NonNull
    public static DialogPushPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPushPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding made for R.layout.dialog_push_prompt is not
        // this type or a subclass.
        return (DialogPushPromptBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_push_prompt, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogPushPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching the result.
        return (DialogPushPromptBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_push_prompt, null, false, component);
    }

    /**
     * Binds an already-inflated view of this layout with the default component.
     */
    public static DialogPushPromptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPushPromptBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class ViewDataBinding creates, so the view must come
        // from dialog_push_prompt.
        return (DialogPushPromptBinding) ViewDataBinding.bind(component, view, R.layout.dialog_push_prompt);
    }
}
