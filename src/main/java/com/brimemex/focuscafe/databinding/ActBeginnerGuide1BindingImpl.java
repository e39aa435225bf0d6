package com.brimemex.focuscafe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.beginnerguide.BeginnerGuideViewModel;

/** act_beginner_guide1 bound: the click listener goes to the views in slots 1, 2, 3. */
public class ActBeginnerGuide1BindingImpl extends ActBeginnerGuide1Binding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.bg_view, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.bottom_view, 7);
    }

    private final View[] clickViews;
    private long mDirtyFlags = -1L;

    public ActBeginnerGuide1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActBeginnerGuide1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[4], (View) bindings[5], (RecyclerView) bindings[6], (View) bindings[7]);
        clickViews = new View[]{(View) bindings[1], (View) bindings[2], (View) bindings[3]};
        for (int i = 0; i < 8; i++) {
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
    public void setViewModel(@Nullable BeginnerGuideViewModel viewModel) {
        this.mViewModel = viewModel;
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
