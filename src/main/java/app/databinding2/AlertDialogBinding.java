/*
 * Holds typed references to the title and message text views of the dialog_alert layout, and
 * builds them either by inflating that layout or by binding a view that already exists. Every
 * entry point ends in a ViewDataBinding call with R.layout.dialog_alert, so that layout id is the
 * one thing they all share.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

public abstract class AlertDialogBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView messageText;
    @androidx.annotation.NonNull
    public final TextView titleText;

    public AlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView messageText, TextView titleText) {
        // The base constructor receives the root view and the local field count first; both text
        // views are stored only after it returns, and being final they are set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.titleText = titleText;
    }



    @androidx.annotation.NonNull
    public static AlertDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the four-argument form; otherwise the
        // two behave the same.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static AlertDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // root may be null; with attachToRoot true the inflated tree is added under root, and with
        // false root only supplies layout parameters.
        return ViewDataBinding.<AlertDialogBinding>inflateInternal(inflater, R.layout.dialog_alert, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static AlertDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static AlertDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent, so no parent layout parameters apply and the caller must attach
        // the root view itself.
        return ViewDataBinding.<AlertDialogBinding>inflateInternal(inflater, R.layout.dialog_alert, null, false, component);
    }
    public static AlertDialogBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlertDialogBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast relies on the view having been inflated from dialog_alert, the layout id passed
        // here.
        return (AlertDialogBinding)bind(component, view, R.layout.dialog_alert);
    }
}
