package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ViewClickListeners;
import group.member.item.GroupMemberAddItem;

public class FrameHolderBinding extends GroupMemberAddItemBinding {

    @d.b.n0
    public static final ViewDataBinding.j_2 sIncludes = null;
    @d.b.n0
    public static final SparseIntArray sViewsWithIds = null;
    @d.b.l0
    public final FrameLayout mRootLayout;
    // -1 until the first binding pass; set bits mark what has to be rebound
    public long mDirtyFlags = -1L;

    public FrameHolderBinding(@d.b.n0 d.l.l_2 bindingComponent, @d.b.l0 View root) {
        // One slot, the root alone, so the constructor passes no views to the parent.
        this(bindingComponent, root, Y(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FrameHolderBinding(d.l.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        z0(root);
        V();
    }

    @Override
    public boolean T() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void V() {
        synchronized (this) {
            // Bit 0x4 is set, but n clears the flags without binding anything.
            mDirtyFlags = 0x4L;
        }
        n0();
    }

    @Override
    public boolean a0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean S0(int variableId, @d.b.n0 Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // Ids 4 and 7 are accepted and stored so the caller sees them taken, though nothing in
            // this layout uses them.
            setClickHandler((ViewClickListeners) variable);
        } else if (7 == variableId) {
            setItemState((GroupMemberAddItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void n() {
        // Only clears the flags so T returns false after a pass; no view depends on the variables.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setClickHandler(@d.b.n0 ViewClickListeners ClickHandler) {
        // Sets no dirty bit, since no expression reads the handler.
        this.mClickHandler = ClickHandler;
    }

    @Override
    public void setItemState(@d.b.n0 GroupMemberAddItem ItemState) {
        this.mItemState = ItemState;
    }
}
