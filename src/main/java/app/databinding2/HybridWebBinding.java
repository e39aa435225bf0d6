/*
 * Binds a web page screen that includes two layouts, include_empty_error and include_title, and
 * forwards this binding's variables into them. The setters for the click handler, enabled flag,
 * page title and view model each set a bit and request a rebind. executeBindings pushes only the
 * changed values into the included bindings and then runs their bindings in the same pass. Pending
 * state, invalidation and the lifecycle owner are passed on to both included bindings, so the
 * three act as one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.hybrid.NativeViewModel;

public class HybridWebBinding extends FragmentHybridBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root in slot 0 includes two layouts placed in slots 1 and 2. The web view is found
        // by id into slot 3, which gives four slots.
        sIncludes.setIncludes(0, new String[]{"include_empty_error", "include_title"}, new int[]{1, 2},
                new int[]{R.layout.include_empty_error, R.layout.include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 3);
    }
    /**
     * Bits: 0x1 and 0x2 mean the included binding under local id 0 or 1 changed, 0x4 the click
     * handler, 0x8 enabled, 0x10 the page title, 0x20 the view model and 0x40 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public HybridWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HybridWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed-field slots for the two included bindings, which are local ids 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (EmptyErrorBinding) bindings[1]
            , (TitleBarBinding) bindings[2]
            , (com.brimemex.focuscafe.module.hybrid.HybridWebView) bindings[3]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting only in an included binding still makes this binding count as pending.
        if (includedEmpty.hasPendingBindings()) {
            return true;
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so a full rebind refreshes everything they
        // show.
        includedEmpty.invalidateAll();
        includedTitle.invalidateAll();
        requestRebind();
    }
    private boolean onChangeIncludedEmpty(EmptyErrorBinding IncludedEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // No branch of executeBindings tests 0x1 or 0x2. These bits only make the
                        // binding pending and request a rebind, and the executeBindingsOn calls in
                        // that rebind then run the included bindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludedTitle(TitleBarBinding IncludedTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4, 11, 12 and 14 are accepted; any other id returns false.
        if (4 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setPageTitle((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.brimemex.focuscafe.module.hybrid.NativeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner, so any LiveData they observe follows this
        // binding's lifecycle.
        includedEmpty.setLifecycleOwner(lifecycleOwner);
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedEmpty((EmptyErrorBinding) object, fieldId);
            case 1 :
                return onChangeIncludedTitle((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setPageTitle(@Nullable String PageTitle) {
        this.pageTitle = PageTitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        Boolean boxing = null;
        Boolean enabled = this.enabled;
        int androidViewViewVISIBLEAndroidViewViewGONE = 0;
        boolean enabledBoolean = false;
        String pageTitle = this.pageTitle;
        NativeViewModel viewModel = this.viewModel;

        // 0x48 covers a full rebind or a change of enabled. A null or false value unboxes to false
        // and hides the title include with GONE; true shows it with VISIBLE.
        if ((dirtyFlags & 0x48L) != 0) {

                    if (enabled != null) {
                        // read enabled.boolean
                        enabledBoolean = enabled.booleanValue();
                    }
            if((dirtyFlags & 0x48L) != 0) {
                if(enabledBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                boxing = enabled;
                // read ViewDataBinding.safeUnbox(enabled)
                boxing = ViewDataBinding.safeUnbox(boxing);
                // read enabled ? View.VISIBLE : View.GONE
                androidViewViewVISIBLEAndroidViewViewGONE = ((boxing) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x60 passes the view model to the include_empty_error binding on a full rebind or after
        // setViewModel.
        if ((dirtyFlags & 0x60L) != 0) {
            this.includedEmpty.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.includedTitle.getRoot().setVisibility(androidViewViewVISIBLEAndroidViewViewGONE);
        }
        // The masks 0x44 and 0x50 mean the click handler and page title are pushed to the title
        // include only when they, or a full rebind, changed.
        if ((dirtyFlags & 0x44L) != 0) {
            this.includedTitle.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.includedTitle.setTitle(pageTitle);
        }
        // These run after the values above are pushed, so the included bindings apply them in this
        // same pass instead of waiting for their own scheduled rebind.
        executeBindingsOn(includedEmpty);
        executeBindingsOn(includedTitle);
    }

    @Override
    public void setViewModel(@Nullable NativeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
