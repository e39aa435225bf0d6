/*
 * Binds a focus screen's views to a FocusViewModel and one click listener. The constructor takes
 * the views out of the array that mapBindings fills, creates seven ClickCallback listeners and
 * calls invalidateAll to schedule the first pass. Setters and LiveData change callbacks OR bits
 * into mDirtyFlags under a lock and ask for a rebind. executeBindings takes and clears those bits,
 * reads only the LiveData whose bits are set, and works out texts, visibilities, drawables and
 * avatar URLs. It then writes to a group of views only when that group's mask matches. onClick
 * sends callback ids 1 to 7 to the click listener set at that moment.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import app.ui.binding.ImageBindingAdapter;
import app.ui.binding.LottieBindingAdapter;

import cn.emay.ql.R;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.module.focus.FocusViewModel;
import com.brimemex.focuscafe.module.task.add.widget.ChooseTimeView;
import com.brimemex.focuscafe.network.resultbeans.FocusUsersResult;
import com.brimemex.focuscafe.network.resultbeans.TaskDetail;
import com.brimemex.focuscafe.widget.swipeback.SwipeBackLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends FocusActivityBinding, from which it inherits the buttons, icons, rows, labels,
 * animationView and timePicker, plus the clickHandler and viewModel fields. It implements
 * ClickCallback.ClickHandler so that each of its seven ClickCallback objects can call back into
 * onClick with its own source id.
 */
public class FocusFragmentBinding extends FocusActivityBinding implements ClickCallback.ClickHandler
{

    /**
     * Null is passed to mapBindings as the includes table, so no included layouts are bound
     * through this class.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that have an id but no binding expression to their slots in
     * the bindings array. Slots 40 to 50 come from here, and the constructor reads them at those
     * exact indexes, for example slot 44 as a FrameLayout and slot 47 as a plain View.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits. Bits 0x1 to 0x400 are LiveData slots 0 to 10, 0x800 is a new click
     * listener, 0x1000 is a new view model and 0x2000 asks for a full rebind. The initial -1 lasts
     * only until the constructor's final invalidateAll replaces it with 0x2000.
     */
    public long mDirtyFlags = -1L;
    /**
     * Second pending-bit word. invalidateAll resets it to zero. In executeBindings its local copy
     * holds the branch bits that decide which later values get computed.
     */
    public long mDirtyFlags2 = -1L;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the indexes the constructor casts. Slot 40 is read as the
        // ConstraintLayout passed to the superclass, and 41, 42 and 49 as FrameLayouts.
        sViewsWithIds.put(R.id.parent, 40);
        sViewsWithIds.put(com.brimemex.focuscafe.R.id.fl_tool_bar, 41);
        sViewsWithIds.put(com.brimemex.focuscafe.R.id.fl_task, 42);
        sViewsWithIds.put(com.brimemex.focuscafe.R.id.rlt_task_name, 43);
        sViewsWithIds.put(com.brimemex.focuscafe.R.id.fl_bottom, 44);
        sViewsWithIds.put(com.brimemex.focuscafe.R.id.iv_focus_mode, 45);
        sViewsWithIds.put(com.brimemex.focuscafe.R.id.tv_focus_mode, 46);
        sViewsWithIds.put(com.brimemex.focuscafe.R.id.v_music_choose, 47);
        sViewsWithIds.put(com.brimemex.focuscafe.R.id.rl_buttons, 48);
        sViewsWithIds.put(com.brimemex.focuscafe.R.id.fl_content, 49);
        sViewsWithIds.put(com.brimemex.focuscafe.R.id.view_running, 50);
    }
    // views
    @NonNull
    public final TextView finishCountText;
    /**
     * Text is set from the task's remaining count in executeBindings, and only when the task bit
     * 0x4 or a view-model or full-rebind bit is pending.
     */
    @NonNull
    public final TextView leftCountText;
    /**
     * Visible while there is no task detail and hidden (GONE) once a task arrives. Set together
     * with the count labels.
     */
    @NonNull
    public final TextView hintText;
    /**
     * Visible only in focus mode 2 while progress equals the view model's ready state, otherwise
     * GONE.
     */
    @NonNull
    public final LinearLayout leftContainer;
    /**
     * Holds finishCountText. Its visibility is the ended check, progress >= the ended state, and
     * it is forced GONE in focus mode 2.
     */
    @NonNull
    public final LinearLayout finishContainer;
    /**
     * Shows the total number of focusing users followed by a fixed suffix. A null users result
     * shows 0.
     */
    @NonNull
    public final TextView countLabel;
    /**
     * A second Lottie view, separate from the inherited animationView. Its level comes from the
     * duration LiveData through LottieBindingAdapter.setLottieLevel, and its visibility is GONE in
     * focus mode 2.
     */
    @NonNull
    public final LottieAnimationView animationView2;
    /**
     * GONE outside focus mode 2. In mode 2 it is hidden while the state is ready or focusing.
     */
    @NonNull
    public final FrameLayout animationContainer;
    /**
     * Its text is built from the remaining-time LiveData. It is visible only while the status
     * LiveData holds 1, and a null status unboxes to 0, which hides it.
     */
    @NonNull
    public final TextView deepModeText;
    /**
     * The five avatar views are filled from the users result's avatar list, index 0 to 4 in order.
     * A slot whose index lies past the list's end gets an empty string instead of a URL.
     */
    @NonNull
    public final SimpleDraweeView avatarFirst;
    @NonNull
    public final SimpleDraweeView avatarSecond;
    @NonNull
    public final SimpleDraweeView avatarThird;
    @NonNull
    public final SimpleDraweeView avatarFourth;
    @NonNull
    public final SimpleDraweeView avatarFifth;
    /**
     * The seven listeners carry source ids 1 to 7 into onClick. executeBindings attaches them on a
     * full rebind only: 5 to firstButton, 7 to secondButton, 6 to thirdButton, 1 to fourthIcon, 2
     * to fifthRow, 3 to secondRow and 4 to fourthRow.
     */
    @Nullable
    public final View.OnClickListener clickHandler6;
    @Nullable
    public final View.OnClickListener clickHandler7;
    @Nullable
    public final View.OnClickListener clickHandler1;
    @Nullable
    public final View.OnClickListener clickHandler4;
    @Nullable
    public final View.OnClickListener clickHandler5;
    @Nullable
    public final View.OnClickListener clickHandler2;
    @Nullable
    public final View.OnClickListener clickHandler3;

    /**
     * mapBindings walks the view tree under root and fills a 51-slot array. Slots 0 to 39 are
     * views carrying binding tags, and 40 to 50 come from sViewsWithIds. The count must stay one
     * above the highest slot used.
     */
    public FocusFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 11 to the superclass as the number of observed LiveData slots, matching localFieldId
     * 0 to 10 in onFieldChange. The casts must match the view types in the layout, or a
     * ClassCastException is thrown when the binding is built.
     */
    public FocusFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 11
                , (Button) bindings[20], (Button) bindings[26], (Button) bindings[23]
                , (Button) bindings[28], (Button) bindings[24], (Button) bindings[27]
                , (Button) bindings[21], (ImageView) bindings[19], (FrameLayout) bindings[44]
                , (FrameLayout) bindings[49], (FrameLayout) bindings[42], (FrameLayout) bindings[41]
                , (ImageView) bindings[33], (ImageView) bindings[34], (ImageView) bindings[35]
                , (ImageView) bindings[1], (ImageView) bindings[11], (ImageView) bindings[45]
                , (LinearLayout) bindings[9], (LinearLayout) bindings[12], (LinearLayout) bindings[17]
                , (LinearLayout) bindings[2], (LinearLayout) bindings[18], (ConstraintLayout) bindings[32]
                , (ConstraintLayout) bindings[40], (RelativeLayout) bindings[48]
                , (MotionLayout) bindings[43], (SwipeBackLayout) bindings[0], (TextView) bindings[15]
                , (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[46]
                , (TextView) bindings[10], (View) bindings[47], (FrameLayout) bindings[50]
                , (LottieAnimationView) bindings[39], (ChooseTimeView) bindings[31]);
        // Each tagged view has its tag cleared after mapBindings has used it to find the view, so
        // that tag is free again for other use.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        this.sixthButton.setTag(null);
        this.seventhButton.setTag(null);
        this.headerImage.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.fifthIcon.setTag(null);
        this.fifthRow.setTag(null);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        this.fourthRow.setTag(null);
        this.firstLayout.setTag(null);
        //已煮杯子数
        this.finishCountText = (TextView) bindings[13];
        this.finishCountText.setTag(null);
        //剩余杯子数
        this.leftCountText = (TextView) bindings[14];
        this.leftCountText.setTag(null);
        // Like the fields above, the view is stored first and its tag cleared second. Swapping the
        // two would dereference a final field before it is assigned.
        this.hintText = (TextView) bindings[16];
        this.hintText.setTag(null);
        this.leftContainer = (LinearLayout) bindings[22];
        this.leftContainer.setTag(null);
        this.finishContainer = (LinearLayout) bindings[25];
        this.finishContainer.setTag(null);
        //正在专注多少人
        this.countLabel = (TextView) bindings[3];
        this.countLabel.setTag(null);
        this.animationView2 = (LottieAnimationView) bindings[36];
        this.animationView2.setTag(null);
        this.animationContainer = (FrameLayout) bindings[37];
        this.animationContainer.setTag(null);
        //深度模式提示
        this.deepModeText = (TextView) bindings[38];
        this.deepModeText.setTag(null);
        //头像
        this.avatarFirst = (SimpleDraweeView) bindings[4];
        this.avatarFirst.setTag(null);
        this.avatarSecond = (SimpleDraweeView) bindings[5];
        this.avatarSecond.setTag(null);
        this.avatarThird = (SimpleDraweeView) bindings[6];
        this.avatarThird.setTag(null);
        this.avatarFourth = (SimpleDraweeView) bindings[7];
        this.avatarFourth.setTag(null);
        this.avatarFifth = (SimpleDraweeView) bindings[8];
        this.avatarFifth.setTag(null);

        // These inherited views were passed to the superclass constructor and only need their tags
        // cleared here.
        this.swipeBackLayout.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.fifthLabel.setTag(null);
        this.animationView.setTag(null);
        this.timePicker.setTag(null);

        // Tags the root so that the binding can be looked up again from its root view through the
        // data-binding library.
        setRootTag(root);
        // listeners
        this.clickHandler6 = new ClickCallback(this, 6);
        this.clickHandler7 = new ClickCallback(this, 7);
        this.clickHandler1 = new ClickCallback(this, 1);
        this.clickHandler4 = new ClickCallback(this, 4);
        this.clickHandler5 = new ClickCallback(this, 5);
        this.clickHandler2 = new ClickCallback(this, 2);
        this.clickHandler3 = new ClickCallback(this, 3);
        // Sets the full-rebind bit and schedules the first executeBindings. That first pass is the
        // one that attaches the seven listeners above.
        invalidateAll();
    }

    /**
     * Reports true while either pending word is non-zero. It takes the same lock the setters and
     * change callbacks use, so it never sees a half-written state.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
            if (mDirtyFlags2 != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x2000 is part of every section mask in executeBindings, so a full rebind rereads
            // every LiveData and rewrites every view. It is also the only bit that attaches the
            // seven listeners.
            mDirtyFlags = 8192;
            mDirtyFlags2 = 0;
        }
        // Only schedules executeBindings; the views change later, not during this call.
        requestRebind();
    }

    /**
     * Ids 4 and 14 are the layout variables clickHandler and viewModel, the same ids the setters
     * pass to notifyPropertyChanged. Any other id returns false so the caller knows the layout has
     * no such variable. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        if (4 == variableId)
        {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (14 == variableId)
        {
            setViewModel((FocusViewModel) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x800. In executeBindings the 0x2800 mask then re-attaches the new listener to
     * fourthButton, fifthButton, sixthButton, seventhButton and headerImage. No LiveData is
     * reread, because 0x800 lies outside every data section mask.
     */
    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickListener)
    {
        this.clickHandler = ClickListener;
        synchronized (this)
        {
            mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Sets bit 0x1000. It is inside every section mask, so the next pass reads each getter of the
     * new model. Each updateLiveDataRegistration call moves its observer from the old LiveData to
     * the new one.
     */
    @Override
    public void setViewModel(@Nullable FocusViewModel ViewModel)
    {
        this.viewModel = ViewModel;
        synchronized (this)
        {
            mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    // every generated click callback forwards to the bound click listener
    @Override
    public final void onClick(int sourceId, View view)
    {
        // The listener is read at click time, so a null listener turns the click into a no-op. Ids
        // outside 1 to 7 fall through to default and are ignored.
        switch (sourceId)
        {
            case 1:
            {
                View.OnClickListener listener = this.clickHandler;
                boolean listenerNotNull = listener != null;
                if (listenerNotNull)
                {
                    listener.onClick(view);
                }
                break;
            }
            case 2:
            {
                View.OnClickListener listener = this.clickHandler;
                boolean listenerNotNull = listener != null;
                if (listenerNotNull)
                {
                    listener.onClick(view);
                }
                break;
            }
            case 3:
            {
                View.OnClickListener listener = this.clickHandler;
                boolean listenerNotNull = listener != null;
                if (listenerNotNull)
                {
                    listener.onClick(view);
                }
                break;
            }
            case 4:
            {
                View.OnClickListener listener = this.clickHandler;
                boolean listenerNotNull = listener != null;
                if (listenerNotNull)
                {
                    listener.onClick(view);
                }
                break;
            }
            case 5:
            {
                View.OnClickListener listener = this.clickHandler;
                boolean listenerNotNull = listener != null;
                if (listenerNotNull)
                {
                    listener.onClick(view);
                }
                break;
            }
            case 6:
            {
                View.OnClickListener listener = this.clickHandler;
                boolean listenerNotNull = listener != null;
                if (listenerNotNull)
                {
                    listener.onClick(view);
                }
                break;
            }
            case 7:
            {
                View.OnClickListener listener = this.clickHandler;
                boolean listenerNotNull = listener != null;
                if (listenerNotNull)
                {
                    listener.onClick(view);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings, from 0 for
     * remaining time to 10 for tip. A true return tells the base class to schedule a rebind. An
     * unknown slot returns false and leaves the flags alone.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onChangeRemainingTime((LiveData) object, fieldId);
            case 1:
                return onChangeFocusMode((LiveData) object, fieldId);
            case 2:
                return onChangeTaskDetail((LiveData) object, fieldId);
            case 3:
                return onChangeStatus((LiveData) object, fieldId);
            case 4:
                return onChangeProgress((LiveData) object, fieldId);
            case 5:
                return onChangeTitle((LiveData) object, fieldId);
            case 6:
                return onChangeSubtitle((LiveData) object, fieldId);
            case 7:
                return onChangeDuration((LiveData) object, fieldId);
            case 8:
                return onChangeUsers((LiveData) object, fieldId);
            case 9:
                return onChangeAvatarIds((LiveData) object, fieldId);
            case 10:
                return onChangeTip((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * A LiveData change reports fieldId 0, which sets the slot's bit (1 << localFieldId, here
     * 0x1). Any other fieldId is ignored. Bit 0x1 rebuilds only deepModeText's text.
     */
    private boolean onChangeRemainingTime(LiveData<Integer> ViewModelRemainingTime, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 drives every focus-mode choice: the stopped and ended views, seventhButton,
     * leftContainer and both animation views.
     */
    private boolean onChangeFocusMode(LiveData<Integer> ViewModelFocusMode, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 drives the count labels, fifthRow, hintText, fifthLabel's title, firstRow and
     * fifthIcon's selected state.
     */
    private boolean onChangeTaskDetail(LiveData<TaskDetail> ViewModelTaskDetail, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 drives only deepModeText's visibility.
     */
    private boolean onChangeStatus(LiveData<Integer> ViewModelStatus, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 drives every progress-state visibility (ready, focusing, paused) and fifthLabel's
     * text color.
     */
    private boolean onChangeProgress(LiveData<Integer> ViewModelProgress, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 drives only secondLabel's text.
     */
    private boolean onChangeTitle(LiveData<String> ViewModelTitle, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 drives only firstButton's text.
     */
    private boolean onChangeSubtitle(LiveData<String> ViewModelSubtitle, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 drives only animationView2's Lottie level.
     */
    private boolean onChangeDuration(LiveData<Integer> ViewModelDuration, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 drives countLabel, thirdRow and all five avatar URLs.
     */
    private boolean onChangeUsers(LiveData<FocusUsersResult> ViewModelUsers, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 drives the images and visibility of firstIcon, secondIcon and thirdIcon.
     */
    private boolean onChangeAvatarIds(LiveData<ArrayList<Integer>> ViewModelAvatarIds, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x400 drives only fourthLabel's text.
     */
    private boolean onChangeTip(LiveData<String> ViewModelTip, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Works in three stages. It reads each dirty LiveData and derives basic values while setting
     * local branch bits. It then recomputes some values that depend on the focus mode and on data
     * found earlier. Finally it writes each view group whose mask is set. Visibilities use the
     * View constants 0 (VISIBLE), 4 (INVISIBLE) and 8 (GONE).
     */
    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        long dirtyFlags2;
        // Both words are copied and cleared under the lock. A change that lands during the pass
        // sets a fresh bit and triggers another rebind instead of being lost.
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            dirtyFlags2 = this.mDirtyFlags2;
            this.mDirtyFlags2 = 0L;
        }
        // Reading the two fields once keeps the whole pass on the same listener and view model,
        // even if a setter runs meanwhile.
        View.OnClickListener clickListener = this.clickHandler;
        FocusViewModel viewModel = this.viewModel;
        // Branch bit 0x20000000, which marks the focusing case for a present task in the second
        // stage.
        long focusingFlag = 536870912L;
        // Java's definite-assignment rule makes every local below get a value on every path, which
        // is why each skipped section assigns defaults in its else branch.
        boolean isFocusing;
        int stateFocusing;
        int usersNotNull;
        int usersNull;
        FocusUsersResult users;
        String focusingCountText;
        int secondAvatarIdNull;
        int thirdAvatarIdNull;
        String tipText;
        Integer secondAvatarId;
        String leftCountLabel;
        int deepModeTextVisibility;
        int statePaused;
        int readyVisibility;
        LiveData progressData;
        Integer firstAvatarId;
        int hintVisibility;
        TaskDetail taskDetail;
        Integer progressValue;
        String finishCountLabel;
        int isReady;
        int focusModeNotTwo;
        String titleText;
        int firstAvatarIdNull;
        Integer thirdAvatarId;
        int duration;
        int taskDetailNull;
        String subtitleText;
        int focusModeIsTwo;
        int notReady;
        String remainingTimeText;
        int countsVisibility;
        int thirdAvatarVisibility;
        int firstAvatarVisibility;
        int taskDetailNotNull;
        int progress;
        int secondAvatarVisibility;
        int stateReady;
        int secondLabelVisibility;
        int fifthLabelColor;
        int fourthIconVisibility;
        int pausedVisibility;
        int focusingVisibility;
        // 0x37ff covers the eleven LiveData bits plus 0x1000 and 0x2000. A pass woken only by a
        // new click listener (0x800) skips all data reading.
        if ((0x37ffL & dirtyFlags) != 0L)
        {
            if ((dirtyFlags & 0x3001L) != 0L)
            {
                LiveData remainingTimeData;
                if (viewModel != null)
                {
                    remainingTimeData = viewModel.getRemainingTime();
                }
                else
                {
                    remainingTimeData = null;
                }
                // Observes this LiveData under slot 0 and drops any earlier one in that slot. A
                // null unregisters the slot, so later value changes come back through
                // onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, remainingTimeData);
                // The text is a fixed prefix, the integer, an "s" and a fixed suffix. A null
                // LiveData or null value goes through String.valueOf(Object) and shows the four
                // letters "null" in place of the number.
                String remainingTimePrefix = "\u6df1\u5ea6\u6a21\u5f0f\uff0c\u8bf7\u5728 "
                        + String.valueOf(remainingTimeData != null ? (Integer) remainingTimeData.getValue() : null);
                remainingTimeText = remainingTimePrefix + "s \u5185\u5c06\u624b\u673a\u5c4f\u5e55\u671d\u4e0b";
            }
            else
            {
                remainingTimeText = null;
            }
            // 0x3012 is the focus-mode bit plus progress, view-model and full-rebind bits.
            long focusModeDirty = dirtyFlags & 0x3012L;
            if (focusModeDirty != 0L)
            {
                LiveData focusModeData;
                if (viewModel != null)
                {
                    focusModeData = viewModel.getFocusMode();
                }
                else
                {
                    focusModeData = null;
                }
                updateLiveDataRegistration(1, focusModeData);
                // safeUnbox turns a null value into 0, so a missing focus mode counts as any mode
                // other than 2.
                int focusMode = ViewDataBinding.safeUnbox(focusModeData != null ? (Integer) focusModeData.getValue() : null);
                if (focusMode == 2)
                {
                    focusModeIsTwo = 1;
                }
                else
                {
                    focusModeIsTwo = 0;
                }
                if (focusMode != 2)
                {
                    focusModeNotTwo = 1;
                }
                else
                {
                    focusModeNotTwo = 0;
                }
                // Mode 2 sets 0x20000000 (check ready), 0x20000000000 and 0x80000000000000. Any
                // other mode sets 0x10000000, 0x10000000000, 0x40000000000000 (check ended) and
                // 0x1000000000000000 (check stopped). The second stage reads these bits to decide
                // whether to compute the ready, ended and stopped states.
                if (focusModeDirty != 0L)
                {
                    long flags;
                    long extraFlag;
                    if (focusModeIsTwo != 0)
                    {
                        flags = dirtyFlags | 0x20000000L | 0x20000000000L | 0x80000000000000L;
                        extraFlag = 2305843009213693952L;
                    }
                    else
                    {
                        flags = dirtyFlags | 0x10000000L | 0x10000000000L | 0x40000000000000L;
                        extraFlag = 1152921504606846976L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                // In dirtyFlags2, a mode other than 2 sets 0x8000000 and 0x800000000, and mode 2
                // sets 0x4000000 and 0x400000000. The last two enable the focusing check and the
                // paused recomputation in the second stage.
                if ((dirtyFlags & 0x3012L) != 0L)
                {
                    if (focusModeNotTwo != 0)
                    {
                        dirtyFlags2 = dirtyFlags2 | 0x8000000L | 0x800000000L;
                    }
                    else
                    {
                        dirtyFlags2 = dirtyFlags2 | 0x4000000L | 0x400000000L;
                    }
                }
            }
            else
            {
                // The focus mode was not read, so both flags default to 0 and nothing below may
                // treat the mode as 2.
                focusModeNotTwo = 0;
                focusModeIsTwo = 0;
            }
            // 0x3014 covers task detail (0x4) and progress (0x10). The ready state is a plain int
            // from the view model, while task detail and progress are observed under slots 2 and
            // 4.
            if ((dirtyFlags & 0x3014L) != 0L)
            {
                LiveData taskDetailData;
                if (viewModel != null)
                {
                    taskDetailData = viewModel.getMTask();
                    stateReady = viewModel.getStateReady();
                    progressData = viewModel.getProgress();
                }
                else
                {
                    taskDetailData = null;
                    progressData = null;
                    stateReady = 0;
                }
                updateLiveDataRegistration(2, taskDetailData);
                updateLiveDataRegistration(4, progressData);
                if (taskDetailData != null)
                {
                    taskDetail = (TaskDetail) taskDetailData.getValue();
                }
                else
                {
                    taskDetail = null;
                }
                if (progressData != null)
                {
                    progressValue = (Integer) progressData.getValue();
                }
                else
                {
                    progressValue = null;
                }
                // The count labels and their visibility are rebuilt only when the task bit itself,
                // or the view-model or full-rebind bit, is set.
                long taskDetailDirty = dirtyFlags & 0x3004L;
                if (taskDetailDirty != 0L)
                {
                    if (taskDetail != null)
                    {
                        taskDetailNotNull = 1;
                    }
                    else
                    {
                        taskDetailNotNull = 0;
                    }
                    if (taskDetailDirty != 0L)
                    {
                        dirtyFlags |= taskDetailNotNull != 0 ? 8796093022208L : 4398046511104L;
                    }
                    // A null task yields 0 for both counts, so the labels still render with zeros
                    // but fifthRow is hidden.
                    int leftCount;
                    int finishCount;
                    if (taskDetail != null)
                    {
                        leftCount = taskDetail.getLeftCount();
                        finishCount = taskDetail.getFinishCount();
                    }
                    else
                    {
                        finishCount = 0;
                        leftCount = 0;
                    }
                    countsVisibility = taskDetailNotNull != 0 ? 0 : 8;
                    // Each label is a fixed prefix, the count and a fixed suffix. For example,
                    // getLeftCount() returning 3 places "3" between them.
                    String leftPrefix = "\u5269\u4f59" + leftCount;
                    String finishPrefix = "\u5df2\u716e" + finishCount;
                    leftCountLabel = leftPrefix + "\u676f";
                    finishCountLabel = finishPrefix + "\u676f";
                }
                else
                {
                    leftCountLabel = null;
                    finishCountLabel = null;
                    countsVisibility = 0;
                    taskDetailNotNull = 0;
                }
                if (taskDetail == null)
                {
                    taskDetailNull = 1;
                }
                else
                {
                    taskDetailNull = 0;
                }
                progress = ViewDataBinding.safeUnbox(progressValue);
                // 0x40000 marks a present task. It later lets the second stage compute
                // focusingWithTask, which sets fifthIcon's selected state.
                if ((dirtyFlags & 0x3014L) != 0L)
                {
                    if (taskDetailNull != 0)
                    {
                        dirtyFlags |= 0x80000L;
                    }
                    else
                    {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // With a task, 0x400000000000000 lets fifthLabel's title come from
                // taskDetail.getContent(). Without one, the title later falls back to the default
                // title string resource.
                if ((dirtyFlags & 0x3004L) != 0L)
                {
                    long titleFlag;
                    if (taskDetailNull != 0)
                    {
                        dirtyFlags |= 0x800000000000000L;
                        titleFlag = 2147483648L;
                    }
                    else
                    {
                        dirtyFlags |= 0x400000000000000L;
                        titleFlag = 1073741824L;
                    }
                    dirtyFlags2 |= titleFlag;
                }
                // The hint is hidden only when a task is present and its bit is dirty. Otherwise,
                // for example when the task LiveData holds null, it stays visible.
                if ((dirtyFlags & 0x3004L) != 0L && taskDetailNull == 0)
                {
                    hintVisibility = 8;
                }
                else
                {
                    hintVisibility = 0;
                }
                // Ready means progress equals the view model's ready state. For example, with a
                // ready state of 0 and progress 0, fourthButton, thirdLabel and animationView
                // become visible and secondLabel stays VISIBLE. Any other progress makes them GONE
                // and secondLabel INVISIBLE, so it keeps its space.
                long progressDirty = dirtyFlags & 0x3010L;
                if (progressDirty != 0L)
                {
                    if (progress == stateReady)
                    {
                        isReady = 1;
                    }
                    else
                    {
                        isReady = 0;
                    }
                    if (progressDirty != 0L)
                    {
                        if (isReady != 0)
                        {
                            dirtyFlags2 = dirtyFlags2 | 0x80L | 0x2000000L;
                        }
                        else
                        {
                            dirtyFlags2 = dirtyFlags2 | 0x40L | 0x1000000L;
                        }
                    }
                    if (isReady != 0)
                    {
                        readyVisibility = 0;
                    }
                    else
                    {
                        readyVisibility = 8;
                    }
                    if (isReady == 0)
                    {
                        secondLabelVisibility = 4;
                    }
                    else
                    {
                        secondLabelVisibility = 0;
                    }
                }
                else
                {
                    readyVisibility = 0;
                    isReady = 0;
                    secondLabelVisibility = 0;
                }
                // dirtyFlags2 bit 2 marks not ready, which makes the pass recompute
                // taskDetailNotNull right after the first stage.
                if (progress != stateReady)
                {
                    notReady = 1;
                }
                else
                {
                    notReady = 0;
                }
                if ((dirtyFlags & 0x3014L) != 0L)
                {
                    dirtyFlags2 |= notReady != 0 ? 2L : 1L;
                }
            }
            else
            {
                leftCountLabel = null;
                finishCountLabel = null;
                taskDetail = null;
                progressData = null;
                progressValue = null;
                progress = 0;
                stateReady = 0;
                taskDetailNotNull = 0;
                countsVisibility = 0;
                taskDetailNull = 0;
                hintVisibility = 0;
                readyVisibility = 0;
                isReady = 0;
                secondLabelVisibility = 0;
                notReady = 0;
            }
            // Status 1 shows deepModeText, and any other value, including null unboxed to 0, hides
            // it (GONE).
            long statusDirty = dirtyFlags & 0x3008L;
            if (statusDirty != 0L)
            {
                LiveData statusData;
                if (viewModel != null)
                {
                    statusData = viewModel.getStatus();
                }
                else
                {
                    statusData = null;
                }
                updateLiveDataRegistration(3, statusData);
                int isStatusOne;
                if (ViewDataBinding.safeUnbox(statusData != null ? (Integer) statusData.getValue() : null) == 1)
                {
                    isStatusOne = 1;
                }
                else
                {
                    isStatusOne = 0;
                }
                if (statusDirty != 0L)
                {
                    dirtyFlags |= isStatusOne != 0 ? Long.MIN_VALUE : 4611686018427387904L;
                }
                if (isStatusOne == 0)
                {
                    deepModeTextVisibility = 8;
                }
                else
                {
                    deepModeTextVisibility = 0;
                }
            }
            else
            {
                deepModeTextVisibility = 0;
            }
            if ((dirtyFlags & 0x3020L) != 0L)
            {
                LiveData titleData;
                if (viewModel != null)
                {
                    titleData = viewModel.getTitle();
                }
                else
                {
                    titleData = null;
                }
                updateLiveDataRegistration(5, titleData);
                if (titleData != null)
                {
                    titleText = (String) titleData.getValue();
                }
                else
                {
                    titleText = null;
                }
            }
            else
            {
                titleText = null;
            }
            if ((dirtyFlags & 0x3040L) != 0L)
            {
                LiveData subtitleData;
                if (viewModel != null)
                {
                    subtitleData = viewModel.getSubtitle();
                }
                else
                {
                    subtitleData = null;
                }
                updateLiveDataRegistration(6, subtitleData);
                if (subtitleData != null)
                {
                    subtitleText = (String) subtitleData.getValue();
                }
                else
                {
                    subtitleText = null;
                }
            }
            else
            {
                subtitleText = null;
            }
            // A null duration unboxes to 0 and is passed on as level 0.
            if ((dirtyFlags & 0x3080L) != 0L)
            {
                LiveData durationData;
                if (viewModel != null)
                {
                    durationData = viewModel.getDuration();
                }
                else
                {
                    durationData = null;
                }
                updateLiveDataRegistration(7, durationData);
                duration = ViewDataBinding.safeUnbox(durationData != null ? (Integer) durationData.getValue() : null);
            }
            else
            {
                duration = 0;
            }
            // Uses the same mask as progress. The view model's focusing and paused states are
            // plain ints compared with the current progress.
            long stateDirty = dirtyFlags & 0x3010L;
            if (stateDirty != 0L)
            {
                if (viewModel != null)
                {
                    stateFocusing = viewModel.getStateFocusing();
                    statePaused = viewModel.getStatePaused();
                }
                else
                {
                    stateFocusing = 0;
                    statePaused = 0;
                }
                // Example: with a focusing state of 1 and progress 2, isFocusing is false and
                // pastFocusing is true. headerImage, firstLayout and timePicker become GONE,
                // fourthIcon becomes INVISIBLE and fifthLabel takes the non-focusing color.
                if (progress == stateFocusing)
                {
                    isFocusing = true;
                }
                else
                {
                    isFocusing = false;
                }
                int pastFocusing;
                if (progress > stateFocusing)
                {
                    pastFocusing = 1;
                }
                else
                {
                    pastFocusing = 0;
                }
                int isPaused;
                if (progress == statePaused)
                {
                    isPaused = 1;
                }
                else
                {
                    isPaused = 0;
                }
                if (stateDirty != 0L)
                {
                    if (isFocusing)
                    {
                        dirtyFlags = dirtyFlags | 0x200000L | 0x2000000L;
                    }
                    else
                    {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x1000000L;
                    }
                }
                // dirtyFlags2 bit 0x400 (not focusing) later makes isReady be recomputed with a
                // freshly read ready state.
                if ((dirtyFlags & 0x10000003010L) != 0L || (dirtyFlags2 & 0x4000000L) != 0L)
                {
                    dirtyFlags2 |= isFocusing ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x40000L) != 0L)
                {
                    if (isFocusing)
                    {
                        dirtyFlags2 |= 0x20000000L;
                    }
                    else
                    {
                        dirtyFlags2 |= 0x10000000L;
                    }
                }
                long stateDirtyAgain = dirtyFlags & 0x3010L;
                if (stateDirtyAgain != 0L)
                {
                    dirtyFlags2 |= pastFocusing != 0 ? 131072L : 65536L;
                }
                if (stateDirtyAgain != 0L || (dirtyFlags2 & 0x400000000L) != 0L)
                {
                    if (isPaused != 0)
                    {
                        dirtyFlags |= 0x800000L;
                    }
                    else
                    {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // getColorFromResource resolves through fifthLabel's own context, with one color
                // resource while focusing and another otherwise.
                if (isFocusing)
                {
                    fifthLabelColor = ViewDataBinding.getColorFromResource(this.fifthLabel, com.brimemex.focuscafe.R.color.color_24304C);
                }
                else
                {
                    fifthLabelColor = ViewDataBinding.getColorFromResource(this.fifthLabel, com.brimemex.focuscafe.R.color.color_8F959E);
                }
                focusingVisibility = isFocusing ? 0 : 8;
                fourthIconVisibility = pastFocusing != 0 ? 4 : 0;
                if (isPaused != 0)
                {
                    pausedVisibility = 0;
                }
                else
                {
                    pausedVisibility = 8;
                }
            }
            else
            {
                stateFocusing = 0;
                fifthLabelColor = 0;
                statePaused = 0;
                focusingVisibility = 0;
                pausedVisibility = 0;
                isFocusing = false;
                fourthIconVisibility = 0;
            }
            // 0x3100 covers the users bit. The users result feeds both countLabel and the avatar
            // URL slots.
            long usersDirty = dirtyFlags & 0x3100L;
            if (usersDirty != 0L)
            {
                LiveData usersData;
                if (viewModel != null)
                {
                    usersData = viewModel.getUsers();
                }
                else
                {
                    usersData = null;
                }
                updateLiveDataRegistration(8, usersData);
                if (usersData != null)
                {
                    users = (FocusUsersResult) usersData.getValue();
                }
                else
                {
                    users = null;
                }
                if (users != null)
                {
                    usersNotNull = 1;
                }
                else
                {
                    usersNotNull = 0;
                }
                if (users == null)
                {
                    usersNull = 1;
                }
                else
                {
                    usersNull = 0;
                }
                // A non-null users result sets the bits that allow the size checks for avatar
                // slots 2, 4 and 1 (in dirtyFlags) and for slots 3 and 5 (in dirtyFlags2). A null
                // result sets none of them, so no slot can be shown.
                if (usersDirty != 0L)
                {
                    if (usersNotNull != 0)
                    {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x200000000L | 0x20000000000000L;
                        dirtyFlags2 = dirtyFlags2 | 0x20L | 0x800000L;
                    }
                    else
                    {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x100000000L | 0x10000000000000L;
                        dirtyFlags2 = dirtyFlags2 | 0x10L | 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x3100L) != 0L)
                {
                    // dirtyFlags2 0x100000000 (users present) enables the empty-list check.
                    // 0x200000000 marks null users.
                    dirtyFlags2 |= usersNull != 0 ? 8589934592L : 4294967296L;
                }
                int totalCount;
                if (users != null)
                {
                    totalCount = users.getTotalCount();
                }
                else
                {
                    totalCount = 0;
                }
                // For example, a total count of 12 shows "12" followed by the fixed suffix, and
                // null users shows 0.
                focusingCountText = totalCount + "\u4eba\u5728\u4e13\u6ce8";
            }
            else
            {
                focusingCountText = null;
                users = null;
                usersNotNull = 0;
                usersNull = 0;
            }
            long avatarIdsDirty = dirtyFlags & 0x3200L;
            if (avatarIdsDirty != 0L)
            {
                LiveData avatarIdsData;
                if (viewModel != null)
                {
                    avatarIdsData = viewModel.getAvatarIds();
                }
                else
                {
                    avatarIdsData = null;
                }
                updateLiveDataRegistration(9, avatarIdsData);
                ArrayList avatarIds;
                if (avatarIdsData != null)
                {
                    avatarIds = (ArrayList) avatarIdsData.getValue();
                }
                else
                {
                    avatarIds = null;
                }
                // Reads indexes 0, 1 and 2 without a size check, so a non-null list must hold at
                // least three entries or get throws IndexOutOfBoundsException. A null element
                // counts as a missing icon.
                if (avatarIds != null)
                {
                    firstAvatarId = (Integer) avatarIds.get(0);
                    secondAvatarId = (Integer) avatarIds.get(1);
                    thirdAvatarId = (Integer) avatarIds.get(2);
                }
                else
                {
                    thirdAvatarId = null;
                    firstAvatarId = null;
                    secondAvatarId = null;
                }
                if (firstAvatarId == null)
                {
                    firstAvatarIdNull = 1;
                }
                else
                {
                    firstAvatarIdNull = 0;
                }
                if (secondAvatarId == null)
                {
                    secondAvatarIdNull = 1;
                }
                else
                {
                    secondAvatarIdNull = 0;
                }
                if (thirdAvatarId == null)
                {
                    thirdAvatarIdNull = 1;
                }
                else
                {
                    thirdAvatarIdNull = 0;
                }
                // A non-null first id sets dirtyFlags2 0x100, which is the only bit that loads the
                // first drawable. The second and third ids work the same way with dirtyFlags2
                // 0x100000 and dirtyFlags 0x1000000000.
                if (avatarIdsDirty != 0L)
                {
                    long flags;
                    long extraFlag;
                    if (firstAvatarIdNull != 0)
                    {
                        flags = dirtyFlags2 | 0x200L;
                        extraFlag = 32768L;
                    }
                    else
                    {
                        flags = dirtyFlags2 | 0x100L;
                        extraFlag = 16384L;
                    }
                    dirtyFlags2 = flags | extraFlag;
                }
                if (avatarIdsDirty != 0L)
                {
                    if (secondAvatarIdNull != 0)
                    {
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags2 |= 0x200000L;
                    }
                    else
                    {
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags2 |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x3200L) != 0L)
                {
                    long thirdFlag;
                    if (thirdAvatarIdNull != 0)
                    {
                        dirtyFlags |= 0x2000000000L;
                        thirdFlag = 8192L;
                    }
                    else
                    {
                        dirtyFlags |= 0x1000000000L;
                        thirdFlag = 4096L;
                    }
                    dirtyFlags2 |= thirdFlag;
                }
                // An icon with a null id is hidden (GONE) and, further down, gets a null drawable.
                if (firstAvatarIdNull != 0)
                {
                    firstAvatarVisibility = 8;
                }
                else
                {
                    firstAvatarVisibility = 0;
                }
                if (secondAvatarIdNull != 0)
                {
                    secondAvatarVisibility = 8;
                }
                else
                {
                    secondAvatarVisibility = 0;
                }
                if (thirdAvatarIdNull != 0)
                {
                    thirdAvatarVisibility = 8;
                }
                else
                {
                    thirdAvatarVisibility = 0;
                }
            }
            else
            {
                thirdAvatarId = null;
                firstAvatarId = null;
                secondAvatarId = null;
                firstAvatarIdNull = 0;
                firstAvatarVisibility = 0;
                secondAvatarIdNull = 0;
                thirdAvatarIdNull = 0;
                secondAvatarVisibility = 0;
                thirdAvatarVisibility = 0;
            }
            if ((dirtyFlags & 0x3400L) != 0L)
            {
                LiveData tipData;
                if (viewModel != null)
                {
                    tipData = viewModel.getTip();
                }
                else
                {
                    tipData = null;
                }
                updateLiveDataRegistration(10, tipData);
                if (tipData != null)
                {
                    tipText = (String) tipData.getValue();
                }
                else
                {
                    tipText = null;
                }
            }
            else
            {
                tipText = null;
            }
        }
        else
        {
            thirdAvatarId = null;
            subtitleText = null;
            titleText = null;
            tipText = null;
            taskDetail = null;
            progressData = null;
            progressValue = null;
            remainingTimeText = null;
            focusingCountText = null;
            users = null;
            leftCountLabel = null;
            finishCountLabel = null;
            firstAvatarId = null;
            secondAvatarId = null;
            firstAvatarVisibility = 0;
            focusingVisibility = 0;
            readyVisibility = 0;
            secondLabelVisibility = 0;
            countsVisibility = 0;
            thirdAvatarVisibility = 0;
            fifthLabelColor = 0;
            fourthIconVisibility = 0;
            secondAvatarVisibility = 0;
            deepModeTextVisibility = 0;
            focusModeNotTwo = 0;
            stateReady = 0;
            statePaused = 0;
            taskDetailNotNull = 0;
            isReady = 0;
            firstAvatarIdNull = 0;
            notReady = 0;
            taskDetailNull = 0;
            progress = 0;
            focusModeIsTwo = 0;
            pausedVisibility = 0;
            isFocusing = false;
            stateFocusing = 0;
            usersNotNull = 0;
            usersNull = 0;
            duration = 0;
            hintVisibility = 0;
            secondAvatarIdNull = 0;
            thirdAvatarIdNull = 0;
        }
        // The list entry is used as a drawable resource id and resolved through the root view's
        // context. It is loaded only when the second id was non-null.
        Drawable secondAvatarDrawable;
        if ((dirtyFlags2 & 0x100000L) != 0L)
        {
            int drawableRes = ViewDataBinding.safeUnbox(secondAvatarId);
            secondAvatarDrawable = getRoot().getContext().getDrawable(drawableRes);
        }
        else
        {
            secondAvatarDrawable = null;
        }
        // The not-ready branch bit recomputes taskDetailNotNull from the task read in the first
        // stage, because firstRow's visibility below depends on it.
        if ((dirtyFlags2 & 2L) != 0L)
        {
            if (taskDetail != null)
            {
                taskDetailNotNull = 1;
            }
            else
            {
                taskDetailNotNull = 0;
            }
            if ((dirtyFlags & 0x3004L) != 0L)
            {
                dirtyFlags |= taskDetailNotNull != 0 ? 8796093022208L : 4398046511104L;
            }
        }
        String taskTitle = (dirtyFlags & 0x400000000000000L) != 0L && taskDetail != null ? taskDetail.getContent() : null;
        int endedVisibility;
        boolean focusingWithTask;
        int stoppedVisibility;
        // The second stage runs only if a branch bit from the first stage asks for it: task
        // present, the mode-2 ready check, the stopped or ended checks outside mode 2, or
        // dirtyFlags2's mode-2 focusing and paused bits. Otherwise the stopped, ended and
        // focusing-with-task values default.
        if ((dirtyFlags & 0x1040010020040000L) == 0L && (dirtyFlags2 & 0x404000000L) == 0L)
        {
            endedVisibility = 0;
            stoppedVisibility = 0;
            focusingWithTask = false;
        }
        else
        {
            long stoppedDirty = dirtyFlags & 0x1000000000000000L;
            int stateStopped;
            if (stoppedDirty != 0L && viewModel != null)
            {
                stateStopped = viewModel.getStateStopped();
            }
            else
            {
                stateStopped = 0;
            }
            long readyCheckDirty = dirtyFlags & 0x20000000L;
            // The ready state is reread from the view model only in mode 2. Otherwise the value
            // from the first stage is kept.
            stateReady = readyCheckDirty != 0L && viewModel != null ? viewModel.getStateReady() : stateReady;
            // Progress is read again and its slot 4 registration renewed. With no view model it
            // falls back to the first stage's LiveData and value, and a missing value unboxes to
            // 0.
            LiveData progressLiveData = viewModel != null ? viewModel.getProgress() : progressData;
            updateLiveDataRegistration(4, progressLiveData);
            progress = ViewDataBinding.safeUnbox(progressLiveData != null ? (Integer) progressLiveData.getValue() : progressValue);
            if (readyCheckDirty != 0L)
            {
                if (progress == stateReady)
                {
                    isReady = 1;
                }
                else
                {
                    isReady = 0;
                }
                if ((dirtyFlags & 0x3010L) != 0L)
                {
                    if (isReady != 0)
                    {
                        dirtyFlags2 = dirtyFlags2 | 0x80L | 0x2000000L;
                    }
                    else
                    {
                        dirtyFlags2 = dirtyFlags2 | 0x40L | 0x1000000L;
                    }
                }
            }
            // Outside mode 2, firstButton shows only when progress equals the view model's stopped
            // state, and is GONE otherwise.
            if (stoppedDirty != 0L)
            {
                int isStopped;
                if (progress == stateStopped)
                {
                    isStopped = 1;
                }
                else
                {
                    isStopped = 0;
                }
                if (stoppedDirty != 0L)
                {
                    if (isStopped != 0)
                    {
                        dirtyFlags |= 0x800000000L;
                    }
                    else
                    {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if (isStopped == 0)
                {
                    stoppedVisibility = 8;
                }
                else
                {
                    stoppedVisibility = 0;
                }
            }
            else
            {
                stoppedVisibility = 0;
            }
            // Outside mode 2, the finished container shows once progress reaches the ended state.
            // For example, with an ended state of 4, progress 4 or 5 shows it and 3 hides it.
            long endedDirty = dirtyFlags & 0x40000000000000L;
            if (endedDirty != 0L)
            {
                int stateEnded;
                if (viewModel != null)
                {
                    stateEnded = viewModel.getStateEnded();
                }
                else
                {
                    stateEnded = 0;
                }
                int isEnded;
                if (progress >= stateEnded)
                {
                    isEnded = 1;
                }
                else
                {
                    isEnded = 0;
                }
                if (endedDirty != 0L)
                {
                    if (isEnded != 0)
                    {
                        dirtyFlags |= 0x8000000L;
                    }
                    else
                    {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if (isEnded == 0)
                {
                    endedVisibility = 8;
                }
                else
                {
                    endedVisibility = 0;
                }
            }
            else
            {
                endedVisibility = 0;
            }
            // Focusing-with-task compares progress with the view model's focusing state. It
            // survives only when the task-present bit is set, so fifthIcon is selected only while
            // a task exists and progress is at the focusing state.
            if ((dirtyFlags & 0x10000040000L) != 0L || (dirtyFlags2 & 0x4000000L) != 0L)
            {
                if (progress == (viewModel != null ? viewModel.getStateFocusing() : stateFocusing))
                {
                    focusingWithTask = true;
                }
                else
                {
                    focusingWithTask = false;
                }
                if ((dirtyFlags & 0x3010L) != 0L)
                {
                    if (focusingWithTask)
                    {
                        dirtyFlags = dirtyFlags | 0x200000L | 0x2000000L;
                    }
                    else
                    {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x10000003010L) != 0L || (dirtyFlags2 & 0x4000000L) != 0L)
                {
                    dirtyFlags2 |= focusingWithTask ? 2048L : 1024L;
                }
                long taskPresentDirty = dirtyFlags & 0x40000L;
                if (taskPresentDirty != 0L)
                {
                    dirtyFlags2 |= !focusingWithTask ? 268435456L : focusingFlag;
                }
                // isFocusing takes the fresh comparison so the fourthLabel and animation checks
                // below use the same answer as fifthIcon.
                isFocusing = focusingWithTask;
                if (taskPresentDirty == 0L)
                {
                    focusingWithTask = false;
                }
            }
            else
            {
                focusingWithTask = false;
            }
            // Only mode 2 sets dirtyFlags2 0x400000000. The paused visibility is then recomputed
            // here, because seventhButton follows it in that mode.
            long pausedDirty = dirtyFlags2 & 0x400000000L;
            if (pausedDirty != 0L)
            {
                int isPaused;
                if (progress == (viewModel != null ? viewModel.getStatePaused() : statePaused))
                {
                    isPaused = 1;
                }
                else
                {
                    isPaused = 0;
                }
                if ((dirtyFlags & 0x3010L) != 0L || pausedDirty != 0L)
                {
                    dirtyFlags |= isPaused != 0 ? 8388608L : 4194304L;
                }
                if (isPaused != 0)
                {
                    pausedVisibility = 0;
                }
                else
                {
                    pausedVisibility = 8;
                }
            }
        }
        // Loaded only when the first avatar id was non-null; the id is used as a drawable resource
        // id.
        Drawable firstAvatarDrawable;
        if ((dirtyFlags2 & 0x100L) != 0L)
        {
            int drawableRes = ViewDataBinding.safeUnbox(firstAvatarId);
            firstAvatarDrawable = getRoot().getContext().getDrawable(drawableRes);
        }
        else
        {
            firstAvatarDrawable = null;
        }
        Drawable thirdAvatarDrawable;
        if ((dirtyFlags & 0x1000000000L) != 0L)
        {
            int drawableRes = ViewDataBinding.safeUnbox(thirdAvatarId);
            thirdAvatarDrawable = getRoot().getContext().getDrawable(drawableRes);
        }
        else
        {
            thirdAvatarDrawable = null;
        }
        int thirdAvatarShown;
        int secondAvatarShown;
        int fourthAvatarShown;
        int noAvatars;
        int firstAvatarShown;
        int fifthAvatarShown;
        List<String> avatarList;
        // Each avatar slot is shown only if its users-present bit is set and the list is long
        // enough. For example, with three URLs, slots 1 to 3 are shown, slots 4 and 5 are not, and
        // noAvatars stays 0. A users result with an empty list sets noAvatars.
        if ((dirtyFlags & 0x20000200020000L) == 0L && (dirtyFlags2 & 0x100800020L) == 0L)
        {
            avatarList = null;
            firstAvatarShown = 0;
            thirdAvatarShown = 0;
            fifthAvatarShown = 0;
            secondAvatarShown = 0;
            fourthAvatarShown = 0;
            noAvatars = 0;
        }
        else
        {
            if (users != null)
            {
                avatarList = users.getAvatarList();
            }
            else
            {
                avatarList = null;
            }
            int size;
            if (avatarList != null)
            {
                size = avatarList.size();
            }
            else
            {
                size = 0;
            }
            if ((dirtyFlags2 & 0x800000L) != 0L && size > 4)
            {
                fifthAvatarShown = 1;
            }
            else
            {
                fifthAvatarShown = 0;
            }
            if ((dirtyFlags2 & 0x100000000L) != 0L && size == 0)
            {
                noAvatars = 1;
            }
            else
            {
                noAvatars = 0;
            }
            if ((dirtyFlags & 0x20000000000000L) != 0L && size > 0)
            {
                firstAvatarShown = 1;
            }
            else
            {
                firstAvatarShown = 0;
            }
            if ((dirtyFlags & 0x20000L) != 0L && size > 1)
            {
                secondAvatarShown = 1;
            }
            else
            {
                secondAvatarShown = 0;
            }
            if ((dirtyFlags & 0x200000000L) != 0L && size > 3)
            {
                fourthAvatarShown = 1;
            }
            else
            {
                fourthAvatarShown = 0;
            }
            if ((dirtyFlags2 & 0x20L) != 0L)
            {
                thirdAvatarShown = size > 2 ? 1 : 0;
            }
            else
            {
                thirdAvatarShown = 0;
            }
        }
        // Null users force every slot hidden and set noAvatars, which makes thirdRow INVISIBLE
        // while it keeps its space.
        long usersDirty = dirtyFlags & 0x3100L;
        int thirdRowVisibility;
        if (usersDirty != 0L)
        {
            if (usersNotNull == 0)
            {
                secondAvatarShown = 0;
            }
            if (usersNotNull == 0)
            {
                fourthAvatarShown = 0;
            }
            if (usersNotNull == 0)
            {
                firstAvatarShown = 0;
            }
            if (usersNotNull == 0)
            {
                thirdAvatarShown = 0;
            }
            if (usersNotNull == 0)
            {
                fifthAvatarShown = 0;
            }
            if (usersNull != 0)
            {
                noAvatars = 1;
            }
            // These bits choose which list entries are read below: dirtyFlags 0x80000000, 0x8000
            // and 0x800000000000 for indexes 0, 2 and 4, and dirtyFlags2 0x80000 and 0x8 for
            // indexes 1 and 3. An entry is read only for a slot whose size check passed, so get
            // never goes past the end of the list.
            if (usersDirty != 0L)
            {
                dirtyFlags2 |= secondAvatarShown != 0 ? 524288L : 262144L;
            }
            if (usersDirty != 0L)
            {
                dirtyFlags2 |= fourthAvatarShown != 0 ? 8L : 4L;
            }
            if (usersDirty != 0L)
            {
                dirtyFlags |= firstAvatarShown != 0 ? 2147483648L : 1073741824L;
            }
            if ((dirtyFlags & 0x3100L) != 0L)
            {
                dirtyFlags |= thirdAvatarShown != 0 ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x3100L) != 0L)
            {
                dirtyFlags |= fifthAvatarShown != 0 ? 140737488355328L : 70368744177664L;
            }
            if ((dirtyFlags & 0x3100L) != 0L)
            {
                dirtyFlags |= noAvatars != 0 ? 562949953421312L : 281474976710656L;
            }
            thirdRowVisibility = noAvatars != 0 ? 4 : 0;
        }
        else
        {
            fifthAvatarShown = 0;
            thirdAvatarShown = 0;
            thirdRowVisibility = 0;
            firstAvatarShown = 0;
            secondAvatarShown = 0;
            fourthAvatarShown = 0;
        }
        // A null task clears focusingWithTask. The ready state clears taskDetailNotNull, so
        // firstRow is visible only when a task exists and progress is not at the ready state. For
        // example, with a task present and progress at the ready state, firstRow is GONE.
        long taskDirty = dirtyFlags & 0x3014L;
        int firstRowVisibility;
        if (taskDirty != 0L)
        {
            if (taskDetailNull != 0)
            {
                focusingWithTask = false;
            }
            if (notReady == 0)
            {
                taskDetailNotNull = 0;
            }
            if (taskDirty != 0L)
            {
                dirtyFlags2 |= taskDetailNotNull != 0 ? 137438953472L : 68719476736L;
            }
            firstRowVisibility = taskDetailNotNull != 0 ? 0 : 8;
        }
        else
        {
            focusingWithTask = false;
            firstRowVisibility = 0;
        }
        // Mode 2 hides the stopped and ended views, makes seventhButton follow the paused
        // visibility and shows leftContainer only while ready. Any other mode keeps the stopped
        // and ended results, hides seventhButton (GONE) and hides leftContainer (GONE).
        long focusModeDirty = dirtyFlags & 0x3012L;
        int seventhButtonVisibility;
        int leftContainerVisibility;
        if (focusModeDirty != 0L)
        {
            int readyInModeTwo;
            if (focusModeIsTwo != 0)
            {
                readyInModeTwo = isReady;
            }
            else
            {
                readyInModeTwo = 0;
            }
            if (focusModeIsTwo != 0)
            {
                endedVisibility = 8;
            }
            if (focusModeIsTwo != 0)
            {
                stoppedVisibility = 8;
            }
            seventhButtonVisibility = focusModeNotTwo != 0 ? 8 : pausedVisibility;
            if (focusModeDirty != 0L)
            {
                dirtyFlags |= readyInModeTwo != 0 ? 144115188075855872L : 72057594037927936L;
            }
            leftContainerVisibility = readyInModeTwo != 0 ? 0 : 8;
        }
        else
        {
            endedVisibility = 0;
            seventhButtonVisibility = 0;
            leftContainerVisibility = 0;
            stoppedVisibility = 0;
        }
        // A null id clears the icon with a null drawable instead of keeping a stale image.
        Drawable thirdIconDrawable;
        Drawable firstIconDrawable;
        Drawable secondIconDrawable;
        if ((dirtyFlags & 0x3200L) != 0L)
        {
            thirdIconDrawable = thirdAvatarIdNull != 0 ? null : thirdAvatarDrawable;
            firstIconDrawable = firstAvatarIdNull != 0 ? null : firstAvatarDrawable;
            secondIconDrawable = secondAvatarIdNull != 0 ? null : secondAvatarDrawable;
        }
        else
        {
            thirdIconDrawable = null;
            firstIconDrawable = null;
            secondIconDrawable = null;
        }
        // With no task, fifthLabel shows the default title string resource. When the task bits are
        // not set, the title is not written at all.
        if ((dirtyFlags & 0x3004L) != 0L)
        {
            if (taskDetailNull != 0)
            {
                taskTitle = this.fifthLabel.getResources().getString(com.brimemex.focuscafe.R.string.focus_title_default);
            }
        }
        else
        {
            taskTitle = null;
        }
        // The not-focusing bit rereads the ready state so the fourthLabel and animation checks
        // compare progress with the latest value.
        if ((dirtyFlags2 & 0x400L) != 0L)
        {
            if (progress == (viewModel != null ? viewModel.getStateReady() : stateReady))
            {
                isReady = 1;
            }
            else
            {
                isReady = 0;
            }
            if ((dirtyFlags & 0x3010L) != 0L)
            {
                if (isReady != 0)
                {
                    dirtyFlags2 = dirtyFlags2 | 0x80L | 0x2000000L;
                }
                else
                {
                    dirtyFlags2 = dirtyFlags2 | 0x40L | 0x1000000L;
                }
            }
        }
        String thirdAvatarItem;
        String fourthAvatarItem;
        String fifthAvatarUrl;
        String secondAvatarUrl;
        String firstAvatarUrl;
        // The avatar list is fetched again from the users result. The null checks cover a users
        // result whose list is null.
        if ((dirtyFlags & 0x800080008000L) == 0L && (dirtyFlags2 & 0x80008L) == 0L)
        {
            firstAvatarUrl = null;
            thirdAvatarItem = null;
            fourthAvatarItem = null;
            fifthAvatarUrl = null;
            secondAvatarUrl = null;
        }
        else
        {
            if (users != null)
            {
                avatarList = users.getAvatarList();
            }
            if ((dirtyFlags & 0x8000L) != 0L && avatarList != null)
            {
                thirdAvatarItem = avatarList.get(2);
            }
            else
            {
                thirdAvatarItem = null;
            }
            fourthAvatarItem = (dirtyFlags2 & 8L) != 0L && avatarList != null ? avatarList.get(3) : null;
            if ((dirtyFlags & 0x800000000000L) != 0L && avatarList != null)
            {
                fifthAvatarUrl = avatarList.get(4);
            }
            else
            {
                fifthAvatarUrl = null;
            }
            secondAvatarUrl = (dirtyFlags2 & 0x80000L) != 0L && avatarList != null ? avatarList.get(1) : null;
            if ((dirtyFlags & 0x80000000L) != 0L && avatarList != null)
            {
                firstAvatarUrl = avatarList.get(0);
            }
            else
            {
                firstAvatarUrl = null;
            }
        }
        String thirdAvatarUrl;
        String fourthAvatarUrl;
        // A slot that failed its check is passed an empty string instead of a URL, so the avatar
        // view is set even when no user fills it.
        if ((dirtyFlags & 0x3100L) != 0L)
        {
            thirdAvatarUrl = thirdAvatarShown == 0 ? "" : thirdAvatarItem;
            if (firstAvatarShown == 0)
            {
                firstAvatarUrl = "";
            }
            if (fifthAvatarShown == 0)
            {
                fifthAvatarUrl = "";
            }
            fourthAvatarUrl = fourthAvatarShown != 0 ? fourthAvatarItem : "";
            if (secondAvatarShown == 0)
            {
                secondAvatarUrl = "";
            }
        }
        else
        {
            firstAvatarUrl = null;
            thirdAvatarUrl = null;
            secondAvatarUrl = null;
            fourthAvatarUrl = null;
            fifthAvatarUrl = null;
        }
        int fourthLabelVisibility;
        int activeHiddenVisibility;
        // The focusing state counts as ready here. In either state fourthLabel becomes INVISIBLE,
        // and the animation views that follow activeHiddenVisibility become GONE.
        if ((dirtyFlags & 0x10000003010L) == 0L && (dirtyFlags2 & 0x4000000L) == 0L)
        {
            fourthLabelVisibility = 0;
            activeHiddenVisibility = 0;
        }
        else
        {
            if (isFocusing)
            {
                isReady = 1;
            }
            if ((dirtyFlags & 0x3010L) != 0L)
            {
                dirtyFlags |= isReady != 0 ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0x10000000000L) != 0L || (dirtyFlags2 & 0x4000000L) != 0L)
            {
                dirtyFlags |= isReady != 0 ? 2251799813685248L : 1125899906842624L;
            }
            if ((dirtyFlags & 0x3010L) != 0L && isReady != 0)
            {
                fourthLabelVisibility = 4;
            }
            else
            {
                fourthLabelVisibility = 0;
            }
            if ((dirtyFlags & 0x10000000000L) != 0L || (dirtyFlags2 & 0x4000000L) != 0L)
            {
                if (isReady != 0)
                {
                    activeHiddenVisibility = 8;
                }
                else
                {
                    activeHiddenVisibility = 0;
                }
            }
            else
            {
                activeHiddenVisibility = 0;
            }
        }
        // Outside mode 2 animationContainer is GONE and animationView2 follows the
        // ready-or-focusing result. In mode 2 the opposite holds: animationView2 is GONE and the
        // container follows it.
        long focusModeDirtyAgain = dirtyFlags & 0x3012L;
        int animationContainerVisibility;
        int animationView2Visibility;
        if (focusModeDirtyAgain != 0L)
        {
            animationContainerVisibility = focusModeNotTwo != 0 ? 8 : activeHiddenVisibility;
            animationView2Visibility = focusModeIsTwo != 0 ? 8 : activeHiddenVisibility;
        }
        else
        {
            animationContainerVisibility = 0;
            animationView2Visibility = 0;
        }
        // The seven listeners are final and do not change, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x2000L) != 0L)
        {
            ViewAdapters.setOnClick(this.firstButton, this.clickHandler5);
            ViewAdapters.setOnClick(this.secondButton, this.clickHandler7);
            ViewAdapters.setOnClick(this.thirdButton, this.clickHandler6);
            ViewAdapters.setOnClick(this.fourthIcon, this.clickHandler1);
            ViewAdapters.setOnClick(this.fifthRow, this.clickHandler2);
            ViewAdapters.setOnClick(this.secondRow, this.clickHandler3);
            ViewAdapters.setOnClick(this.fourthRow, this.clickHandler4);
        }
        if ((dirtyFlags & 0x3040L) != 0L)
        {
            TextViewBindingAdapter.setText(this.firstButton, subtitleText);
        }
        // The mode-dependent visibilities are written only when the focus-mode mask matches. Mode
        // 2's paused result reaches seventhButton only through this block.
        if (focusModeDirtyAgain != 0L)
        {
            this.firstButton.setVisibility(stoppedVisibility);
            this.seventhButton.setVisibility(seventhButtonVisibility);
            this.leftContainer.setVisibility(leftContainerVisibility);
            this.finishContainer.setVisibility(endedVisibility);
            this.animationView2.setVisibility(animationView2Visibility);
            this.animationContainer.setVisibility(animationContainerVisibility);
        }
        // A new listener (0x800) or a full rebind re-attaches the current listener to these five
        // views. A null listener is passed on unchanged.
        if ((0x2800L & dirtyFlags) != 0L)
        {
            ViewAdapters.setOnClick(this.fourthButton, clickListener);
            ViewAdapters.setOnClick(this.fifthButton, clickListener);
            ViewAdapters.setOnClick(this.sixthButton, clickListener);
            ViewAdapters.setOnClick(this.seventhButton, clickListener);
            ViewAdapters.setOnClick(this.headerImage, clickListener);
        }
        // The progress-state results are written together so the ready, paused and focusing views
        // always reflect the same progress value.
        if ((dirtyFlags & 0x3010L) != 0L)
        {
            this.fourthButton.setVisibility(readyVisibility);
            this.sixthButton.setVisibility(pausedVisibility);
            this.headerImage.setVisibility(focusingVisibility);
            this.fourthIcon.setVisibility(fourthIconVisibility);
            this.firstLayout.setVisibility(focusingVisibility);
            this.thirdLabel.setVisibility(readyVisibility);
            this.fourthLabel.setVisibility(fourthLabelVisibility);
            this.secondLabel.setVisibility(secondLabelVisibility);
            this.fifthLabel.setTextColor(fifthLabelColor);
            this.animationView.setVisibility(readyVisibility);
            this.timePicker.setVisibility(focusingVisibility);
        }
        if ((dirtyFlags & 0x3200L) != 0L)
        {
            ImageViewBindingAdapter.setImageDrawable(this.firstIcon, firstIconDrawable);
            this.firstIcon.setVisibility(firstAvatarVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.secondIcon, secondIconDrawable);
            this.secondIcon.setVisibility(secondAvatarVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.thirdIcon, thirdIconDrawable);
            this.thirdIcon.setVisibility(thirdAvatarVisibility);
        }
        // Both values depend on the task and on progress, so either bit rewrites them.
        if ((dirtyFlags & 0x3014L) != 0L)
        {
            this.fifthIcon.setSelected(focusingWithTask);
            this.firstRow.setVisibility(firstRowVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0L)
        {
            this.fifthRow.setVisibility(countsVisibility);
            TextViewBindingAdapter.setText(this.finishCountText, finishCountLabel);
            TextViewBindingAdapter.setText(this.leftCountText, leftCountLabel);
            this.hintText.setVisibility(hintVisibility);
            TextViewBindingAdapter.setText(this.fifthLabel, taskTitle);
        }
        // The avatar URLs are passed with false as the third argument for all five views.
        if ((dirtyFlags & 0x3100L) != 0L)
        {
            this.thirdRow.setVisibility(thirdRowVisibility);
            TextViewBindingAdapter.setText(this.countLabel, focusingCountText);
            ImageBindingAdapter.setImageUrl(this.avatarFirst, firstAvatarUrl, false);
            ImageBindingAdapter.setImageUrl(this.avatarSecond, secondAvatarUrl, false);
            ImageBindingAdapter.setImageUrl(this.avatarThird, thirdAvatarUrl, false);
            ImageBindingAdapter.setImageUrl(this.avatarFourth, fourthAvatarUrl, false);
            ImageBindingAdapter.setImageUrl(this.avatarFifth, fifthAvatarUrl, false);
        }
        // The duration value goes to the Lottie adapter, which sets animationView2's level.
        if ((0x3080L & dirtyFlags) != 0L)
        {
            LottieBindingAdapter.setLottieLevel(this.animationView2, duration);
        }
        if ((0x3001L & dirtyFlags) != 0L)
        {
            TextViewBindingAdapter.setText(this.deepModeText, remainingTimeText);
        }
        // Text and visibility use separate masks, so a status change leaves deepModeText's text
        // unchanged.
        if ((0x3008L & dirtyFlags) != 0L)
        {
            this.deepModeText.setVisibility(deepModeTextVisibility);
        }
        if ((0x3400L & dirtyFlags) != 0L)
        {
            TextViewBindingAdapter.setText(this.fourthLabel, tipText);
        }
        if ((dirtyFlags & 0x3020L) != 0L)
        {
            TextViewBindingAdapter.setText(this.secondLabel, titleText);
        }
    }
}
