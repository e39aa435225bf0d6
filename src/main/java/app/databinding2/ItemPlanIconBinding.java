/*
 * Declares the abstract binding for one plan-icon list item. It holds an ImageView and an overlay
 * View, and an ImageItem variable whose setter a subclass supplies. Every static inflate and bind
 * overload reaches R.layout.item_plan_icon through ViewDataBinding, falling back to
 * DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.plan.item.ImageItem;
import com.brimemex.focuscafe.R;

public abstract class ItemPlanIconBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    /**
     * getIconItem returns this field as it stands. It reads null until the subclass setter stores
     * an item.
     */
    @Bindable
    public ImageItem mIconItem;
    @NonNull
    public final View overlay;

    /**
     * The view order icon, then overlay, must match the arguments a subclass passes up.
     */
    public ItemPlanIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        ,  View overlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.overlay = overlay;
    }

    public abstract void setIconItem(@Nullable ImageItem iconItem);

    @Nullable
    public ImageItem getIconItem() {
        return mIconItem;
    }

    /**
     * Uses the default component and forwards to the component overload, creating an unattached
     * view.
     */
    @NonNull
    public static ItemPlanIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    /**
     * Adds the default component and forwards to the four-argument overload, which does the actual
     * inflation.
     */
    @NonNull
    public static ItemPlanIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPlanIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // For a list item, passing the parent with attachToRoot false gives correct layout params
        // without adding the view.
        return (ItemPlanIconBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_plan_icon, root, attachToRoot, component);
    }
    
    
    @Deprecated
    @NonNull
    public static ItemPlanIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null root and no attach, so no parent layout params are applied.
        return (ItemPlanIconBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_plan_icon, null, false, component);
    }

    public static ItemPlanIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static ItemPlanIconBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from item_plan_icon.
        return (ItemPlanIconBinding)ViewDataBinding.bind(component, view, R.layout.item_plan_icon);
    }
}
