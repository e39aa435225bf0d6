package com.brimemex.focuscafe.module.exam

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.UserSession
import com.brimemex.focuscafe.network.repositories.UserRepository
import com.brimemex.focuscafe.network.resultbeans.ExamResult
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
import java.time.LocalDate

/** Exam target: a type picked in the grid, a major and the exam date are saved for the user. */
@RunWith(RobolectricTestRunner::class)
class ExamSettleActivityTest {
    private val session = UserSession()

    @Before
    fun setUp() {
        session.start()
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun pickedTypeAndMajorAreSaved() {
        val offered = runBlocking { UserRepository().getUserExamTarget()!! }
        val date = LocalDate.now().plusDays(30).toString()
        val app = RuntimeEnvironment.getApplication()
        ExamSettleActivity.start(app, ExamResult(ExamResult.ExamUserTarget(examDate = date), offered.examTypeList))
        val sheet = Robolectric.buildActivity(ExamSettleActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()

        val grid = sheet.findViewById<RecyclerView>(R.id.rv_options)
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        assertEquals(offered.examTypeList!!.size, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sheet.findViewById<EditText>(R.id.et_major).setText("计算机")
        sheet.findViewById<View>(R.id.tv_save).performClick()
        session.waitFor { sheet.isFinishing }

        val target = runBlocking { UserRepository().getUserExamTarget()!!.examUserTarget!! }
        assertEquals(offered.examTypeList!![0].id, target.examTypeId)
        assertEquals("计算机", target.examMajor)
        assertEquals(date, target.examDate)
    }
}
