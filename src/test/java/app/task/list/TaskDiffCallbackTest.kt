package app.task.list

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.task.list.item.FinishedTitleItem
import app.task.list.item.LoadMoreItem
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** A task list reloaded after one task was finished: which rows change, move in and out. */
class TaskDiffCallbackTest {

    @Test
    fun finishingATaskRebindsTheTitleAndMovesTheRow() {
        val old = listOf(TaskItem(id = 1, content = "a"), TaskItem(id = 2, content = "b"), LoadMoreItem(),
            FinishedTitleItem(count = 1), TaskItem(id = 9, content = "z", status = 1))
        val new = listOf(TaskItem(id = 1, content = "a"), LoadMoreItem(),
            FinishedTitleItem(count = 2), TaskItem(id = 2, content = "b", status = 1), TaskItem(id = 9, content = "z", status = 1))
        val events = mutableListOf<String>()
        DiffUtil.calculateDiff(TaskDiffCallback(old, new), false).dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) { events.add("insert $position") }
            override fun onRemoved(position: Int, count: Int) { events.add("remove $position") }
            override fun onMoved(fromPosition: Int, toPosition: Int) { events.add("move") }
            override fun onChanged(position: Int, count: Int, payload: Any?) { events.add("change $position") }
        })
        assertEquals(listOf("insert 4", "change 3", "remove 1"), events)
    }
}
