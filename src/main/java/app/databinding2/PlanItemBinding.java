/*
 * Binds one plan card: the title, time text and icon, plus a completion value shown both on a
 * progress bar and as a percent label. setPlan stores the plan and requests a rebind.
 * executeBindings then takes and clears the dirty bits under the lock, reads every plan value
 * once, and writes all five views in a single pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ImageBindingAdapter;

import com.brimemex.focuscafe.network.resultbeans.PlanItemV2;

/**
 * Binds a plan card. Dirty bits: 0x1 plan, 0x2 full rebind. There are no observed fields, so a
 * change inside the same plan object needs setPlan again.
 */
public class PlanItemBinding extends CustomPlanFixedWidthBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts as all ones, but the constructor's invalidateAll immediately replaces it with the
   * full-rebind bit 0x2.
   */
  public long mDirtyFlags = -1L;

  public PlanItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots hold the root plus the five bound views. sViewsWithIds is null, so every slot is
    // located by layout tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public PlanItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots map to imageIcon 1, progressBar 5, textSchedule 4, textSubtitle 3 and textTitle 2.
    // The root is slot 0 and is kept in rootLayout.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ProgressBar) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
    this.imageIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    this.textTitle.setTag(null);
    this.textSubtitle.setTag(null);
    this.textSchedule.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs, so a pending plan bit is absorbed into the full rebind, which
    // writes the same views anyway.
    synchronized(this) {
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
    if (7 == variableId) {
        setPlan((com.brimemex.focuscafe.network.resultbeans.PlanItemV2) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPlan(@Nullable com.brimemex.focuscafe.network.resultbeans.PlanItemV2 PlanItem) {
    this.mPlan = PlanItem;
    // Setting the bit under the lock keeps it from being lost while executeBindings is clearing
    // the flags.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies registered property listeners that variable 7 changed before the rebind is
    // scheduled.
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String timeTextPlan = null;
    java.lang.String stringValueOfPlanSchedule = null;
    java.lang.String planIcon = null;
    PlanItemV2 plan = this.mPlan;
    java.lang.String planTitle = null;
    int planSchedule = 0;

    // Mask 0x3 is the plan bit plus the full-rebind bit. Any pass that gets here recomputes all
    // five values together.
    if ((dirtyFlags & 0x3L) != 0) {

        if (plan != null) {
            // read plan.title
            planTitle = plan.getTitle();
            // read plan.timeText()
            timeTextPlan = plan.timeText();
            // read plan.Icon
            planIcon = plan.getIcon();
            // read plan.Schedule
            planSchedule = plan.getSchedule();
        }

        // Example: a schedule of 45 gives "45%" here and progress 45 below. A null plan leaves the
        // schedule at 0, so the label reads "0%" and the texts and icon become null.
        stringValueOfPlanSchedule = ("") + (planSchedule) + ("%");
    }
        if ((dirtyFlags & 0x3L) != 0) {

                // read plan.Icon
                ImageBindingAdapter.setPlanIcon(this.imageIcon, planIcon);
                // read plan.Schedule
                this.progressBar.setProgress(planSchedule);
                // read ("") + (plan.Schedule) + ("%")
                TextViewBindingAdapter.setText(this.textSchedule, stringValueOfPlanSchedule);
                // read plan.timeText()
                TextViewBindingAdapter.setText(this.textSubtitle, timeTextPlan);
                // read plan.title
                TextViewBindingAdapter.setText(this.textTitle, planTitle);
        }
  }
}
