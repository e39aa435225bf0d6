/*
 * Concrete LiCustomPlanBinding that maps six views of a plan row and fills them from a PlanItemV2.
 * setPlan stores the item, sets dirty bit 0x1, notifies property 7 and requests a rebind.
 * invalidateAll sets 0x2, and executeBindings acts when either bit is set. The bind reads the
 * title, time text, icon URL and schedule. It formats the schedule as a percent string and pushes
 * these values into the icon, the progress bar and three text views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlanItemBindingImpl extends LiCustomPlanBinding  {

    /**
     * No included layouts and no id-only views, so mapBindings fills the six slots only from
     * tagged views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Six slots: bindings[0] is the root ConstraintLayout, and slots 1 to 5 go to the parent in
     * the order icon, progress bar, then the TextViews in slots 4, 3 and 2.
     */
    public PlanItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PlanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags from each mapped view; setRootTag then ties root to this binding, and
        // invalidateAll requests the first bind.
        this.planIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single invalidate bit, which the 0x3
                // mask in executeBindings still catches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted and is routed to setPlan; other ids return false, and a
        // value that is not a PlanItemV2 fails at the cast.
        if (7 == variableId) {
            setPlan((com.brimemex.focuscafe.network.resultbeans.PlanItemV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlan(@Nullable com.brimemex.focuscafe.network.resultbeans.PlanItemV2 Plan) {
        this.plan = Plan;
        // Bit 0x1 is set under the lock, while notification and the rebind request happen after it
        // is released.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and zeroes it under one lock, so a setPlan that arrives mid-bind
            // marks the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planScheduleAppendPercent = null;
        java.lang.String planIconUrl = null;
        int planSchedule = 0;
        com.brimemex.focuscafe.network.resultbeans.PlanItemV2 Plan = plan;
        java.lang.String planTitle = null;
        java.lang.String timeStr = null;

        // Mask 0x3 combines the plan bit and the invalidate bit, so either one triggers a full
        // bind.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null plan leaves the schedule at 0, so the progress is 0 and the percent text
                // is "0%", while the title, time text and icon URL stay null.
                if (Plan != null) {
                    // read Plan.title
                    planTitle = Plan.getTitle();
                    // read Plan.timeText()
                    timeStr = Plan.timeText();
                    // read Plan.icon
                    planIconUrl = Plan.getIcon();
                    // read Plan.schedule
                    planSchedule = Plan.getSchedule();
                }


                // read (planSchedule) + ("%")
                planScheduleAppendPercent = (planSchedule) + ("%");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.ui.binding.ImageBindingAdapter.setPlanIcon(this.planIcon, planIconUrl);
            // For example, a schedule of 45 sets progress 45 and the text "45%". The int is
            // concatenated directly, so nothing is rounded or clamped here.
            this.progressBar.setProgress(planSchedule);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, planScheduleAppendPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, timeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, planTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plan
        flag 1 (0x2L): null
    flag mapping end*/
}
