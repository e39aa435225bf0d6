/*
 * Fills a plan detail view from one TemplatePlanDetail: three text views get strings the model
 * formats, and the progress bar gets its schedule value. Setting the model, or invalidating
 * everything, sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object lock and writes the values to the views. No observable field
 * is registered, so only the setter or invalidateAll starts an update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brimemex.focuscafe.network.resultbeans.TemplatePlanDetail;

public class PlanDetailBinding extends ClockInViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    // views
    public long dirtyFlags = -1L;

    /**
     * Maps up to five views from the roots into a bindings array; with no includes and no id map,
     * views are found only by their binding tags.
     */
    public PlanDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 8 is the planDetail variable; any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (8 == variableId) {
            setPlanDetail((TemplatePlanDetail) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything; executeBindings checks mask 0x3, so this bit and
            // the model bit 0x1 lead to the same full update.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setPlanDetail(@Nullable TemplatePlanDetail planDetail) {
        this.planDetail = planDetail;
        synchronized (this) {
            // Bit 0x1 marks a new model; the lock keeps this from interleaving with
            // executeBindings taking and clearing the flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a change made while the views are
        // being updated sets a fresh bit and is bound on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final TemplatePlanDetail planDetail = this.planDetail;
        int planDetailSchedule = 0;
        java.lang.String planDetailShowClockInStatus = null;
        java.lang.String planDetailShowProgress = null;
        java.lang.String planDetailShowClockInDays = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model keeps the defaults, so the three texts are set to null and the progress
            // bar to 0.
            if (planDetail != null) {
                // read planDetail.schedule
                planDetailSchedule = planDetail.getSchedule();
                // read planDetail.showClockInStatus()
                planDetailShowClockInStatus = planDetail.showClockInStatus();
                // read planDetail.showProgress()
                planDetailShowProgress = planDetail.showProgress();
                // read planDetail.showClockInDays()
                planDetailShowClockInDays = planDetail.showClockInDays();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, planDetailShowClockInDays);
            TextViewBindingAdapter.setText(this.timeText, planDetailShowProgress);
            this.progressBar.setProgress(planDetailSchedule);
            TextViewBindingAdapter.setText(this.statusText, planDetailShowClockInStatus);
        }
    }

    public PlanDetailBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (TextView) bindings[2], (TextView) bindings[0],
                (ProgressBar) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        // Clears the binding tags once the views are held in fields, and setRootTag then ties the
        // roots to this binding.
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(roots);
        // Queues the first full pass, so the views show the model, or its null defaults, as soon
        // as the binding runs.
        invalidateAll();
    }
}
