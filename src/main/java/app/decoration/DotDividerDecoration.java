/*
 * Reserves vertical gaps between list items and draws a vertical line of dotWidth pixels from each
 * item's dot view to the next item's dot. getItemOffsets sets the gaps: firstItemTop above item 0,
 * itemSpacing above every other item and lastItemBottom below the final item. onDraw walks the
 * attached children in layout order and draws the lines across those gaps. Each item layout is
 * expected to contain a view with id v_dot.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.R;

import androidx.annotation.NonNull;
import androidx.annotation.ColorInt;

/**
 * 在相邻条目的圆点之间绘制连线
 */
public class DotDividerDecoration extends RecyclerView.ItemDecoration {

    public int itemSpacing;
    public int firstItemTop, lastItemBottom;
    public Paint dotPaint;
    public int dotWidth;

    public DotDividerDecoration(@ColorInt int dotColor, int dotWidth, int itemSpacing) {
        this(dotColor, dotWidth, itemSpacing, 0, 0);
    }

    public DotDividerDecoration(@ColorInt int dotColor, int dotWidth, int itemSpacing, int firstItemTop, int lastItemBottom) {
        dotPaint = new Paint();
        dotPaint.setColor(dotColor);

        this.dotWidth = dotWidth;
        this.itemSpacing = itemSpacing;
        this.firstItemTop = firstItemTop;
        this.lastItemBottom = lastItemBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = itemSpacing;
        } else {
            outRect.top = firstItemTop;
        }

        // Only the final adapter item gets lastItemBottom; with a single item, that item receives
        // both firstItemTop and lastItemBottom.
        if (parent.getAdapter() != null && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = lastItemBottom;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childNum = parent.getChildCount();
        for (int idx = 0; idx < childNum; idx++) {
            View dotChild = parent.getChildAt(idx);

            View dotView = dotChild.findViewById(R.id.v_dot);

            int dotViewPos = parent.getChildAdapterPosition(dotChild);

            // Centers the line on the dot: a dot spanning x 20 to 40 with dotWidth 4 gives left 30
            // - 2 = 28 and right 32.
            float dotLeft = (dotView.getLeft() + dotView.getRight()) / 2f - dotWidth / 2f;
            float dotRight = dotLeft + dotWidth;

            // The dot's bottom is measured relative to its own parent and the child's top is
            // added, which gives parent coordinates only when the dot sits directly in the item
            // root.
            float dotTop = dotChild.getTop() + dotView.getBottom();

            float dotBottom;

            if (idx < childNum - 1) {
                View nextChild = parent.getChildAt(idx + 1);
                dotBottom = nextChild.getTop() + nextChild.findViewById(R.id.v_dot).getTop();
            } else {
                // For the last attached child, the line has zero length if it is the final adapter
                // item; otherwise it runs to the child's bottom toward the next item, which is not
                // attached.
                if (parent.getAdapter() != null && dotViewPos == (parent.getAdapter().getItemCount() - 1)) {
                    dotBottom = dotTop;
                } else {
                    dotBottom = dotChild.getBottom();
                }
            }

            c.drawRect(dotLeft, dotTop, dotRight, dotBottom, dotPaint);
        }
    }


}
