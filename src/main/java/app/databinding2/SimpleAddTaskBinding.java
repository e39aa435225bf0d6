/*
 * Binds the act_simple_add_task layout, exposing its two text buttons, its title text, a
 * CoffeeCountView and a ContentView as final fields. It carries three bindable variables: an
 * AddTaskViewModel, a click listener and a title. Each has an abstract setter and a getter that
 * returns the stored field. The static factories either inflate the layout or wrap an existing
 * view, and all of them go through ViewDataBinding.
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

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.task.add.AddTaskViewModel;
import com.brimemex.focuscafe.module.task.add.widget.CoffeeCountView;
import com.brimemex.focuscafe.module.task.add.widget.ContentView;

public abstract class SimpleAddTaskBinding extends ViewDataBinding {

    // variables
    @Bindable
    public AddTaskViewModel viewModel;
    @Bindable
    public View.OnClickListener clickListener;
    @Bindable
    public String title;
    @NonNull
    public final TextView tvStartFocus;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CoffeeCountView coffeeCountView;
    @NonNull
    public final ContentView contentView;


    /**
     * No included layout binding is linked here, so construction only stores the five views after
     * the superclass setup.
     */
    public SimpleAddTaskBinding(Object bindingComponent, View root, int localFieldCount, TextView tvStartFocus, TextView cancelText, TextView titleText, CoffeeCountView coffeeCountView, ContentView contentView) {
        super(bindingComponent, root, localFieldCount);
        this.tvStartFocus = tvStartFocus;
        this.cancelText = cancelText;
        this.titleText = titleText;
        this.coffeeCountView = coffeeCountView;
        this.contentView = contentView;
    }

    public abstract void setViewModel(@Nullable AddTaskViewModel viewModel);

    @Nullable
    public AddTaskViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Abstract; getTitle reads the public title field, which stays null until something writes it.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * If a root is given it supplies layout params, and attachToRoot decides whether the new view
     * is added to it.
     */
    @NonNull
    public static SimpleAddTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimpleAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SimpleAddTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.act_simple_add_task, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SimpleAddTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Behaves like the three-argument form with a null root and attachToRoot false, but uses
        // the caller's component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.act_simple_add_task, null, false, bindingComponent);
    }

    public static SimpleAddTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Gets the binding for an existing act_simple_add_task view tree with the given component and
     * casts it to this type.
     */
    @Deprecated
    public static SimpleAddTaskBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SimpleAddTaskBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.act_simple_add_task);
    }
}
