/*
 * Exposes the views of the dialog_update layout as final fields set once in the constructor: a
 * confirm button, a ProgressBar, a RelativeLayout named progressLayout and five text views. A
 * subclass implements the setters for the UpdateViewModel and click listener variables, and the
 * getters return the stored fields. The static inflate and bind factories create instances by
 * passing R.layout.dialog_update to ViewDataBinding and casting the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.update.UpdateViewModel;

public abstract class DialogUpdateBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView laterView;
    @NonNull
    public final TextView closeView;
    @NonNull
    public final TextView versionView;
    @NonNull
    public final TextView percentView;
    // variables
    @Bindable
    public UpdateViewModel viewModel;
    @Bindable
    public View.OnClickListener clickHandler;

    /**
     * Eight views follow the framework arguments. Five of them are TextViews, so the order must
     * match contentView, laterView, closeView, versionView and percentView, or a field would hold
     * a different view than its name says and nothing would fail at compile time.
     */
    public DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton
        , ProgressBar progressBar
        , RelativeLayout progressLayout
        , TextView contentView
        , TextView laterView
        , TextView closeView
        , TextView versionView
        , TextView percentView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.contentView = contentView;
        this.laterView = laterView;
        this.closeView = closeView;
        this.versionView = versionView;
        this.percentView = percentView;
    }
    /**
     * Abstract; getViewModel just returns the field, so it reads null until the subclass setter
     * has stored a model.
     */
    public abstract void setViewModel(@Nullable UpdateViewModel viewModel);
    @Nullable
    public UpdateViewModel getViewModel() { return viewModel; }
    /**
     * A single listener for the dialog; getClickHandler is null until one has been set through the
     * subclass.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
    @Nullable
    public View.OnClickListener getClickHandler() { return clickHandler; }
    /**
     * Supplies the default component; per LayoutInflater, attachToRoot only takes effect when root
     * is non-null.
     */
    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Each inflate overload above finishes here, and the cast throws ClassCastException if the
     * layout maps to another binding class.
     */
    @Deprecated
    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned view carries no parent layout
        // params until the caller adds it somewhere.
        return (DialogUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update, null, false, bindingComponent);
    }
    @Deprecated
    public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Associates a binding with a view that is already inflated instead of inflating new
        // views.
        return (DialogUpdateBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_update);
    }
}
