/*
 * Binds a task-finish dialog: two LiveData integers from the view model become the texts of title1
 * and title2, and two views get click callbacks that forward to one shared click listener.
 * setViewModel, setClickListener and LiveData changes each set a bit in mDirtyFlags and request a
 * rebind. executeBindings drains the mask under the lock and rebuilds only the texts whose bits
 * are set. Reading each LiveData also registers it under local field id 0 or 1, so a later value
 * change comes back through onFieldChange, sets that field's bit and triggers another pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.focus.taskfinish.DialogTaskFinishViewModel;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;

public class DialogTaskFinishBinding extends DialogFragTaskFinishBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Built in the constructor with actions 1 and 2. Both actions reach mClickListener, so the
     * listener has to tell the two views apart by the view it receives.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback29;
    @Nullable
    public final android.view.View.OnClickListener mCallback30;

    @Override
    public final void onClick(int action, View view) {
        switch(action) {
            case 1: {
                View.OnClickListener callback29 = mClickListener;
                boolean viewModelNonNull = (callback29) != (null);
                if (viewModelNonNull) {
                    callback29.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener callback30 = mClickListener;
                boolean viewModelNonNull = (callback30) != (null);
                if (viewModelNonNull) {
                    callback30.onClick(view);
                }
                break;
            }
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id into slots 5 to 9. Slots 0 to 4 are
        // the root and the views that carry bindings, which gives ten slots in all.
        sViewsWithIds.put(R.id.rl_bg, 5);
        sViewsWithIds.put(R.id.bg_count, 6);
        sViewsWithIds.put(R.id.guide_v_center, 7);
        sViewsWithIds.put(R.id.title1, 8);
        sViewsWithIds.put(R.id.title2, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView title1;
    @NonNull
    public final android.widget.TextView title2;
    /**
     * Bits: 0x1 is the LiveData under local id 0 (from getTime_today), 0x2 the LiveData under
     * local id 1 (from getTime_this), 0x4 the click listener, 0x8 the view model and 0x10 a full
     * rebind.
     */
    public long mDirtyFlags = -1L;

    public DialogTaskFinishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogTaskFinishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots, matching local ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[6]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.confirmButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title1 = (android.widget.TextView) bindings[1];
        this.title1.setTag(null);
        this.title2 = (android.widget.TextView) bindings[2];
        this.title2.setTag(null);
        this.rewardText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new ClickCallback(this, 1);
        mCallback30 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    private boolean onChangeViewModelDuration(androidx.lifecycle.LiveData<Integer> ViewModelDuration, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole LiveData value, sets the bit. Returning true
            // lets the framework schedule a rebind, while false ignores the change.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCups(androidx.lifecycle.LiveData<Integer> ViewModelCups, int fieldId) {
        switch (fieldId) {
            // Same rule as the method above, applied to local id 0 and bit 0x1.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 14 are accepted. Any other id returns false and leaves the state unchanged.
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.brimemex.focuscafe.module.focus.taskfinish.DialogTaskFinishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brimemex.focuscafe.module.focus.taskfinish.DialogTaskFinishViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is registered from getTime_today and id 1 from getTime_this in
        // executeBindings, so these cases must stay in step with those registrations.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCups((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDuration((androidx.lifecycle.LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No branch of executeBindings tests 0x4. onClick reads mClickListener at click time,
            // so a new listener takes effect without rebinding any view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen in one locked step, so a change that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        Integer viewModelDurationGet = null;
        java.lang.String viewModelDurationText = null;
        java.lang.String viewModelCupsText = null;
        androidx.lifecycle.LiveData<Integer> viewModelDuration = null;
        DialogTaskFinishViewModel viewModel = mViewModel;
        int viewModelDurationMinutes = 0;
        androidx.lifecycle.LiveData<Integer> viewModelCups = null;
        Integer viewModelCupsGet = null;

        // 0x1a covers a full rebind, a view model change or a duration change. For example, after
        // setViewModel only 0x8 is set, 0x8 & 0x1a is nonzero, and the text is rebuilt.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.duration
                    viewModelDuration = viewModel.getTime_this();
                }
                // Runs even when the view model is null, which drops the observer on any earlier
                // LiveData so that LiveData no longer triggers rebinds.
                updateLiveDataRegistration(1, viewModelDuration);


                // A missing view model, LiveData or value leaves the Integer null. safeUnbox turns
                // null into 0, so the text becomes 0 followed by the suffix. Integer division
                // truncates: 150 gives 2 and 59 gives 0.
                if (viewModelDuration != null) {
                    // read viewModel.duration.getValue()
                    viewModelDurationGet = viewModelDuration.getValue();
                }


                // read (ViewDataBinding.safeUnbox(viewModel.duration.getValue()) / 60)
                viewModelDurationMinutes = (ViewDataBinding.safeUnbox(viewModelDurationGet) / 60);


                // read (ViewDataBinding.safeUnbox(viewModel.duration.getValue()) / 60) + "分钟"
                viewModelDurationText = viewModelDurationMinutes + "分钟";
        }
        // 0x19 covers a full rebind, a view model change or a change of the LiveData under local
        // id 0.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cups
                    viewModelCups = viewModel.getTime_today();
                }
                updateLiveDataRegistration(0, viewModelCups);


                // If no value is present, String.valueOf renders the null Integer as the text null
                // ahead of the suffix. A value of 3 gives 3 followed by the suffix.
                if (viewModelCups != null) {
                    // read viewModel.cups.getValue()
                    viewModelCupsGet = viewModelCups.getValue();
                }


                // read String.valueOf(viewModel.cups.getValue())+"杯"
                viewModelCupsText = String.valueOf(viewModelCupsGet) + "杯";
        }
        // Listeners are attached only on a full rebind, which the constructor requests. The
        // callback fields are final and never change after that.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewAdapters.setCoffeeClickDelay(this.confirmButton, (android.view.View.OnClickListener)mCallback29);
            ViewAdapters.setCoffeeClickDelay(this.rewardText, (android.view.View.OnClickListener)mCallback30);
        }
        // Each text is set under the same mask that computed it, so a pass that skipped the
        // computation does not overwrite the title with null.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title1, viewModelDurationText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title2, viewModelCupsText);
        }
    }
}
