/*
 * Wraps the dialog_list layout: a RecyclerView for the items, a title text view and a bindable
 * click listener. Instances come from the static inflate or bind methods, all keyed on
 * R.layout.dialog_list. The listener arrives through the abstract setClickHandler, which a
 * concrete subclass implements, and getClickHandler reads it back from the public field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;

public abstract class ListDialogBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final RecyclerView itemList;
    @androidx.annotation.NonNull
    public final TextView titleText;
    // variables
    @Bindable
    public View.OnClickListener clickHandler;

    public ListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView itemList, TextView titleText) {
        // The base class is set up first; the list and title references are then stored once and
        // never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.titleText = titleText;
    }

    /**
     * Null is accepted; getClickHandler reads the public field back without any binding pass.
     */
    public abstract void setClickHandler(@androidx.annotation.Nullable View.OnClickListener clickHandler);

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    @androidx.annotation.NonNull
    public static ListDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ListDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the dialog content stays
        // detached.
        return ViewDataBinding.<ListDialogBinding>inflateInternal(inflater, R.layout.dialog_list, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static ListDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ListDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Parentless inflation: the root view gets no layout parameters from a parent and is not
        // attached anywhere.
        return ViewDataBinding.<ListDialogBinding>inflateInternal(inflater, R.layout.dialog_list, null, false, component);
    }
    public static ListDialogBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListDialogBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Valid only for a view inflated from dialog_list, because that id selects the binding
        // class the cast expects.
        return (ListDialogBinding)bind(component, view, R.layout.dialog_list);
    }
}
