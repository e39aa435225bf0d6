/*
 * Binds the plan screen: a refresh layout holding the plan RecyclerView, a fragment container, and
 * two included layouts, a title bar and an empty/error view. It takes a click handler (id 4),
 * which it passes down to the title binding, and a PlanViewModel (id 14), whose plan-list and
 * show-fragment LiveData drive visibility. Changes arrive through onFieldChange and the setters,
 * which set bits in dirtyFlags. executeBindings snapshots and clears the flags, recomputes only
 * the values whose bits are set, then runs pending work in both included bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner likewise reach into the includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerBindingAdapter;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.plan.PlanViewModel;
import com.brimemex.focuscafe.network.resultbeans.PlanItemV2;
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout;

import java.util.ArrayList;

public class PlanBinding extends PlanActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout layoutRoot;
    public long dirtyFlags;

    static {
        // Slots 4 and 5 of the six-slot array receive the bindings of include_title and
        // include_empty_error, both placed inside the root at slot 0.
        sIncludes.setIncludes(0, new String[]{"include_title", "include_empty_error"}, new int[]{4, 5}, new int[]{R.layout.include_title, R.layout.include_empty_error});
        sViewsWithIds = null;
    }

    public PlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields: 0 plan list, 1 empty/error binding, 2
        // show-fragment flag, 3 title binding.
        super(bindingComponent, root, 4
                , (FragmentContainerView) bindings[3]
                , (EmptyErrorBinding) bindings[5]
                , (TitleBarBinding) bindings[4]
                , (RecyclerView) bindings[2]
                , (FastRefreshLayout) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.fragmentContainer.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.planList.setTag(null);
        this.refreshLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-invalidate bit; the included bindings are invalidated too so the
            // next pass refreshes them as well.
            this.dirtyFlags = 0x40L;
        }
        this.titleBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, since executeBindings runs both.
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangePlanItems((LiveData<ArrayList<PlanItemV2>>) object
                        , fieldId);
            case 1:
                return this.onChangeEmptyError((EmptyErrorBinding) object, fieldId);
            case 2:
                return this.onChangeShowFragment((LiveData<Boolean>) object, fieldId);
            case 3:
                return this.onChangeTitle((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole observed object changed; each of these handlers sets its own bit
     * and returns true so a rebind is requested.
     */
    private boolean onChangePlanItems(LiveData<ArrayList<PlanItemV2>> observableValue
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyError(EmptyErrorBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowFragment(LiveData<Boolean> observableValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(TitleBarBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // Ids other than 4 and 14 are rejected with false; a value of the wrong type fails its
            // cast.
            this.setClickHandler((View.OnClickListener) variable);
        } else if (14 == variableId) {
            this.setViewModel((PlanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // 0x10 makes the next pass hand the handler to the title binding through mask 0x50.
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PlanViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 falls in masks 0x61, 0x64 and 0x60, so a new view model refreshes both LiveData
            // registrations, both visibilities and the header binding.
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the flags are taken, so a setter that runs during the pass
        // leaves new bits for the next one.
        View.OnClickListener clickHandler = this.clickHandler;
        PlanViewModel viewModel = this.viewModel;
        int viewVisibility = 0;
        int viewVisibility1 = 0;
        boolean booleanShowFragmentValue = false;
        LiveData<Boolean> viewModelShowFragment = null;
        LiveData<ArrayList<PlanItemV2>> viewModelPlanList = null;
        boolean viewModelEmpty = false;
        ArrayList<PlanItemV2> viewModelValue = null;
        // 0x65 covers the list (0x1), the show-fragment flag (0x4), the view model (0x20) and a
        // full invalidate (0x40), the bits that need view-model values.
        if ((dirtyFlags & 0x65L) != 0) {
            long ___dirtyFlag___dirty_0_bool_1;
            long ___dirtyFlag___dirty_1_bool;
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelPlanList = viewModel.getMDates();
                }

                // Registers the list as local field 0 so its changes reach onFieldChange; passing
                // null drops any earlier registration. LiveData is observed only once a
                // LifecycleOwner is set.
                this.updateLiveDataRegistration(0, viewModelPlanList);

                if (viewModelPlanList != null) {
                    viewModelValue = viewModelPlanList.getValue();
                }
                // a missing list counts as empty
                viewModelEmpty = (viewModelValue != null ? viewModelValue.size() : 0) == 0;
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelEmpty) {
                        ___dirtyFlag___dirty_1_bool = 0x100L;
                    } else {
                        ___dirtyFlag___dirty_1_bool = 0x80L;
                    }
                    dirtyFlags |= ___dirtyFlag___dirty_1_bool;
                }

                // Example: with no view model the list is null, counts as empty, and the refresh
                // layout is hidden with GONE; a list of 3 plans gives VISIBLE.
                viewVisibility1 = (viewModelEmpty) ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelShowFragment = viewModel.getShowFragment();
                }

                this.updateLiveDataRegistration(2, viewModelShowFragment);

                // safeUnbox turns a missing or null value into false, so the fragment container
                // stays GONE until the view model reports true.
                booleanShowFragmentValue = ViewDataBinding.safeUnbox(viewModelShowFragment != null ? viewModelShowFragment.getValue() : null);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (booleanShowFragmentValue) {
                        ___dirtyFlag___dirty_0_bool_1 = 0x400L;
                    } else {
                        ___dirtyFlag___dirty_0_bool_1 = 0x200L;
                    }
                    dirtyFlags |= ___dirtyFlag___dirty_0_bool_1;
                }

                viewVisibility = (booleanShowFragmentValue) ? View.VISIBLE : View.GONE;
            }

        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.fragmentContainer.setVisibility(viewVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.headerBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.titleBinding.setClickHandler(clickHandler);
        }
        // Item spacing of 16 is applied only on a full invalidate, not on each list update.
        if ((dirtyFlags & 0x40L) != 0) {
            RecyclerBindingAdapter.addItemSpacing(this.planList, 16.0F);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.refreshLayout.setVisibility(viewVisibility1);
        }
        // The included bindings run their own pending work within this same pass.
        ViewDataBinding.executeBindingsOn(this.titleBinding);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner to both includes lets their LiveData observation follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
