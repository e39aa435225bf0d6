/*
 * Gives every list item a bottom gap of spacing pixels and also gives the item at position 0 an
 * equal top gap, so the list is padded above its first item too.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 底部间距
 */
public class BottomSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public BottomSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
        if (parent.getChildPosition(view) == 0) {
            outRect.top = spacing;
        }
    }

}
