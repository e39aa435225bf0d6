/*
 * Typed view holder for the dialog_plan_choose_icon layout, holding a RecyclerView and a title
 * TextView. The factories inflate the layout or bind to an existing view, and the constructor
 * stores both views. The only bindable variable, a click listener, is read by a getter and written
 * through an abstract setter that a concrete subclass implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;

public abstract class PlanChooseIconBinding extends ViewDataBinding {
    /**
     * Receives the two views already located in the inflated tree; the first three arguments go
     * unchanged to ViewDataBinding.
     */
    public PlanChooseIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
    /**
     * Set it through setClickHandler so the subclass's setter body runs; a direct write to this
     * public field is not announced.
     */
    @Bindable
    public View.OnClickListener clickHandler;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    /**
     * Abstract; null is allowed, and getClickHandler returns the field as it stands.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
    @Nullable public View.OnClickListener getClickHandler() { return clickHandler; }


    /**
     * Falls back to DataBindingUtil's default component, which stays null unless one was set.
     */
    @NonNull public static PlanChooseIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull public static PlanChooseIconBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the dialog root comes back detached and its layout_ attributes
     * are not applied.
     */
    @Deprecated @NonNull public static PlanChooseIconBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_plan_choose_icon, null, false, component);
    }

    @Deprecated @NonNull public static PlanChooseIconBinding inflateWithGroup(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_plan_choose_icon, root, attachToRoot, component);
    }

    public static PlanChooseIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when the view is the root of a dialog_plan_choose_icon tree.
     */
    @Deprecated public static PlanChooseIconBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (PlanChooseIconBinding)bind(component, view, R.layout.dialog_plan_choose_icon);
    }
}
