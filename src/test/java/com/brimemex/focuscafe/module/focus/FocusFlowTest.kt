package com.brimemex.focuscafe.module.focus

import android.content.Intent
import android.os.Looper
import app.databinding2.FocusFragmentBinding
import app.network.api.UserApi
import app.network.config.AbstractClientConfig
import backend.BackendServer
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.focus.dialog.FocusFinishDialogFragment
import com.brimemex.focuscafe.module.focus.taskfinish.DialogTaskFinishFragment
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.network.BasicApiConfig
import com.brimemex.focuscafe.network.repositories.TaskRepository
import com.brimemex.focuscafe.network.resultbeans.TaskDetail
import com.teldavel.androidbase.network.retrofit.RepositoryManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/**
 * The focus timer against the replacement server (stubs/backend) with a logged-in user: starting
 * focus on a task, the service's countdown, a finished cup and the last cup finishing the task.
 */
@RunWith(RobolectricTestRunner::class)
class FocusFlowTest {

    private val server = BackendServer()
    private val tasks = TaskRepository()
    private val app get() = RuntimeEnvironment.getApplication()
    private var service: ServiceController<FocusService>? = null
    private var screen: ActivityController<FocusActivity>? = null

    @Before
    fun setUp() {
        server.start(0)
        System.setProperty(BasicApiConfig.SERVER_PROPERTY, server.baseUrl())
        val anonymous = object : AbstractClientConfig(false) {
            override fun baseUrl() = server.baseUrl().trimEnd('/')
            override fun clientOpenLog() = false
        }
        val result = runBlocking {
            RepositoryManager.instance.obtainService(UserApi::class.java, anonymous).login("ticket-focus").data!!
        }
        UserManager.instance.login(result.userId, result.token, result.imToken)
    }

    @After
    fun tearDown() {
        service?.destroy()
        screen?.pause()?.stop()?.destroy()
        idle()
        System.clearProperty(BasicApiConfig.SERVER_PROPERTY)
        server.stop()
        UserManager.instance.login(0, "", "")
    }

    @Test
    fun startOnTaskOpensFocusAndServiceCountsDown() {
        val task = createTask()
        val (activity, service) = startFocus(task)

        assertEquals(1000, shadowOf(service).lastForegroundNotificationId)
        assertEquals("01:00", activity.binding.secondLabel.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals("00:50", activity.binding.secondLabel.text.toString())
        assertEquals("00:50", service.timeText.value)
    }

    @Test
    fun finishingACupReportsItToTheBackend() {
        val task = createTask()
        val (activity, _) = startFocus(task)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        waitFor { runBlocking { tasks.getTaskDetail(task.id)!!.finishCount } == 1 }
        val detail = runBlocking { tasks.getTaskDetail(task.id)!! }
        assertEquals(1, detail.leftCount)
        assertEquals(60, detail.coffeeUseDetail!!["1"])
        assertTrue(activity.supportFragmentManager.fragments.any { it is FocusFinishDialogFragment })
    }

    @Test
    fun finishingTheLastCupFinishesTheTask() {
        val task = createTask(cups = 1)
        val (activity, _) = startFocus(task)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        waitFor { runBlocking { tasks.getTaskDetail(task.id)!!.status } == 1 }
        waitFor { activity.viewModel.progress.value == activity.viewModel.stateEnded }
        assertEquals(FocusService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // the screen shows the finished counts and the task finish dialog
        idle()
        val counts = activity.binding as FocusFragmentBinding
        assertEquals("已煮1杯", counts.finishCountText.text.toString())
        assertEquals("剩余0杯", counts.leftCountText.text.toString())
        assertTrue(activity.supportFragmentManager.fragments.any { it is DialogTaskFinishFragment })
    }

    /** A task of one-minute cups (two unless told) with one minute of rest. */
    private fun createTask(cups: Int = 2): TaskDetail = runBlocking {
        val request = CreateTaskRequest().apply {
            content = "背单词"
            coffeeCount = cups
            coffeeTime = 1
            restTime = 1
        }
        tasks.getTaskDetail(tasks.createTask(request)!!.single().id)!!
    }

    /** FocusUtil.start as the task screens call it, then the start button; returns the screen and its running service. */
    private fun startFocus(task: TaskDetail): Pair<FocusActivity, FocusService> {
        GlobalScope.launch(Dispatchers.Main) { FocusUtil.start(app, task.id) }
        var screen: Intent? = null
        waitFor { screen = shadowOf(app).nextStartedActivity; screen != null }
        assertEquals(FocusActivity::class.java.name, screen!!.component!!.className)
        this.screen = Robolectric.buildActivity(FocusActivity::class.java, screen).setup()
        val activity = this.screen!!.get()
        activity.binding.fourthButton.performClick()
        val serviceIntent = shadowOf(app).nextStartedService
        assertEquals(FocusService::class.java.name, serviceIntent.component!!.className)
        service = Robolectric.buildService(FocusService::class.java, serviceIntent).create().startCommand(0, 1)
        idle()
        return activity to service!!.get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
