/*
 * Binds the group member screen. It maps the root, a recycler found by R.id.rv_member and an
 * included include_title layout held as includeEmptyError. Two observables are tracked, in local
 * slot 0 the view model's group-info LiveData and in slot 1 the included binding, and each change
 * ORs a bit into dirtyFlags. executeBindings builds a member-count title from the LiveData value
 * and pushes it and the click handler into the included binding, then flushes that binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoViewModel;
import com.sdk.mxsdk.bean.MXGroupInfo;

public class GroupInfoBinding2 extends ActGroupMemberBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Three slots in total. Slot 0, the root, includes include_title, and its binding lands in
        // slot 1. Slot 2 is the recycler, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_title"}, new int[] {1}, new int[] {R.layout.include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_member, 2);
    }

    private boolean onChangeTitle(TitleBarBinding observable, int fieldId) {
        // Field id 0 means any property changed. Returning true tells the framework the change was
        // handled and a rebind is due.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupInfo(LiveData<MXGroupInfo> groupInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is part of mask 0x19, so a new LiveData value recomputes the title.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding counts as pending too, so its own unflushed changes keep this
        // binding dirty.
        if (includeEmptyError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies in both masks, 0x19 and 0x14, so the next pass redoes every step. The
            // child is invalidated as well.
            dirtyFlags = 0x10L;
        }
        includeEmptyError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, …). The cast
                // is unchecked.
                return onChangeGroupInfo((LiveData<MXGroupInfo>) observable, fieldId);
            case 1 :
                return onChangeTitle((TitleBarBinding) observable, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setViewModel((GroupInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x4 falls in mask 0x14, so only the click handler is pushed again.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable GroupInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 falls in mask 0x19, so the next pass re-reads the LiveData from the new view
            // model and re-registers it.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    public GroupInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public GroupInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two observable slots used in onFieldChange.
        super(bindingComponent, root, 2
            , (TitleBarBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = mClickHandler;
        String deviceAccountMemberText1 = null;
        GroupInfoViewModel viewModel = mViewModel;
        MXGroupInfo viewModelLiveDataGroupInfo = null;
        LiveData<MXGroupInfo> viewModelLiveData = null;
        int viewModelLiveDataGroupInfoMemberCount = 0;

        // 0x19 covers the LiveData (0x1), the view model (0x8) and invalidateAll (0x10).
        if ((dirtyFlags & 0x19L) != 0) {


                // read viewModel.groupInfo
                viewModelLiveData = (viewModel != null) ? viewModel.getGroupInfoLiveData() : null;
                // Moves the slot-0 observer to the current LiveData, or drops it when this is
                // null. LiveData is observed only once a lifecycle owner is set.
                updateLiveDataRegistration(0, viewModelLiveData);


                if (viewModelLiveData != null) {
                    // read viewModel.groupInfo.getValue()
                    viewModelLiveDataGroupInfo = viewModelLiveData.getValue();
                }


                // A null view model or a null value leaves the count at 0. For example, a count of
                // 12 gives "小组成员（12）" and a missing value gives "小组成员（0）".
                if (viewModelLiveDataGroupInfo != null) {
                    // read viewModel.groupInfo.value.memberCount
                    viewModelLiveDataGroupInfoMemberCount = viewModelLiveDataGroupInfo.getMemberCount();
                }


                // read ("小组成员（") + (viewModel.groupInfo.value.memberCount)
                deviceAccountMemberText1 = ("小组成员（") + (viewModelLiveDataGroupInfoMemberCount);
                // read (("小组成员（") + (viewModel.groupInfo.value.memberCount)) + ("）")
                deviceAccountMemberText1 = (deviceAccountMemberText1) + ("）");
        }
        // 0x14 covers the click handler (0x4) and invalidateAll (0x10).
        if ((dirtyFlags & 0x14L) != 0) {

            this.includeEmptyError.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.includeEmptyError.setTitle(deviceAccountMemberText1);
        }
        // Flushes the child in the same pass, so its new title and handler appear at once.
        ViewDataBinding.executeBindingsOn(this.includeEmptyError);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        includeEmptyError.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.groupInfo
        flag 1 (0x2L): includeEmptyError
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
