package com.brimemex.focuscafe.module.plan

import android.view.View
import app.title.TextModel
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.task.daily.DailyTemplatePlanActivity
import com.brimemex.focuscafe.network.repositories.TaskRepository
import com.brimemex.focuscafe.network.repositories.TemplateRepository
import com.brimemex.focuscafe.network.resultbeans.PlanItemV2
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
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

/**
 * The detail of a plan made from a template lists its plans under the day each starts; its day
 * view, reached from the launcher, checks a task off with one tap.
 */
@RunWith(RobolectricTestRunner::class)
class TemplatePlanDetailActivityTest {
    private val env = PlanTestSupport()

    @Before
    fun setUp() = env.start()

    @After
    fun tearDown() = env.stop()

    @Test
    fun showsTheTemplatesDayPlans() {
        val userTemplateId = runBlocking { TemplateRepository().usePlanTemplateV2(9001, "2026-12-01")!! }
        val app = RuntimeEnvironment.getApplication()
        TemplatePlanDetailActivity.start(app, userTemplateId)
        val detail = Robolectric.buildActivity(TemplatePlanDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        env.waitFor { detail.viewModel.templatePlanDetail().value != null }
        env.idle()
        assertEquals("21天英语单词打卡", detail.binding.actionText.text.toString())
        val rows = (detail.binding.recyclerView.adapter as SimpleBindingAdapterWithClick).data
        assertEquals(listOf("第1天开始", "第一周：核心词汇", "第8天开始", "第二周：阅读巩固"),
            rows.map { if (it is TextModel) it.title else (it as PlanItemV2).title })
    }

    @Test
    fun oneTapChecksADaysTaskOff() {
        runBlocking { TemplateRepository().usePlanTemplateV2(9001, "2026-12-01")!! }
        val plans = env.plansFromLauncher()
        env.row(plans.binding.planList, 0).performClick()
        val detail = Robolectric.buildActivity(TemplatePlanDetailActivity::class.java, shadowOf(plans).nextStartedActivity).setup().get()
        env.waitFor { detail.viewModel.templatePlanDetail().value != null }
        detail.findViewById<View>(R.id.tv_template_plan_detail_to_task).performClick()
        val day = Robolectric.buildActivity(DailyTemplatePlanActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        fun rows() = (day.binding.recyclerView.adapter as SimpleBindingAdapterWithClick).data
        env.waitFor { rows().any { it is TaskItem } }
        val task = rows().first { it is TaskItem } as TaskItem
        env.row(day.binding.recyclerView, rows().indexOf(task)).findViewById<View>(R.id.cb_finished).performClick()
        env.waitFor { runBlocking { TaskRepository().getTaskDetail(task.id)!!.status } == 1 }
    }
}
