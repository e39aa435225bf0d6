/*
 * Keeps the group-info screen in sync with a GroupInfoViewModel and a click listener. Setters and
 * LiveData callbacks set bits in mDirtyFlags and then request a rebind. executeBindings takes a
 * snapshot of the bits, clears them, re-reads only the LiveData that the set bits cover, and
 * updates the switch, the texts, their visibilities and the included toolbar. Four ClickCallback
 * stubs send clicks from four text views through onClick to the one clickListener. The included
 * title bar is invalidated, checked for pending work, given the lifecycle owner and rebound
 * together with this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoViewModel;
import com.sdk.mxsdk.bean.MXGroupInfo;
import com.sdk.mxsdk.bean.MXGroupMember;

public class GroupInfoFragmentBinding extends GroupInfoBinding implements ClickCallback.ClickHandler {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ten binding slots. Slot 0 is the root, which includes include_title at slot 6; that slot is
    // cast to TitleBarBinding in the constructor.
    sIncludes = new IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"include_title"},
        new int[] {6},
        new int[] {com.brimemex.focuscafe.R.layout.include_title});
    // Views that have ids but no bound expressions take slots 7 to 9. mapBindings places them
    // there so the super constructor can receive them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nsv_parent, 7);
    sViewsWithIds.put(R.id.ll_content, 8);
    sViewsWithIds.put(R.id.rv_member, 9);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // variables
  @Nullable
  public final android.view.View.OnClickListener mCallback3;

  @Nullable
  public final android.view.View.OnClickListener mCallback4;

  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  // dirty flag
  public long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): viewModel.groupMemberCount
      flag 1 (0x2L): viewModel.notDisturb
      flag 2 (0x4L): viewModel.groupInfo
      flag 3 (0x8L): toolbar
      flag 4 (0x10L): viewModel.member
      flag 5 (0x20L): clickListener
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): null
      flags 8 to 17 (0x100L to 0x20000L): results of the member role and member count conditions
  flag mapping end*/

  public GroupInfoFragmentBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public GroupInfoFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 5 is the number of observed local fields and matches localFieldId 0 to 4 in
    // onFieldChange. Each slot is cast to the view type the super constructor expects in that
    // position.
    super(bindingComponent, root, 5
        , (TitleBarBinding) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.appcompat.widget.SwitchCompat) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags are cleared once the views are mapped, so these views hold no leftover layout tags.
    this.mboundView0.setTag(null);
    this.switchView.setTag(null);
    this.titleText.setTag(null);
    this.nameText.setTag(null);
    this.descText.setTag(null);
    this.infoText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickCallback(this, 1);
    mCallback3 = new ClickCallback(this, 3);
    mCallback4 = new ClickCallback(this, 4);
    mCallback2 = new ClickCallback(this, 2);
    // Sets the initial bit, so the first executeBindings runs every block, including the one-time
    // setup under 0x80.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing. Only 0x80 is needed, because every mask in executeBindings
        // includes that bit.
        mDirtyFlags = 0x80L;
    }
    // The toolbar has its own dirty state, so it is invalidated separately and rebound at the end
    // of executeBindings.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Maps variable id 4 to the click listener and id 14 to the view model. Any other id returns
    // false, which means this layout has no variable with that id.
    if (4 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (14 == variableId) {
      setViewModel((com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      // Sets bit 0x20, which only the toolbar block (mask 0xa0) tests, so a new listener leaves
      // the view-model blocks untouched.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Sets bit 0x40, which every view-model mask (0xc5, 0xc2, 0xd0) contains, so a new model
      // re-reads all of its LiveData.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner to the toolbar so that its LiveData observers follow the same lifecycle as
    // this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId follows the registration indexes used in executeBindings: 0 member count, 1
    // not-disturb, 2 group info, 4 member. Slot 3 is the toolbar.
    switch (localFieldId) {
      case 0 :
        return onChangeMemberCount((LiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeNotDisturb((LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeGroupInfo((LiveData<com.sdk.mxsdk.bean.MXGroupInfo>) object, fieldId);
      case 3 :
        return onChangeTitleBinding((TitleBarBinding) object, fieldId);
      case 4 :
        return onChangeMember((LiveData<com.sdk.mxsdk.bean.MXGroupMember>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMemberCount(LiveData<java.lang.Integer> MemberCount, int fieldId) {
    // Only fieldId 0, a change of the whole observed value, marks the binding dirty. Any other
    // field id returns false and schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNotDisturb(LiveData<java.lang.Boolean> NotDisturb, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGroupInfo(LiveData<com.sdk.mxsdk.bean.MXGroupInfo> GroupInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitleBinding(TitleBarBinding TitleBarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMember(LiveData<com.sdk.mxsdk.bean.MXGroupMember> Member, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and reset inside one lock. A change that arrives while views are being
    // updated sets fresh bits and so triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    GroupInfoViewModel viewModel = this.viewModel;
    boolean canManage = true;
    MXGroupMember viewModelMemberValue = null;
    int moreVisibility = 0;
    boolean notDisturbChecked = false;
    boolean roleIsAdmin = false;
    boolean roleIsOwner = false;
    int destroyVisibility = 0;
    java.lang.String exitText = null;

    // Mask 0xd7 combines all the view-model bits with the initial bit. It skips every LiveData
    // read when only the listener (0x20) or the toolbar (0x8) changed.
    if ((dirtyFlags & 0xd7L) != 0) {

        if ((dirtyFlags & 0xc5L) != 0) {
            LiveData<java.lang.Integer> viewModelGroupMemberCount = null;
            LiveData<MXGroupInfo> viewModelGroupInfo = null;
            if (viewModel != null) {
                // read viewModel.groupMemberCount
                viewModelGroupMemberCount = viewModel.getGroupMemberCountLiveData();
                // read viewModel.groupInfo
                viewModelGroupInfo = viewModel.getGroupInfoLiveData();
            }
            // Registering at the same index replaces the old observer. A null LiveData, as when
            // viewModel is null, leaves that slot with nothing observed.
            updateLiveDataRegistration(0, viewModelGroupMemberCount);
            updateLiveDataRegistration(2, viewModelGroupInfo);

            java.lang.Integer viewModelGroupMemberCountValue = viewModelGroupMemberCount != null ? viewModelGroupMemberCount.getValue() : null;
            MXGroupInfo viewModelGroupInfoValue = viewModelGroupInfo != null ? viewModelGroupInfo.getValue() : null;
            // A null value unboxes to 0. With no group info, 0 > 0 is false and descText is
            // hidden.
            int shownMemberCount = safeUnbox(viewModelGroupMemberCountValue);

            // the group has more members than are shown
            boolean hasMoreMembers = (viewModelGroupInfoValue != null ? viewModelGroupInfoValue.getMemberCount() : 0) > shownMemberCount;
            if ((dirtyFlags & 0xc5L) != 0) {
                dirtyFlags |= hasMoreMembers ? 0x8000L : 0x4000L;
            }
            moreVisibility = hasMoreMembers ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            LiveData<java.lang.Boolean> viewModelNotDisturb = null;
            if (viewModel != null) {
                // read viewModel.notDisturb
                viewModelNotDisturb = viewModel.getNotDisturbLiveData();
            }
            updateLiveDataRegistration(1, viewModelNotDisturb);

            // A missing LiveData or a null value unboxes to false, so the switch shows unchecked.
            notDisturbChecked = safeUnbox(viewModelNotDisturb != null ? viewModelNotDisturb.getValue() : null);
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            LiveData<MXGroupMember> viewModelMember = null;
            if (viewModel != null) {
                // read viewModel.member
                viewModelMember = viewModel.getGroupMemberLiveData();
            }
            updateLiveDataRegistration(4, viewModelMember);

            if (viewModelMember != null) {
                // read viewModel.member.getValue()
                viewModelMemberValue = viewModelMember.getValue();
            }
            // A null member counts as role 0. Role 1 sets roleIsAdmin and role 2 sets roleIsOwner;
            // any other value sets neither.
            int viewModelMemberRole = viewModelMemberValue != null ? viewModelMemberValue.getRole() : 0;
            roleIsAdmin = viewModelMemberRole == 1;
            roleIsOwner = viewModelMemberRole == 2;
            if ((dirtyFlags & 0xd0L) != 0) {
                dirtyFlags |= roleIsAdmin ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (roleIsOwner) {
                    dirtyFlags |= 0x200L | 0x800L;
                }
                else {
                    dirtyFlags |= 0x100L | 0x400L;
                }
            }
            destroyVisibility = roleIsOwner ? View.VISIBLE : View.GONE;
            // For the owner (role 2) nameText shows group_destroy; for any other role, or no
            // member, it shows group_exit.
            exitText = roleIsOwner ? this.nameText.getResources().getString(R.string.group_destroy)
                    : this.nameText.getResources().getString(R.string.group_exit);
        }
    }

    int manageVisibility = 0;
    if ((dirtyFlags & 0xd0L) != 0) {
        // canManage starts true and stays true for role 1. Otherwise it takes roleIsOwner, so role
        // 2 shows infoText and role 0 hides it.
        if (!roleIsAdmin) {
            canManage = roleIsOwner;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            dirtyFlags |= canManage ? 0x20000L : 0x10000L;
        }
        manageVisibility = canManage ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0xa0L) != 0) {
        this.toolbar.setClickHandler(clickListener);
    }
    // Only the initial pass reaches this block, since no setter or LiveData change sets 0x80. The
    // title and the four click stubs are therefore applied once.
    if ((dirtyFlags & 0x80L) != 0) {
        this.toolbar.setTitle(getRoot().getResources().getString(R.string.group_info));
        ViewAdapters.setOnClick(this.titleText, mCallback3);
        ViewAdapters.setOnClick(this.nameText, mCallback4);
        ViewAdapters.setOnClick(this.descText, mCallback1);
        ViewAdapters.setOnClick(this.infoText, mCallback2);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.switchView, notDisturbChecked);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        this.titleText.setVisibility(destroyVisibility);
        TextViewBindingAdapter.setText(this.nameText, exitText);
        this.infoText.setVisibility(manageVisibility);
    }
    if ((dirtyFlags & 0xc5L) != 0) {
        this.descText.setVisibility(moreVisibility);
    }
    // Always runs. The toolbar then applies whatever its own pending bindings are, whichever bits
    // were set here.
    executeBindingsOn(toolbar);
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // All four sources share one handler. The clicked view is passed on so the listener can tell
    // them apart; with no listener set, the click does nothing.
    switch (sourceId) {
      case 1:
      case 2:
      case 3:
      case 4: {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
}
