package com.brimemex.focuscafe.module.plan

import android.view.View
import android.widget.TextView
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.plan.add.AddPlanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A user without plans sees the empty page in "My plans"; its button opens the add-plan page. */
@RunWith(RobolectricTestRunner::class)
class EmptyPlanFragmentTest {
    private val env = PlanTestSupport()

    @Before
    fun setUp() = env.start()

    @After
    fun tearDown() = env.stop()

    @Test
    fun emptyPageCreatesFirstPlan() {
        val app = RuntimeEnvironment.getApplication()
        PlanActivity.start(app)
        val plans = Robolectric.buildActivity(PlanActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        env.waitFor { plans.viewModel.showFragment.value == true }
        env.idle()

        val create = plans.findViewById<TextView>(R.id.tv_create_plan)
        assertEquals(View.VISIBLE, create.visibility)
        assertEquals(app.getString(R.string.empty_btn_create_plan), create.text.toString())
        create.performClick()
        assertEquals(AddPlanActivity::class.java.name, shadowOf(plans).nextStartedActivity.component!!.className)
    }
}
