package com.brimemex.focuscafe.network.repositories

import android.os.Looper
import androidx.lifecycle.Observer
import app.network.api.UserApi
import app.network.config.AbstractClientConfig
import backend.BackendServer
import com.brimemex.focuscafe.base.CApplication
import com.brimemex.focuscafe.base.TaskChangeEvent
import com.brimemex.focuscafe.module.plan.add.bean.CreatePlanRequest
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.network.BasicApiConfig
import com.brimemex.focuscafe.network.resultbeans.PayParams
import com.brimemex.focuscafe.network.resultbeans.ExamResult
import com.brimemex.focuscafe.network.resultbeans.User
import com.google.gson.Gson
import com.teldavel.androidbase.network.ERROR
import com.teldavel.androidbase.network.NetWorkUtil
import com.teldavel.androidbase.network.ResponseThrowable
import com.teldavel.androidbase.network.retrofit.RepositoryManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The repositories as the screens call them, against the replacement server (stubs/backend),
 * which `focuscafe.server` points the app's client at.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    private val server = BackendServer()
    private lateinit var url: String
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    @Before
    fun startServer() {
        server.start(0)
        url = server.baseUrl()
        System.setProperty(BasicApiConfig.SERVER_PROPERTY, url)
    }

    @After
    fun stopServer() {
        // Runs the events the test posted: the app's buses are static and would drop later posts.
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty(BasicApiConfig.SERVER_PROPERTY)
        server.stop()
        UserManager.instance.login(0, "", "")
    }

    /** Logs a user in on the server and in UserManager, whose session CommonHeaders sends. */
    private fun session(ticket: String = "ticket-a") = runBlocking {
        val result = login(ticket)
        UserManager.instance.login(result.userId, result.token, result.imToken)
    }

    /** A login outside the app's client (its own base URL string, so it is kept apart). */
    private fun login(ticket: String) = runBlocking {
        val anonymous = object : AbstractClientConfig(false) {
            override fun baseUrl() = url.trimEnd('/')
            override fun clientOpenLog() = false
        }
        RepositoryManager.instance.obtainService(UserApi::class.java, anonymous).login(ticket).data!!
    }

    private fun lastEventType(): Int? {
        shadowOf(Looper.getMainLooper()).idle()
        return CApplication.eventLiveData().value?.type
    }

    @Test
    fun twoTasksCreatedInARowBothReachTheTaskLists() = runBlocking {
        session()
        val seen = mutableListOf<Long>()
        val observer = Observer<TaskChangeEvent> { seen += it.id }
        CApplication.taskChangeEvent.observeForever(observer)
        seen.clear()
        val ids = listOf("读第三章", "写摘要").map { name ->
            TaskRepository().createTask(CreateTaskRequest().apply {
                content = name
                startDate = today
                coffeeCount = 1
            })!!.single().id
        }
        shadowOf(Looper.getMainLooper()).idle()
        CApplication.taskChangeEvent.removeObserver(observer)
        assertEquals(ids, seen)
    }

    @Test
    fun taskCreateFinishReopenDelete() = runBlocking {
        session()
        val tasks = TaskRepository()
        val request = CreateTaskRequest().apply {
            content = "读第三章"
            priority = 2
            startDate = today
            startTime = 540
            coffeeCount = 2
        }
        val created = tasks.createTask(request)!!.single()
        assertEquals(0, lastEventType())
        assertEquals("读第三章", CApplication.taskChangeEvent.value!!.taskItem!!.content)

        val detail = tasks.getTaskDetail(created.id)!!
        assertEquals("读第三章", detail.content)
        assertEquals(2, detail.leftCount)

        tasks.finishTask(created.id)
        val list = tasks.getTaskList(1, 1, today, 1)!!
        assertEquals(listOf(created.id), list.data!!.map { it.id })
        assertEquals(true, tasks.reOpen(created.id))

        assertEquals(true, tasks.deleteTask(created.id))
        assertEquals(1, lastEventType())
    }

    @Test
    fun planCreateEditListDelete() = runBlocking {
        session()
        val plans = PlanRepository()
        val id = plans.createPlan(CreatePlanRequest(icon = "book", title = "期末复习"))!!
        assertEquals(3, lastEventType())

        assertEquals(true, plans.editPlan(CreatePlanRequest("book", today, "期末总复习", id)))
        val detail = plans.getPlanDetail(id)!!
        assertEquals("期末总复习", detail.title)
        assertEquals(today, detail.startDate)
        assertEquals(listOf(id), plans.getAllPlanListV2(1, 10)!!.data!!.map { it.id })
        assertEquals(0, plans.getAllPlanListV2(1, 10, 2)!!.totalCount)

        assertEquals(true, plans.deletePlan(id))
        assertEquals(0, plans.getAllPlanListV2(1, 10)!!.totalCount)
    }

    @Test
    fun templateUse() = runBlocking {
        session()
        val templates = TemplateRepository()
        val free = templates.getPlanTemplateList()!!.first { it.lockState == 0 }
        assertEquals(free.title, templates.getPlanTemplateDetail(free.id)!!.title)

        val userTemplateId = templates.usePlanTemplateV2(free.id, today)!!
        val detail = PlanRepository().queryPlanByTemplateId(userTemplateId)!!
        assertEquals(today, detail.startDate)
        assertTrue(detail.planPage!!.data!!.isNotEmpty())
        assertEquals(detail.planPage!!.data!!.size, templates.getStudyPackageDetail(userTemplateId)!!.planPage!!.data!!.size)
    }

    @Test
    fun clockInStatusAndPoster() = runBlocking {
        session()
        val planId = PlanRepository().createPlan(CreatePlanRequest(icon = "book", title = "背单词"))!!
        val clock = ClockRepository()
        assertEquals(true, clock.clockIn(today, planId))
        assertEquals(1, clock.getClockStatus(planId, clockInDate = today)!!.clockInDays)
        assertEquals("背单词", clock.getPosterInfo(planId, null)!!.showPosterTitle())
    }

    @Test
    fun couponMembershipAndCoins() = runBlocking {
        session()
        val gift = CouponRepository().getCouponByMemberCenter()!!
        assertEquals(listOf(gift.id), CouponRepository().getCouponList(1)!!.data!!.map { it.id })

        val payJson = MemberShipRepository().buyMembership(2, 101, "card", gift.id)!!
        val order = Gson().fromJson(payJson, PayParams::class.java)
        assertEquals(0, MemberShipRepository().checkOrderStatus(order.planOrderId!!))
        assertTrue(CoinRepository().coinBuy(productId = 201)!!.contains("orderInfo"))
    }

    @Test
    fun uploadImage() = runBlocking {
        session()
        val file = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val address = ImgRepository().uploadImg(file)!!
        assertTrue(URL(address).readBytes().contentEquals(byteArrayOf(1, 2, 3)))
    }

    @Test
    fun userProfileAndConfig() = runBlocking {
        session()
        val users = UserRepository()
        assertEquals(true, users.updateUser(User(nickname = "小明", gender = 1)))
        assertEquals("小明", users.getUserInfo()!!.nickname)
        assertEquals(true, users.updateUserConfig(1, null))
        assertEquals(1, users.getUserConfig()!!.pushOpen)
        val type = users.getUserExamTarget()!!.examTypeList!!.first().id
        assertEquals(true, users.updateUserExamTarget(ExamResult.ExamUserTarget(today, "数学", type)))
        assertEquals(type, users.getUserExamTarget()!!.examUserTarget!!.examTypeId)
    }

    @Test
    fun imGroupRest() = runBlocking {
        session()
        val other = login("ticket-b").userId.toString()
        val groups = IMRepository()
        assertEquals(true, groups.joinGroup("g1", listOf(other)))
        assertEquals(true, groups.updateGroupName("g1", "自习室"))
        assertEquals(true, groups.updateGroupRole("g1", 1, listOf(other)))
        assertEquals(true, groups.kickOutGroup("g1", listOf(other)))
        assertEquals(listOf(other.toLong()), groups.canJoinUser("g1", "", 1, 10)!!.data!!.map { it.userId })
        assertEquals(true, groups.saveAutoReply("g1", "[]"))
        assertEquals(true, UserRepository().saveGroupActiveDuration("g1", 60))
        assertEquals(true, groups.destroyGroup("g1"))
    }

    @Test
    fun errorCodeBecomesResponseThrowable() = runBlocking {
        session()
        try {
            TaskRepository().finishTask(424242)
            fail()
        } catch (e: ResponseThrowable) {
            assertEquals(3000404, e.code)
            assertEquals("任务已被删除", e.errMsg)
        }
    }

    @Test
    fun networkFailureMapsToError() = runBlocking {
        server.stop()
        var error: ResponseThrowable? = null
        var completed = false
        NetWorkUtil.request({ AppRepository().checkUpdate() }, { error = it }, { completed = true })
        assertEquals(ERROR.NETWORD_ERROR.key, error!!.code)
        assertTrue(completed)
    }
}
