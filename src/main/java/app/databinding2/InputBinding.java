/*
 * Binds a title bar with a back button, a help button and a title label, and takes two variables:
 * a click handler (id 4) and a title string (id 12). No id table is given, so all four views are
 * found through their tags. The constructor passes the two image buttons and the label to
 * TitleBarBinding before creating two click callbacks. dirtyFlags uses 0x1 for the handler, 0x2
 * for the title and 0x4 for a full invalidate. executeBindings sets the title on 0x2 or 0x4 and
 * attaches the callbacks only on 0x4, while onClick forwards either button's click to whichever
 * handler is current.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;

public class InputBinding extends TitleBarBinding implements ClickCallback.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @Nullable
    public final View.OnClickListener clickCallback;
    @Nullable
    public final View.OnClickListener clearCallback;
    @NonNull
    public final ConstraintLayout layoutRoot;
    public long dirtyFlags = -1;

    public InputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public InputBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.dirtyFlags = -1L;
        // The tags used to find these views are cleared once they are mapped into slots.
        this.backButton.setTag(null);
        this.helpButton.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleLabel.setTag(null);
        this.setRootTag(root);

        this.clickCallback = new ClickCallback(this, 1);
        this.clearCallback = new ClickCallback(this, 2);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            this.setClickHandler((View.OnClickListener) variable);
        } else if (12 == variableId) {
            // A value that is not a String fails this cast with a ClassCastException.
            this.setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: setTitle("Edit") leaves dirtyFlags at 0x2. Because 0x2 & 0x6 is nonzero the
        // label gets the text, while 0x2 & 0x4 is zero so the listeners are left as they were.
        String title = this.title;
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, title);
        }
        // Listeners are attached only on a full invalidate because the callbacks read clickHandler
        // at click time, so a new handler needs no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewAdapters.setOnClick(this.backButton, this.clickCallback);
            ViewAdapters.setOnClick(this.helpButton, this.clearCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        View.OnClickListener clickHandler = this.clickHandler;
        // Id 1 comes from the back button and id 2 from the help button; both reach the same
        // handler with the clicked view, and a null handler drops the click.
        switch (sourceId) {
            case 1: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
