/*
 * Binds a share-card layout to a ClockinShareResult. The constructor maps the view tree into
 * slots, passes them to the DialogClockinShareBinding superclass and schedules a full rebind.
 * setResult sets a dirty bit and requests a rebind. executeBindings then takes a snapshot of the
 * bits and copies four display strings from the result into four TextViews. The click listener and
 * view model are only stored, so neither triggers a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.clock.DialogClockInShareViewModel;
import com.brimemex.focuscafe.network.resultbeans.ClockinShareResult;
import com.brimemex.focuscafe.widget.ClipViewGroup;
import com.brimemex.focuscafe.widget.ShareView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ClockInShareBinding extends DialogClockinShareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a fixed slot in the 17-entry bindings array, which the constructor
     * reads by index. Slots 0 to 4 have no id entry here; they are the views whose tags the
     * constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_for_share, 5);
        sViewsWithIds.put(R.id.image_bg_all, 6);
        sViewsWithIds.put(R.id.tv_clockin_share_title, 7);
        sViewsWithIds.put(R.id.bg_count, 8);
        sViewsWithIds.put(R.id.tv_clockin_share_content_title_top, 9);
        sViewsWithIds.put(R.id.tv_clockin_share_content_title_bottom, 10);
        sViewsWithIds.put(R.id.tv_clockin_share_content_title2, 11);
        sViewsWithIds.put(R.id.tv_clockin_share_content_title3, 12);
        sViewsWithIds.put(R.id.iv_clockin_share_avatar, 13);
        sViewsWithIds.put(R.id.tv_clockin_share_sign1, 14);
        sViewsWithIds.put(R.id.img_qcode, 15);
        sViewsWithIds.put(R.id.shareview, 16);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // pending rebind flags
    public long mDirtyFlags = -1L;

    public ClockInShareBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ClockInShareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass constructor's order, because each slot is cast to
        // that parameter's type and a misplaced slot throws ClassCastException. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[8]
            , (SimpleDraweeView) bindings[6]
            , (SimpleDraweeView) bindings[15]
            , (SimpleDraweeView) bindings[13]
            , (ClipViewGroup) bindings[5]
            , (ShareView) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The bound views' tags are cleared after mapping, and setRootTag then stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textEight.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the single full-rebind bit and schedules the
        // first executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The 0x8 bit alone is enough, because the
                // executeBindings mask 0x9 includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still queued; there are no included layouts to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes numeric variable ids to typed setters. An unknown id returns false and changes
        // nothing, and an object of the wrong type throws at the cast.
        if (9 == variableId) {
            setResult((ClockinShareResult) variable);
        } else if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (14 == variableId) {
            setViewModel((DialogClockInShareViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable ClockinShareResult Result) {
        this.result = Result;
        synchronized(this) {
            // Bit 0x1 records a new result; requestRebind schedules executeBindings instead of
            // updating the views here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The listener is only stored: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads this field.
        this.clickListener = ClickListener;
    }
    @Override
    public void setViewModel(@Nullable DialogClockInShareViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setResult arriving during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultShowFocusTime3 = null;
        java.lang.String resultShowPosterContent2 = null;
        java.lang.String resultShowClockInDays1 = null;
        java.lang.String resultShowPosterTitle0 = null;
        ClockinShareResult result = this.result;

        // Mask 0x9 is the result bit plus the full-rebind bit. For example, flags 0x1 after
        // setResult give 0x1 & 0x9 = 1, so the strings are fetched. A null result leaves all four
        // strings null, and those nulls are still written below.
        if ((dirtyFlags & 0x9L) != 0) {
            if (result != null) {
                resultShowPosterTitle0 = result.showPosterTitle();
                resultShowClockInDays1 = result.showClockInDays();
                resultShowPosterContent2 = result.showPosterContent();
                resultShowFocusTime3 = result.showFocusTime();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.textOne, resultShowPosterContent2);
            TextViewBindingAdapter.setText(this.textTwo, resultShowFocusTime3);
            TextViewBindingAdapter.setText(this.textThree, resultShowClockInDays1);
            TextViewBindingAdapter.setText(this.textEight, resultShowPosterTitle0);
        }
    }
}
