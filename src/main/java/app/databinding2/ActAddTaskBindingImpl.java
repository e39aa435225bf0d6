/*
 * Binds the add-task screen's views to four variables and to an included EmptyErrorBinding,
 * redrawing only what changed. Each setter stores its value, ORs one bit into dirtyFlags and
 * requests a rebind. executeBindings() later takes and clears those bits under the same lock,
 * updates the views whose masks match, then flushes the included binding. Clicks on the two bottom
 * texts come back through two ClickCallback objects into onClick with source ids 1 and 2, and both
 * forward to the current clickHandler. The constructor ends with invalidateAll(), whose 0x20 bit
 * makes the first pass set every view and attach the listeners.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.ClickCallback;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.task.add.AddTaskViewModel;
import com.brimemex.focuscafe.module.task.add.widget.CoffeeCountView;
import com.brimemex.focuscafe.module.task.add.widget.ContentView;
import com.brimemex.focuscafe.module.task.add.widget.DescriptionView;
import com.brimemex.focuscafe.module.task.add.widget.PriorityView;
import com.brimemex.focuscafe.module.task.add.widget.PropsView;
import com.brimemex.focuscafe.module.task.add.widget.RepeatView;
import com.brimemex.focuscafe.module.task.add.widget.TimeView;

/**
 * Binding for the add-task layout. Both bottom texts forward their clicks to the single
 * clickHandler variable, and all view updates happen in executeBindings() from the dirtyFlags snapshot.
 */
public class ActAddTaskBindingImpl extends AddTaskBinding2 implements ClickCallback.ClickHandler {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots match the count passed to mapBindings and the highest slot used, 13. The
        // entry places the include_empty_error layout inside the view in slot 0 and puts its
        // binding in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"include_empty_error"}, new int[] {4}, new int[] {R.layout.include_empty_error});
        // Views that have ids but no binding expressions are found by id and stored in slots 5 to
        // 13; slots 0 to 4 are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_parent, 5);
        sViewsWithIds.put(R.id.widget_content, 6);
        sViewsWithIds.put(R.id.widget_description, 7);
        sViewsWithIds.put(R.id.widget_priority, 8);
        sViewsWithIds.put(R.id.widget_time, 9);
        sViewsWithIds.put(R.id.widget_repeat, 10);
        sViewsWithIds.put(R.id.widget_props, 11);
        sViewsWithIds.put(R.id.widget_coffee_count, 12);
        sViewsWithIds.put(R.id.fl_bottom, 13);
    }
    
    /**
     * Slot 0, the root of the layout, which also hosts the included layout.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    
    /**
     * Slot 2; executeBindings() writes the description variable into this view, not the title.
     */
    @androidx.annotation.NonNull
    public final TextView titleView;
    /**
     * Attached to cancelText on a pass with bit 0x20 set; its clicks reach onClick with sourceId
     * 1.
     */
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener primaryClickListener;
    /**
     * Attached to saveText on a pass with bit 0x20 set; its clicks reach onClick with sourceId 2.
     */
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener secondaryClickListener;
    
    // bits: 0x1 included layout, 0x2 click handler, 0x4 description, 0x8 view model, 0x10 title, 0x20 first bind
    public long dirtyFlags = -1;
    
    /**
     * Walks the inflated tree once into a 14-slot array, using sIncludes for the included layout
     * and sViewsWithIds for views found by id. The array is then handed to the other constructor.
     */
    public ActAddTaskBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
 sIncludes, sViewsWithIds));
    }
    public ActAddTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the local field count; field 0 is the included bar, which onFieldChange relies
        // on.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[13]
            , (EmptyErrorBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (CoffeeCountView) bindings[12]
            , (ContentView) bindings[6]
            , (DescriptionView) bindings[7]
            , (PriorityView) bindings[8]
            , (PropsView) bindings[11]
            , (RepeatView) bindings[10]
            , (TimeView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view; the same is done
        // for each bound view below.
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.cancelText.setTag(null);
        this.saveText.setTag(null);
        // Tags the root with this binding so DataBindingUtil can return it later from the root
        // view.
        setRootTag(root);
        // listeners
        primaryClickListener = new ClickCallback(this, 1);
        secondaryClickListener = new ClickCallback(this, 2);
        // Invalidate through binding.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Assignment rather than OR: only the first-bind bit stays, and that bit alone makes executeBindings()
        // refresh every view.
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        // The included binding is reset as well, so the executeBindingsOn call at the end of the
        // next pass redraws it fully.
        includedBar.invalidateAll();
        // Schedules executeBindings() rather than running it now, so several calls made before it
        // runs share one pass.
        requestRebind();
    }
    
    /**
     * True when this binding has any dirty bit or the included binding has pending work. Example:
     * after setTitle() alone, dirtyFlags is 0x10, so the method returns true without asking
     * includedBar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter; the ids 4, 12, 14 and 3 are the same ones
     * each setter passes to notifyPropertyChanged. A value of the wrong type throws
     * ClassCastException from the cast. Null passes the cast and clears the variable. An unknown
     * id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.brimemex.focuscafe.module.task.add.AddTaskViewModel) variable);
        }
        else if (3 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@androidx.annotation.Nullable android.view.View.OnClickListener ClickHandler) {
        // The field is stored before its bit is set, so a later executeBindings() always reads the new value.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // No branch in executeBindings() tests 0x2. onClick reads clickHandler at click time,
            // so a new handler takes effect without any view update.
            dirtyFlags |= 0x2L;
        }
        // Informs property-change listeners registered on this binding; requestRebind() then
        // schedules the pass that clears the bit.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDescription(@androidx.annotation.Nullable java.lang.String Description) {
        // Bit 0x4 makes the next pass write this string into titleView.
        this.description = Description;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.brimemex.focuscafe.module.task.add.AddTaskViewModel ViewModel) {
        // Bit 0x8 makes the next pass hand this view model to the included binding.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setTitle(@androidx.annotation.Nullable java.lang.String title) {
        // Bit 0x10 makes the next pass write this string into saveText.
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Local field 0 is the included binding, and its changes are passed on. Any other local id
     * returns false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBar((EmptyErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBar(EmptyErrorBinding IncludedBar, int fieldId) {
        // Only fieldId 0 counts: it sets bit 0x1 and returns true so a rebind is requested. Any
        // other fieldId leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setter that runs during executeBindings() sets a
        // fresh bit and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The values are read after the flags are cleared. A setter racing this pass stores its
        // value before setting its bit, so the next pass rereads it.
        java.lang.String Description = this.description;
        AddTaskViewModel viewModel = this.viewModel;
        java.lang.String title = this.title;

        // 0x28 is first bind (0x20) or a new view model (0x8). Example: after setDescription()
        // alone the flags are 0x4, and 0x4 & 0x28 is 0, so the view model is not pushed again.
        if ((dirtyFlags & 0x28L) != 0) {
            this.includedBar.setViewModel(viewModel);
        }
        // 0x24 is first bind or a new description.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, Description);
        }
        // The two listener objects are created once in the constructor, so they are attached only
        // when 0x20 is set, which invalidateAll() does.
        if ((dirtyFlags & 0x20L) != 0) {
            app.util.ViewAdapters.setCoffeeClickDelay(this.cancelText, primaryClickListener);
            app.util.ViewAdapters.setCoffeeClickDelay(this.saveText, secondaryClickListener);
        }
        // 0x30 is first bind or a new title. Example: setTitle() alone gives 0x10 & 0x30 = 0x10,
        // so this is the only view branch that runs.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveText, title);
        }
        // Runs on every pass so the included binding applies its own pending changes in this same
        // pass, including a view model pushed above.
        executeBindingsOn(this.includedBar);
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same owner as this one.
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Source ids 1 and 2 come from primaryClickListener and secondaryClickListener, yet both cases
     * call the same clickHandler. The handler can therefore tell cancelText from saveText only
     * through the View argument. A null handler turns the click into a no-op.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch (sourceId) {
            case 1: {
                // clickHandler
                android.view.View.OnClickListener clickHandler = this.clickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickHandler
                android.view.View.OnClickListener clickHandler = this.clickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

}
