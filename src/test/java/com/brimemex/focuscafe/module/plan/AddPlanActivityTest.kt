package com.brimemex.focuscafe.module.plan

import android.view.View
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.plan.add.AddPlanActivity
import com.brimemex.focuscafe.module.plan.add.bean.CreatePlanRequest
import com.brimemex.focuscafe.module.plan.taskofplan.TaskOfPlanActivity
import com.brimemex.focuscafe.network.repositories.PlanRepository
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
import android.content.Intent

/**
 * "My plans" starts empty; a plan created on the add-plan page opens its tasks and is listed in "My plans", the open one and a new one.
 * A plan row's long-press menu renames a plan on the add-plan page and deletes one.
 */
@RunWith(RobolectricTestRunner::class)
class AddPlanActivityTest {
    private val env = PlanTestSupport()

    @Before
    fun setUp() = env.start()

    @After
    fun tearDown() = env.stop()

    @Test
    fun createdPlanShowsInMyPlans() {
        val app = RuntimeEnvironment.getApplication()
        PlanActivity.start(app)
        val plans = Robolectric.buildActivity(PlanActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        env.waitFor { plans.viewModel.showFragment.value == true }

        plans.binding.titleBinding.helpButton.performClick()
        val add = Robolectric.buildActivity(AddPlanActivity::class.java, shadowOf(plans).nextStartedActivity).setup().get()
        add.binding.inputView.setText("期末复习")
        env.idle()
        add.binding.iconView.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        add.findViewById<View>(R.id.tv_save).performClick()

        var next: Intent? = null
        env.waitFor { next = shadowOf(add).nextStartedActivity; next != null }
        assertEquals(TaskOfPlanActivity::class.java.name, next!!.component!!.className)
        assertEquals("期末复习", next!!.getStringExtra(TaskOfPlanActivity.EXTRA_PLAN_NAME))
        assertTrue(add.isFinishing)
        // the "My plans" screen left open under the add page lists the new plan at once
        env.waitFor { plans.viewModel.showFragment.value == false }
        assertEquals(listOf("期末复习"), plans.viewModel.mDates.value!!.map { it.title })

        PlanActivity.start(app)
        val again = Robolectric.buildActivity(PlanActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        env.waitFor { again.viewModel.showFragment.value == false }
        val plan = again.viewModel.mDates.value!!.single()
        assertEquals("期末复习", plan.title)
        assertEquals("plan_english", plan.icon)
    }

    @Test
    fun planRenamedAndAnotherDeletedThroughTheLongPressMenu() {
        val repository = PlanRepository()
        runBlocking { for (title in listOf("期末复习", "英语听力")) repository.createPlan(CreatePlanRequest(icon = "book", title = title)) }
        val plans = env.plansFromLauncher()
        fun titles() = plans.viewModel.mDates.value!!.map { it.title }
        fun pick(title: String, option: Int) {
            env.row(plans.binding.planList, titles().indexOf(title)).performLongClick()
            val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
            menu.performItemClick(menu, option, 0)
        }

        pick("期末复习", 0) // 编辑
        val edit = Robolectric.buildActivity(AddPlanActivity::class.java, shadowOf(plans).nextStartedActivity).setup().get()
        env.waitFor { edit.viewModel.fetchPlanResult.value != null }
        edit.binding.inputView.setText("期中复习")
        env.idle()
        edit.findViewById<View>(R.id.tv_save).performClick()
        env.waitFor { "期中复习" in titles() }

        pick("英语听力", 1) // 删除
        env.idle()
        (plans.supportFragmentManager.findFragmentByTag("NormalDialog") as DialogFragment).requireDialog()
            .findViewById<View>(R.id.btn_second).performClick()
        env.waitFor { titles() == listOf("期中复习") }
        assertEquals(listOf("期中复习"), runBlocking { repository.getAllPlanListV2(1, 20)!!.data!!.map { it.title } })
    }
}
