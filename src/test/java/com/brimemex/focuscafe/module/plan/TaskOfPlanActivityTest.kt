package com.brimemex.focuscafe.module.plan

import app.databinding2.TaskPlanBinding
import app.task.list.item.FinishedTitleItem
import com.brimemex.focuscafe.module.plan.add.bean.CreatePlanRequest
import com.brimemex.focuscafe.module.plan.taskofplan.TaskOfPlanActivity
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.network.repositories.PlanRepository
import com.brimemex.focuscafe.network.repositories.TaskRepository
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A plan's task list opened the way the deep link opens it; checking a task off finishes it. */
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
        assertEquals("期末复习", (activity.binding as TaskPlanBinding).dateText.text.toString())

        val task = vm.mDates.value!!.filterIsInstance<TaskItem>().first { it.content == "做习题" }
        vm.markTaskFinished(task)
        env.waitFor { runBlocking { TaskRepository().getAllTaskListOfPlan(planId)!!.taskVoList!!.single { it.id == task.id }.status == 1 } }

        vm.getData()
        env.waitFor { vm.mDates.value!!.any { it is FinishedTitleItem } }
        val rows = vm.mDates.value!!
        assertEquals(listOf("读第三章"), rows.takeWhile { it !is FinishedTitleItem }.map { (it as TaskItem).content })
        assertEquals(task.id, (rows.last() as TaskItem).id)
    }
}
