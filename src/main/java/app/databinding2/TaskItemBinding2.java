/*
 * Binds a TaskItem and a ViewClickListeners presenter to the views of a task list row, extending
 * TaskListItemBinding. Each setter stores its value, sets its dirty bit under the lock, notifies
 * its property id and requests a rebind. executeBindings later takes a snapshot of the bits and
 * clears them, derives visibilities, texts, a color and the selected state from the item, and
 * writes only what the changed inputs affect. Item-driven writes run under mask 0x5, the click
 * wiring under mask 0x6.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.binding.ClickBindingAdapter;
import app.ui.binding.ImageBindingAdapter;
import app.ui.binding.TextViewBindingAdapter;
import app.ui.binding2.ViewClickListeners;
import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.network.resultbeans.TaskItem;

public class TaskItemBinding2 extends TaskListItemBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills 11 slots, 0 to 10, and the constructor reads each of them. ll_content
        // is the only view placed by view id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 10);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CheckBox checkBox;

    public TaskItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public TaskItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parent constructor's parameter order. A mismatched slot
        // fails the cast or wires the wrong view.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[1]
            , (LottieAnimationView) bindings[5]
            , (LinearLayout) bindings[10]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.leftContainer.setTag(null);
        this.centerContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.lottieView.setTag(null);
        this.itemLayout.setTag(null);
        // rootLayout and checkBox are this class's own fields, taken from slots 0 and 3.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox = (CheckBox) bindings[3];
        this.checkBox.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        // setRootTag links root to this binding. invalidateAll then marks it dirty and schedules
        // the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them in. 0x4 alone forces both the item
                // writes and the click wiring, because it is part of both masks, 0x5 and 0x6.
                mDirtyFlags = 0x4L;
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
        // Both ids must match the ids passed to notifyPropertyChanged in the setters below.
        if (7 == variableId) {
            setTaskItem((TaskItem) variable);
        }
        else if (4 == variableId) {
            setPresenter((ViewClickListeners) variable);
        }
        else {
            // False signals that the id belongs to no variable of this binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ViewClickListeners Presenter) {
        this.mPresenter = Presenter;
        // The bit is set under the lock so it cannot interleave with executeBindings'
        // copy-and-clear.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        // A new presenter only re-wires the clicks (0x2). It leaves the item-driven views
        // untouched.
        super.requestRebind();
    }
    @Override
    public void setTaskItem(@Nullable TaskItem TaskItem) {
        this.mTaskItem = TaskItem;
        synchronized(this) {
            // A new item (0x1) refreshes every item-driven view but not the click wiring.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter called during this pass sets
            // fresh bits for the next pass instead of being wiped at the end.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, so the whole pass uses one consistent pair.
        TaskItem taskItem = mTaskItem;
        ViewClickListeners presenter = mPresenter;
        // These defaults apply when taskItem is null: not a choose task, status 0, no texts. The
        // result shows the left and right containers, hides the center container and the item
        // layout, and uses the unachieved title color.
        boolean taskItemAchieved = false;
        String taskItemTimeText = null;
        boolean taskItemIsChooseTask = false;
        int taskItemPriority = 0;
        String taskItemDelayTimeText = null;
        String taskItemContent = null;
        boolean taskItemUiChecked = false;
        int taskItemStatus = 0;
        int itemLayoutVisibility = 0;
        int viewVISIBLEViewGONE = 0;
        int viewGONEViewVISIBLE = 0;
        int titleTextColor = 0;

        // Item-derived values are computed only when taskItem's bit or invalidate-all is set.
        if ((dirtyFlags & 0x5L) != 0) {



                if (taskItem != null) {
                    // read taskItem.isChooseTask
                    taskItemIsChooseTask = taskItem.isChooseTask();
                    // read taskItem.delayTimeText
                    taskItemDelayTimeText = taskItem.delayTimeText();
                    // read taskItem.timeText
                    taskItemTimeText = taskItem.timeText();
                    // read taskItem.priority
                    taskItemPriority = taskItem.getPriority();
                    // read taskItem.content
                    taskItemContent = taskItem.getContent();
                    // read taskItem.status
                    taskItemStatus = taskItem.getStatus();
                    // read taskItem.uiChecked
                    taskItemUiChecked = taskItem.getUiChecked();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(taskItemIsChooseTask) {
                        // Bits from 0x8 upward live only in the local copy and record which branch
                        // each condition took. Of them, only 0x800 (not a choose task) is read
                        // again, by the right-container visibility.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                }
            }


                // read taskItem.isChooseTask ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((taskItemIsChooseTask) ? (View.VISIBLE) : (View.GONE));
                // read taskItem.isChooseTask ? View.GONE : View.VISIBLE
                viewGONEViewVISIBLE = ((taskItemIsChooseTask) ? (View.GONE) : (View.VISIBLE));


                // read taskItem.status == 1
                taskItemAchieved = (taskItemStatus) == (1);
            if((dirtyFlags & 0x800L) != 0) {
                // This check matters only for rows that are not choose tasks, since only those set
                // 0x800 above.
                if(taskItemAchieved) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(taskItemAchieved) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read (taskItem.delayTimeText != null) ? (taskItem.delayTimeText.length()) : (0)
                int delayTimeTextLength = ((taskItemDelayTimeText) != (null)) ? (taskItemDelayTimeText.length()) : (0);
                // read (taskItem.timeText != null) ? (taskItem.timeText.length()) : (0)
                int timeTextLength = ((taskItemTimeText) != (null)) ? (taskItemTimeText.length()) : (0);

                // read (taskItem.status == 1) ? @color/color_BBBFC4 : @color/color_24304C
                titleTextColor = taskItemAchieved ? ViewDataBinding.getColorFromResource(titleText, R.color.color_BBBFC4) : ViewDataBinding.getColorFromResource(titleText, R.color.color_24304C);

                // read ((taskItem.timeText.length()) + (taskItem.delayTimeText.length())) > 0
                boolean hasTimeText = (timeTextLength + delayTimeTextLength) > 0;
            // hasTimeText is true when timeText and delayTimeText together have at least one
            // character, with null counting as 0. For example, a 5-character timeText and a null
            // delay give 5 > 0, so itemLayout becomes VISIBLE; two nulls give 0 and GONE.
            if((dirtyFlags & 0x5L) != 0) {
                if(hasTimeText) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read ((taskItem.timeText.length()) + (taskItem.delayTimeText.length())) > 0 ? View.VISIBLE : View.GONE
                itemLayoutVisibility = ((hasTimeText) ? (View.VISIBLE) : (View.GONE));
        }
        // read taskItem.isChooseTask ? View.GONE : ((taskItem.status == 1) ? View.GONE : View.VISIBLE)
        int rightContainerVisibility = ((dirtyFlags & 0x5L) != 0) ? ((taskItemIsChooseTask) ? (View.GONE) : ((((dirtyFlags & 0x800L) != 0) && taskItemAchieved) ? (View.GONE) : (View.VISIBLE))) : (0);
        // All three containers get the same presenter and the same constant 1.
        if ((dirtyFlags & 0x6L) != 0) {
            ClickBindingAdapter.setSimpleClick(leftContainer, presenter, 1);
            ClickBindingAdapter.setSimpleClick(centerContainer, presenter, 1);
            ClickBindingAdapter.setSimpleClick(rightContainer, presenter, 1);
        }
        // When only the presenter changed, this block is skipped, so the 0 placeholder in
        // rightContainerVisibility is never applied.
        if ((dirtyFlags & 0x5L) != 0) {

            // Left and center are opposites: a choose task shows the center and hides the left,
            // and every other row does the reverse.
            this.leftContainer.setVisibility(viewGONEViewVISIBLE);
            this.centerContainer.setVisibility(viewVISIBLEViewGONE);
            // GONE for a choose task. Otherwise, because 0x800 is set, it is GONE when status is 1
            // and VISIBLE for any other status: isChooseTask false with status 1 gives GONE, and
            // with status 0 gives VISIBLE.
            this.rightContainer.setVisibility(rightContainerVisibility);
            ImageBindingAdapter.setTaskFinishedAnimation(this.lottieView, taskItemPriority, taskItemUiChecked);
            this.itemLayout.setVisibility(itemLayoutVisibility);
            // The checkbox reflects uiChecked through its selected state, not its checked state.
            this.checkBox.setSelected(taskItemUiChecked);
            // Paint flags come from the raw status, and are applied before the text and color are
            // set.
            TextViewBindingAdapter.setPaintFlag(this.titleText, taskItemStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, taskItemContent);
            // Status 1 picks R.color.color_BBBFC4 and any other status picks R.color.color_24304C,
            // both resolved against titleText.
            this.titleText.setTextColor(titleTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, taskItemTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, taskItemDelayTimeText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind. Only the
        // setters do.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskItem
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
