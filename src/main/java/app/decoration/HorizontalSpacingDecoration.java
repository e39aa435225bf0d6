/*
 * Sets horizontal gaps for a horizontal list: the first item gets a left margin of first, the last
 * item a right margin of last, and every later item a left gap of spacing, so each gap is added
 * only once.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向间距
 */
public class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {

    public int first = 0;
    public int last = 0;
    public int spacing = 0;

    public HorizontalSpacingDecoration(int spacing){
        this.spacing = spacing;
    }

    public HorizontalSpacingDecoration(int first, int last, int spacing) {
        this.first = first;
        this.last = last;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if(parent.getChildAdapterPosition(view) == 0){
            outRect.left = first;
        }
        // Requires an attached adapter, since getAdapter() is dereferenced without a check.
        if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1){
            outRect.right = last;
        }
        // This check runs after the first-item check, and only positions above 0 reach it, so
        // first and spacing never apply to the same item.
        if(parent.getChildAdapterPosition(view) > 0){
            outRect.left = spacing;
        }
    }
}
