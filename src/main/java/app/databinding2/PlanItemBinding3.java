/*
 * Concrete binding for one plan row. It maps the row's views into a six-slot array, then writes a
 * PlanItem's title, icon, time text, day count and status onto them. Changes are tracked as bits
 * in mDirtyFlags: setters and invalidateAll set bits and request a rebind. executeBindings then
 * takes and clears those bits under the object lock before it writes to the views. The title color
 * and the value handed to setPaintFlag both follow the status, so a status change restyles the
 * title as well as its text.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.network.resultbeans.PlanItem;

public class PlanItemBinding3 extends PlanItemBinding2 {

    /**
     * This row has no included layouts, so mapBindings receives null for them.
     */
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found by id: only iv_right, placed at index 5 of the bindings array, which the
     * constructor then passes to the superclass as its first ImageView.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.iv_right, 5);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mboundView0;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView4;

    public PlanItemBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Maps the tree into an array of 6 entries, indices 0 to 5, which the next constructor
        // reads by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PlanItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is watched, which fits onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each mapped view has its tag cleared once the bindings array has been built.
        this.statusImage.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.subtitleText.setTag(null);
        // Links the root view to this binding, so a later lookup from the view finds this
        // instance.
        setRootTag(root);
        // Starts with a full bind: the flags become 0x4 and a rebind is requested, so the first
        // pass writes every view even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are replaced; that loses
                // nothing, because 0x4 alone already passes the 0x5 mask that guards every view
                // write.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setter or invalidateAll ran since the last executeBindings cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 7 goes to setPlanItem, 4 to setPlanPresenter, and any other id
        // returns false. A value of the wrong type fails the cast with ClassCastException.
        if (7 == variableId) {
            setPlanItem((PlanItem) variable);
        }
        else if (4 == variableId) {
            setPlanPresenter((app.ui.binding2.ViewClickListeners) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanPresenter(@androidx.annotation.Nullable app.ui.binding2.ViewClickListeners PlanPresenter) {
        // Stores the presenter only; no dirty bit is set and no rebind is requested.
        this.planPresenter = PlanPresenter;
    }
    @Override
    public void setPlanItem(@androidx.annotation.Nullable PlanItem PlanItem) {
        this.planItem = PlanItem;
        // Uses the same lock as executeBindings, so a change made during a pass lands in
        // mDirtyFlags after the snapshot and leads to another pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property 7 before the rebind is scheduled.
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
        // The snapshot and the clear happen in one locked step; the rest of the method works only
        // on the local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxPlanItemGetStatus = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxPlanItemGetTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxPlanItemGetDays = 0;
        java.lang.String planItemTimeText = null;
        java.lang.String allDaysText = null;
        boolean planItemStatusCaseOf1 = false;
        java.lang.String planItemIcon = null;
        int titleTextAndroidxDatabindingViewDataBindingGetColorFromResourceR_color_BBBFC4OfR_color_24304C = 0;
        PlanItem PlanItem = planItem;
        int androidxDatabindingViewDataBindingSafeUnboxPlanItemGetStatusCaseOf1OfConstR_color_color_BBBFC4OfConstR_color_color_24304C = 0;

        // The 0x5 mask covers the item bit and the full-rebind bit. Example: right after
        // construction the flags are 0x4, and 0x4 & 0x5 = 4, so this branch runs; a presenter
        // change alone sets no bit, so nothing runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the defaults stay: title, time text and icon are null, days is
                // 0 and status is 0. The title therefore takes the non-1 color, and the subtitle
                // is formatted with 0.
                if (PlanItem != null) {
                    // read PlanItem.title
                    androidxDatabindingViewDataBindingSafeUnboxPlanItemGetTitle = PlanItem.getTitle();
                    // read PlanItem.timeText()
                    planItemTimeText = PlanItem.timeText();
                    // read PlanItem.icon
                    planItemIcon = PlanItem.getIcon();
                    // read PlanItem.days
                    androidxDatabindingViewDataBindingSafeUnboxPlanItemGetDays = PlanItem.getDays();
                    // read PlanItem.status
                    androidxDatabindingViewDataBindingSafeUnboxPlanItemGetStatus = PlanItem.getStatus();
                }


                // Only a status of exactly 1 matches; 0, 2 or any negative value takes the other
                // branch.
                planItemStatusCaseOf1 = (androidxDatabindingViewDataBindingSafeUnboxPlanItemGetStatus) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(planItemStatusCaseOf1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // status 1 gets the grey title color
                androidxDatabindingViewDataBindingSafeUnboxPlanItemGetStatusCaseOf1OfConstR_color_color_BBBFC4OfConstR_color_color_24304C = planItemStatusCaseOf1 ? R.color.color_BBBFC4 : R.color.color_24304C;

            // The day count is the format argument of the all_days string, resolved through the
            // subtitle view's resources; for example, days 3 gives all_days formatted with 3.
            allDaysText = subtitleText.getResources().getString(R.string.all_days, androidxDatabindingViewDataBindingSafeUnboxPlanItemGetDays);



                // Turns the chosen color resource id into a color value through the title view's
                // context.
                titleTextAndroidxDatabindingViewDataBindingGetColorFromResourceR_color_BBBFC4OfR_color_24304C = ViewDataBinding.getColorFromResource(titleText, androidxDatabindingViewDataBindingSafeUnboxPlanItemGetStatusCaseOf1OfConstR_color_color_BBBFC4OfConstR_color_color_24304C);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // The icon string and the raw status go to the app's own adapters, while the text
                // and the color go straight to the views.
                app.ui.binding.ImageBindingAdapter.setPlanIcon(this.statusImage, planItemIcon);
                app.ui.binding.TextViewBindingAdapter.setPaintFlag(this.titleText, androidxDatabindingViewDataBindingSafeUnboxPlanItemGetStatus);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxPlanItemGetTitle);
            this.titleText.setTextColor(titleTextAndroidxDatabindingViewDataBindingGetColorFromResourceR_color_BBBFC4OfR_color_24304C);
                // The time text goes to the unnamed TextView at index 4, not to subtitleText.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, planItemTimeText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, allDaysText);
        }
    }
    // dirty flags: 0x1 plan item, 0x4 rebind all, 0x8 / 0x10 status branch
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
