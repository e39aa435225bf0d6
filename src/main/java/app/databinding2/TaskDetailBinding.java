/*
 * Binds the task detail screen to a TaskDetailViewModel. executeBindings reads the current
 * TaskDetail from the view model's detail LiveData and fills the text fields, counts, arrow and
 * status icons, bottom bar and finished-count list. The view model's isEditing LiveData switches
 * the top action between an icon and a text view. Both LiveData and the included empty/error
 * binding are observed under local ids 0 to 2. Their changes, with setClickListener, setViewModel
 * and invalidateAll, set bits in mDirtyFlags that choose what executeBindings recomputes. Edits to
 * the title and detail fields flow back into the TaskDetail through two inverse listeners, and all
 * ten clickable views share one View.OnClickListener through onClick.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.task.detail.TaskDetailViewModel;
import com.brimemex.focuscafe.network.resultbeans.TaskDetail;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import app.ui.binding.RecyclerBindingAdapter;

public class TaskDetailBinding extends ActTaskDetailBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(39);
        // The included empty/error layout sits inside the root at index 0, and its binding
        // occupies bindings slot 29.
        sIncludes.setIncludes(0, new String[] { "include_empty_error" }, new int[] { 29 }, new int[] { R.layout.include_empty_error });
        // Views listed here are found only by id and take slots 30 to 38; executeBindings updates
        // none of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 30);
        sViewsWithIds.put(R.id.nsv_parent, 31);
        sViewsWithIds.put(R.id.fl_title, 32);
        sViewsWithIds.put(R.id.fl_focus_detail, 33);
        sViewsWithIds.put(R.id.tv_focus_detail_value_title, 34);
        sViewsWithIds.put(R.id.iv_end_time, 35);
        sViewsWithIds.put(R.id.tv_end_time_label, 36);
        sViewsWithIds.put(R.id.iv_coffee, 37);
        sViewsWithIds.put(R.id.tv_coffee_label, 38);
    }

    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback3;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These four icons are bound only by index; executeBindings gives them the same visibility as
     * ivFocusCountArrow and ivEndTimeArrow.
     */
    @NonNull
    public final ImageView mboundView12;
    @NonNull
    public final ImageView mboundView23;
    @NonNull
    public final ImageView mboundView26;
    @NonNull
    public final ImageView mboundView9;

    /**
     * Two-way binding for tvFocusDetailValue: the text is copied into the current TaskDetail only when the
     * view model, its detail LiveData and that LiveData's value are all non-null; otherwise the
     * edit is dropped.
     */
    public InverseBindingListener detailInverseListener = new InverseBindingListener() {
        @Override public void onChange() {
            // 从控件获取数据
            String viewModelDetailGetNumberOneDateOne = TextViewBindingAdapter.getTextString(tvFocusDetailValue);

            TaskDetailViewModel viewModel = TaskDetailBinding.this.viewModel;
            boolean viewModelNull = (viewModel) != (null);
            if (viewModelNull) {
                LiveData data = viewModel.getTaskDetail();
                boolean dataNull = (data) != (null);
                if (dataNull) {
                    TaskDetail value = (TaskDetail)(data.getValue());
                    boolean valueNull = value != null;
                    if (valueNull) {
                        // The TaskDetail is changed in place and the LiveData is not set again, so
                        // the edit itself raises no 0x1 change through the detail observer.
                        value.setDetail(viewModelDetailGetNumberOneDateOne);
                    }
                }
            }
        }
    };

    /**
     * Same write-back as detailInverseListener, but for tvTitle into the content field.
     */
    public InverseBindingListener contentInverseListener = new InverseBindingListener() {
        @Override public void onChange() {
            // 从控件获取数据
            String viewModelDetailOfOtherGetNumberOneDateOne = TextViewBindingAdapter.getTextString(tvTitle);

            TaskDetailViewModel viewModel = TaskDetailBinding.this.viewModel;
            boolean viewModelNull = (viewModel) != (null);
            if (viewModelNull) {
                LiveData data = viewModel.getTaskDetail();
                boolean dataNull = (data) != (null);
                if (dataNull) {
                    TaskDetail value = (TaskDetail)(data.getValue());
                    boolean valueNull = value != null;
                    if (valueNull) {
                        // executeBindings later reads the content field back into tvTitle, so both
                        // directions use the same field.
                        value.setContent(viewModelDetailOfOtherGetNumberOneDateOne);
                    }
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 detail LiveData, 0x2 included binding, 0x4 editing LiveData, 0x8 click
     * listener, 0x10 view model, 0x20 full invalidation. Higher bits are set only inside
     * executeBindings to record which branch a value took, and -1 keeps everything pending until
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    public TaskDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the bindings array size, covering slots 0 to 38.
        this(bindingComponent, root, 
                 ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    public TaskDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[32]
            , (EmptyErrorBinding) bindings[29]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            );
        this.clFocusCount.setTag(null);
        this.clEndTime.setTag(null);
        this.flBottom.setTag(null);
        this.flCoffeeTime.setTag(null);
        this.flPriority.setTag(null);
        this.flRestTime.setTag(null);
        this.flStartTime.setTag(null);
        this.ivBack.setTag(null);
        this.ivFocusCountArrow.setTag(null);
        this.ivEndTimeArrow.setTag(null);
        this.ivTopAction.setTag(null);
        this.ivStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView23 = (ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView26 = (ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        this.tvCoffeeTotal.setTag(null);
        this.tvDelayTime.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvTopAction.setTag(null);
        this.tvFocusDetailValue.setTag(null);
        this.tvCoffeeTime.setTag(null);
        this.tvPriority.setTag(null);
        this.tvRestTime.setTag(null);
        this.vBottomAction.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 8);
        mCallback4 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 9);
        mCallback5 = new ClickCallback(this, 6);
        mCallback9 = new ClickCallback(this, 2);
        mCallback10 = new ClickCallback(this, 10);
        mCallback2 = new ClickCallback(this, 5);
        mCallback7 = new ClickCallback(this, 1);
        mCallback8 = new ClickCallback(this, 7);
        mCallback3 = new ClickCallback(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 32 is 0x20, which every mask in executeBindings includes, so the first pass
                // recomputes everything and also attaches the callbacks and text watchers.
                mDirtyFlags = 32;
        }
        // The included binding is invalidated too, so its own full pass runs when
        // executeBindingsOn reaches it.
        this.emptyErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings drives it.
        if (emptyErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setViewModel((TaskDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // No mask in executeBindings contains 0x8, and the callbacks read clickListener when
            // clicked, so no view needs updating.
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TaskDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every view-model mask, so a new view model re-reads both LiveData,
            // re-registers their observers and is passed to the included binding.
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Set lifecycleOwner to child binding.
        emptyErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is registered for the detail LiveData, 2 for the editing LiveData and 1 for the
        // included binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetail((MutableLiveData<TaskDetail>) object, fieldId);
            case 1 :
                return onChangeEmptyError((EmptyErrorBinding) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetail(MutableLiveData<TaskDetail> ViewModelDetail, int fieldId) {
        // Only field id 0 marks 0x1, and returning true reports that this binding must rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyError(EmptyErrorBinding EmptyError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // Bit 0x4 reaches the top-action views through the 0x34 mask and the bottom bar through
        // 0x35.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int flag, View view) {
        // Every flag does the same thing: it passes the clicked view to the current listener, or
        // does nothing when the listener is null, so the listener must tell the ten views apart
        // itself.
        switch(flag) {
            case 1: {
                boolean clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                boolean clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                boolean clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 4: {
                boolean clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 5: {
                boolean clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 6: {
                boolean clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 7: {
                boolean clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 8: {
                boolean clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 9: {
                boolean clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 10: {
                boolean clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a change flagged after this point
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        TaskDetailViewModel viewModel = this.viewModel;
        boolean viewModelDetailStatusInt1 = false;
        int tvDelayTimeVisibility = 0;
        String coffeeTotalText = null;
        int ivStatusVisibility = 0;
        int arrowVisibility = 0;
        int detailPriority = 0;
        String detailStartTime = null;
        LiveData viewModelLoading = null;
        String detailContent = null;
        Boolean viewModelLoadingValue = null;
        String detailDelayTime = null;
        String restTimeText = null;
        int detailFinishCount = 0;
        int tvTopActionVisibility = 0;
        int detailLeftCount = 0;
        String coffeeTimeText = null;
        String detailText = null;
        int ivTopActionVisibility = 0;
        String detailEndTime = null;
        boolean detailEditable = false;
        // 0x35 is a full invalidation, a new view model, a detail change or an editing change;
        // only then are the view model's LiveData read.
        if ((dirtyFlags & 0x35L) != 0) {
            LiveData viewModelDetail = null;
            if (viewModel != null) {
                viewModelDetail = viewModel.getTaskDetail();
            }
            // Points local id 0 at the current detail LiveData so later value changes arrive in
            // onChangeViewModelDetail; a null view model leaves this null, which drops the
            // registration.
            updateLiveDataRegistration(0, viewModelDetail);
            TaskDetail viewModelDetailValue = null;
            if (viewModelDetail != null) {
                viewModelDetailValue = (TaskDetail) viewModelDetail.getValue();
            }
            // 0x31 leaves out the editing bit 0x4, because the texts and counts depend only on the
            // detail, the view model or a full invalidation.
            long detailFlags = dirtyFlags & 0x31L;
            if (detailFlags != 0) {
                int detailRestTime = 0;
                int detailCoffeeTime = 0;
                // With no TaskDetail, every number stays 0 and every string stays null, so the
                // minute texts below become "0分钟" and the delay view is hidden.
                if (viewModelDetailValue != null) {
                    detailRestTime = viewModelDetailValue.getRestTime();
                    detailText = viewModelDetailValue.getDetail();
                    detailDelayTime = viewModelDetailValue.showDelayTime();
                    detailLeftCount = viewModelDetailValue.getLeftCount();
                    detailCoffeeTime = viewModelDetailValue.getCoffeeTime();
                    detailContent = viewModelDetailValue.getContent();
                    detailEndTime = viewModelDetailValue.showEndTime();
                    detailFinishCount = viewModelDetailValue.getFinishCount();
                    detailPriority = viewModelDetailValue.getPriority();
                    detailStartTime = viewModelDetailValue.showStartTime();
                }
                restTimeText = detailRestTime + "分钟";
                coffeeTimeText = detailCoffeeTime + "分钟";
                // Example: finishCount 2 and leftCount 3 give 5 in total; with coffeeTime 5,
                // coffeeTotalTime is 25 and coffeeTotalText becomes "（共计25分钟）".
                int detailTotalCount = detailFinishCount + detailLeftCount;
                int detailDelayTimeLength = detailDelayTime != null ? detailDelayTime.length() : 0;
                int coffeeTotalTime = detailCoffeeTime * detailTotalCount;
                boolean detailDelayTimeEmpty = detailDelayTimeLength == 0;
                if (detailFlags != 0) {
                    dirtyFlags |= detailDelayTimeEmpty ? 0x8000L : 0x4000L;
                }
                String coffeeTotalPrefix = "（共计" + coffeeTotalTime;
                // 8 and 0 are View.GONE and View.VISIBLE, so an empty or null delay string hides
                // tvDelayTime.
                tvDelayTimeVisibility = detailDelayTimeEmpty ? 8 : 0;
                coffeeTotalText = coffeeTotalPrefix + "分钟）";
            }
            int viewModelDetailStatus = 0;
            if (viewModelDetailValue != null) {
                viewModelDetailStatus = viewModelDetailValue.getStatus();
            }
            long statusFlags = dirtyFlags & 0x31L;
            // The title and detail fields are editable unless the status is 1. When statusFlags is
            // 0 this stays false, but it is not applied because the same mask guards setEnabled.
            detailEditable = statusFlags != 0 && viewModelDetailStatus != 1;
            viewModelDetailStatusInt1 = viewModelDetailStatus == 1;
            if (statusFlags != 0) {
                if (viewModelDetailStatusInt1) {
                    dirtyFlags |= 0x80L | 0x2000L;
                } else {
                    dirtyFlags |= 0x40L | 0x1000L;
                }
            }
            if ((dirtyFlags & 0x35L) != 0) {
                // 0x10000 marks a status other than 1, which later forces a fresh read of the
                // editing LiveData for flBottom.
                dirtyFlags |= viewModelDetailStatusInt1 ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // Status 1 shows the status icon and hides every arrow; any other status does the
                // reverse.
                ivStatusVisibility = viewModelDetailStatusInt1 ? 0 : 8;
                arrowVisibility = viewModelDetailStatusInt1 ? 8 : 0;
            }
            // 0x34 is an editing change, a new view model or a full invalidation; a detail change
            // alone skips this block.
            long loadingFlags = dirtyFlags & 0x34L;
            if (loadingFlags != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.isEditing();
                }
                // Points local id 2 at the editing LiveData, whose changes arrive in
                // onChangeViewModelLoading.
                updateLiveDataRegistration(2, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingValue = (Boolean) viewModelLoading.getValue();
                }
                // safeUnbox turns a null value into false, so missing editing state shows
                // ivTopAction and hides tvTopAction.
                boolean viewModelLoadingUnboxed = ViewDataBinding.safeUnbox(viewModelLoadingValue);
                if (loadingFlags != 0) {
                    dirtyFlags |= viewModelLoadingUnboxed ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x10034L) != 0) {
                    dirtyFlags |= viewModelLoadingUnboxed ? 0x800L : 0x400L;
                }
                ivTopActionVisibility = viewModelLoadingUnboxed ? 8 : 0;
                tvTopActionVisibility = viewModelLoadingUnboxed ? 0 : 8;
            }
        }
        // Reached when the status is not 1. If only the detail changed, the block above skipped
        // the editing LiveData, but flBottom still needs its value, so it is read and registered
        // here.
        if ((dirtyFlags & 0x10000L) != 0) {
            LiveData viewModelLoadingCurrent = viewModel != null ? viewModel.isEditing() : viewModelLoading;
            updateLiveDataRegistration(2, viewModelLoadingCurrent);
            boolean viewModelLoadingUnboxed = ViewDataBinding.safeUnbox(viewModelLoadingCurrent != null ? (Boolean) viewModelLoadingCurrent.getValue() : viewModelLoadingValue);
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= viewModelLoadingUnboxed ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x10034L) != 0) {
                dirtyFlags |= viewModelLoadingUnboxed ? 0x800L : 0x400L;
            }
            ivTopActionVisibility = viewModelLoadingUnboxed ? 8 : 0;
        }
        long bottomFlags = dirtyFlags & 0x35L;
        // hidden when the status is 1, otherwise follows the loading state
        int flBottomVisibility = bottomFlags != 0 ? (viewModelDetailStatusInt1 ? 8 : ivTopActionVisibility) : 0;
        // Only a full invalidation attaches the callbacks and text watchers, so each is set once
        // per invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewAdapters.setCoffeeClickDelay(this.clFocusCount, mCallback8);
            ViewAdapters.setCoffeeClickDelay(this.clEndTime, mCallback5);
            ViewAdapters.setCoffeeClickDelay(this.flCoffeeTime, mCallback6);
            ViewAdapters.setCoffeeClickDelay(this.flPriority, mCallback3);
            ViewAdapters.setCoffeeClickDelay(this.flRestTime, mCallback1);
            ViewAdapters.setCoffeeClickDelay(this.flStartTime, mCallback2);
            ViewAdapters.setCoffeeClickDelay(this.ivBack, mCallback7);
            ViewAdapters.setCoffeeClickDelay(this.ivTopAction, mCallback9);
            ViewAdapters.setCoffeeClickDelay(this.tvTopAction, mCallback4);
            // The watcher calls detailInverseListener on each text change of tvFocusDetailValue,
            // which writes the text back into the TaskDetail.
            TextViewBindingAdapter.setTextWatcher(this.tvFocusDetailValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, detailInverseListener);
            ViewAdapters.setCoffeeClickDelay(this.vBottomAction, mCallback10);
            TextViewBindingAdapter.setTextWatcher(this.tvTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentInverseListener);
        }
        if (bottomFlags != 0) {
            // With status 1 the bar is GONE; otherwise it copies ivTopActionVisibility, so it
            // hides while editing.
            this.flBottom.setVisibility(flBottomVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The included binding receives the view model on a full invalidation or when a new
            // view model is set.
            this.emptyErrorBinding.setViewModel(viewModel);
        }
        if (((dirtyFlags & 0x31L)) != 0) {
            this.ivFocusCountArrow.setVisibility(arrowVisibility);
            this.ivEndTimeArrow.setVisibility(arrowVisibility);
            this.ivStatus.setVisibility(ivStatusVisibility);
            this.mboundView12.setVisibility(arrowVisibility);
            this.mboundView23.setVisibility(arrowVisibility);
            this.mboundView26.setVisibility(arrowVisibility);
            this.mboundView9.setVisibility(arrowVisibility);
            // Receives the raw finish and left counts, both 0 when there is no TaskDetail.
            RecyclerBindingAdapter.setFinishedCountItems(this.recyclerView, detailFinishCount, detailLeftCount);
            TextViewBindingAdapter.setText(this.tvCoffeeTotal, coffeeTotalText);
            TextViewBindingAdapter.setText(this.tvDelayTime, detailDelayTime);
            this.tvDelayTime.setVisibility(tvDelayTimeVisibility);
            TextViewBindingAdapter.setText(this.tvEndTime, detailEndTime);
            // Enabled state follows detailEditable, so status 1 locks both the detail field and
            // the title.
            this.tvFocusDetailValue.setEnabled(detailEditable);
            TextViewBindingAdapter.setText(this.tvFocusDetailValue, detailText);
            TextViewBindingAdapter.setText(this.tvCoffeeTime, coffeeTimeText);
            // This is the app's own adapter, named by its full package to keep it apart from the
            // imported androidx TextViewBindingAdapter; it takes the raw priority number.
            app.ui.binding.TextViewBindingAdapter.setPriorityText(this.tvPriority, detailPriority);
            TextViewBindingAdapter.setText(this.tvRestTime, restTimeText);
            TextViewBindingAdapter.setText(this.tvStartTime, detailStartTime);
            this.tvTitle.setEnabled(detailEditable);
            TextViewBindingAdapter.setText(this.tvTitle, detailContent);
        }
        if (((dirtyFlags & 0x34L)) != 0) {
            // While editing, tvTopAction shows and ivTopAction hides; otherwise the icon shows.
            this.ivTopAction.setVisibility(ivTopActionVisibility);
            this.tvTopAction.setVisibility(tvTopActionVisibility);
        }
        // Runs the included binding's pending work after this layout's own views are set.
        executeBindingsOn(emptyErrorBinding);
    }
}
