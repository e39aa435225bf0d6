/*
 * Binds a group-info layout to a GroupInfoViewModel, a title string and a click listener, and
 * pushes their values into the views on each rebind. Setters and LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. The view model's selected-member
 * list drives adminList's visibility and countText's label and enabled state. The included
 * actionBar binding gets the view model, and it is invalidated, rebound and given the lifecycle
 * owner together with this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewAdapters;
import app.binding.callback.ClickCallback;
import group.member.item.GroupUserSelectedItem;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoViewModel;
import com.brimemex.focuscafe.widget.ClearEditText;
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout;

import java.util.List;

public class ActGroupInfoBinding extends AddOrDeleteUserBinding implements ClickCallback.ClickHandler {

    /**
     * Declares one included layout: the view at slot 3 (flContainer) hosts include_empty_error,
     * and its binding is placed at slot 6 of the 12-slot bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(3, new String[]{"include_empty_error"}, new int[]{6}, new int[]{R.layout.include_empty_error});
        // Maps the ids of views that carry no expressions to fixed slots 7 to 11, so mapBindings
        // still finds them and the constructor can pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.iv_search, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.rv_choose, 10);
        sViewsWithIds.put(R.id.fl_bottom, 11);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout flContainer;
    /**
     * Bits are 0x1 for the selected LiveData, 0x2 for the included empty-state binding, 0x4 for
     * clickListener, 0x8 for title, 0x10 for viewModel and 0x20 for full invalidation; 0x40 to
     * 0x200 are only set locally in executeBindings. It starts with every bit set, and the
     * constructor's invalidateAll replaces that with 0x20.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    /**
     * Finds all 12 slots, tagged views, id-only views and the included binding, in the inflated
     * root and hands the array to the main constructor.
     */
    public ActGroupInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActGroupInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the selected-members LiveData and
        // slot 1 the included empty-state binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ClearEditText) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            , (EmptyErrorBinding) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (FastRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; the same is done for every
        // other view that carries expressions.
        this.rootLayout.setTag(null);
        this.flContainer = (android.widget.FrameLayout) bindings[3];
        this.flContainer.setTag(null);
        this.adminList.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback = new ClickCallback(this, 1);
        // Schedules the first full bind so that every view receives its initial value.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x20, which every view-update mask in executeBindings
     * includes, and also invalidates the included actionBar binding before requesting a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        this.actionBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if the included actionBar binding
     * still has pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable to its setter by id, using the same ids that the setters pass to
     * notifyPropertyChanged; an id this layout does not declare returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setTitle((String) variable);
        }
        else if (14 == variableId) {
            setViewModel((GroupInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its own dirty bit under the lock, notifies the property
     * id and requests a rebind, so several setter calls before the next pass collapse into one
     * executeBindings run.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable GroupInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included actionBar binding so that both bindings observe LiveData
     * under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field reports a change; returning true marks it relevant and
     * leads to a rebind, and a slot other than 0 or 1 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList((LiveData<List<GroupUserSelectedItem>>) object, fieldId);
            case 1 :
                return onChangeIncludeEmpty((EmptyErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelList(LiveData<List<GroupUserSelectedItem>> ViewModelList, int fieldId) {
        // Only a change reported with field id 0 sets the bit; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEmpty(EmptyErrorBinding IncludeEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter that runs during this pass
        // schedules a new rebind instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickListener;
        java.lang.String title = this.title;
        GroupInfoViewModel viewModel = this.viewModel;
        java.lang.String tvConfirmText = null;
        int viewModelSelectedSize = 0;
        boolean viewModelSelectedEmpty;
        boolean viewModelSelectedNotEmpty;
        int rvMembersVisibility;

        // Mask 0x31 covers a LiveData change, a new view model or a full invalidation, and any of
        // these re-reads the selected list.
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData viewModelSelectedLiveData;
            if (viewModel != null) {
                    // read viewModel.selectedLiveData
                    viewModelSelectedLiveData = viewModel.getSelectedLiveData();
            }
            else {
                    viewModelSelectedLiveData = null;
            }
            // Moves the observation in slot 0 to the current LiveData, dropping the previous one;
            // with a null view model nothing is observed.
            updateLiveDataRegistration(0, viewModelSelectedLiveData);
            List viewModelSelectedList;
            if (viewModelSelectedLiveData != null) {
                    viewModelSelectedList = (List) viewModelSelectedLiveData.getValue();
            }
            else {
                    viewModelSelectedList = null;
            }
            // A null view model, LiveData or list leaves the size at 0, so the empty state is
            // shown. For example, a list of 3 items gives size 3, empty false and not-empty true.
            if (viewModelSelectedList != null) {
                    viewModelSelectedSize = viewModelSelectedList.size();
            }
            viewModelSelectedEmpty = viewModelSelectedSize == 0;
            viewModelSelectedNotEmpty = viewModelSelectedSize > 0;
            if ((dirtyFlags & 0x31L) != 0) {
                // An empty selection sets the plain-label branch bits 0x80 and 0x200; otherwise
                // 0x40, which lets the counted label be built below, and 0x100 are set.
                if (viewModelSelectedEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            // the selected members list only shows when something is selected
            rvMembersVisibility = viewModelSelectedEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        else {
            // These defaults apply when nothing relevant changed, and they are never written,
            // because the view updates below are guarded by the same 0x31 mask.
            viewModelSelectedNotEmpty = false;
            rvMembersVisibility = 0;
            viewModelSelectedEmpty = false;
        }
        java.lang.String tvConfirmTextWithCount;
        if ((dirtyFlags & 0x40L) != 0) {
                // With 3 selected items this builds the fixed label followed by "(3)".
                tvConfirmTextWithCount = ("\u5b8c\u6210(" + viewModelSelectedSize) + ")";
        }
        else {
                tvConfirmTextWithCount = null;
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // An empty selection shows the plain fixed label; otherwise it shows the counted
                // label built above.
                tvConfirmText = viewModelSelectedEmpty ? "\u5b8c\u6210" : tvConfirmTextWithCount;
        }
        // The actionBar binding only takes the view model, so it is updated on a view-model change
        // or a full invalidation (mask 0x30).
        if ((dirtyFlags & 0x30L) != 0) {
                this.actionBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                this.adminList.setVisibility(rvMembersVisibility);
            // countText is disabled while nothing is selected, so taps on it do not reach its
            // click listener until at least one member is chosen.
            this.countText.setEnabled(viewModelSelectedNotEmpty);
            TextViewBindingAdapter.setText(this.countText, tvConfirmText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // nameText gets the fixed mCallback, so it is attached only on a full
                // invalidation; the callback reads clickListener at click time, so a later
                // setClickListener needs no re-attachment here.
                ViewAdapters.setOnClick(this.nameText, mCallback);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // countText takes the listener itself, so it is attached again whenever the
                // listener changes (0x4) or on a full invalidation.
                ViewAdapters.setOnClick(this.countText, clickHandler);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                TextViewBindingAdapter.setText(this.hintText, title);
        }
        // Runs the included binding's pending work in the same pass, after its view model was set
        // above.
        ViewDataBinding.executeBindingsOn(this.actionBar);
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        android.view.View.OnClickListener clickHandler = clickListener;


        // With no listener set the tap is dropped; otherwise the clicked view is passed on
        // unchanged.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onClick(callbackArg_0);
        }
    }
}
