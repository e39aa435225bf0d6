package com.brimemex.focuscafe.module.clock

import android.app.Activity
import android.widget.TextView
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.plan.PlanTestSupport
import com.brimemex.focuscafe.module.plan.add.bean.CreatePlanRequest
import com.brimemex.focuscafe.network.repositories.PlanRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The clock-in calendar of a plan: clocking in today marks the day, starts the streak and returns OK. */
@RunWith(RobolectricTestRunner::class)
class ClockCalendarActivityTest {
    private val env = PlanTestSupport()

    @Before
    fun setUp() = env.start()

    @After
    fun tearDown() = env.stop()

    @Test
    fun clockInTodayMarksTheCalendar() {
        val planId = runBlocking { PlanRepository().createPlan(CreatePlanRequest(icon = "book", title = "晨读"))!! }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ClockCalendarActivity.startForResult(host, 1001, planId, null)
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(ClockCalendarActivity::class.java, intent).setup().get()
        val button = activity.findViewById<TextView>(R.id.tv_clock_in)
        env.waitFor { activity.viewModel.getClockStatus().value != null }
        assertFalse(activity.viewModel.getClockStatus().value!!.alreadyClockIn)

        button.performClick()
        env.waitFor { activity.viewModel.getClockStatus().value!!.alreadyClockIn }
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        assertTrue(activity.binding.calendar.findViewWithTag<TextView>(today).background != null)
        assertEquals("已连续打卡1天", activity.binding.dateText.text.toString())
        assertFalse(button.isEnabled)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
