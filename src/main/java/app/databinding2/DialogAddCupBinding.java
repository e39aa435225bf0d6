/*
 * Gives typed access to the views of the dialog_add_cup layout: two buttons, a ChooseTimeView, a
 * title and a divider. It also declares an AddCupViewModel and a click listener as bindable
 * variables. A concrete subclass implements the two setters, which store into the public fields
 * that the getters read back. Instances come from the static inflate and bind factories, which
 * route through the deprecated overloads to ViewDataBinding with R.layout.dialog_add_cup.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.focus.addcup.AddCupViewModel;
import com.brimemex.focuscafe.module.task.add.widget.ChooseTimeView;

public abstract class DialogAddCupBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ChooseTimeView timeView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;
    // variables
    @Bindable
    public AddCupViewModel viewModel;
    @Bindable
    public View.OnClickListener clickHandler;

    /**
     * The five views are assigned in parameter order, so callers must pass them to match the
     * names; swapping the two Buttons would still compile but would point cancelButton at the
     * confirm view.
     */
    public DialogAddCupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancelButton
        , Button confirmButton
        , ChooseTimeView timeView
        , TextView titleView
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.timeView = timeView;
        this.titleView = titleView;
        this.divider = divider;
    }
    /**
     * Abstract; getViewModel returns whatever the subclass last stored, and null before the first
     * call.
     */
    public abstract void setViewModel(@Nullable AddCupViewModel viewModel);
    @Nullable
    public AddCupViewModel getViewModel() { return viewModel; }
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
    @Nullable
    public View.OnClickListener getClickHandler() { return clickHandler; }
    /**
     * Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(), which is
     * null when no default component has been installed.
     */
    @NonNull
    public static DialogAddCupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddCupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that is already inflated; it must have been inflated from dialog_add_cup, or
     * the lookup by layout id will not match.
     */
    public static DialogAddCupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogAddCupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogAddCupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_cup, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogAddCupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and attachToRoot false, so the root of the returned binding stays
        // detached until the caller places it.
        return (DialogAddCupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_cup, null, false, bindingComponent);
    }
    @Deprecated
    public static DialogAddCupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogAddCupBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_add_cup);
    }
}
