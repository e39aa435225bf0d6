package com.brimemex.focuscafe.module.task

import androidx.recyclerview.widget.RecyclerView
import com.brimemex.focuscafe.module.task.add.AddTaskActivity
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.module.task.choose.ChooseTaskActivity
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.task.add.TaskAddItem

/** Choosing a task to focus on: today's open tasks after an "add task" entry. */
@RunWith(RobolectricTestRunner::class)
class ChooseTaskActivityTest : TaskScreenTest() {

    @Test
    fun listsTodaysOpenTasksAndMarksTheChosenOne() {
        val (first, second) = runBlocking {
            listOf("背单词", "做真题").map { tasks.createTask(CreateTaskRequest().apply { content = it; priority = 1; startDate = java.time.LocalDate.now().toString(); startTime = 600 })!!.single().id }
        }
        runBlocking { tasks.finishTask(second) }
        ChooseTaskActivity.start(RuntimeEnvironment.getApplication(), null)
        val activity = launched(ChooseTaskActivity::class.java)
        val adapter = activity.binding.recyclerView.adapter as SimpleBindingAdapterWithClick
        waitFor { adapter.data.size == 2 }
        assertTrue(adapter.data[0] is TaskAddItem)
        assertEquals(first, (adapter.data[1] as TaskItem).id)

        activity.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertTrue((adapter.data[1] as TaskItem).isChooseTask)

        activity.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(AddTaskActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
