package com.brimemex.focuscafe.module.focus.studyroom

import com.brimemex.focuscafe.module.UserSession
import com.brimemex.focuscafe.module.focus.studyroom.uibean.StudyRoomUIBean
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.network.repositories.TaskRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The study room lists who is focusing now: a header, then one seat per user, the rest empty. */
@RunWith(RobolectricTestRunner::class)
class StudyRoomViewModelTest {
    private val session = UserSession()

    @Before
    fun setUp() {
        session.start("ticket-study-room")
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun listsTheUserFocusingNow() {
        runBlocking {
            val tasks = TaskRepository()
            val id = tasks.createTask(CreateTaskRequest().apply { content = "晨读英语短文"; coffeeCount = 1 })!!.single().id
            tasks.startTask(id)
        }
        val model = StudyRoomViewModel(RuntimeEnvironment.getApplication())

        model.doGetData()

        session.waitFor { model.getMData().value != null }
        val seats = model.getMData().value!!
        assertEquals(StudyRoomUIBean.Header, seats.first())
        assertEquals(1, seats.count { it is StudyRoomUIBean.User })
        assertTrue(seats.drop(1).all { it is StudyRoomUIBean.User || it is StudyRoomUIBean.Placeholder || it is StudyRoomUIBean.Ad })
        assertEquals(1, model.getFocusCount().value)
    }
}
