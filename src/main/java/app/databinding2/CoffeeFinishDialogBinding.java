/*
 * Binds the coffee-finish dialog: two text views show minute counts read from view-model LiveData,
 * and the confirm button and time text forward taps to a replaceable click listener. mDirtyFlags
 * holds one bit per input: 1 for the getTime_this LiveData, 2 for getTime_today, 4 for the click
 * listener, 8 for the view model and 16 for a full refresh. Setters and LiveData callbacks OR in
 * their bit and request a rebind. executeBindings snapshots and clears the flags, then recomputes
 * and writes only the texts whose bits are set. Taps go through ClickCallback objects that call
 * back into onClick with source ids 1 and 2.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.focus.coffeefinish.DialogCoffeeFinishViewModel;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;

public class CoffeeFinishDialogBinding extends DialogCoffeeFinishBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView breakMinutesText;
    @NonNull
    public final TextView focusMinutesText;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here index the array the three-argument constructor casts, so they must
        // agree with those casts or the wrong view would be cast.
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.bg_count, 6);
        sViewsWithIds.put(R.id.guide_v_center, 7);
        sViewsWithIds.put(R.id.title1, 8);
        sViewsWithIds.put(R.id.title2, 9);
    }

    public CoffeeFinishDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public CoffeeFinishDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (View) bindings[6]
                , (Button) bindings[3]
                , (Guideline) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.breakMinutesText = (TextView) bindings[1];
        this.breakMinutesText.setTag(null);
        this.focusMinutesText = (TextView) bindings[2];
        this.focusMinutesText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 1);
        // Source id 1 is wired to the confirm button and id 2 to the time text in executeBindings;
        // onClick sends both to the same listener.
        mCallback5 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-refresh bit, and every mask in executeBindings includes it, so the
            // first pass after construction fills both texts and wires both click callbacks.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (14 == variableId) {
            setViewModel((DialogCoffeeFinishViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 for the
        // getTime_this LiveData, 1 for getTime_today.
        switch (localFieldId) {
            case 0:
                return onChangeFocusMinutes((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeBreakMinutes((androidx.lifecycle.LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBreakMinutes(androidx.lifecycle.LiveData<Integer> BreakMinutes, int fieldId) {
        // Only fieldId 0 marks bit 2 and asks for a rebind; any other id returns false and leaves
        // the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFocusMinutes(androidx.lifecycle.LiveData<Integer> FocusMinutes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 4 appears in no mask in executeBindings: the callbacks read this.clickListener
            // when tapped, so a new listener needs no view update.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DialogCoffeeFinishViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is part of masks 0x19 and 0x1a, so a new view model re-reads both LiveData
            // sources and re-registers their observers.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmBreakMinutesText = null;
        Integer vmBreakMinutesValue = null;
        DialogCoffeeFinishViewModel viewModel = this.viewModel;
        String vmFocusMinutesText = null;
        LiveData<Integer> vmBreakMinutes = null;
        Integer vmFocusMinutesValue = null;
        LiveData<Integer> vmFocusMinutes = null;

        // 0x1b is 16|8|2|1, so a full refresh, a new view model or either LiveData change leads to
        // reading values.
        if ((dirtyFlags & 0x1bL) != 0) {


                if((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getTime_this()
                            vmFocusMinutes = viewModel.getTime_this();
                        }
                        // Registering slot 0 observes this LiveData so later changes reach
                        // onFieldChange; passing null when there is no view model drops the
                        // earlier registration.
                        updateLiveDataRegistration(0, vmFocusMinutes);
                        // safeUnbox turns a missing LiveData or null value into 0. Integer
                        // division then gives whole units: a value of 150 becomes 150 / 60 = 2 and
                        // the text is "2" plus the suffix, while 59 gives "0".
                        if (vmFocusMinutes != null) {
                            // read viewModel.getTime_this().getValue()
                            vmFocusMinutesValue = vmFocusMinutes.getValue();
                        }

                        // read vmFocusMinutesValue / 60 + "分钟"
                        vmFocusMinutesText = safeUnbox(vmFocusMinutesValue) / 60 + "分钟";
                }


                if((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getTime_today()
                            vmBreakMinutes = viewModel.getTime_today();
                        }
                        updateLiveDataRegistration(1, vmBreakMinutes);
                        if (vmBreakMinutes != null) {
                            // read viewModel.getTime_today().getValue()
                            vmBreakMinutesValue = vmBreakMinutes.getValue();
                        }

                        // read vmBreakMinutesValue / 60 + "分钟"
                        vmBreakMinutesText = safeUnbox(vmBreakMinutesValue) / 60 + "分钟";
                }
        }
        // Only the full-refresh bit wires the click callbacks, so this runs after construction or
        // invalidateAll, not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {

                    ViewAdapters.setCoffeeClickDelay(this.confirmButton, this.mCallback4);
                    ViewAdapters.setCoffeeClickDelay(this.timeText, this.mCallback5);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.breakMinutesText, vmBreakMinutesText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.focusMinutesText, vmFocusMinutesText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Both source ids forward the tapped view to the listener read at tap time; a null
        // listener makes the tap do nothing.
        switch(sourceId) {
            case 1: {
                {
                    final View.OnClickListener clickListener = this.clickListener;                    // clickListener != null
                    final boolean clickListenerJavaLangObjectNull = (clickListener) != (null);                    if (clickListenerJavaLangObjectNull) {
                        clickListener.onClick(callbackArg_0);
                    }
                }
                break;

            }
            case 2: {
                {
                    final View.OnClickListener clickListener = this.clickListener;                    // clickListener != null
                    final boolean clickListenerJavaLangObjectNull = (clickListener) != (null);                    if (clickListenerJavaLangObjectNull) {
                        clickListener.onClick(callbackArg_0);
                    }
                }
                break;

            }
        }
    }
}
