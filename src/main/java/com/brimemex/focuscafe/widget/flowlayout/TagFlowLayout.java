package com.brimemex.focuscafe.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import app.flow.tag.TagAdapter;

/**
 * A FlowLayout filled from a TagAdapter: one child per item, selected children marked with
 * setSelected(true); a tap toggles the tag (a single choice when maxSelectCount is 1) and is
 * reported to the listener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mAdapter;
    private OnTagClickListener mListener;
    private int mMaxSelectCount = -1;
    private final Set<Integer> mSelected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        mAdapter.setOnDataChangedListener(this);
        mSelected.clear();
        mSelected.addAll(adapter.getSelectedPositions());
        fill();
    }

    public TagAdapter getAdapter() {
        return mAdapter;
    }

    public void setMaxSelectCount(int count) {
        mMaxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelected);
    }

    @Override
    public void onDataChanged(java.util.List t) {
        mSelected.clear();
        mSelected.addAll(mAdapter.getSelectedPositions());
        fill();
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            View view = mAdapter.getView(this, i, mAdapter.getItem(i));
            view.setSelected(mSelected.contains(i) || mAdapter.isSelected(i, mAdapter.getItem(i)));
            view.setOnClickListener(v -> {
                toggle(position);
                if (mListener != null) {
                    mListener.onTagClick(v, position, this);
                }
            });
            addView(view);
        }
    }

    private void toggle(int position) {
        if (mSelected.contains(position)) {
            mSelected.remove(position);
        } else {
            if (mMaxSelectCount == 1) {
                mSelected.clear();
            } else if (mMaxSelectCount > 0 && mSelected.size() >= mMaxSelectCount) {
                return;
            }
            mSelected.add(position);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(mSelected.contains(i));
        }
    }
}
