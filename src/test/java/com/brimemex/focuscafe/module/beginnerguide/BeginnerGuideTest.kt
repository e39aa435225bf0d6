package com.brimemex.focuscafe.module.beginnerguide

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.PreferenceHelper
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.UserSession
import com.brimemex.focuscafe.module.main.MainActivity
import com.brimemex.focuscafe.network.repositories.UserRepository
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
import org.robolectric.shadows.ShadowToast

/** The beginner guide from its first step: types, the exam form, experts, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class BeginnerGuideTest {
    private val session = UserSession()

    @Before
    fun setUp() {
        session.start()
    }

    @After
    fun tearDown() = session.stop()

    private inline fun <reified T : Activity> next(from: Activity): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(position).performClick()
        session.idle()
    }

    @Test
    fun walksTheGuideToTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        BeginnerGuide1Activity.start2(app, BeginnerGuide1Activity.DEFAULT_SOURCE)
        val step1 = Robolectric.buildActivity(BeginnerGuide1Activity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        session.waitFor { step1.viewModel.typeList.value != null }
        clickRow(step1.binding.recyclerView, 1)
        assertEquals(listOf(2L), step1.viewModel.typeList.value!!.filter { it.isSelected }.map { it.type.id })
        step1.findViewById<View>(R.id.tv_next).performClick()
        session.waitFor { step1.viewModel.navigateNext.value == true }

        val step2 = next<BeginnerGuide2Activity>(step1)
        step2.binding.etExamDate.setText("2030-13-01")
        step2.findViewById<View>(R.id.tv_next).performClick()
        session.idle()
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals(app.getString(R.string.guide_form_date_error), toast.text.toString())
        step2.binding.etMajor.setText("英语")
        step2.binding.etExamDate.setText("2030-06-15")
        step2.findViewById<View>(R.id.tv_next).performClick()
        session.waitFor { step2.viewModel.saveResult.value == true }
        val target = runBlocking { UserRepository().getUserExamTarget()!!.examUserTarget!! }
        assertEquals(listOf("2030-06-15", "英语", 2L), listOf(target.examDate, target.examMajor, target.examTypeId))

        val step3 = next<BeginnerGuide3Activity>(step2)
        session.waitFor { step3.viewModel.expertList.value != null }
        // the experts of the saved type (英语四六级) only
        assertEquals(listOf("英语学姐Amy"), step3.viewModel.expertList.value!!.map { it.expert.name })
        clickRow(step3.binding.rv, 0)
        step3.binding.tvNext.performClick()
        session.waitFor { step3.viewModel.guideFinished.value == true }

        val step4 = next<BeginnerGuide4Activity>(step3)
        step4.findViewById<View>(R.id.tv_start).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(step4).nextStartedActivity.component!!.className)
        assertTrue(PreferenceHelper.getSharedPrefs(true).getBoolean("guide_beginning_showed", false))
    }
}
