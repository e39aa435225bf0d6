/*
 * Declares the abstract binding for the dialog_focus_protocol layout. It holds final references to
 * two buttons, two text views and a divider view, plus a bindable click listener and a
 * BaseDialogViewModel that a subclass sets through the abstract setters. The static inflate and
 * bind overloads create or attach the binding through ViewDataBinding and cast it to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.base.BaseDialogViewModel;

public abstract class DialogFocusProtocolBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final Button confirmButton;
    @androidx.annotation.NonNull
    public final Button cancelButton;
    @androidx.annotation.NonNull
    public final TextView titleView;
    @androidx.annotation.NonNull
    public final TextView contentView;
    @androidx.annotation.NonNull
    public final View divider;
    /**
     * Both bindable fields start null and are written by a subclass's setters; the getters return
     * them as stored.
     */
    @androidx.databinding.Bindable
    public View.OnClickListener clickListener;
    @androidx.databinding.Bindable
    public BaseDialogViewModel viewModel;

    public DialogFocusProtocolBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, Button confirmButton,
                                         Button cancelButton, TextView titleView,
                                         TextView contentView, View divider) {
        // Only view references are stored after the base constructor; nothing is registered with
        // setContainedBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleView = titleView;
        this.contentView = contentView;
        this.divider = divider;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable BaseDialogViewModel viewModel);

    public abstract void setClickListener(@androidx.annotation.Nullable View.OnClickListener listener);

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @androidx.annotation.Nullable
    public BaseDialogViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.NonNull
    public static DialogFocusProtocolBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses the default component from androidx.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the default component on to the four-argument overload, which is marked deprecated.
     */
    @androidx.annotation.NonNull
    public static DialogFocusProtocolBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static DialogFocusProtocolBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                                     boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Throws ClassCastException if the binding created for R.layout.dialog_focus_protocol is
        // not this type or a subclass.
        return (DialogFocusProtocolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_focus_protocol, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static DialogFocusProtocolBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and without attaching the result.
        return (DialogFocusProtocolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_focus_protocol, null, false, component);
    }

    /**
     * Binds an already-inflated view of this layout with the default component.
     */
    public static DialogFocusProtocolBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFocusProtocolBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The layout id picks the binding class ViewDataBinding creates, so the view must come
        // from dialog_focus_protocol.
        return (DialogFocusProtocolBinding) ViewDataBinding.bind(component, view, R.layout.dialog_focus_protocol);
    }
}
