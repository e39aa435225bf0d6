/*
 * Exposes the login button, the logo image and two bindable variables, a LoginViewModel and a
 * click listener, for the act_login layout. A concrete subclass must implement the two abstract
 * setters. The inflate and bind factories pass the act_login layout id to ViewDataBinding,
 * optionally with the default DataBindingComponent, and cast what comes back to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.login.LoginViewModel;

public abstract class ActLoginBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button loginButton;

    @NonNull
    public final ImageView logoView;

    // variables
    @Bindable
    public LoginViewModel viewModel;

    @Bindable
    public View.OnClickListener clickListener;

    public ActLoginBinding(Object bindingComponent, View root,
                           int viewCount, Button loginButton1, ImageView logoView1) {
        // There is no included layout, so unlike bindings with an include, nothing is registered
        // with setContainedBinding.
        super(bindingComponent, root, viewCount);
        this.loginButton = loginButton1;
        this.logoView = logoView1;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * The getter reads the public field directly, so a subclass has to store the model there for
     * getViewModel to return it.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes the default component from DataBindingUtil on to the deprecated overload.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the root view gets no parent layout
        // params.
        return (ActLoginBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.act_login, (ViewGroup) null, false, bindingComponent);
    }

    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root.
        return (ActLoginBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.act_login, root, attachToRoot, bindingComponent);
    }

    public static ActLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view passed in must have been inflated from act_login for the cast to hold.
        return (ActLoginBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.act_login);
    }


}
