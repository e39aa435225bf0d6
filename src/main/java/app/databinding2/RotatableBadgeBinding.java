/*
 * Binds a FinishedTitleItem to a header row, showing its count as text and its folded state as a
 * rotated icon. setFinishedItem stores the item and sets dirty bit 0x1; invalidateAll sets bit
 * 0x2. When either bit is set, executeBindings recomputes both values and writes them to iconImage
 * and mboundView1. The four-slot bindings array gives title_text by id and the other views by tag,
 * and the constructor clears those tags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.task.list.item.FinishedTitleItem;

public class RotatableBadgeBinding extends LiTaskFinishedTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only title_text is located by id, at slot 3. Slots 0 to 2 are tagged views.
        sViewsWithIds.put(com.brimemex.focuscafe.R.id.title_text, 3);
    }

    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView mboundView1;
    /**
     * All bits set at first; the constructor's invalidateAll narrows this to 0x2.
     */
    public long mDirtyFlags = -1L;


    public RotatableBadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 is the array size, covering slots 0 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing outside the setter triggers a rebind.
        return false;
    }


    public RotatableBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.iconImage.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 7 is accepted; any other id returns false.
        if (7 == variableId) {
            setFinishedItem((FinishedTitleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings matches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter call during binding schedules
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        FinishedTitleItem finishedItem = this.finishedItem;
        String count = null;
        // 0x3 covers both 0x1 (new item) and 0x2 (full invalidate).
        long itemDirty = dirtyFlags & 0x3L;
        int iconRotation = 0;

        if (itemDirty != 0) {
            //完成item是否关闭
            boolean done;
            //完成item的数字
            int number;
            if (finishedItem != null) {
                done = finishedItem.getFolded();
                number = finishedItem.getCount();
            } else {
                // A null item shows "0" with the icon unrotated.
                number = 0;
                done = false;
            }

            if (itemDirty != 0) {
                dirtyFlags |= done ? 0x8L : 0x4L;
            }

            if (done) {
                // A negative rotation turns the icon a quarter turn anticlockwise. Unfolded items
                // keep 0, so a reused row goes back to upright.
                iconRotation = -90;
            }
            // String concatenation gives the decimal text; for example, a count of 12 becomes
            // "12".
            count = "" + number;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // setRotation is available only from API 11, so older platforms skip the icon
            // rotation.
            if (getBuildSdkInt() >= 11) {
                this.iconImage.setRotation(iconRotation);
            }
            // The text is set in the same guarded block as the rotation, so both update together.
            TextViewBindingAdapter.setText(this.mboundView1, count);

        }
    }

    @Override
    public void setFinishedItem(@Nullable FinishedTitleItem FinishedItem) {
        this.finishedItem = FinishedItem;
        synchronized (this) {
            // Bit 0x1 makes the next pass recompute both the rotation and the count.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 7, the id setVariable maps to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

}
