/*
 * Binds a settings screen made of an included title bar and a status text that forwards clicks.
 * The include_title layout lands in slot 2 under the root, the status text sits in slot 1, and no
 * views are mapped by id. On a full rebind, executeBindings sets the title bar's text from a
 * string resource and attaches a ClickCallback to the status text. The click handler is passed to
 * the title bar on a full rebind or after setClickHandler sets bit 0x2. The included bar's pending
 * work, invalidation, lifecycle owner and binding pass all follow this binding's.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.brimemex.focuscafe.R;

public class TitleSettingBinding extends StudyBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 3 slots: root at 0, status text at 1 and the included title binding at 2. setIncludes at
        // index 0 puts the include directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0,
                new String[]{"include_title"},
                new int[]{2},
                new int[]{R.layout.include_title}
        );
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout mRootLayout;
    @Nullable
    public final android.view.View.OnClickListener mClickListener;
    // -1 until the first binding pass; set bits mark what has to be rebound
    public long mDirtyFlags = -1L;

    public TitleSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TitleSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the included title, reported
        // through onFieldChange.
        super(bindingComponent, root, 1
                , (TitleBarBinding) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass can attach it to the status text.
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
        // Pending work in the included title bar also counts, because this binding runs that bar's
        // pass.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is in both masks in executeBindings, so a full rebind sets the title, the
            // listener and the handler.
            mDirtyFlags = 0x4L;
        }
        // Invalidating the included bar as well makes its views rebind in the same pass.
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included title bar, is observed; other ids return false.
        switch (localFieldId) {
            case 0:
                return onIncludeTitleChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4 is accepted; other ids return false.
        if (4 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onIncludeTitleChanged(TitleBarBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A change in the included title sets bit 0x1, which executeBindings never tests; it only
                    // makes hasPendingBindings report pending work.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        // 0x6 covers a new click handler (0x2) and a full rebind (0x4). A null handler is passed
        // on as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.includedBar.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The title comes from the root view's resources and is set only on a full rebind.
            this.includedBar.setTitle(getRoot().getResources().getString(R.string.setting_partner));
            ViewAdapters.setCoffeeClickDelay(this.statusText, mClickListener);
        }
        // Runs the title bar's pass after this one, so the handler and title just set are applied
        // now.
        ViewDataBinding.executeBindingsOn(includedBar);
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        boolean hasClickHandler = false;
        // Reads the handler at tap time, so the callback attached once keeps calling the latest
        // handler; sourceId is not checked.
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
            // Bit 0x2 lies in the 0x6 mask, so the next pass hands the new handler on to the title
            // bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same lifecycle owner, so any LiveData it observes
        // follows this screen's lifecycle.
        includedBar.setLifecycleOwner(lifecycleOwner);
    }
}
