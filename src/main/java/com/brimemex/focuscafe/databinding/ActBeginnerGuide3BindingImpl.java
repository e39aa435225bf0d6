package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.beginnerguide.BeginnerGuideViewModel;

/** act_beginner_guide3 bound: the click listener goes to the views in slots 1, 2, 3. */
public class ActBeginnerGuide3BindingImpl extends ActBeginnerGuide3Binding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }

    private final View[] clickViews;
    private long mDirtyFlags = -1L;

    public ActBeginnerGuide3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActBeginnerGuide3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (View) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[6]);
        clickViews = new View[]{(View) bindings[1], (View) bindings[2], (View) bindings[3]};
        for (int i = 0; i < 7; i++) {
            if (bindings[i] != null) ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setSource(@Nullable String source) {
        this.mSource = source;
    }

    @Override
    public void setVm(@Nullable BeginnerGuideViewModel vm) {
        this.mVm = vm;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            for (View view : clickViews) {
                view.setOnClickListener(mOnClick);
            }
        }
    }
}
