/*
 * Concrete binding for a group-info screen built on ActChooseAtUserBinding. The constructor fills
 * a seven-slot bindings array through mapBindings, passes the searched views to the parent, and
 * creates a ClickCallback. Its final invalidateAll sets bit 0x4, so the first executeBindings
 * attaches that callback to titleText. A click arrives in onClick and is forwarded to whatever
 * clickListener holds at that moment. Dirty flags are read and written under the binding's own
 * lock.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.groupinfo.GroupInfoViewModel;
import com.brimemex.focuscafe.widget.ClearEditText;
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout;

public class GroupInfoBinding3 extends ActChooseAtUserBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout layoutRoot;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * All bits set, so until the constructor's invalidateAll narrows the value to 0x4, the binding
     * counts as having pending work.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed; the
        // constructor reads them as layoutRoot and titleText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.rv_choose, 6);
    }

    public GroupInfoBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 is the array size: one more than the highest slot, 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never causes a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 4 or 14 returns false, telling the caller the variable is not part of
        // this layout. An object of the wrong type for a known id fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (14 == variableId) {
            setViewModel((GroupInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers, so flags set on another thread are seen.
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
            // Overwrites instead of ORing, so any pending 0x1 from setClickListener is dropped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A change made during binding
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // The click handler is attached only on a full invalidate. mCallback1 looks up
        // clickListener on every click, so a later listener change still takes effect without
        // rebinding.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewAdapters.setCoffeeClickDelay(this.titleText, mCallback1);
        }
    }


    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        android.view.View.OnClickListener listener = clickListener;
        // With no listener set, a click does nothing. Reading the field into a local keeps the
        // check and the call on the same object.
        boolean ClickListenerJavaLangObjectNull = (listener != null);
        if (ClickListenerJavaLangObjectNull) {
            listener.onClick(callbackArg_0);
        }
    }


    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings true until the next pass, though executeBindings
            // acts only on 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    public GroupInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 6 hold the views found through sViewsWithIds: et_search, iv_search,
        // refresh_layout and rv_choose.
        super(bindingComponent, root, 0
                , (ClearEditText) bindings[3]
                , (ImageView) bindings[4]
                , (FastRefreshLayout) bindings[5]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.layoutRoot.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Created once, with source id 1. onClick receives that id but ignores it, because this
        // binding has only this one callback.
        mCallback1 = new ClickCallback(this, 1);
        // Sets 0x4 and requests a rebind, which is what attaches mCallback1.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable GroupInfoViewModel ViewModel) {
        this.viewModel = ViewModel;

    }

}
