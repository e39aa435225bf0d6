/*
 * Binds a message list screen made of an included layout, a content area whose visibility follows
 * a Boolean LiveData from the view model, and an empty-state text that forwards clicks. The static
 * tables have mapBindings place the include_empty_error binding in slot 4 under the view at slot 1
 * and map four more views by id, giving nine slots. Setters and observed-change callbacks set bits
 * in mDirtyFlags, and executeBindings masks those bits to choose what to refresh, re-registers the
 * LiveData as observed field 1, then runs includedBar's own pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are passed on to includedBar as well.
 */
package app.databinding2;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.MessageViewModel;
import com.brimemex.focuscafe.widget.refresh.FastRefreshLayout;

public class MessageListBinding extends MessageFragmentBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 9 is the total slot count and must match the count given to mapBindings. setIncludes
        // says the view in slot 1 holds one include whose binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
                1,
                new String[]{"include_empty_error"},
                new int[]{4},
                new int[]{R.layout.include_empty_error}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_top, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.v_rv_bg, 7);
        sViewsWithIds.put(R.id.rv_message, 8);
    }
    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final FrameLayout mEmptyLayout;
    @Nullable
    public final android.view.View.OnClickListener mClickListener;
    // -1 until the first binding pass; set bits mark what has to be rebound
    public long mDirtyFlags = -1L;

    public MessageListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public MessageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the included binding, handled by
        // onEmptyErrorChanged, and 1 for the LiveData registered in executeBindings.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[5]
                , (EmptyErrorBinding) bindings[4]
                , (LinearLayout) bindings[2]
                , (FastRefreshLayout) bindings[6]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[3]
                , (View) bindings[7]
        );
        this.contentLayout.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The FrameLayout at slot 1 is the parent of the included layout and is held in this class
        // rather than the superclass.
        this.mEmptyLayout = (FrameLayout) bindings[1];
        this.mEmptyLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        mClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in includedBar counts as pending here too, since this binding runs that
        // pass.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is the full-rebind flag; it is part of every mask in executeBindings, so a full rebind
            // refreshes everything.
            mDirtyFlags = 0x10L;
        }
        // includedBar is invalidated too, so a full rebind also refreshes its views.
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEmptyErrorChanged((EmptyErrorBinding) object, fieldId);
            case 1:
                // Slot 1 is registered in executeBindings through updateLiveDataRegistration(1, ...); the two must use the same index.
                return onLoadingChanged((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts ids 4 and 14; other ids return false.
        if (4 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (14 == variableId) {
            setViewModel((MessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onEmptyErrorChanged(EmptyErrorBinding EmptyError, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is acted on. That change sets bit 0x1, and returning true reports it
            // as handled, while any other field id returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
        switch (fieldId) {
            // A new value in the observed LiveData sets bit 0x2, which is in the 0x1a mask, so the
            // next pass re-reads the value and updates the content visibility.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageViewModel viewModel = this.viewModel;
        // 0x1a combines bit 0x2 (LiveData value changed), 0x8 (new view model) and 0x10 (full
        // rebind); any of them makes the LiveData be looked up again.
        long emptyLiveDataDirty = dirtyFlags & 0x1aL;
        int viewModelGetEmptyLiveDataFViewVISIBLEViewGONE = 0;

        if (emptyLiveDataDirty != 0) {
            LiveData viewModelGetEmptyLiveData;
            if (viewModel != null) {
                viewModelGetEmptyLiveData = viewModel.getEmptyLiveData();
            } else {
                viewModelGetEmptyLiveData = null;
            }

            // Re-registering under slot 1 moves observation to the current view model's LiveData;
            // with no view model, null is passed and that slot's registration is cleared.
            this.updateLiveDataRegistration(1, viewModelGetEmptyLiveData);

            // safeUnbox turns a null Boolean into false, so a missing view model or an unset value counts
            // as "not empty".
            boolean viewModelGetEmptyLiveDataFBoolean = ViewDataBinding.safeUnbox(
                    viewModelGetEmptyLiveData != null ? (Boolean) viewModelGetEmptyLiveData.getValue() : null);
            if (emptyLiveDataDirty != 0) {
                if (viewModelGetEmptyLiveDataFBoolean) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: a true value leaves the variable at 0, which equals View.VISIBLE, so the
            // content shows; false or null gives View.GONE.
            if (!viewModelGetEmptyLiveDataFBoolean) {
                viewModelGetEmptyLiveDataFViewVISIBLEViewGONE = View.GONE;
            }
        }
        // The view model is passed to includedBar only on a new view model (0x8) or a full rebind
        // (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

            this.includedBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.contentLayout.setVisibility(viewModelGetEmptyLiveDataFViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener is attached only on a full rebind. It reads clickHandler when
            // tapped, so a later handler needs no reattachment.
            ViewAdapters.setCoffeeClickDelay(this.emptyText, mClickListener);
        }
        // Runs includedBar's pass after this one, so the view model just handed to it is applied
        // in the same frame of work.
        ViewDataBinding.executeBindingsOn(includedBar);
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        boolean hasClickHandler = false;
        // sourceId is not checked, so the one callback (id 1), like any other source, routes to
        // the same handler.
        android.view.View.OnClickListener clickHandler = this.clickHandler;


        hasClickHandler = (clickHandler) != (null);
        if (hasClickHandler) {


            clickHandler.onClick(view);
        }
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x4 is in none of the masks in executeBindings; the handler is read in onClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MessageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 drives both the included bar and the LiveData lookup in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner to includedBar as well lets the LiveData observed there follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedBar.setLifecycleOwner(lifecycleOwner);
    }
}
