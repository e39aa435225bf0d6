/*
 * Binds the permission screen layout: an icon, a title and a description that switch between harsh
 * and deep variants according to a count value, plus an included title bar that receives the click
 * listener and subtitle. Each setter stores a value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and pushes only
 * the changed values to the views, then runs the included title binding. Changes reported by the
 * included binding arrive through onFieldChange as bit 0x1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.focus.mode.HarshPermissionViewModel;

public class HarshPermissionBindingImpl extends ActHarshPermissionBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has twelve slots. Slot 0, the root, includes include_title, which
        // mapBindings places in slot 4.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {4},
            new int[] {R.layout.include_title});
        // Views that have ids but no bound expressions map to slots 5 to 11, so the constructor
        // can pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.emay.ql.R.id.parent, 5);
        sViewsWithIds.put(R.id.switch_open_usage, 6);
        sViewsWithIds.put(R.id.tv_usage_desc, 7);
        sViewsWithIds.put(R.id.switch_open_overlay, 8);
        sViewsWithIds.put(R.id.tv_overlay_desc, 9);
        sViewsWithIds.put(R.id.switch_open_battery, 10);
        sViewsWithIds.put(R.id.tv_battery_desc, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout3;

    public HarshPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills the twelve-slot array from sIncludes and
        // sViewsWithIds before the second constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public HarshPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included title binding, which
        // onFieldChange handles as local id 0.
        super(bindingComponent, root, 1
            , (TitleBinding) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the views that carry expressions and on the root; setRootTag then
        // ties this binding to the root view.
        this.ivPermission.setTag(null);
        this.rootLayout3 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.tvPermissionDesc.setTag(null);
        this.tvPermissionTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because it overlaps each mask tested in executeBindings
                // (0x22, 0x24 and 0x30), so all three groups of views are rebound.
                mDirtyFlags = 0x20L;
        }
        // The included title is invalidated too, since its dirty bits are kept separately from
        // these.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while this binding has unapplied changes; otherwise it falls back to
            // whether the included title has any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 4, 12, 14 and 5 route to the typed setters. Any other id returns false, telling the
        // caller the variable is not in this layout. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.brimemex.focuscafe.module.focus.mode.HarshPermissionViewModel) variable);
        }
        else if (5 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener Clicklistener) {
        this.mClicklistener = Clicklistener;
        synchronized(this) {
            // Bit 0x2 selects the topBar click handler update in executeBindings, and property id
            // 4 matches the id setVariable accepts for this setter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HarshPermissionViewModel viewModel) {
        this.mViewModel = viewModel;
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // Bit 0x10 falls inside the 0x30 mask, so a new count recomputes the icon, title and
            // description.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included title binding observes the same lifecycle as this
        // one.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeTitleChanged((TitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeTitleChanged(TitleBinding IncludeTitle, int fieldId) {
        // Only field id 0 from the included title marks this binding dirty; other ids return false
        // and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so setter calls arriving afterward set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String permissionDesc = null;
        // Fields are copied to locals so one pass uses a single consistent set of values even if
        // setters run on another thread.
        android.view.View.OnClickListener clicklistener = mClicklistener;
        java.lang.String subtitle = mSubtitle;
        java.lang.Integer count = mCount;
        java.lang.String permissionTitle = null;
        android.graphics.drawable.Drawable permissionIcon = null;
        boolean countEq1 = false;

        if ((dirtyFlags & 0x30L) != 0) {
            // read count == 1
            countEq1 = ViewDataBinding.safeUnbox(count) == 1;
        if((dirtyFlags & 0x30L) != 0) {
            if(countEq1) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
        }


            // description text for harsh or deep mode
            permissionDesc = tvPermissionDesc.getResources().getString(countEq1 ?R.string.open_permission_harsh_desc :R.string.open_permission_deep_desc);
            // icon for harsh or deep mode
            permissionIcon = AppCompatResources.getDrawable(ivPermission.getContext(), countEq1 ? R.drawable.ic_focus_mode_permission_harsh : R.drawable.ic_focus_mode_permission_deep);
            // title text for harsh or deep mode
            permissionTitle = tvPermissionTitle.getResources().getString(countEq1 ?R.string.open_permission_harsh :R.string.open_permission_deep);
        }
        // Example: after only setClickListener, dirtyFlags is 0x2, so this branch runs while the
        // 0x24 and 0x30 branches are skipped.
        if ((dirtyFlags & 0x22L) != 0) {

            this.topBar.setClickHandler(clicklistener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                this.topBar.setTitle(subtitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The icon and both texts are set together because all three derive from the same
            // count test.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPermission, permissionIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPermissionDesc, permissionDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPermissionTitle, permissionTitle);
        }
        // The included title runs its own pending bindings last, after this pass has handed it the
        // listener and subtitle.
        executeBindingsOn(topBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): subtitle
        flag 4 (0x10L): count
        flag 5 (0x20L): null
    flag mapping end*/
}
