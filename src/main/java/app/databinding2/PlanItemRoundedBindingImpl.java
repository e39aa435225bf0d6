/*
 * Concrete LiTemplatePlanBinding for a plan row whose image is a RoundedSimpleDraweeView; it binds
 * the same PlanItemV2 fields as the plain plan row. setPlan sets bit 0x1 and invalidateAll sets
 * bit 0x2 in mDirtyFlags, and each requests a rebind. executeBindings takes and clears those bits
 * under the object lock, reads the title, time text, icon URL and schedule, and writes them to the
 * views. The icon URL is passed to two image adapters in turn on the same view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlanItemRoundedBindingImpl extends LiTemplatePlanBinding  {

    /**
     * Null include and id tables: the layout's bound views are found through their tags alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Maps six slots; the cast of bindings[1] to RoundedSimpleDraweeView fails if the layout holds
     * another view type in that slot.
     */
    public PlanItemRoundedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PlanItemRoundedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brimemex.focuscafe.widget.RoundedSimpleDraweeView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the binding tags from each mapped view once mapBindings has read them, before
        // setRootTag links the root to this binding.
        this.planImage.setTag(null);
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
                // 0x2 alone is enough for a full bind because executeBindings tests the combined
                // mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value, including the all-ones start value, means a bind is still
            // outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 maps to setPlan; any other id passed through the generic setter is
        // rejected with false.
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
        // The lock guards only mDirtyFlags; notifyPropertyChanged and requestRebind run outside
        // it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so there is no field change
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one synchronized block means a setPlan that lands after this
            // point sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planScheduleAppendPercent = null;
        java.lang.String planIconUrl = null;
        int planSchedule = 0;
        com.brimemex.focuscafe.network.resultbeans.PlanItemV2 Plan = plan;
        java.lang.String planTitle = null;
        java.lang.String timeStr = null;

        // Entered on the plan bit or the invalidate bit, the same 0x3 mask that guards the view
        // writes below.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a plan, the schedule stays 0 and the strings stay null, so the row shows
                // an empty title and time, "0%" and zero progress.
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

            // planImage receives planIconUrl twice, first through setPlanIcon and then through
            // setImageUrl with false.
            app.ui.binding.ImageBindingAdapter.setPlanIcon(this.planImage, planIconUrl);
            app.ui.binding.ImageBindingAdapter.setImageUrl(this.planImage, planIconUrl, false);
            // For example, a schedule of 80 gives progress 80 and the text "80%", built by plain
            // int-to-string concatenation.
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
