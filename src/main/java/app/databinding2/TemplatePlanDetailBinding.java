/*
 * Binds a template plan detail screen: a LiveData of plan details from the view model fills a
 * cover image and two texts, and sets whether the start date text is visible. A title bar and an
 * empty/error layout are included at the root; the view model goes to one and the click listener
 * to the other. Four tappable views get ClickCallback instances that call back into onClick, which
 * forwards each tap to the current click listener. Dirty bits in mDirtyFlags decide which of these
 * steps run on a given executeBindings pass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.network.resultbeans.TemplatePlanDetail;

import app.util.ViewAdapters;
import app.ui.binding.ImageBindingAdapter;

public class TemplatePlanDetailBinding extends ActTemplatePlanDetailBinding implements app.binding.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes sit inside the root in slot 0: include_title has its binding in slot 7 and
        // include_empty_error in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"include_title", "include_empty_error"},
            new int[] {7, 8},
            new int[] {R.layout.include_title,
                R.layout.include_empty_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_template_plan_detail_to_task, 9);
        sViewsWithIds.put(R.id.nsv_parent, 10);
        sViewsWithIds.put(R.id.shadow_entrance_view, 11);
        sViewsWithIds.put(R.id.cev_template_plan_detail_entrance, 12);
        sViewsWithIds.put(R.id.srv_plan, 13);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickCallback3;
    @Nullable
    public final android.view.View.OnClickListener clickCallback1;
    @Nullable
    public final android.view.View.OnClickListener clickCallback4;
    @Nullable
    public final android.view.View.OnClickListener clickCallback2;

    public TemplatePlanDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public TemplatePlanDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields are the plan detail LiveData (id 0) and the two included bindings
        // (ids 1 and 2), which matches the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.brimemex.focuscafe.widget.ClockinEntranceView) bindings[12]
            , (EmptyErrorBinding) bindings[8]
            , (TitleBarBinding) bindings[7]
            , (NestedScrollView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.brimemex.focuscafe.widget.ShadowLayout) bindings[11]
            , (RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.actionText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback3 = new app.binding.callback.ClickCallback(this, 3);
        this.clickCallback1 = new app.binding.callback.ClickCallback(this, 1);
        this.clickCallback4 = new app.binding.callback.ClickCallback(this, 4);
        this.clickCallback2 = new app.binding.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 passes every mask checked in executeBindings (0x31, 0x30, 0x28 and 0x20),
                // so this one assignment forces a complete pass.
                mDirtyFlags = 0x20L;
        }
        // Both included bindings are invalidated too, so a full rebind reaches their views.
        includedBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either included binding having pending updates makes the whole screen count as pending.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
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
        else if (14 == variableId) {
            setViewModel((com.brimemex.focuscafe.module.plan.PlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Unlike the click-only setters in the other bindings, this one marks a dirty bit,
            // because executeBindings passes the listener on to an included binding under mask
            // 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brimemex.focuscafe.module.plan.PlanViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same lifecycle owner, so any LiveData they bind follows
        // this screen's lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlanDetail((LiveData<TemplatePlanDetail>) object, fieldId);
            case 1 :
                return onChangeEmptyError((EmptyErrorBinding) object, fieldId);
            case 2 :
                return onChangeTitle((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlanDetail(LiveData<TemplatePlanDetail> PlanDetail, int fieldId) {
        // Only a whole-value change (field id 0) marks the field dirty and asks for a rebind;
        // other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyError(EmptyErrorBinding EmptyError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(TitleBarBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planDetailHeadImage = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean androidDatabindingViewGoneShowStartDate = false;
        TemplatePlanDetail planDetailGet = null;
        java.lang.String planDetailGetShowTitle = null;
        LiveData<TemplatePlanDetail> planDetail = null;
        int androidDatabindingViewGoneShowStartDateViewGONEViewVISIBLE = 0;
        com.brimemex.focuscafe.module.plan.PlanViewModel viewModel = this.viewModel;
        java.lang.String planDetailGetShowStartDate = null;

        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.planDetail
                    planDetail = viewModel.templatePlanDetail();
                }
                // Re-registering slot 0 on each such pass moves the observer to the LiveData
                // returned by the current view model, or drops it when the view model is null.
                updateLiveDataRegistration(0, planDetail);


                if (planDetail != null) {
                    // read viewModel.planDetail.getValue()
                    planDetailGet = planDetail.getValue();
                }


                // With no view model, no LiveData or no value yet, the head image, start date and
                // title all stay null.
                if (planDetailGet != null) {
                    // read viewModel.planDetail.getValue().headImage
                    planDetailHeadImage = planDetailGet.getHeadImage();
                    // read viewModel.planDetail.getValue().showStartDate()
                    planDetailGetShowStartDate = planDetailGet.showStartDate();
                    // read viewModel.planDetail.getValue().showTitle()
                    planDetailGetShowTitle = planDetailGet.showTitle();
                }


            // the start date view is hidden while there is no start date
            androidDatabindingViewGoneShowStartDate = planDetailGetShowStartDate == null;
            // These bits only go into the local copy of the flags, after the snapshot; mDirtyFlags
            // is not changed by them.
            if((dirtyFlags & 0x31L) != 0) {
                if(androidDatabindingViewGoneShowStartDate) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // A null start date makes titleText INVISIBLE, so it keeps its layout space; for
            // example, a plan with no start date gets null text and INVISIBLE, and one with a date
            // gets that text and VISIBLE.
            androidDatabindingViewGoneShowStartDateViewGONEViewVISIBLE = ((androidDatabindingViewGoneShowStartDate) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Mask 0x30 is a new view model (0x10) or a full rebind (0x20).
            this.toolbarBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Mask 0x28 is a new click listener (0x8) or a full rebind (0x20).
            this.includedBinding.setClickHandler(clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ImageBindingAdapter.setImageUrl(this.coverImage, planDetailHeadImage, false);
            // The start date text and the visibility chosen from it are applied together, so the
            // view never shows a stale date while it is visible.
            TextViewBindingAdapter.setText(this.titleText, planDetailGetShowStartDate);
            this.titleText.setVisibility(androidDatabindingViewGoneShowStartDateViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.actionText, planDetailGetShowTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Callbacks are attached only on a full rebind, because they are final fields created
            // once in the constructor. The pairing is titleText with 4, subtitleText with 3,
            // dateText with 1 and dividerView with 2.
            ViewAdapters.setCoffeeClickDelay(this.titleText, this.clickCallback4);
            ViewAdapters.setCoffeeClickDelay(this.subtitleText, this.clickCallback3);
            ViewAdapters.setCoffeeClickDelay(this.dateText, this.clickCallback1);
            ViewAdapters.setCoffeeClickDelay(this.dividerView, this.clickCallback2);
        }
        executeBindingsOn(includedBinding);
        executeBindingsOn(toolbarBinding);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // All four source ids do the same thing: they read clickListener at the moment of the tap
        // and do nothing if it is null. The listener must therefore use the View argument to tell
        // the four views apart, and a listener set later applies without any rebind.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                boolean androidDatabindingViewModelNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;



                androidDatabindingViewModelNull = (clickListener) != (null);
                if (androidDatabindingViewModelNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                boolean androidDatabindingViewModelNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;



                androidDatabindingViewModelNull = (clickListener) != (null);
                if (androidDatabindingViewModelNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickListener != null
                boolean androidDatabindingViewModelNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;



                androidDatabindingViewModelNull = (clickListener) != (null);
                if (androidDatabindingViewModelNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickListener != null
                boolean androidDatabindingViewModelNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;



                androidDatabindingViewModelNull = (clickListener) != (null);
                if (androidDatabindingViewModelNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.planDetail
        0x2L: toolbarBinding
        0x4L: includedBinding
        0x8L: clickListener
        0x10L: viewModel
        0x20L: rebind all
        0x40L / 0x80L: start date present / missing
    */
}
