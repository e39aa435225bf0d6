/*
 * Sets chat-style vertical gaps when the adapter is a SimpleBindingAdapterWithClick. The first
 * item gets 32dp above and the last item 32dp below. Between items, the top gap depends on whether
 * the item and the one before it are block rows (ChatTimeItem or ChatOperateItem). Other adapters
 * get no offsets.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick;

import app.chat.message.ChatOperateItem;
import app.chat.message.ChatTimeItem;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

/**
 * 任务间距
 */
public class TaskSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();

        if (adapter instanceof SimpleBindingAdapterWithClick) {

            int position = parent.getChildAdapterPosition(view);

            List data = ((SimpleBindingAdapterWithClick) adapter).getData();


            // -1 is RecyclerView.NO_POSITION, returned for a view without an adapter position;
            // such a view keeps zero offsets.
            if (position == -1) {
                return;
            }

            if (position == 0) {
                outRect.top = SizeUtils.dp2px(32f);
            }

            if (position == data.size() - 1) {
                outRect.bottom = SizeUtils.dp2px(32f);
            }


            // Position 0 is skipped here, so its 32dp top stays. The upper bound guards data.get
            // when the adapter data is shorter than the laid-out position.
            if (position > 0 && position < data.size()) {
                Object model = data.get(position);
                Object previous = data.get(position - 1);


                boolean itemBlock = model instanceof ChatTimeItem || model instanceof ChatOperateItem;
                boolean previousBlock = previous instanceof ChatTimeItem || previous instanceof ChatOperateItem;


                // Block after block gets 12dp, non-block after non-block 24dp, non-block after
                // block 24dp, and block after non-block 32dp. For example, a ChatTimeItem
                // following a non-block item gets 32dp above it.
                if (itemBlock && previousBlock) {
                    outRect.top = SizeUtils.dp2px(12f);
                } else if (!itemBlock && !previousBlock) {
                    outRect.top = SizeUtils.dp2px(24f);
                } else if (previousBlock) {
                    outRect.top = SizeUtils.dp2px(24f);
                } else {
                    outRect.top = SizeUtils.dp2px(32f);
                }
            }


        }
    }
}
