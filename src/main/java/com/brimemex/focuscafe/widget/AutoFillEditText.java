/*
 * Keeps a collapsed cursor from resting after a trailing '天' by moving it one place to the left.
 */
package com.brimemex.focuscafe.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * 文本以“天”结尾时，光标不会停在“天”之后
 */
public class AutoFillEditText extends AppCompatEditText {

    public AutoFillEditText(@NonNull Context context) {
        super(context);
    }

    public AutoFillEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFillEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        //光标位于末尾的“天”之后时，移到“天”之前
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed cursor is moved; a selected range that ends at the end of the text is
        // left as it is.
        if (selStart == selEnd) {
            String text = getText() != null ? getText().toString() : null;
            if (text != null && text.length() > 0 && text.charAt(text.length() - 1) == '天'
                    && selStart == text.length()) {
                // For "30天", a cursor at 3 moves to 2; the nested onSelectionChanged then sees 2,
                // which is not the length, so it does not loop.
                setSelection(text.length() - 1);
            }
        }
    }
}
