package com.brimemex.focuscafe.utils

import android.os.Looper
import app.network.api.TaskApi
import app.network.api.UserApi
import app.network.config.AbstractClientConfig
import app.network.config.ParamsProvider
import app.util.PreferenceHelper
import backend.BackendServer
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.network.BasicApiConfig
import com.brimemex.focuscafe.network.repositories.TaskRepository
import com.teldavel.androidbase.network.retrofit.RepositoryManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Cup counts that failed to upload are kept and sent again on refresh.
 */
@RunWith(RobolectricTestRunner::class)
class CafeLocalUtilTest {
    private val server = BackendServer()

    @Before
    fun setUp() {
        server.start(0)
        System.setProperty(BasicApiConfig.SERVER_PROPERTY, server.baseUrl())
        PreferenceHelper.getSharedPrefs(false).clear()
    }

    @After
    fun tearDown() {
        System.clearProperty(BasicApiConfig.SERVER_PROPERTY)
        server.stop()
    }

    private fun kept() = PreferenceHelper.getSharedPrefs(false).getString(PreferenceHelper.KEY_CACHE_TASK_UNFINISHED)

    /** The app's task service with a logged-in user's token (services are kept per class and server). */
    private fun session() = runBlocking {
        val url = server.baseUrl()
        val token = RepositoryManager.instance.obtainService(UserApi::class.java, object : AbstractClientConfig(false) {
            override fun baseUrl() = url.trimEnd('/')
            override fun clientOpenLog() = false
        }).login("ticket-cafe").data!!.token
        RepositoryManager.instance.obtainService(TaskApi::class.java, object : AbstractClientConfig(false) {
            override fun baseUrl() = url
            override fun clientOpenLog() = false
            override fun clientParams() = object : ParamsProvider {
                override val commonParams: Map<String, String>? = null
                override val headerParams = mapOf("token" to token)
                override val bodyParams = mapOf("token" to token)
            }
        })
    }

    @Test
    fun failedUploadIsKeptAndRefreshSendsIt() = runBlocking {
        session()
        val tasks = TaskRepository()
        val id = tasks.createTask(CreateTaskRequest().apply { content = "背单词"; coffeeCount = 2 })!!.single().id
        val task = tasks.getTaskDetail(id)!!
        task.finishCount = 1
        task.leftCount = 1
        task.coffeeUseDetail = hashMapOf("1" to 1500)

        CafeLocalUtil.instance.saveTask(task)
        assertTrue(kept().contains("背单词"))

        CafeLocalUtil.instance.refresh()
        val end = System.currentTimeMillis() + 10_000
        while (kept() != "{}" && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("{}", kept())
        assertEquals(1, tasks.getTaskDetail(id)!!.finishCount)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
