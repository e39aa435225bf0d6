/*
 * Typed view holder for the act_add_task layout, built on the Android data binding library's
 * ViewDataBinding. The static inflate, inflateWithGroup and bind factories either inflate the
 * layout or attach to a view that already exists. The constructor then stores each widget
 * reference and registers the included EmptyErrorBinding as a contained binding. Four bindable
 * variables (title, clickHandler, description and viewModel) are read through plain getters and
 * written through abstract setters that a concrete subclass implements, so callers set them on an
 * instance they got from a factory.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.task.add.AddTaskViewModel;
import com.brimemex.focuscafe.module.task.add.widget.CoffeeCountView;
import com.brimemex.focuscafe.module.task.add.widget.ContentView;
import com.brimemex.focuscafe.module.task.add.widget.DescriptionView;
import com.brimemex.focuscafe.module.task.add.widget.PriorityView;
import com.brimemex.focuscafe.module.task.add.widget.PropsView;
import com.brimemex.focuscafe.module.task.add.widget.RepeatView;
import com.brimemex.focuscafe.module.task.add.widget.TimeView;

public abstract class AddTaskBinding2 extends ViewDataBinding {
    /**
     * Receives views already found in the inflated tree; _bindingComponent, _root and
     * _localFieldCount go unchanged to ViewDataBinding before any field is stored.
     */
    public AddTaskBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout, EmptyErrorBinding emptyErrorBinding, NestedScrollView scrollView, TextView cancelText,
        TextView saveText, CoffeeCountView coffeeCountView, ContentView contentView,
        DescriptionView descriptionView, PriorityView priorityView, PropsView propsView,
        RepeatView repeatView, TimeView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.includedBar = emptyErrorBinding;
        // Links the included EmptyErrorBinding to this binding so that its pending bindings run
        // when this binding executes; without the link it would have to be refreshed on its own.
        setContainedBinding(emptyErrorBinding);
        this.scrollView = scrollView;
        this.cancelText = cancelText;
        this.saveText = saveText;
        this.coffeeCountView = coffeeCountView;
        this.contentView = contentView;
        this.descriptionView = descriptionView;
        this.priorityView = priorityView;
        this.propsView = propsView;
        this.repeatView = repeatView;
        this.timeView = timeView;
    }
    /**
     * Public and mutable, but change it through setTitle: assigning the field directly runs no
     * setter body, so nothing is told that the property changed.
     */
    @Bindable
    public String title;

    @Bindable
    public View.OnClickListener clickHandler;

    @Bindable
    public String description;

    @Bindable
    public AddTaskViewModel viewModel;

    /**
     * Each final view field is set once in the constructor and keeps pointing at the same widget
     * for the life of the binding.
     */
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final EmptyErrorBinding includedBar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final CoffeeCountView coffeeCountView;
    @NonNull
    public final ContentView contentView;
    @NonNull
    public final DescriptionView descriptionView;
    @NonNull
    public final PriorityView priorityView;
    @NonNull
    public final PropsView propsView;
    @NonNull
    public final RepeatView repeatView;
    @NonNull
    public final TimeView timeView;
    /**
     * Abstract, so a concrete subclass defines how the new title is stored and whether the layout
     * refreshes; getTitle only reads the field.
     */
    public abstract void setTitle(@Nullable String title);
    @Nullable public String getTitle() { return title; }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
    @Nullable public View.OnClickListener getClickHandler() { return clickHandler; }

    public abstract void setDescription(@Nullable String description);
    @Nullable public String getDescription() { return description; }

    /**
     * Same pattern as setTitle; a null view model is accepted, so bound expressions must cope with
     * its absence.
     */
    public abstract void setViewModel(@Nullable AddTaskViewModel viewModel);
    @Nullable public AddTaskViewModel getViewModel() { return viewModel; }


    /**
     * Uses the process-wide default binding component, which is null unless one was registered
     * with DataBindingUtil.setDefaultComponent.
     */
    @NonNull public static AddTaskBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull public static AddTaskBinding2 inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and its XML
     * layout_ attributes are not resolved against any parent.
     */
    @Deprecated @NonNull public static AddTaskBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.act_add_task, null, false, component);
    }

    /**
     * With a non-null root, the layout attributes are resolved against it; with attachToRoot true,
     * the inflated view is also added to that root.
     */
    @Deprecated @NonNull public static AddTaskBinding2 inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.act_add_task, root, attachToRoot, component);
    }

    public static AddTaskBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Finds or creates the binding for an already inflated view; the cast assumes the view is the
     * root of an act_add_task tree.
     */
    @Deprecated public static AddTaskBinding2 bind(@NonNull View view,
            @Nullable Object component) {
        return (AddTaskBinding2)bind(component, view, R.layout.act_add_task);
    }
}
