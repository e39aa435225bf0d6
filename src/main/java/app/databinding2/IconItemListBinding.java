/*
 * Abstract binding for an icon list entry with an icon image, a badge image and a title, bound to
 * an IconItem. Subclasses implement setItem. The static inflate and bind methods create bindings
 * for the icon_item_list layout, with inflation going through ViewDataBinding.inflate.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;

import core.focus.app.model.icon.IconItem;

public abstract class IconItemListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final ImageView imageBadge;
    @NonNull
    public final TextView textTitle;
    /**
     * The bound item, read by getItem; only a subclass's setItem writes it and requests the
     * rebind.
     */
    @Bindable
    public IconItem mItem;

    public IconItemListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageIcon,
            ImageView imageBadge, TextView textTitle) {
        // The local field count tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.imageBadge = imageBadge;
        this.textTitle = textTitle;
    }

    public abstract void setItem(@Nullable IconItem item);

    @Nullable
    public IconItem getItem() {
        return mItem;
    }

    /**
     * Uses the default component and inflates with no parent, so the entry is not attached and
     * gets no parent layout params.
     */
    @NonNull
    public static IconItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IconItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<IconItemListBinding>inflate(inflater,
                R.layout.icon_item_list, null, false, component);
    }

    /**
     * Passing the parent lets its layout params apply to the entry; attachToRoot decides whether
     * it is also added to that parent.
     */
    @NonNull
    public static IconItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IconItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IconItemListBinding>inflate(inflater,
                R.layout.icon_item_list, root, attachToRoot, component);
    }

    /**
     * Attaches to a view already inflated from icon_item_list; the cast relies on that layout id.
     */
    public static IconItemListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IconItemListBinding bind(@NonNull View view, @Nullable Object component) {
        return (IconItemListBinding)bind(component, view, R.layout.icon_item_list);
    }
}
