/*
 * Binds a mode-choice dialog layout. It takes fifteen view slots from the inflated root and wires
 * seven click callbacks, all of which forward to one shared click listener. On each rebind it
 * shows only the image that matches the selected index, and it hides two titles when the view
 * model's Boolean LiveData is true. Setters and the LiveData observer record what changed as bits
 * in mDirtyFlags under the object lock and then request a rebind. executeBindings takes and clears
 * those bits and updates only the views that the set bits cover.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.brimemex.focuscafe.R;

import app.focus.core.generated.callback.ClickCallback;
import app.util.ViewAdapters;

/**
 * Implementing ClickCallback.ClickHandler lets each ClickCallback built in the constructor call
 * back into handleClick with its own source ID.
 */
public class ChooseModeBinding extends ChooseModeDialogBinding
        implements ClickCallback.ClickHandler {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array for views found by ID, which fills slots 11
        // to 14; mapBindings fills the lower slots from the views' tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 11);
        sViewsWithIds.put(R.id.iv_normal, 12);
        sViewsWithIds.put(R.id.iv_harsh, 13);
        sViewsWithIds.put(R.id.iv_deep, 14);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final ImageView normalImage;
    @NonNull
    public final ImageView harshImage;
    @NonNull
    public final ImageView deepImage;
    /**
     * The seven listeners are final and built once in the constructor, so a later change of the
     * shared listener reaches them through handleClick rather than by replacing these objects.
     */
    @Nullable
    public final android.view.View.OnClickListener normalClickListener;
    @Nullable
    public final android.view.View.OnClickListener harshClickListener;
    @Nullable
    public final android.view.View.OnClickListener deepClickListener;
    @Nullable
    public final android.view.View.OnClickListener cupClickListener;
    @Nullable
    public final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    public final android.view.View.OnClickListener confirmClickListener;
    @Nullable
    public final android.view.View.OnClickListener closeClickListener;

    public ChooseModeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen sizes the bindings array, so 0 to 14 are the valid slot indexes read in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ChooseModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 given to the superclass is the number of observed local fields; only local field
        // 0, the view model's LiveData, is used (see onFieldChange).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (ImageView) bindings[14]
            , (ImageView) bindings[13]
            , (ImageView) bindings[12]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it, so the
        // tag is free again.
        this.firstOptionLayout.setTag(null);
        this.secondOptionLayout.setTag(null);
        this.thirdOptionLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.normalImage = (ImageView) bindings[4];
        this.normalImage.setTag(null);
        this.harshImage = (ImageView) bindings[6];
        this.harshImage.setTag(null);
        this.deepImage = (ImageView) bindings[9];
        this.deepImage.setTag(null);
        this.firstTitle.setTag(null);
        this.secondTitle.setTag(null);
        this.thirdTitle.setTag(null);
        this.fourthTitle.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // listeners
        normalClickListener = new ClickCallback(this, 4);
        harshClickListener = new ClickCallback(this, 2);
        deepClickListener = new ClickCallback(this, 6);
        cupClickListener = new ClickCallback(this, 7);
        cancelClickListener = new ClickCallback(this, 5);
        confirmClickListener = new ClickCallback(this, 3);
        closeClickListener = new ClickCallback(this, 1);
        // Sets the full-refresh bit, so the first executeBindings installs the listeners and
        // computes every visibility.
        invalidateAll();
    }
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll narrows it to 0x10. Bits:
     * 0x1 LiveData value changed, 0x2 click listener set, 0x4 view model set, 0x8 selected index
     * set, 0x10 full refresh.
     */
    public long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x10 alone already matches every view-updating mask in
        // executeBindings (0x15, 0x18 and 0x10).
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x2, even though executeBindings has no branch
        // for that bit alone.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // IDs other than 4, 14 and 5 change nothing and return false, which tells the caller that
        // this layout does not declare that variable.
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.brimemex.focuscafe.module.focus.mode.ChooseModeViewModel) variable);
        }
        else if (5 == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // No branch of executeBindings tests bit 0x2. The callbacks read clickListener at tap time
        // in handleClick, so a new listener takes effect on the next tap without touching any
        // view.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brimemex.focuscafe.module.focus.mode.ChooseModeViewModel ViewModel) {
        // A new view model matches the 0x15 mask, so the next pass re-reads its LiveData and moves
        // the observer registration to it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSelectedIndex(@Nullable Integer SelectedIndex) {
        // The value is stored in selectedMode; executeBindings unboxes a null index to 0, so null
        // selects the normal image.
        this.selectedMode = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, registered through updateLiveDataRegistration in executeBindings, is
        // observed; any other ID returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onViewModelLiveDataChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field ID 0 means the LiveData value itself changed. Marking 0x1 and returning true lets the
     * base class schedule a rebind that recomputes the titles' visibility.
     */
    private boolean onViewModelLiveDataChanged(LiveData<Boolean> ViewModelLiveData, int fieldId) {
        switch (fieldId) {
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so a setter running meanwhile cannot change them
        // partway through this pass.
        com.brimemex.focuscafe.module.focus.mode.ChooseModeViewModel viewModel = this.viewModel;
        boolean viewModelLiveDataValue = false;
        LiveData<java.lang.Boolean> viewModelLiveData = null;
        java.lang.Integer selectedIndex = this.selectedMode;
        int visibilityCupVisibilityInt8Int0 = 0;
        int normalImageVisibility = 0;
        int harshImageVisibility = 0;
        int deepImageVisibility = 0;

        // Mask 0x15 covers a LiveData change, a view model change and a full refresh, the three
        // events that can alter the Boolean read here.
        if ((dirtyFlags & 0x15L) != 0) {


            if (viewModel != null) {
                // read viewModel.R()
                viewModelLiveData = viewModel.R();
            }
            // Registers the LiveData as local field 0, replacing any earlier registration; with a
            // null view model it registers null.
            updateLiveDataRegistration(0, viewModelLiveData);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.R().getValue())
            viewModelLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(
                    viewModelLiveData != null ? viewModelLiveData.getValue() : null);
        // safeUnbox turns a missing view model, a missing LiveData or a null value into false, so
        // both titles stay VISIBLE in those cases, while true gives GONE.
        if((dirtyFlags & 0x15L) != 0) {
            if(viewModelLiveDataValue) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.R().getValue()) ? android.view.View.GONE : android.view.View.VISIBLE
        visibilityCupVisibilityInt8Int0 = viewModelLiveDataValue ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x18 covers a new selected index or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(selectedIndex)
                int selectedIndexValue = androidx.databinding.ViewDataBinding.safeUnbox(selectedIndex);
                // safeUnbox maps a null index to 0, so null behaves like index 0. Exactly one flag
                // is true for 0, 1 or 2, while any other value, such as 3, leaves all three false
                // and hides every image.
                boolean harshSelected = selectedIndexValue == 1;
                boolean normalSelected = selectedIndexValue == 0;
                boolean deepSelected = selectedIndexValue == 2;
                if((dirtyFlags & 0x18L) != 0) {
                if(harshSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                }
                if((dirtyFlags & 0x18L) != 0) {
                if(normalSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                }
                if((dirtyFlags & 0x18L) != 0) {
                if(deepSelected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                }
        // only the image of the selected mode is visible
        harshImageVisibility = harshSelected ? 0 : 8;
        // 0 is View.VISIBLE and 8 is View.GONE; for selectedIndex 2 this gives deep 0, harsh 8 and
        // normal 8.
        deepImageVisibility = deepSelected ? 0 : 8;
        normalImageVisibility = normalSelected ? 0 : 8;
        }
        // Listeners are attached only on a full refresh, which the constructor's invalidateAll
        // triggers; since the listener objects are final, later passes have nothing new to attach.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewAdapters.setCoffeeClickDelay(this.firstOptionLayout, this.deepClickListener);
            ViewAdapters.setCoffeeClickDelay(this.secondOptionLayout, this.normalClickListener);
            ViewAdapters.setCoffeeClickDelay(this.thirdOptionLayout, this.confirmClickListener);
            ViewAdapters.setCoffeeClickDelay(this.firstTitle, this.closeClickListener);
            ViewAdapters.setCoffeeClickDelay(this.secondTitle, this.harshClickListener);
            ViewAdapters.setCoffeeClickDelay(this.thirdTitle, this.cupClickListener);
            ViewAdapters.setCoffeeClickDelay(this.fourthTitle, this.cancelClickListener);
        }
        // Visibilities are written only when the 0x18 branch computed them, so the zero defaults
        // never reach the views.
        if ((dirtyFlags & 0x18L) != 0) {

            this.normalImage.setVisibility(normalImageVisibility);
            this.harshImage.setVisibility(harshImageVisibility);
            this.deepImage.setVisibility(deepImageVisibility);
        }
        // Both titles share the one computed visibility, so they always show or hide together.
        if ((dirtyFlags & 0x15L) != 0) {

            this.thirdTitle.setVisibility(visibilityCupVisibilityInt8Int0);
            this.fourthTitle.setVisibility(visibilityCupVisibilityInt8Int0);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Every known source ID forwards to the current clickListener, so the tapped view passed
        // along is the only way that listener can tell the controls apart. A null listener, or an
        // ID outside 1 to 7, does nothing.
        switch(sourceId) {
            case 1: {

                    android.view.View.OnClickListener clickListener = this.clickListener;
                    // clickListener != null
                    boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                    // clickListener != null
                    if (clickListenerJavaLangObjectNull) {
                        clickListener.onClick(callbackArg_0);
                    }
                break;
            }
            case 2: {

                    android.view.View.OnClickListener clickListener = this.clickListener;
                    // clickListener != null
                    boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                    // clickListener != null
                    if (clickListenerJavaLangObjectNull) {
                        clickListener.onClick(callbackArg_0);
                    }
                break;
            }
            case 3: {

                    android.view.View.OnClickListener clickListener = this.clickListener;
                    // clickListener != null
                    boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                    // clickListener != null
                    if (clickListenerJavaLangObjectNull) {
                        clickListener.onClick(callbackArg_0);
                    }
                break;
            }
            case 4: {

                    android.view.View.OnClickListener clickListener = this.clickListener;
                    // clickListener != null
                    boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                    // clickListener != null
                    if (clickListenerJavaLangObjectNull) {
                        clickListener.onClick(callbackArg_0);
                    }
                break;
            }
            case 5: {

                    android.view.View.OnClickListener clickListener = this.clickListener;
                    // clickListener != null
                    boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                    // clickListener != null
                    if (clickListenerJavaLangObjectNull) {
                        clickListener.onClick(callbackArg_0);
                    }
                break;
            }
            case 6: {

                    android.view.View.OnClickListener clickListener = this.clickListener;
                    // clickListener != null
                    boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                    // clickListener != null
                    if (clickListenerJavaLangObjectNull) {
                        clickListener.onClick(callbackArg_0);
                    }
                break;
            }
            case 7: {

                    android.view.View.OnClickListener clickListener = this.clickListener;
                    // clickListener != null
                    boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                    // clickListener != null
                    if (clickListenerJavaLangObjectNull) {
                        clickListener.onClick(callbackArg_0);
                    }
                break;
            }
        }
    }
}
