package com.brimemex.focuscafe.module.plan

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TaskPlanBinding
import app.task.list.item.FinishedTitleItem
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.plan.add.bean.CreatePlanRequest
import com.brimemex.focuscafe.module.plan.taskofplan.TaskOfPlanActivity
import com.brimemex.focuscafe.module.task.add.AddTaskActivity
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.network.repositories.PlanRepository
import com.brimemex.focuscafe.network.repositories.TaskRepository
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A plan's task list opened the way the deep link opens it; checking a task off finishes it. A task
 * added from the list, reached from the launcher, belongs to the plan and shows finished once
 * checked off there.
 */
@RunWith(RobolectricTestRunner::class)
class TaskOfPlanActivityTest {
    private val env = PlanTestSupport()

    @Before
    fun setUp() = env.start()

    @After
    fun tearDown() = env.stop()

    @Test
    fun listsThePlansTasksAndChecksOneOff() {
        val planId = runBlocking { PlanRepository().createPlan(CreatePlanRequest(icon = "book", title = "期末复习"))!! }
        runBlocking {
            for (content in listOf("读第三章", "做习题")) {
                TaskRepository().createTask(CreateTaskRequest().apply { this.content = content; this.planId = planId })
            }
        }
        val app = RuntimeEnvironment.getApplication()
        TaskOfPlanActivity.start(app, planId, "期末复习")
        val activity = Robolectric.buildActivity(TaskOfPlanActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val vm = activity.viewModel

        env.waitFor { vm.mDates.value!!.filterIsInstance<TaskItem>().size == 2 }
        assertEquals("期末复习", (activity.binding as TaskPlanBinding).titleText.text.toString())

        val task = vm.mDates.value!!.filterIsInstance<TaskItem>().first { it.content == "做习题" }
        vm.markTaskFinished(task)
        env.waitFor { runBlocking { TaskRepository().getAllTaskListOfPlan(planId)!!.taskVoList!!.single { it.id == task.id }.status == 1 } }

        vm.getData()
        env.waitFor { vm.mDates.value!!.any { it is FinishedTitleItem } }
        val rows = vm.mDates.value!!
        assertEquals(listOf("读第三章"), rows.takeWhile { it !is FinishedTitleItem }.map { (it as TaskItem).content })
        assertEquals(task.id, (rows.last() as TaskItem).id)
    }

    @Test
    fun taskAddedFromThePlansListIsInThePlanAndFinishesThere() {
        val planId = runBlocking { PlanRepository().createPlan(CreatePlanRequest(icon = "book", title = "考研数学"))!! }
        val plans = env.plansFromLauncher()
        env.row(plans.binding.planList, 0).performClick()
        val list = Robolectric.buildActivity(TaskOfPlanActivity::class.java, shadowOf(plans).nextStartedActivity).setup().get()
        list.findViewById<View>(R.id.img_add).performClick()
        val add = Robolectric.buildActivity(AddTaskActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        add.findViewById<TextView>(R.id.aet_content).text = "做完660题第三章"
        add.findViewById<View>(R.id.widget_priority).performClick()
        env.idle()
        val priorities = (add.supportFragmentManager.findFragmentByTag("ChoosePriorityDialogFragment") as DialogFragment)
            .requireDialog().findViewById<RecyclerView>(R.id.rv_list)
        priorities.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        env.idle()
        add.findViewById<View>(R.id.tv_save).performClick()
        env.waitFor { add.isFinishing }

        val task = runBlocking { TaskRepository().getAllTaskListOfPlan(planId)!!.taskVoList!! }.single()
        assertEquals("做完660题第三章", task.content)
        env.waitFor { list.viewModel.mDates.value!!.any { it is TaskItem && it.id == task.id } }
        env.row(list.binding.taskList, list.viewModel.mDates.value!!.indexOfFirst { it is TaskItem && it.id == task.id })
            .findViewById<View>(R.id.cb_finished).performClick()
        env.waitFor { list.viewModel.mDates.value!!.let { it.any { r -> r is FinishedTitleItem } && (it.last() as TaskItem).id == task.id } }
    }

    @Test
    fun anEmptyPlanShowsItsListOnceATaskIsAdded() {
        val planId = runBlocking { PlanRepository().createPlan(CreatePlanRequest(icon = "book", title = "英语听力"))!! }
        val app = RuntimeEnvironment.getApplication()
        TaskOfPlanActivity.start(app, planId, "英语听力")
        val vm = Robolectric.buildActivity(TaskOfPlanActivity::class.java, shadowOf(app).nextStartedActivity).setup().get().viewModel
        env.waitFor { vm.getEmptyOrErrorData().value != null }

        runBlocking { TaskRepository().createTask(CreateTaskRequest().apply { content = "听写一篇"; this.planId = planId }) }
        vm.getData()
        env.waitFor { vm.mDates.value!!.any { it is TaskItem } }
        assertNull(vm.getEmptyOrErrorData().value)
    }
}
