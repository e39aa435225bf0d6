package com.brimemex.focuscafe.module.plan

import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import app.title.TextModel
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.main.message.chat.ChatActivity
import com.brimemex.focuscafe.module.plan.add.AddPlanActivity
import com.brimemex.focuscafe.module.plan.dialog.StudyPackageDetailMoreDialog
import com.brimemex.focuscafe.network.repositories.TemplateRepository
import com.brimemex.focuscafe.network.resultbeans.PlanItemV2
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A study package's plans by start day, its "more" sheet and the group choice. */
@RunWith(RobolectricTestRunner::class)
class StudyPlanActivityTest {
    private val env = PlanTestSupport()

    @Before
    fun setUp() = env.start()

    @After
    fun tearDown() = env.stop()

    private fun openPackage(): StudyPlanActivity {
        val userTemplateId = runBlocking { TemplateRepository().usePlanTemplateV2(9001, "2026-12-01")!! }
        val app = RuntimeEnvironment.getApplication()
        StudyPlanActivity.start(app, userTemplateId)
        return Robolectric.buildActivity(StudyPlanActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** The package's plan list, once its detail has loaded. */
    private fun loadedList(screen: StudyPlanActivity): StudyPlanListFragment {
        val list = screen.supportFragmentManager.fragments.filterIsInstance<StudyPlanListFragment>().single()
        env.waitFor { list.viewModel.studyPackageDetail.value != null }
        env.idle()
        return list
    }

    @Test
    fun listsThePackagesPlansByDayAndDeletesOne() {
        val screen = openPackage()
        val list = loadedList(screen)
        val adapter = list.binding.recyclerView.adapter as SimpleBindingAdapterWithClick
        assertEquals(listOf("第1天开始", "第一周：核心词汇", "第8天开始", "第二周：阅读巩固"),
            adapter.data.map { if (it is TextModel) it.title else (it as PlanItemV2).title })

        val plan = adapter.data[1] as PlanItemV2
        list.viewModel.deletePlanById(plan.id, 1)
        env.waitFor { adapter.itemCount == 3 }
        assertEquals("第8天开始", (adapter.data[1] as TextModel).title)
    }

    @Test
    fun planEditedFromTheListShowsItsNewName() {
        val screen = openPackage()
        val list = loadedList(screen)
        val rows = list.binding.recyclerView
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        menu.performItemClick(menu, 0, 0) // 编辑
        val edit = Robolectric.buildActivity(AddPlanActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        env.waitFor { edit.viewModel.fetchPlanResult.value != null }
        edit.binding.inputView.setText("第一周：高频词汇")
        env.idle()
        edit.findViewById<View>(R.id.tv_save).performClick()
        env.waitFor { edit.isFinishing }

        val adapter = rows.adapter as SimpleBindingAdapterWithClick
        env.waitFor { (adapter.data[1] as PlanItemV2).title == "第一周：高频词汇" }
    }

    @Test
    fun moreSheetStartsOverAndCancelSaysNothing() {
        val screen = openPackage()
        val calls = mutableListOf<String>()
        val callback = object : StudyPackageDetailMoreDialog.CallBack {
            override fun onStartOver() { calls += "startOver" }
            override fun onShare() { calls += "share" }
        }
        StudyPackageDetailMoreDialog.show(screen.supportFragmentManager, callback)
        env.idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("StudyPackageDetailMoreDialog") as StudyPackageDetailMoreDialog
        sheet.binding.tvStartOver.performClick()
        env.idle()
        assertEquals(listOf("startOver"), calls)
        assertNull(screen.supportFragmentManager.findFragmentByTag("StudyPackageDetailMoreDialog"))

        StudyPackageDetailMoreDialog.show(screen.supportFragmentManager, callback)
        env.idle()
        (screen.supportFragmentManager.findFragmentByTag("StudyPackageDetailMoreDialog") as StudyPackageDetailMoreDialog)
            .binding.tvCancel.performClick()
        env.idle()
        assertEquals(listOf("startOver"), calls)
    }

    @Test
    fun choosingAGroupOpensItsChat() {
        val screen = openPackage()
        ChooseGroupDialog.newInstance(screen.supportFragmentManager,
            """[{"groupId":"g1","groupName":"英语打卡群"},{"groupId":"g2","groupName":"考研群"}]""")
        env.idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("ChooseGroupDialog") as ChooseGroupDialog
        val rows: RecyclerView = dialog.binding.rvGroup
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        assertEquals("考研群", (rows.getChildAt(1) as android.widget.TextView).text.toString())
        rows.getChildAt(1).performClick()
        env.idle()
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("g2", chat.getStringExtra(ChatActivity.EXTRA_TO))
    }
}
