/*
 * Attaches a click listener to the title text of an icon-picking layout whose list is a
 * RecyclerView. mapBindings fills three slots: the LinearLayout root at 0, the title text at 1 and
 * the RecyclerView from sViewsWithIds at 2. A ClickCallback with source id 1 is attached to the
 * title on each full rebind, and a tap forwards to the mClickHandler stored by setClickHandler.
 * Flag bits are set under the object lock and are read and cleared at the start of
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.binding.callback.ClickCallback;
import app.util.ViewAdapters;
import com.brimemex.focuscafe.R;

public class IconListBinding extends PlanChooseIconBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 must stay in step with the RecyclerView cast in the second constructor.
        sViewsWithIds.put(R.id.rv_icon, 2);
    }
    @NonNull
    public final LinearLayout mRootLayout;
    @Nullable
    public final android.view.View.OnClickListener mClickListener;
    // -1 until the first binding pass; set bits mark what has to be rebound
    public long mDirtyFlags = -1L;

    public IconListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public IconListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Only the root and the title have tags cleared; the RecyclerView is mapped by id.
        this.titleText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass can attach it.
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind flag and the only bit executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is handled; any other id returns false.
        if (4 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full rebind. Replacing the handler later needs no reattachment, because
        // onClick reads mClickHandler at tap time.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewAdapters.setCoffeeClickDelay(this.titleText, mClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        boolean hasClickHandler = false;
        // Reads mClickHandler, the field setClickHandler writes. sourceId is ignored, so any
        // callback from this binding reaches the same handler.
        android.view.View.OnClickListener clickHandler = mClickHandler;


        hasClickHandler = (clickHandler) != (null);
        if (hasClickHandler) {


            clickHandler.onClick(view);
        }
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x1 is never tested in executeBindings; it only makes hasPendingBindings report pending work until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Id 4 matches the id setVariable maps to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
