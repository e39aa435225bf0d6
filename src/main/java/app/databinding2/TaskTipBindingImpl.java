/*
 * Wires four text views to click callbacks that all forward to one settable OnClickListener. The
 * constructor maps six slots: the root, four bound text views, and tv_tip found by id. It then
 * creates four ClickCallback instances numbered 1 to 4 and calls invalidateAll. The pass that
 * follows sees bit 0x2 and attaches each callback to its view through
 * ViewAdapters.setCoffeeClickDelay.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.ClickCallback;
import app.util.ViewAdapters;

import com.brimemex.focuscafe.R;

/**
 * Binds a layout with four clickable text views. Every click from them goes to one shared
 * OnClickListener, and onClick(int, View) uses the source id to tell the clicks apart.
 */
public class TaskTipBindingImpl extends DialogTaskDetailDeleteBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_tip is captured in slot 5 by id and passed to the parent, but no callback is attached
        // to it here.
        sViewsWithIds.put(R.id.tv_tip, 5);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public TaskTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public TaskTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order 4, 1, 2, 3, 5 is matched to the parent constructor's parameters, and that
        // parameter order decides which field receives which view.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        this.contentText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickCallback(this, 4);
        mCallback9 = new ClickCallback(this, 2);
        mCallback10 = new ClickCallback(this, 3);
        mCallback8 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than OR-ing it, which still leaves the pass the one bit that
            // re-attaches all four callbacks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // A value under id 4 that is not an OnClickListener throws ClassCastException; any
            // other id returns false.
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // 0x1 marks the listener as changed, but executeBindings acts only on 0x2. A new
            // listener still takes effect because onClick reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 4 are notified even though no view needs updating for a new
        // listener.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click callbacks are only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            ViewAdapters.setCoffeeClickDelay(this.contentText, this.mCallback11);
            ViewAdapters.setCoffeeClickDelay(this.confirmText, this.mCallback8);
            ViewAdapters.setCoffeeClickDelay(this.cancelText, this.mCallback9);
            ViewAdapters.setCoffeeClickDelay(this.titleText, this.mCallback10);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // clickListener != null
        boolean ClickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener ClickListener = mClickListener;

        // All four cases forward the clicked view, so the listener tells the taps apart by that
        // view rather than by the source id. For example, tapping cancelText fires mCallback9 with
        // source id 2, which hands cancelText to the listener. An unknown source id matches no
        // case and is ignored.
        switch (sourceId) {
            case 1: {
                // A null listener turns the click into a no-op instead of a NullPointerException.
                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {
                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {
                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {
                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {
                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    /**
     * Created once with source id 2 and attached to cancelText on each full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
}
