package com.brimemex.focuscafe.widget.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling wheel of text items; the pickers' dialogs fill it with setData and hear the item that
 * comes to rest in the middle.
 */
public class WheelPicker extends NumberPicker {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final List<String> mData = new ArrayList<>();
    private OnItemSelectedListener mListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (mListener != null) {
                mListener.onItemSelected(this, mData.get(newVal), newVal);
            }
        });
    }

    public void setData(List<String> data) {
        mData.clear();
        mData.addAll(data);
        // the shown values must shrink before the range, and grow after it
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, mData.size() - 1));
        if (!mData.isEmpty()) {
            setDisplayedValues(mData.toArray(new String[0]));
        }
        setWrapSelectorWheel(false);
    }

    public List<String> getData() {
        return mData;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setCurrentItem(int position, boolean smooth) {
        setValue(Math.max(0, Math.min(position, getMaxValue())));
    }
}
