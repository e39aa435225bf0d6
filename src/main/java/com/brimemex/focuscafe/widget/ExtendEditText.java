/*
 * Edit text that lets one listener intercept deletions before they reach the text. It wraps the
 * keyboard's input connection so that both ways a soft keyboard deletes, deleteSurroundingText and
 * a DEL key event, ask the listener first, and a true answer stops the deletion.
 */
package com.brimemex.focuscafe.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * 扩展EditText，用于监听DEL按键事件
 */

public class ExtendEditText extends AppCompatEditText {
    public OnDelKeyListener delKeyListener = null;

    public ExtendEditText(@NonNull Context context) {
        super(context);
    }

    public ExtendEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every new connection is wrapped; passing true as mutable lets the wrapper's target be
        // replaced later.
        return new DelKeyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public OnDelKeyListener getOnDelKeyListener() {
        return delKeyListener;
    }

    /**
     * Passing null turns interception off, and deletions then go straight to the text.
     */
    public void setOnDelKeyListener(OnDelKeyListener delKeyListener) {
        this.delKeyListener = delKeyListener;
    }

    public interface OnDelKeyListener {
        /**删除单个字符或者删除指定范围字符时被调用，被处理后return true，反之false*/
        boolean onDelKey();
    }

    /**
     * An inner class, not static, so each call reads the current delKeyListener, and a listener
     * set after the connection was made still applies.
     */
    public class DelKeyInputConnection extends InputConnectionWrapper {
        public DelKeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        /**
         * 软键盘的删除事件以InputConnection方法回调的形式分发到EditText，
         * 这里先交给监听器处理
         */
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // The listener is asked for a deletion of any length, including forward deletes.
            if (delKeyListener !=null && delKeyListener.onDelKey()) {
                //监听器已处理
                return false;
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        /**
         * DEL键按下时先交给监听器处理，已处理则不再分发
         */
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the DOWN event is checked; the matching UP event is always passed on.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL && delKeyListener != null) {
                if (delKeyListener.onDelKey()) {
                    return false;
                }
            }
            return super.sendKeyEvent(event);
        }
    }

    /**
     * 返回EditText的delKeyListener
     */
    public static OnDelKeyListener peekDelKeyListener(ExtendEditText editText) {
        return editText.delKeyListener;
    }
}
