/*
 * Edit text that shows a clear icon as its right compound drawable while it has focus and holds
 * text, and empties itself when a touch ends on that icon. Focus changes and text changes both
 * recompute the icon, and the touch and long-press handlers test the same right-edge area.
 */
package com.brimemex.focuscafe.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.brimemex.focuscafe.R;

/**
 * 右边带有删除按钮的EditText
 */
public class ClearEditText extends AppCompatEditText {
    public Drawable clearIcon;

    public ClearEditText(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ClearEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ClearEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
        // Index 0 of the ClearEditText styleable; when it is not set, the default clear drawable
        // is used.
        clearIcon = typedArray.getDrawable(0);
        if (clearIcon == null) clearIcon = ContextCompat.getDrawable(context, R.drawable.ic_edit_text_clear);
        typedArray.recycle();
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon(focused && !TextUtils.isEmpty(getText()));
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Clearing with setText(null) comes back here with empty text, which hides the icon again.
        updateClearIcon(isFocused() && !TextUtils.isEmpty(text));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isInClearArea(event.getX())) {
            // The event is still passed to super below, so normal touch handling such as cursor
            // placement also runs.
            setText(null);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performLongClick(float x, float y) {
        if (isInClearArea(x)) {
            // Returning false keeps a long press on the icon from being handled as a long click.
            return false;
        }
        return super.performLongClick(x, y);
    }

    private boolean isInClearArea(float x) {
        // Example: a width of 600 and a right compound padding of 80 make any x from 520 to 600
        // count. Index 2 is the right drawable, so when there is no icon there is no area.
        return getCompoundDrawables()[2] != null && x >= (getWidth() - getCompoundPaddingRight()) && x <= getWidth();
    }

    private void updateClearIcon(boolean show) {
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1], show ? clearIcon : null, getCompoundDrawables()[3]);
    }
}
