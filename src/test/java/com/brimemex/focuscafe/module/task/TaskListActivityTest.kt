package com.brimemex.focuscafe.module.task

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.module.task.tasklist.TaskListActivity
import com.brimemex.focuscafe.module.task.tasklist.base.BaseTaskFragment
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/** The task list with its filter sheet, opened as the home screen opens it. */
@RunWith(RobolectricTestRunner::class)
class TaskListActivityTest : TaskScreenTest() {

    private fun shownTasks(activity: TaskListActivity): List<String?> {
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BaseTaskFragment<*>>().single { !it.isHidden }
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as SimpleBindingAdapterWithClick
        return adapter.data.filterIsInstance<TaskItem>().map { it.content }
    }

    @Test
    fun todaysTaskIsListedAndFiltersSwitch() {
        runBlocking {
            tasks.createTask(CreateTaskRequest().apply { content = "今天的任务"; priority = 1; startDate = LocalDate.now().toString() })
            tasks.createTask(CreateTaskRequest().apply { content = "明天的任务"; priority = 1; startDate = LocalDate.now().plusDays(1).toString() })
        }
        TaskListActivity.start(RuntimeEnvironment.getApplication())
        val activity = launched(TaskListActivity::class.java)
        // all tasks, on the day the week header shows: today
        waitFor { shownTasks(activity) == listOf("今天的任务") }

        activity.findViewById<View>(R.id.iv_filter).performClick()
        idle()
        val sheet = dialogView(activity, "IconListDialogFragment").findViewById<RecyclerView>(R.id.rv_list)
        sheet.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        idle()
        assertEquals(activity.getString(R.string.menu_home_delay), activity.findViewById<TextView>(R.id.tv_list_title).text.toString())
        waitFor { activity.supportFragmentManager.fragments.size == 2 }
        waitFor { shownTasks(activity).isEmpty() }
        assertTrue(activity.findViewById<View>(R.id.iv_add).isEnabled)
    }
}
