/*
 * Binds the add-plan screen from three variables: a click listener, a plan name and a view model.
 * Each setter stores its value, sets a bit in dirtyFlags and requests a rebind. executeBindings
 * later clears those bits and pushes only the affected values into the views. The included binding
 * passed to the superclass as toolbar receives the view model and is rebound, invalidated and
 * given the lifecycle owner together with this binding. Two ClickCallback objects route clicks
 * from titleText and saveText into onClick, which forwards them to whichever listener is set when
 * the click happens.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brimemex.focuscafe.R;

import app.util.ViewAdapters;
import app.binding.callback.ClickCallback;

public class AddPlanBinding extends ActAddPlanBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight view slots in total; the root at index 0 holds one include, the
        // include_empty_error layout, whose binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_empty_error"}, new int[]{4}, new int[]{R.layout.include_empty_error});
        // Views that have an id but no binding expression get slots 5 to 7; slots 1 to 3 are
        // located through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_parent, 5);
        sViewsWithIds.put(R.id.widget_input, 6);
        sViewsWithIds.put(R.id.widget_icon, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with only the
     * full-rebind bit 0x10.
     */
    public long dirtyFlags = -1;
    public AddPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 8-slot Object[] that the second constructor casts into the typed
        // view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AddPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which onFieldChange handles as local id 0 for
        // the included binding.
        super(bindingComponent, root, 1
            , (EmptyErrorBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.brimemex.focuscafe.module.plan.add.widget.PlanIconView) bindings[7]
            , (com.brimemex.focuscafe.module.plan.add.widget.PlanInputView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.saveText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new ClickCallback(this, 2);
        firstClickListener = new ClickCallback(this, 1);
        // Schedules the first full bind; without it the click listeners would never be attached,
        // because only bit 0x10 attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setPlanName((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.brimemex.focuscafe.module.plan.add.AddPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPlanName(@Nullable java.lang.String PlanName) {
        this.mPlanName = PlanName;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brimemex.focuscafe.module.plan.add.AddPlanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyError((EmptyErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyError(EmptyErrorBinding EmptyError, int fieldId) {
        // Only fieldId 0 marks this binding dirty; returning true makes the library request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Both cases copy mClickListener into a local before the null check, so the check and the
        // call see the same value; with no listener set, the click is dropped.
        boolean hasClickListener = false;
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                hasClickListener = (clickListener != null);
                if (hasClickListener) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                hasClickListener = (clickListener != null);
                if (hasClickListener) {


                    clickListener.onClick(view);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock, so a setter running during this pass sets
        // fresh bits and schedules a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // planName
        java.lang.String planName = mPlanName;
        // viewModel
        com.brimemex.focuscafe.module.plan.add.AddPlanViewModel viewModel = mViewModel;
        // 0x18 is the view-model bit 0x8 or the full-rebind bit 0x10. Example: after only
        // setPlanName, dirtyFlags is 0x4, so this block and the next are skipped and only the hint
        // text is set.
        if ((dirtyFlags & 0x18L) != 0) {
                    this.toolbar.setViewModel(viewModel);
        }
        // Listeners are attached only on a full rebind; they never need replacing because they
        // forward to the current mClickListener.
        if ((dirtyFlags & 0x10L) != 0) {
                    ViewAdapters.setCoffeeClickDelay(this.titleText, (android.view.View.OnClickListener) firstClickListener);
                    ViewAdapters.setCoffeeClickDelay(this.saveText, (android.view.View.OnClickListener) secondClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                    TextViewBindingAdapter.setText(this.hintText, planName);
        }
        // Runs the included binding's pending work in the same pass, after the view model has been
        // handed to it above.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so anything it observes follows this screen's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): emptyError
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): planName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
