/*
 * Binds an add-task layout to a title string and one click listener. The constructor maps seven
 * views, clears their tags and creates three ClickCallback objects whose source ids 1 to 3 route
 * back into onClick. Each setter ORs a bit into dirtyFlags and requests a rebind, and
 * executeBindings later applies only the view updates whose bits were set. Clicks read the
 * clickListener field when they happen, so swapping the listener needs no view update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.task.add.AddTaskViewModel;
import com.brimemex.focuscafe.module.task.add.widget.CoffeeCountView;
import com.brimemex.focuscafe.module.task.add.widget.ContentView;

@SuppressWarnings("unchecked")
public class AddTaskBinding extends SimpleAddTaskBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    /**
     * Pending-change bits: 0x1 click listener, 0x2 title, 0x8 full refresh; always read and
     * written while synchronized on this, and cleared by executeBindings.
     */
    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    /**
     * The three callbacks carry source ids 2, 3 and 1, and each sends its clicks to onClick with
     * that id.
     */
    @Nullable
    public final View.OnClickListener listenerTwo;

    @Nullable
    public final View.OnClickListener listenerThree;

    @Nullable
    public final View.OnClickListener listenerOne;

    static {
        includes = null;
        // Slots for views that have an id but no binding expression: widget_content goes to slot 5
        // and widget_coffee_count to slot 6, matching the casts in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.widget_content, 5);
        viewsWithIds.put(R.id.widget_coffee_count, 6);
    }

    public AddTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven view slots, indexes 0 to 6, are filled from the layout under root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public AddTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]
                , (CoffeeCountView) bindings[6], (ContentView) bindings[5]);
        // Everything is marked pending until invalidateAll below narrows it to the single
        // full-refresh bit 0x8.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags on the bound views are cleared once the views have been mapped into fields.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        super
                .tvStartFocus
                .setTag(null);
        super.cancelText.setTag(null);
        super.titleText.setTag(null);
        setRootTag(root);
        // The callbacks are created after the views are mapped; executeBindings attaches them on
        // the first full pass.
        this.listenerTwo = new ClickCallback(this, 2);
        this.listenerThree = new ClickCallback(this, 3);
        this.listenerOne = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids match the ids each setter passes to notifyPropertyChanged: 4 for the click
        // listener and 12 for the title. Returning false tells the caller this layout has no such
        // variable.
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (12 == variableId) {
            setTitle((String) variable);
        } else if (14 == variableId) {
            setViewModel((AddTaskViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override

    public void invalidateAll() {
        // Assigns rather than ORs: 0x8 already selects every update in executeBindings, so the
        // finer bits add nothing.
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All three sources forward the same way, and the listener tells the views apart by the view
     * argument. A null listener makes the click a no-op, and an unknown id falls through the
     * switch.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        boolean clickListenerNotNull = false;
        switch (sourceId) {
            case 1: {
                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {

                    this.clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {

                    this.clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {

                    this.clickListener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 0x1 drives no view update in executeBindings, because the callbacks read the
            // field at click time.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AddTaskViewModel ViewModel) {

        // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // 0xa is title (0x2) or full refresh (0x8). Example: after setTitle alone the snapshot is
        // 0x2, so the text is set and the click wiring below is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Start focus uses source 1, cancel uses 3 and title uses 2.
            ViewAdapters.setCoffeeClickDelay(this.tvStartFocus, this.listenerOne);
            ViewAdapters.setCoffeeClickDelay(this.cancelText, this.listenerThree);
            ViewAdapters.setCoffeeClickDelay(this.titleText, this.listenerTwo);

        }
    }

}
