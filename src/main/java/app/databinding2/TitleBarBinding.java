/*
 * Binding for the include_title bar: a back button, a help button and a title label, plus a
 * bindable title string and a bindable click listener. getIvRight returns the same ImageView as
 * helpButton, so both names reach one view. A binding of this type also appears nested inside
 * PlanActivityBinding as its titleBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

public abstract class TitleBarBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageView backButton;
    @androidx.annotation.NonNull
    public final ImageView helpButton;
    @androidx.annotation.NonNull
    public final TextView titleLabel;
    // variables
    @Bindable
    public String title;
    @Bindable
    public View.OnClickListener clickHandler;

    public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, ImageView helpButton, TextView titleLabel) {
        // The views are stored after the base constructor returns, and each field is final.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.helpButton = helpButton;
        this.titleLabel = titleLabel;
    }

    /** The right-hand button (iv_right), as screens call it. */
    public ImageView getIvRight() {
        // No copy and no lookup: the exact helpButton reference is returned.
        return helpButton;
    }

    /**
     * Abstract; getTitle below only reads the field and does not go through this setter.
     */
    public abstract void setTitle(@androidx.annotation.Nullable String title);

    /**
     * Accepts null; getClickHandler returns the field as it stands.
     */
    public abstract void setClickHandler(@androidx.annotation.Nullable View.OnClickListener clickHandler);

    @androidx.annotation.Nullable
    public String getTitle() {
        return title;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    @androidx.annotation.NonNull
    public static TitleBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static TitleBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Inflates include_title; with attachToRoot true the bar is added under root.
        return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.include_title, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static TitleBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static TitleBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // No parent: the bar is neither attached nor given parent layout parameters.
        return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.include_title, null, false, component);
    }
    public static TitleBarBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TitleBarBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The view must come from include_title for the cast to match.
        return (TitleBarBinding)bind(component, view, R.layout.include_title);
    }
}
