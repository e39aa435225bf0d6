/*
 * Wires three text options of a dialog layout to one click handler and binds no other data.
 * ClickCallback objects with source ids 1 to 3 call handleClick, which forwards to whatever
 * clickHandler holds at that moment. executeBindings attaches those callbacks only on a full
 * refresh (bit 0x2). setClickHandler sets bit 0x1, which changes no view, because the callbacks
 * read the field when a click happens.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.client.main.event.callback.ClickCallback;
import app.util.ViewAdapters;

@SuppressWarnings("unchecked")
public class TaskOptionBinding extends DialogChoosePhotoBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    /**
     * Bits: 0x1 click handler, 0x2 full refresh.
     */
    public long dirtyFlags;

    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public final View.OnClickListener listenerTwo;

    @Nullable
    public final View.OnClickListener listenerThree;

    @Nullable
    public final View.OnClickListener listenerOne;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public TaskOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the texts at 3, 2 and 1, which become firstText,
        // secondText and thirdText in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public TaskOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, since nothing bound here is LiveData.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2]
                , (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        super
                .firstText
                .setTag(null);
        super.secondText.setTag(null);
        super.thirdText.setTag(null);
        setRootTag(root);
        this.listenerTwo = new ClickCallback(this, 2);
        this.listenerThree = new ClickCallback(this, 3);
        this.listenerOne = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // 4 matches the id setClickHandler passes to notifyPropertyChanged; other ids return
        // false, reporting the variable as not part of this layout.
        if (4 == variableId) {
            setClickHandler((View.OnClickListener) variable);

            return true;
        }

        return false;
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
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone makes executeBindings attach all three callbacks.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        boolean clickHandlerNotNull = false;
        switch (sourceId) {
            case 1: {
                clickHandlerNotNull = (clickHandler) != (null);
                if (clickHandlerNotNull) {

                    this.clickHandler.onClick(view);
                }
                break;
            }
            case 2: {
                clickHandlerNotNull = (clickHandler) != (null);
                if (clickHandlerNotNull) {

                    this.clickHandler.onClick(view);
                }
                break;
            }
            case 3: {
                clickHandlerNotNull = (clickHandler) != (null);
                if (clickHandlerNotNull) {

                    this.clickHandler.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {

        this.clickHandler = ClickHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter racing with this pass marks its bits
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after setClickHandler alone the snapshot is 0x1 and nothing runs here; the
        // first pass after construction has 0x2 and wires the views.
        if ((dirtyFlags & 0x2L) != 0) {
            // The first option uses source 3, the second uses 2 and the third uses 1.
            ViewAdapters.setCoffeeClickDelay(this.firstText, this.listenerThree);
            ViewAdapters.setCoffeeClickDelay(this.secondText, this.listenerTwo);
            ViewAdapters.setCoffeeClickDelay(this.thirdText, this.listenerOne);

        }
    }

}
