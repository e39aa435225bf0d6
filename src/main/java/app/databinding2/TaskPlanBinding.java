/*
 * Binds the task-of-plan screen: a title and a start-date text read from view-model LiveData,
 * three views that forward taps to one handler, and an included layout that receives the same view
 * model. mDirtyFlags bits are 1 for the title LiveData, 2 for the included layout, 4 for the
 * template-detail LiveData, 8 for the click handler, 16 for the view model and 32 for a full
 * refresh. executeBindings snapshots and clears the flags, recomputes only values whose bits are
 * set and writes them, then runs the included binding's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach toolbarInclude so the two refresh and
 * observe together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.plan.taskofplan.TaskOfPlanViewModel;
import com.brimemex.focuscafe.network.resultbeans.TemplatePlanDetail;
import com.brimemex.focuscafe.widget.ClockinEntranceView;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;

public class TaskPlanBinding extends TaskOfPlanActivityBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout planContainer;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback9;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Position 5, the planContainer FrameLayout, hosts an include of include_empty_error; its
        // binding lands in slot 6 and is passed to the superclass as EmptyErrorBinding.
        sIncludes.setIncludes(5, new String[]{"include_empty_error"}, new int[]{6}, new int[]{R.layout.include_empty_error});
        sViewsWithIds = new SparseIntArray();
        // The id-only views take slots 7 to 14, which must agree with the casts in the
        // three-argument constructor.
        sViewsWithIds.put(R.id.view_task_plan_top_bg, 7);
        sViewsWithIds.put(R.id.view_task_plan_first, 8);
        sViewsWithIds.put(R.id.view_task_plan_second, 9);
        sViewsWithIds.put(R.id.barLine, 10);
        sViewsWithIds.put(R.id.abl_layout, 11);
        sViewsWithIds.put(R.id.ll_cev_task_plan_entrance, 12);
        sViewsWithIds.put(R.id.cev_task_plan_entrance, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }

    public TaskPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public TaskPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[11]
                , (Guideline) bindings[10]
                , (ClockinEntranceView) bindings[13]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (EmptyErrorBinding) bindings[6]
                , (RelativeLayout) bindings[12]
                , (RecyclerView) bindings[14]
                , (TextView) bindings[4]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[7]);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.planContainer = (FrameLayout) bindings[5];
        this.planContainer.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickCallback(this, 3);
        // Source ids are 3 for dateText, 1 for rightIcon and 2 for leftIcon, as wired in
        // executeBindings.
        mCallback8 = new ClickCallback(this, 1);
        mCallback9 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the full-refresh bit that every mask in executeBindings includes.
            mDirtyFlags = 32;
        }
        // The included binding is invalidated too, since its views refresh through
        // executeBindingsOn at the end of this binding's pass.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a caller waiting on this
        // binding also waits for the include.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else if (14 == variableId) {
            setViewModel((TaskOfPlanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding's own LiveData observers follow the
        // same lifecycle.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 2 match the updateLiveDataRegistration calls in executeBindings; slot 1 is
        // the included EmptyErrorBinding.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 1:
                return onChangeIncludeEmpty((EmptyErrorBinding) object, fieldId);
            case 2:
                return onChangeTemplatePlanDetail((LiveData<TemplatePlanDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(LiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEmpty(EmptyErrorBinding IncludeEmpty, int fieldId) {
        // Marks bit 2; the included binding's own views are refreshed by executeBindingsOn on
        // every pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTemplatePlanDetail(LiveData<TemplatePlanDetail> TemplatePlanDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // Bit 8 is in no mask: the callbacks read mClickHandler at tap time, so a new handler
            // needs no view update.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TaskOfPlanViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in masks 0x31, 0x34 and 0x30, so a new view model re-reads title and
            // detail and is pushed to the included binding.
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emptyVmTemplatePlanDetailShowDateEmpty = 0;
        String vmTemplatePlanDetailShowStartDate = null;
        TaskOfPlanViewModel viewModel = this.mViewModel;
        String title = null;
        LiveData<String> vmTitle = null;
        LiveData<TemplatePlanDetail> vmTemplatePlanDetailData = null;
        TemplatePlanDetail vmTemplatePlanDetail = null;

        // 0x35 is 32|16|4|1; the include bit 2 and handler bit 8 need no recomputation here.
        if ((dirtyFlags & 0x35L) != 0) {


            if (((dirtyFlags & 0x31L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getTitleName()
                        vmTitle = viewModel.getTitleName();
                    }
                    // Slot 0 observes the title LiveData so later changes reach onChangeTitle;
                    // null drops the earlier registration.
                    updateLiveDataRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read viewModel.getTitleName().getValue()
                        title = vmTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getTemplateDetail()
                        vmTemplatePlanDetailData = viewModel.getTemplateDetail();
                    }
                    // Slot 2 observes the detail LiveData, routing changes to
                    // onChangeTemplatePlanDetail.
                    updateLiveDataRegistration(2, vmTemplatePlanDetailData);


                    if (vmTemplatePlanDetailData != null) {
                        // read viewModel.getTemplateDetail().getValue()
                        vmTemplatePlanDetail = vmTemplatePlanDetailData.getValue();
                    }


                // A missing view model, LiveData or value leaves the date null, which the next
                // lines treat as hidden.
                if (vmTemplatePlanDetail != null) {
                    // read viewModel.getTemplateDetail().getValue().showStartDate()
                    vmTemplatePlanDetailShowStartDate = vmTemplatePlanDetail.showStartDate();
                }


                // This part also runs on a title-only change (bit 1) with a null detail, but the
                // resulting text and visibility are applied only under mask 0x34, so dateText is
                // left untouched then.
                boolean showStartDateNull = (vmTemplatePlanDetailShowStartDate) == (null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(showStartDateNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // When the date is null, visibility is 4 (View.INVISIBLE), so dateText keeps its
                // space. Otherwise it stays 0 (VISIBLE).
                if (showStartDateNull) {
                        {
                            emptyVmTemplatePlanDetailShowDateEmpty = 4;
                        }
                }
            }
        }


        if ((dirtyFlags & 0x20L) != 0) {

            // Wired only on full refresh; all three callbacks lead to the same mClickHandler.
            ViewAdapters.setCoffeeClickDelay(this.leftIcon, this.mCallback9);
            ViewAdapters.setCoffeeClickDelay(this.rightIcon, this.mCallback8);
            ViewAdapters.setCoffeeClickDelay(this.dateText, this.mCallback7);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // Mask 0x30 is 32|16: the included binding gets the view model on full refresh or
                // whenever it is replaced.
                this.toolbarInclude.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Visibility and text are set together, so an empty date hides dateText instead of
        // leaving stale text showing.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, vmTemplatePlanDetailShowStartDate);
            this.dateText.setVisibility(emptyVmTemplatePlanDetailShowDateEmpty);
        }
        // Runs the included binding's pending work after this binding's own writes, even when none
        // of this binding's bits were set.
        executeBindingsOn(toolbarInclude);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // All three sources pass the tapped view to the same mClickHandler, so the handler tells
        // leftIcon, rightIcon and dateText apart by the view itself.
        switch(sourceId) {
            case 1: {
                {
                    final View.OnClickListener clickHandler = this.mClickHandler;                    // clickHandler != null
                    final boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);                    if (clickHandlerJavaLangObjectNull) {
                        clickHandler.onClick(callbackArg_0);
                    }
                }
                break;

            }
            case 2: {
                {
                    final View.OnClickListener clickHandler = this.mClickHandler;                    // clickHandler != null
                    final boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);                    if (clickHandlerJavaLangObjectNull) {
                        clickHandler.onClick(callbackArg_0);
                    }
                }
                break;

            }
            case 3: {
                {
                    final View.OnClickListener clickHandler = this.mClickHandler;                    // clickHandler != null
                    final boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);                    if (clickHandlerJavaLangObjectNull) {
                        clickHandler.onClick(callbackArg_0);
                    }
                }
                break;

            }
        }
    }
}
