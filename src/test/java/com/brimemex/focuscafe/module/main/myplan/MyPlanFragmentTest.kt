package com.brimemex.focuscafe.module.main.myplan

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.network.api.UserApi
import app.network.config.AbstractClientConfig
import backend.BackendServer
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.focus.FocusActivity
import com.brimemex.focuscafe.module.main.MainActivity
import com.brimemex.focuscafe.module.plan.add.bean.CreatePlanRequest
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.network.BasicApiConfig
import com.brimemex.focuscafe.network.repositories.PlanRepository
import com.brimemex.focuscafe.network.repositories.TaskRepository
import com.brimemex.focuscafe.network.resultbeans.PlanItemV2
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import app.task.list.item.FinishedTitleItem
import com.facebook.drawee.backends.pipeline.Fresco
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import com.teldavel.androidbase.network.retrofit.RepositoryManager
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
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The home tab lists the logged-in user's unfinished plans and tasks of the day; checking a task
 * off finishes it on the server and moves it to the finished section.
 */
@RunWith(RobolectricTestRunner::class)
class MyPlanFragmentTest {
    private val server = BackendServer()
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    @Before
    fun setUp() {
        server.start(0)
        System.setProperty(BasicApiConfig.SERVER_PROPERTY, server.baseUrl())
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication())
        val anonymous = object : AbstractClientConfig(false) {
            override fun baseUrl() = server.baseUrl().trimEnd('/')
            override fun clientOpenLog() = false
        }
        val user = runBlocking {
            RepositoryManager.instance.obtainService(UserApi::class.java, anonymous).login("ticket-home").data!!
        }
        UserManager.instance.login(user.userId, user.token, user.imToken)
    }

    @After
    fun tearDown() {
        idle()
        UserManager.instance.login(0, "", "")
        System.clearProperty(BasicApiConfig.SERVER_PROPERTY)
        server.stop()
    }

    @Test
    fun listsPlansAndTodaysTaskAndChecksItOff() {
        val planId = runBlocking { PlanRepository().createPlan(CreatePlanRequest(icon = "book", title = "期末复习"))!! }
        val created = runBlocking {
            TaskRepository().createTask(CreateTaskRequest().apply {
                content = "背单词"
                startDate = today
                coffeeCount = 1
            })!!.single()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = MyPlanFragment()
        main.supportFragmentManager.beginTransaction().add(R.id.main_container, fragment).commitNow()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_task)
        fun rows() = (list.adapter as SimpleBindingAdapterWithClick).data.filterIsInstance<TaskItem>()
        // the first load of the day's tasks has come back
        waitFor { fragment.viewModel.refreshConfig.refreshFinished.value == true }
        waitFor { rows().any { it.id == created.id } }
        val plans = fragment.requireView().findViewById<RecyclerView>(R.id.rv_plan).adapter as SimpleBindingAdapterWithClick
        waitFor { plans.data.isNotEmpty() }
        assertEquals(listOf(planId), plans.data.filterIsInstance<PlanItemV2>().map { it.id })
        val row = rows().single { it.id == created.id }
        assertEquals(0, row.status)

        fragment.viewModel.checkTask(row)

        waitFor { rows().any { it.id == created.id && it.status == 1 } }
        val finished = runBlocking { TaskRepository().getTaskList(1, 1, today, 1)!! }
        assertEquals(listOf(created.id), finished.data!!.map { it.id })
    }

    @Test
    fun rowCheckAndFocusButtonsReachTheScreen() {
        fun create(content: String) = runBlocking {
            TaskRepository().createTask(CreateTaskRequest().apply {
                this.content = content
                startDate = today
                coffeeCount = 1
            })!!.single()
        }
        val review = create("整理物理错题")
        val reading = create("晨读英语短文")
        val app = RuntimeEnvironment.getApplication()
        MainActivity.start(app, "")
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val fragment = main.supportFragmentManager.findFragmentByTag("tag_my_plan") as MyPlanFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_task)
        fun row(id: Long): View? {
            val position = (list.adapter as SimpleBindingAdapterWithClick).data.indexOfFirst { it is TaskItem && it.id == id }
            return if (position < 0) null else list.findViewHolderForAdapterPosition(position)?.itemView
        }
        waitFor { row(review.id) != null && row(reading.id) != null }

        // the row's check-off finishes the task on the server
        row(review.id)!!.findViewById<View>(R.id.cb_finished).performClick()
        waitFor { runBlocking { TaskRepository().getTaskList(1, 1, today, 1)!! }.data!!.any { it.id == review.id } }

        // the finished section's title row folds the finished tasks away
        fun rows() = (list.adapter as SimpleBindingAdapterWithClick).data
        waitFor { rows().any { it is TaskItem && it.id == review.id } && rows().any { it is FinishedTitleItem } }
        val title = rows().indexOfFirst { it is FinishedTitleItem }
        waitFor { list.findViewHolderForAdapterPosition(title) != null }
        list.findViewHolderForAdapterPosition(title)!!.itemView.performClick()
        waitFor { rows().none { it is TaskItem && it.id == review.id } }

        // the row's focus button opens the focus screen for that task
        row(reading.id)!!.findViewById<View>(R.id.fl_start).performClick()
        var focus: android.content.Intent? = null
        waitFor { focus = shadowOf(main).nextStartedActivity; focus != null }
        assertEquals(FocusActivity::class.java.name, focus!!.component!!.className)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // lets delayed work (the click throttle, the check animation's delay) run as time passes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
