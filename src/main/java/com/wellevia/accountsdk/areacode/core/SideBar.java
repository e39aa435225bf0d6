/*
 * Draws the current section letters as a narrow vertical column and reports which letter the
 * finger is over. The activity supplies the letters and a listener. Each letter gets an equal
 * slice of the view's height, and each touch is mapped to a slice index. A change of index calls
 * the listener and shows the letter in the optional hint TextView until the finger lifts.
 */
package com.wellevia.accountsdk.areacode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellevia.accountsdk.utils.DeviceUtils2;

public class SideBar extends View {
    public String[] letters = new String[0];

    public Paint paint;
    public TextView hintView;

    public OnTouchingLetterChangedListener listener;
    /**
     * Index last reported, or -1 when no touch is active; the listener fires only when the finger
     * moves into a different letter.
     */
    public int lastIndex = -1;

    public interface OnTouchingLetterChangedListener {

        void onTouchingLetterChanged(String s);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public SideBar(Context context,
                   AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    public SideBar(Context context) {
        super(context);
        paint = new Paint();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int i = lastIndex;
        OnTouchingLetterChangedListener listener = this.listener;

        // Maps y to a slice: with a height of 300 px and 10 letters, y = 95 gives (int)(95 / 300 *
        // 10) = 3. Indexes outside 0 to length-1 are ignored.
        final int c = (int) (y / getHeight() * letters.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
                lastIndex = -1;
                invalidate();

                if (hintView != null) {
                    hintView.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                if (i != c) {
                    if (c >= 0 && c < letters.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(letters[c]);
                        }

                        if (hintView != null) {
                            hintView.setText(letters[c]);
                            hintView.setVisibility(View.VISIBLE);
                        }

                        lastIndex = c;
                        invalidate();
                    }
                }
                break;
        }
        // Consumes every event so the bar keeps receiving the whole gesture.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 修改宽高
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // On each draw, sets the width to 25 and the height to 15 per letter through
        // DeviceUtils2.dpToPx, the same per-letter unit used for the drawn rows.
        int width = DeviceUtils2.dpToPx(getContext(), 25.0F);
        layoutParams.width = width;
        layoutParams.height = DeviceUtils2.dpToPx(getContext(), 15 * letters.length);
        setLayoutParams(layoutParams);

        float singleHeight = DeviceUtils2.dpToPx(getContext(), 15.0F);

        for (int i = 0; i < letters.length; i++) {
            paint.setColor(Color.rgb(0, 122, 255));
            paint.setAntiAlias(true);
            paint.setTextSize(30);
            float x = width / 2 - paint.measureText(letters[i]) / 2;
            // Each baseline sits at the bottom of its slot, at (i + 1) * singleHeight, and x
            // centres the text in the width. paint is reset after each letter, so the colour,
            // antialiasing and 30 px text size are set again inside the loop.
            canvas.drawText(letters[i], x, singleHeight + i * singleHeight, paint);
            paint.reset();
        }
    }

    public void setTextView(TextView dialogView) {
        hintView = dialogView;
    }
}
