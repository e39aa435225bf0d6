package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The plumbing shared by the VIP centre's and the coupon screens' bindings: one dirty flag, set by
 * each variable's setter; executeBindings hands over to bind(). Views are found by id (ids(...)
 * numbers them from slot 1; slot 0 is the tagged root).
 */
public abstract class PlainBinding extends ViewDataBinding {
    /** Variable ids of list rows (SimpleBindingAdapterWithClick): the row and its click presenter. */
    static final int BR_ITEM = 7;
    static final int BR_CLICK_EVENT = 4;

    private boolean mDirty = true;

    protected PlainBinding(View root) {
        super(null, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    static SparseIntArray ids(int... ids) {
        SparseIntArray out = new SparseIntArray();
        for (int i = 0; i < ids.length; i++) {
            out.put(ids[i], i + 1);
        }
        return out;
    }

    /** Marks the binding dirty and schedules it. */
    protected void changed() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        changed();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        bind();
    }

    protected abstract void bind();

    static void click(View.OnClickListener listener, View... views) {
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(listener);
            }
        }
    }
}
