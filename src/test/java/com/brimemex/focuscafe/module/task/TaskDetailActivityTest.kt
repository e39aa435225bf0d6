package com.brimemex.focuscafe.module.task

import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.module.task.detail.TaskDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The task detail screen, opened the way the app opens it (TaskDetailActivity.start). */
@RunWith(RobolectricTestRunner::class)
class TaskDetailActivityTest : TaskScreenTest() {

    private fun createTask(): Long = runBlocking {
        tasks.createTask(CreateTaskRequest().apply { content = "读第三章"; priority = 2; coffeeCount = 2 })!!.single().id
    }

    private fun open(taskId: Long): TaskDetailActivity {
        TaskDetailActivity.start(RuntimeEnvironment.getApplication(), taskId)
        val activity = launched(TaskDetailActivity::class.java)
        waitFor { activity.findViewById<TextView>(R.id.tv_title).text.toString() == "读第三章" }
        return activity
    }

    @Test
    fun editTitleAndSave() {
        val id = createTask()
        val activity = open(id)
        val finish = activity.findViewById<View>(R.id.tv_finish)
        assertEquals(View.GONE, finish.visibility)

        activity.findViewById<TextView>(R.id.tv_title).text = "读第四章"
        idle()
        assertEquals(View.VISIBLE, finish.visibility)
        finish.performClick()
        waitFor { runBlocking { tasks.getTaskDetail(id)!!.content } == "读第四章" }
        waitFor { finish.visibility == View.GONE }
        assertEquals(2, runBlocking { tasks.getTaskDetail(id)!!.leftCount })
    }

    @Test
    fun cupsLeftShowTheUnselectedCup() {
        val activity = open(createTask())
        val cups = activity.findViewById<RecyclerView>(R.id.rv_focus_count)
        waitFor { cups.findViewHolderForAdapterPosition(1) != null }
        val icon = cups.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.iv_item)
        assertEquals(R.drawable.ic_cup_unselect, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun focusTimeFromThePickerIsSaved() {
        val id = createTask()
        val activity = open(id)
        activity.findViewById<View>(R.id.fl_focus_time).performClick()
        idle()
        val picker = dialogView(activity, "SinglePickerDialogFragment")
        // 5, 10, ... minutes: the fifth item is 25
        picker.findViewById<NumberPicker>(R.id.picker_data).value = 4
        picker.findViewById<NumberPicker>(R.id.picker_data).let { shadowOf(it).onValueChangeListener.onValueChange(it, 0, 4) }
        picker.findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        assertEquals("25分钟", activity.findViewById<TextView>(R.id.tv_coffee_time).text.toString())
        activity.findViewById<View>(R.id.tv_finish).performClick()
        waitFor { runBlocking { tasks.getTaskDetail(id)!!.coffeeTime } == 25 }
    }

    @Test
    fun deleteFromMoreSheet() {
        val id = createTask()
        val activity = open(id)
        activity.findViewById<View>(R.id.iv_more).performClick()
        idle()
        dialogView(activity, "TaskDetailMoreDialog").findViewById<View>(R.id.ll_delete).performClick()
        idle()
        dialogView(activity, "NormalDialog").findViewById<View>(R.id.btn_second).performClick()
        waitFor { activity.isFinishing }
        assertNull(runBlocking { tasks.getTaskDetail(id) })
    }

    @Test
    fun openedForEditingShowsTheTaskAndSavesIt() {
        val id = createTask()
        TaskDetailActivity.start(RuntimeEnvironment.getApplication(), id, true)
        val activity = launched(TaskDetailActivity::class.java)
        waitFor { activity.findViewById<TextView>(R.id.tv_title).text.toString() == "读第三章" }
        activity.findViewById<TextView>(R.id.tv_title).text = "读第四章"
        idle()
        activity.findViewById<View>(R.id.tv_finish).performClick()
        waitFor { runBlocking { tasks.getTaskDetail(id)!!.content } == "读第四章" }
    }
}
