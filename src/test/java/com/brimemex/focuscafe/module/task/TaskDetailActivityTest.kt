package com.brimemex.focuscafe.module.task

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.network.api.UserApi
import app.network.config.AbstractClientConfig
import backend.BackendServer
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.module.task.detail.TaskDetailActivity
import com.brimemex.focuscafe.network.BasicApiConfig
import com.brimemex.focuscafe.network.obtainService
import com.brimemex.focuscafe.network.repositories.TaskRepository
import com.facebook.drawee.backends.pipeline.Fresco
import com.teldavel.androidbase.network.retrofit.RepositoryManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The task detail screen, opened the way the app opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TaskDetailActivityTest {
    private val server = BackendServer()
    private val tasks = TaskRepository()

    @Before
    fun setUp() {
        server.start(0)
        System.setProperty(BasicApiConfig.SERVER_PROPERTY, server.baseUrl())
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication())
        val anonymous = object : AbstractClientConfig(false) {
            override fun baseUrl() = server.baseUrl().trimEnd('/')
            override fun clientOpenLog() = false
        }
        val login = runBlocking { RepositoryManager.getInstance().obtainService(UserApi::class.java, anonymous).login("ticket-t").data!! }
        UserManager.instance.login(login.userId, login.token, login.imToken)
    }

    @After
    fun tearDown() {
        idle()
        UserManager.instance.login(0, "", "")
        System.clearProperty(BasicApiConfig.SERVER_PROPERTY)
        server.stop()
    }

    private fun createTask(): Long = runBlocking {
        tasks.createTask(CreateTaskRequest().apply { content = "读第三章"; priority = 2; coffeeCount = 2 })!!.single().id
    }

    private fun open(taskId: Long): TaskDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        TaskDetailActivity.start(app, taskId)
        val activity = Robolectric.buildActivity(TaskDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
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

    private fun dialogView(activity: TaskDetailActivity, tag: String): View =
        (activity.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment).requireDialog().window!!.decorView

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
