/*
 * Binds a plan into a fixed-width card with a rounded cover image, a progress bar and three text
 * views. setPlan sets bit 0x1 and invalidateAll sets 0x2, and each requests a rebind.
 * executeBindings clears both bits under the lock, reads the plan once and writes every view.
 * Nothing inside the plan is observed, so a changed plan object shows only after setPlan is called
 * again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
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
import com.brimemex.focuscafe.widget.RoundedSimpleDraweeView;

public class RoundedPlanItemBinding extends TemplatePlanFixedWidthBinding {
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
   * Bit 0x1 marks a new plan and 0x2 a full rebind. The all-ones start value is overwritten by
   * invalidateAll in the constructor.
   */
  public long mDirtyFlags = -1L;

  public RoundedPlanItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, all found by layout tag since both tables are null: the root in slot 0 and five
    // bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public RoundedPlanItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RoundedSimpleDraweeView) bindings[1], (ProgressBar) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
    this.imageCover.setTag(null);
    // The root in slot 0 is not passed to the superclass but kept here in rootLayout.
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
    // Only variable id 7 is handled; other ids return false.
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
    // ORing under the lock keeps a pending full-rebind bit alongside the new plan bit.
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String timeTextPlan = null;
    java.lang.String stringValueOfPlanSchedule = null;
    java.lang.String planIcon = null;
    PlanItemV2 plan = this.mPlan;
    java.lang.String planTitle = null;
    int planSchedule = 0;

    // Mask 0x3 fires for a new plan or a full rebind. With a null plan the defaults stay: null
    // texts, a null icon and a schedule of 0.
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

        // Example: a schedule of 80 becomes the label "80%", while the same 80 goes to the
        // progress bar.
        stringValueOfPlanSchedule = ("") + (planSchedule) + ("%");
    }
        // Both image adapters receive the same icon value on imageCover, setPlanIcon first and
        // setImageUrl second, so whatever the second call applies is what remains.
        if ((dirtyFlags & 0x3L) != 0) {

                // read plan.Icon
                ImageBindingAdapter.setPlanIcon(this.imageCover, planIcon);
                // read plan.Icon
                ImageBindingAdapter.setImageUrl(this.imageCover, planIcon, false);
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
