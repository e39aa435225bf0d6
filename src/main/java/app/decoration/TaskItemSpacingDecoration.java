/*
 * Adds vertical spacing around TaskItem entries only, and only when the adapter is a
 * SimpleBindingAdapterWithClick. For each item, it reads the previous, current and next models
 * from the adapter's data to choose the offsets. Other adapters fall back to spacing below every
 * item and above the first item.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.focuscafe.network.resultbeans.TaskItem;
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick;

import java.util.List;

public class TaskItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public TaskItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof SimpleBindingAdapterWithClick) {

            List<Object> models = ((SimpleBindingAdapterWithClick) adapter).getData();

            int position = parent.getChildAdapterPosition(view);

            Object preModel = null;
            Object curMode = null;
            Object nextMode = null;

            // Neighbors stay null when out of range, so position 0 has no previous model and the
            // last position has no next model.
            if (models.size() > 0 && position - 1 >= 0){
                preModel = models.get(position - 1);
            }
            if(position >= 0 && position < models.size()){
                curMode = models.get(position);
            }
            if(position + 1 < models.size()){
                nextMode = models.get(position + 1);
            }

            // 只有任务项留间距：没有上一项时留顶部，后面是任务或已到末尾时留底部
            if (curMode instanceof TaskItem) {
                // Example: data [Header, Task, Task]. The first Task has a previous model, so its
                // top is 0; the next model is a Task, so its bottom is spacing.
                outRect.top = preModel == null ? spacing : 0;
                outRect.bottom = nextMode == null || nextMode instanceof TaskItem ? spacing : 0;
            } else {
                // Non-task rows get no offsets, and so does a view with no adapter position (-1),
                // because curMode stays null.
                outRect.top = 0;
                outRect.bottom = 0;
            }
        } else {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }

}
