/*
 * Declares the abstract binding for the act_harsh_permission layout. It holds final references to
 * the layout's views and a nested TitleBinding, plus four bindable variables that a subclass
 * updates through the abstract setters. The static inflate and bind methods create or attach a
 * binding through ViewDataBinding and cast it to this type. The overloads without a component pass
 * DataBindingUtil's default one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.focus.mode.HarshPermissionViewModel;

public abstract class ActHarshPermissionBinding extends ViewDataBinding {

    @NonNull
    public final TitleBinding topBar;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SwitchCompat switchOne;
    @NonNull
    public final SwitchCompat switchTwo;
    @NonNull
    public final SwitchCompat switchThree;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final TextView cancelView;
    /**
     * These fields are written by a subclass's setters and start null; the getters below return
     * them as stored, with no lock.
     */
    @Bindable
    public View.OnClickListener clickListener;
    @Bindable
    public Integer count;
    @Bindable
    public String subtitle;
    @Bindable
    public HarshPermissionViewModel viewModel;

    public ActHarshPermissionBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, TitleBinding topBar,
                                        ImageView iconView, ConstraintLayout rootLayout,
                                        SwitchCompat switchOne, SwitchCompat switchTwo,
                                        SwitchCompat switchThree, TextView titleView,
                                        TextView hintView, TextView descriptionView,
                                        TextView actionView, TextView cancelView) {
        // The local field count is handed to the base class, which uses it to size its table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        // Registering the nested top bar routes its rebind requests to this binding.
        setContainedBinding(this.topBar);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.titleView = titleView;
        this.hintView = hintView;
        this.descriptionView = descriptionView;
        this.actionView = actionView;
        this.cancelView = cancelView;
    }

    public abstract void setViewModel(@Nullable HarshPermissionViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener listener);

    /**
     * The count is a boxed Integer, so null is an accepted value.
     */
    public abstract void setCount(@Nullable Integer count);

    public abstract void setSubtitle(@Nullable String subTitle);

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public Integer getCount() {
        return count;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Nullable
    public HarshPermissionViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActHarshPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root. Root may be null, and then no
     * parent layout params are applied.
     */
    @NonNull
    public static ActHarshPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActHarshPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding created for R.layout.act_harsh_permission is this
        // type or a subclass; otherwise it throws ClassCastException.
        return (ActHarshPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_harsh_permission, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActHarshPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the result.
        return (ActHarshPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_harsh_permission, null, false, component);
    }

    /**
     * Binds an already-inflated view of this layout with the default component, instead of
     * inflating a new one.
     */
    public static ActHarshPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActHarshPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to create for the view, so the
        // view must come from act_harsh_permission.
        return (ActHarshPermissionBinding) ViewDataBinding.bind(component, view, R.layout.act_harsh_permission);
    }
}
