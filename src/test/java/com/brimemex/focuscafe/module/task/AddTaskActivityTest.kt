package com.brimemex.focuscafe.module.task

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.task.add.AddTaskActivity
import com.brimemex.focuscafe.module.task.add.SimpleAddTaskActivity
import com.brimemex.focuscafe.widget.flowlayout.TagFlowLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Creating tasks through the full form and the quick one, as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class AddTaskActivityTest : TaskScreenTest() {

    private fun allTasks() = runBlocking { tasks.getTaskList(0, 1, null, null)!!.data!! }

    private fun openForm(): AddTaskActivity {
        AddTaskActivity.startForTask(RuntimeEnvironment.getApplication())
        return launched(AddTaskActivity::class.java)
    }

    private fun fillContentAndPriority(activity: AddTaskActivity, content: String) {
        activity.findViewById<TextView>(R.id.aet_content).text = content
        activity.findViewById<View>(R.id.widget_priority).performClick()
        idle()
        val list = dialogView(activity, "ChoosePriorityDialogFragment").findViewById<RecyclerView>(R.id.rv_list)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
    }

    @Test
    fun createTaskFromTheForm() {
        val activity = openForm()
        fillContentAndPriority(activity, "背单词")
        activity.findViewById<View>(R.id.tv_save).performClick()
        waitFor { activity.isFinishing }

        val task = allTasks().single()
        assertEquals("背单词", task.content)
        val detail = runBlocking { tasks.getTaskDetail(task.id)!! }
        assertEquals(2, detail.priority)
        assertEquals(1, detail.leftCount)
    }

    @Test
    fun weeklyRepeatMakesATaskOnEachChosenDay() {
        val activity = openForm()
        fillContentAndPriority(activity, "跑步")
        // every week, on Monday and Wednesday, over the default 21 days from today
        activity.findViewById<TagFlowLayout>(R.id.tag_repeat_type).getChildAt(2).performClick()
        idle()
        val days = activity.findViewById<TagFlowLayout>(R.id.tag_days)
        days.getChildAt(0).performClick()
        days.getChildAt(2).performClick()
        activity.findViewById<View>(R.id.tv_save).performClick()
        waitFor { activity.isFinishing }

        val made = allTasks()
        assertEquals(6, made.size)
        made.forEach {
            val day = java.time.LocalDate.parse(it.startDate).dayOfWeek.value
            assertTrue(day == 1 || day == 3)
        }
    }

    @Test
    fun quickFormCreatesTheTask() {
        SimpleAddTaskActivity.start(RuntimeEnvironment.getApplication())
        val activity = launched(SimpleAddTaskActivity::class.java)
        val start = activity.findViewById<View>(R.id.tv_start_focus)
        assertEquals(false, start.isEnabled)
        activity.findViewById<TextView>(R.id.aet_content).text = "做题"
        idle()
        start.performClick()
        waitFor { allTasks().isNotEmpty() }
        assertEquals("做题", allTasks().single().content)
    }
}
