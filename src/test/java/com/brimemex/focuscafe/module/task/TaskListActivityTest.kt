package com.brimemex.focuscafe.module.task

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.PreferenceHelper
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.main.MainActivity
import com.brimemex.focuscafe.module.splash.SplashActivity
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.module.task.tasklist.TaskListActivity
import com.brimemex.focuscafe.module.task.tasklist.base.BaseTaskFragment
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/** The task list with its filter sheet, opened as the home screen opens it. */
@RunWith(RobolectricTestRunner::class)
class TaskListActivityTest : TaskScreenTest() {

    private fun shownList(activity: TaskListActivity): RecyclerView =
        activity.supportFragmentManager.fragments.filterIsInstance<BaseTaskFragment<*>>().single { !it.isHidden }
            .requireView().findViewById(R.id.recyclerView)

    private fun shownRows(activity: TaskListActivity) =
        (shownList(activity).adapter as SimpleBindingAdapterWithClick).data.filterIsInstance<TaskItem>()

    private fun shownTasks(activity: TaskListActivity): List<String?> = shownRows(activity).map { it.content }

    /** Picks the filter sheet's row i (the FILTER_* index). */
    private fun filter(activity: TaskListActivity, i: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's click throttle
        activity.findViewById<View>(R.id.iv_filter).performClick()
        idle()
        dialogView(activity, "IconListDialogFragment").findViewById<RecyclerView>(R.id.rv_list)
            .findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        idle()
    }

    @After
    fun clearSettings() = PreferenceHelper.getSharedPrefs(false).clear()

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

        filter(activity, TaskListActivity.FILTER_DELAY)
        assertEquals(activity.getString(R.string.menu_home_delay), activity.findViewById<TextView>(R.id.tv_list_title).text.toString())
        waitFor { activity.supportFragmentManager.fragments.size == 2 }
        waitFor { shownTasks(activity).isEmpty() }
        assertTrue(activity.findViewById<View>(R.id.iv_add).isEnabled)
    }

    @Test
    fun taskCheckedOffInTodaysListShowsFinishedInTheOtherLists() {
        runBlocking { tasks.createTask(CreateTaskRequest().apply { content = "今天的任务"; priority = 1; startDate = LocalDate.now().toString() }) }
        // from the launcher to the home tab's week-plan card
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_PROTOCOL_AGREE, true)
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_GUIDE_SHOWED, true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        launched(MainActivity::class.java).findViewById<View>(R.id.fl_week_plan).performClick()
        val activity = launched(TaskListActivity::class.java)
        waitFor { shownRows(activity).map { it.status } == listOf(0) }
        filter(activity, TaskListActivity.FILTER_TODAY_FINISHED)
        waitFor { activity.supportFragmentManager.fragments.size == 2 }
        filter(activity, TaskListActivity.FILTER_TODAY)
        waitFor { shownList(activity).findViewHolderForAdapterPosition(0) != null }

        shownList(activity).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cb_finished).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the check animation's delay
        waitFor { shownRows(activity).map { it.status } == listOf(1) }
        filter(activity, TaskListActivity.FILTER_ALL)
        waitFor { shownRows(activity).map { it.status } == listOf(1) }
        filter(activity, TaskListActivity.FILTER_TODAY_FINISHED)
        waitFor { shownTasks(activity) == listOf("今天的任务") }
    }
}
