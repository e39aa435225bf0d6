/*
 * Lays children out left to right, wrapping them into rows. It supports item spacing, row spacing,
 * a maximum row count, an optional fixed number of items per row, and per-row alignment. onMeasure
 * measures each visible child and adds up row widths, heights and spacing to size the layout and
 * set lineCount. onLayout repeats the same wrap decisions using the measured sizes, stores each
 * row's views, width and height, and then positions them. Both passes must break rows by the same
 * rule, so a change to one wrap condition needs the same change in the other. Children are cast to
 * MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package com.brimemex.focuscafe.widget.flowlayout;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.brimemex.focuscafe.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Rebuilt on every onLayout; entry i lines up with lineHeights and lineWidths entry i.
     */
    public List<List<View>> lineViews = new ArrayList<>();
    /**
     * 每一行的高度
     */
    public List<Integer> lineHeights = new ArrayList<>();


    public int maxLines = Integer.MAX_VALUE; // 最大行数
    /**
     * A value of zero or less means no per-row count, so only width decides wraps. A positive
     * value breaks every N child indexes and ignores width entirely.
     */
    public int itemsPerLine = -1; // 每行最多显示元素数
    /**
     * Set by onMeasure: 0 with no children, otherwise 1 plus one for each wrap taken before the
     * maxLines stop.
     */
    public int lineCount;

    /**
     * 每一行的宽度
     */
    public List<Integer> lineWidths = new ArrayList<>();

    /**
     * 每个元素左右边距
     * 注意：第一个元素不需要前面的边距，最后一个元素不需要后面的边距
     */
    public int itemSpacing;
    /**
     * 行与行的边距
     */
    public int lineSpacing;

    public List<View> currentLine = new ArrayList<>();
    /**
     * When the attribute is absent, the field keeps 0, which is GRAVITY_CENTER.
     */
    public int gravity; // 内容对齐方式

    public static final int GRAVITY_NONE = -1;
    public static final int GRAVITY_END = 1;
    public static final int GRAVITY_CENTER = 0;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        int n = typedArray.getIndexCount();

        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            // Attributes are matched by their raw index: 5 is gravity, 1 line spacing, 0 item
            // spacing, 3 max lines and 2 items per line; any other index is ignored.
            if (attr == 5) {
                gravity = typedArray.getInt(attr, GRAVITY_NONE);
            } else if (attr == 1) {
                lineSpacing = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            } else if (attr == 0) {
                itemSpacing = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            } else if (attr == 3) {
                maxLines = typedArray.getInt(attr, Integer.MAX_VALUE);
            } else if (attr == 2) {
                itemsPerLine = typedArray.getInt(attr, -1);
            }
        }

        typedArray.recycle();
    }

    public void setItemSpacing(int unit, int value) {
        // Converts with the system display metrics, not this view's context, and truncates to
        // whole pixels.
        itemSpacing = (int) TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
        requestLayout();
        invalidate();
    }

    public void setLineSpacing(int unit, float value) {
        lineSpacing = (int) TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
        requestLayout();
        invalidate();
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Both layout passes cast child params to MarginLayoutParams, so every child must get one
        // of these.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    public int getLineCount() {
        return lineCount;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean ranOutOfLines = false;
        int totalLine = 0;

        lineViews.clear();
        lineHeights.clear();
        lineWidths.clear();

        currentLine.clear();

        int width = getWidth();

        int lineHeight = 0;
        int lineWidth = 0;

        int cCount = getChildCount();

        boolean firstLine = true;

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // 某一行元素过多(还有可能是因为设置了单行上的最大显示元素数目，而换行)
            // 折返：另起新行
            if (shouldBreakBefore(i) || (!hasItemsPerLineLimit()
                    && childWidth + lineWidth + lp.leftMargin + lp.rightMargin
                    + (firstLine ? 0 :
                    itemSpacing) > width - getPaddingLeft() - getPaddingRight())) {

                // Wrap: the finished row is stored and this child starts the next one. Example:
                // available width 300, row width 250, child 40, spacing 16 gives 306 > 300, so the
                // child wraps.
                lineHeights.add(lineHeight);
                lineWidths.add(lineWidth);

                lineViews.add(currentLine);
                lineHeight = lp.topMargin + childHeight + lp.bottomMargin;

                lineWidth = 0;

                currentLine = new ArrayList<>();

                // 设置的行数达到最大值，退出循环
                totalLine++;
                // Example with maxLines 2: the first wrap makes totalLine 1 and continues, the
                // second makes it 2 and stops. This child and the ones after it get no layout call
                // in this pass.
                if (totalLine >= maxLines) {
                    ranOutOfLines = true;
                    break;
                } else {
                    firstLine = true;
                }

            }


            // Only an item after the first one in a row pays the itemSpacing gap.
            lineWidth += lp.leftMargin + childWidth + lp.rightMargin + (firstLine ? 0 : itemSpacing);


            lineHeight = Math.max(lineHeight, lp.topMargin + childHeight + lp.bottomMargin);
            firstLine = false;

            currentLine.add(child);
        }

        // Closes the open last row unless the limit already stopped the loop; with no visible
        // children this still adds one empty row.
        if (!ranOutOfLines) {
            lineHeights.add(lineHeight);
            lineWidths.add(lineWidth);

            lineViews.add(currentLine);

            totalLine++;
        }

        int left = getPaddingLeft();
        int top = getPaddingTop();

        for (int i = 0; i < totalLine; i++) {
            currentLine = lineViews.get(i);
            lineHeight = lineHeights.get(i);
            lineWidth = lineWidths.get(i);

            switch (gravity) {
                case GRAVITY_NONE:
                    left = getPaddingLeft();
                    break;
                case GRAVITY_END:
                    left = width - lineWidth - getPaddingRight();
                    break;
                case GRAVITY_CENTER:
                    // Example: width 300, row width 200, left padding 10 gives a start at 60.
                    left = (width - lineWidth) / 2 + getPaddingLeft();
                    break;
            }

            for (int j = 0; j < currentLine.size(); j++) {
                View child = currentLine.get(j);
                if (child.getVisibility() == GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                int lc = left + lp.leftMargin;
                // Children are bottom-aligned in their row. Example: top 0, row height 50, child
                // height 30, bottom margin 4 puts the child from 16 to 46.
                int tc = top + lineHeight;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc - lp.bottomMargin - child.getMeasuredHeight();

                child.layout(lc, bc, rc, tc - lp.bottomMargin);

                // Spacing is added after every child, including the last, but the next row resets
                // left through the gravity switch.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + itemSpacing;
            }

            top += lineHeight + lineSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Starts at one row and drops to zero only when there are no children at all.
        lineCount = 1;
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int mWidth = 0;
        int mHeight = 0;

        int cCount = getChildCount();
        if (cCount == 0) {
            lineCount = 0;
        }


        int totalLine = 1; // 当前行

        int lineHeight = 0;
        int lineWidth = 0;
        boolean firstLine = true;

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // A GONE last child still has to close the row in progress, or its height would be
                // lost.
                if (i == cCount - 1) {
                    mWidth = Math.max(lineWidth, mWidth);
                    mHeight += lineHeight;
                }
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            // Width and height include margins, so the wrap test matches the margin-inclusive sum
            // used in onLayout.
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // 换行
            if (shouldBreakBefore(i) || (!hasItemsPerLineLimit() && lineWidth + childWidth
                    + (firstLine ? 0 :
                    itemSpacing) > sizeWidth - getPaddingLeft() - getPaddingRight())) {
                mWidth = Math.max(mWidth, lineWidth);

                mHeight = mHeight + lineHeight;

                // 行数达到限定值
                if (totalLine >= maxLines) {
                    break;
                }


                // The new row starts with this child alone, so no spacing is added.
                lineWidth = childWidth;
                lineHeight = childHeight;

                // Row spacing is added only when a new row begins, so a single row has none.
                mHeight += lineSpacing;

                totalLine++;
                lineCount++;
            } else {
                lineWidth += childWidth + (firstLine ?
                        0 : itemSpacing);
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // The last child closes its row whether or not it wrapped.
            if (i == cCount - 1) {
                mWidth = Math.max(lineWidth, mWidth);
                mHeight += lineHeight;
            }

            firstLine = false;
        }

        // Under AT_MOST or UNSPECIFIED the content size plus padding is reported without clamping
        // to the given size.
        if (modeWidth != MeasureSpec.EXACTLY) {
            mWidth = mWidth + getPaddingLeft() + getPaddingRight();
        } else {
            mWidth = sizeWidth;
        }

        if (modeHeight != MeasureSpec.EXACTLY) {
            mHeight = mHeight + getPaddingTop() + getPaddingBottom();
        } else {
            mHeight = sizeHeight;
        }

        setMeasuredDimension(mWidth, mHeight);

    }

    /**
     * Does not request a layout, so the new alignment applies from the next layout pass.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * 最大行数
     *
     * @param maxLines 小于 0 时按 0 来处理
     */
    public void setMaxLines(int maxLines) {
        // A value of 0 acts like 1 in both passes, because the limit is checked only at a wrap,
        // after the first row is counted.
        this.maxLines = Math.max(0, maxLines);
        requestLayout();
        invalidate();
    }

    private boolean shouldBreakBefore(int index) {
        // Uses the raw child index, so GONE children still count. Example with itemsPerLine 3:
        // indexes 3, 6 and 9 start new rows.
        return itemsPerLine > 0 && index > 0 && index % itemsPerLine == 0;
    }

    private boolean hasItemsPerLineLimit() {
        return itemsPerLine > 0;
    }
}
