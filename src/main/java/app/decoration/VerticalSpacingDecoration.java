/*
 * Sets vertical gaps: the first item gets firstItemTop above it, the last item gets lastItemBottom
 * below it, and every item after the first gets itemSpacing above it, so adjacent items never both
 * add space to one gap.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {

    public int firstItemTop = 0;
    public int lastItemBottom = 0;
    public int itemSpacing = 0;

    /**
     * The first and last margins keep their default of 0, so only the gap between items applies.
     */
    public VerticalSpacingDecoration(int spacing){
        this.itemSpacing = spacing;
    }

    public VerticalSpacingDecoration(int firstItemTop, int lastItemBottom, int itemSpacing) {
        this.firstItemTop = firstItemTop;
        this.lastItemBottom = lastItemBottom;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if(parent.getChildAdapterPosition(view) == 0){
            outRect.top = firstItemTop;
        }
        // Requires an attached adapter, since getAdapter() is dereferenced without a check.
        if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1){
            outRect.bottom = lastItemBottom;
        }

        // Runs after the first-item check and only for positions above 0, so firstItemTop and
        // itemSpacing never apply to the same item.
        if(parent.getChildAdapterPosition(view) > 0){
            outRect.top = itemSpacing;
        }
    }
}
