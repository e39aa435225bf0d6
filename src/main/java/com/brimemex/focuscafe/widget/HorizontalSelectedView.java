/*
 * Draws a horizontal row of text items with one selected item centered in a larger bold paint, and
 * changes the selection each time the finger drags one item width sideways. Touch events update
 * scrollOffset and selectedPosition, onDraw places every item relative to the selected one using
 * itemWidth and scrollOffset, and setData, setSelectedPosition, selectNext and selectPrevious
 * change the selection directly.
 */
package com.brimemex.focuscafe.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.brimemex.focuscafe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 水平滑动选择View
 */
@Deprecated
public class HorizontalSelectedView extends View {
    public int itemWidth;
    public int normalColor;
    public float normalTextSize;
    public int normalTextHeight = 0;
    public int selectedTextHeight = 0;
    /**
     * Average width of the two items beside the selection; half of it is subtracted from the x of
     * each unselected item.
     */
    public int neighborHalfWidth = 0;
    public int selectedColor;
    public float selectedTextSize;
    public int viewWidth;//view宽度
    public int viewHeight;//view高度
    public List<String> items = new ArrayList<>();//集合
    public int selectedPosition;//被选中的位置
    public int visibleCount = 5;//可见数量

    public boolean firstLayout = true;

    public TextPaint normalPaint;
    public Paint selectedPaint;
    public Rect textBounds = new Rect();
    /**
     * Horizontal drag distance since the last step, added to the x of every item; it is reset to 0
     * on a step and on release.
     */
    public float scrollOffset;
    /**
     * Finger x where the current step started; it moves to the finger only when a step happens, so
     * each step needs a full itemWidth of drag.
     */
    public float lastTouchX;

    public OnHorizontalScrollListener scrollListener;
    public Context context;

    public HorizontalSelectedView(Context context) {
        this(context, null);
    }

    public HorizontalSelectedView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalSelectedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setWillNotDraw(false);
        setClickable(true);
        initAttributes(attrs);
        initPaints();
    }

    /**
     * 初始化属性
     */
    private void initAttributes(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HorizontalSelectedView);
        // Styleable indices: 0 is the visible count (default 5), 1 the selected color, 2 the
        // selected size (default 50 px), 3 the normal color and 4 the normal size (default 40 px).
        visibleCount = ta.getInteger(0, 5);
        selectedTextSize = ta.getDimensionPixelSize(2, 50);
        selectedColor = ta.getColor(1, context.getResources().getColor(android.R.color.black));
        normalTextSize = ta.getDimensionPixelSize(4, 40);
        normalColor = ta.getColor(3, context.getResources().getColor(android.R.color.darker_gray));
        ta.recycle();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        normalPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(normalTextSize);
        normalPaint.setColor(normalColor);
        selectedPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(selectedColor);
        selectedPaint.setTextSize(selectedTextSize);
        selectedPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }


    /**
     * 选中下一个
     */
    public void selectNext() {
        if (selectedPosition < items.size() - 1) {
            selectedPosition++;
            invalidate();
        }
    }

    /**
     * 选择上一个
     */
    public void selectPrevious() {
        if (selectedPosition > 0) {
            selectedPosition--;
            invalidate();
        }
    }

    /**
     * 被选中的字符
     */
    public String getSelectedString() {
        if (items.size() != 0) {
            return items.get(selectedPosition);
        } else {
            return null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The size is read on the first draw because getWidth is 0 before layout, so visibleCount
        // must be set before then, and later size changes are not picked up.
        if (firstLayout) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            itemWidth = viewWidth / visibleCount;
            firstLayout = false;
        }
        // Nothing is drawn when the list is empty or the position is out of range.
        if (selectedPosition >= 0 && selectedPosition <= items.size() - 1 ) {
            // draw strings
            String selectedString = items.get(selectedPosition);
            selectedPaint.getTextBounds(selectedString, 0, selectedString.length(), textBounds);
            int textWidth = textBounds.width();
            selectedTextHeight = textBounds.height();
            // Example: a width of 500 and text 80 px wide give x = 250 - 40 = 210 before
            // scrollOffset is added; adding half the bounds height to the middle places the
            // baseline so the text sits about centered.
            canvas.drawText(items.get(selectedPosition), getWidth() / 2 - textWidth / 2 + scrollOffset, getHeight() / 2 + selectedTextHeight / 2, selectedPaint);
            for (int i = 0; i < items.size(); i++) {
                // Needs items on both sides of the selection; at either end the last computed
                // value stays, which is 0 until a middle item has been selected.
                if (selectedPosition > 0 && selectedPosition < items.size() - 1) {
                    normalPaint.getTextBounds(items.get(selectedPosition - 1), 0, items.get(selectedPosition - 1).length(), textBounds);
                    int preStringWidth = textBounds.width();
                    normalPaint.getTextBounds(items.get(selectedPosition + 1), 0, items.get(selectedPosition + 1).length(), textBounds);
                    int nextStringWidth = textBounds.width();
                    neighborHalfWidth = (preStringWidth + nextStringWidth) / 2;
                }
                if (i == 0) {
                    normalPaint.getTextBounds(items.get(0), 0, items.get(0).length(), textBounds);
                    // The height of item 0 sets the baseline for every unselected item.
                    normalTextHeight = textBounds.height();
                }
                if (i == selectedPosition) continue;
                // Example: a width of 500 with visibleCount 5 gives itemWidth 100; with selection
                // 2 and neighbors 60 and 40 px wide, neighborHalfWidth is 50 and item 3 starts at
                // 100 + 250 - 25 = 325. Items past the edges are drawn outside the view.
                canvas.drawText(items.get(i), (i - selectedPosition) * itemWidth + getWidth() / 2 - neighborHalfWidth / 2 + scrollOffset, getHeight() / 2 + normalTextHeight / 2, normalPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener sees every raw event before this view handles it.
        if (scrollListener != null) {
            scrollListener.onTouch(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag until the finger lifts.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastTouchX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float eventX = event.getX();
                if (selectedPosition == 0 || selectedPosition == items.size() - 1) {
                    // At the first or last item the offset grows at two thirds of the drag, so a
                    // 90 px drag moves the text 60 px.
                    scrollOffset = (float) ((eventX - lastTouchX) / 1.5);
                } else {
                    scrollOffset = eventX - lastTouchX;
                }
                // A rightward drag of a full itemWidth selects the previous item and a leftward
                // one selects the next; lastTouchX then moves to the finger, so the next step
                // needs another itemWidth. With itemWidth 100, a drag from 300 to 410 steps once.
                if (eventX > lastTouchX) {
                    if (eventX - lastTouchX >= itemWidth) {
                        if (selectedPosition > 0) {
                            scrollOffset = 0;
                            selectedPosition--;
                            lastTouchX = eventX;
                            // FLAG_IGNORE_GLOBAL_SETTING makes the tick play even when haptic
                            // feedback is turned off in the system settings.
                            performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        }
                    }
                } else {
                    if (lastTouchX - eventX >= itemWidth) {
                        if (selectedPosition < items.size() - 1) {
                            scrollOffset = 0;
                            selectedPosition++;
                            lastTouchX = eventX;
                            performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        }
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                scrollOffset = 0;
                invalidate();
                break;
            default:
                break;
        }
        // Consuming every event keeps the whole gesture coming to this view.
        return true;
    }

    /**
     * 设置数据
     */
    public void setData(List<String> items) {
        // Keeps the caller's list reference and selects the middle item: 5 items select 2, 4 items
        // select 2, and an empty list selects 0.
        this.items = items;
        selectedPosition = items.size() / 2;
        invalidate();
    }

    public void setOnHorizontalScrollListener(OnHorizontalScrollListener onHorizontalScrollListener) {
        this.scrollListener = onHorizontalScrollListener;
    }

    /**
     * 设置可见数量
     */
    public void setSeeSize(int seeSize) {
        // Non-positive counts are ignored because itemWidth divides by this value.
        if (seeSize > 0) {
            this.visibleCount = seeSize;
            invalidate();
        }
    }

    /**
     * 设置选择位置
     */
    public void setSelectedPosition(int selectedPosition) {
        if (selectedPosition >= 0 && selectedPosition < items.size()) {
            this.selectedPosition = selectedPosition;
            invalidate();
        }
    }

    public interface OnHorizontalScrollListener {
        void onTouch(MotionEvent event);
    }
}
