package com.brimemex.focuscafe.module.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.url.WebUrls
import app.util.PreferenceHelper
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.UserSession
import com.brimemex.focuscafe.module.main.MainActivity
import com.brimemex.focuscafe.module.setting.AboutActivity
import com.brimemex.focuscafe.module.setting.FeedbackActivity
import com.brimemex.focuscafe.module.setting.SettingActivity
import com.brimemex.focuscafe.module.splash.SplashActivity
import com.brimemex.focuscafe.network.repositories.TaskRepository
import com.brimemex.focuscafe.network.repositories.UserRepository
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import com.yalantis.ucrop.UCropActivity
import java.io.File

/**
 * From the launcher to the main screen's "template plan" and "mine" tabs: the template page, the
 * user's name and this week's counts from the backend, each row's screen, and a feedback with a
 * text and a picture that reaches the backend.
 */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private val session = UserSession()

    @Before
    fun setUp() {
        session.start()
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_PROTOCOL_AGREE, true)
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_GUIDE_SHOWED, true)
    }

    @After
    fun tearDown() {
        PreferenceHelper.getSharedPrefs(false).clear()
        session.stop()
    }

    private fun mainScreen(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        session.idle()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        session.idle()
        return main
    }

    @Test
    fun tabsFromLauncherShowTemplatePageMineCountsAndRowsOpenTheirScreens() {
        // this week: a task with two cups drunk (2 + 3 minutes), then finished
        runBlocking {
            val name = UserRepository().getUserInfo()!!.nickname!!
            assertTrue(name.isNotEmpty())
            val tasks = TaskRepository()
            val id = tasks.createTask(CreateTaskRequest().apply { content = "背单词"; coffeeCount = 2; coffeeTime = 1 })!!.single().id
            tasks.coffeeFinishOfTask(mapOf("1" to 120, "2" to 180), 2, 0, id)
            tasks.finishTask(id)
        }
        val main = mainScreen()

        main.binding.taskTab.performClick()
        session.idle()
        val web = main.supportFragmentManager.findFragmentByTag("tag_template_plan")!!.requireView()
            .findViewById<WebView>(R.id.webView)
        assertEquals(WebUrls.TEMPLATE_URL, shadowOf(web).lastLoadedUrl)

        main.binding.mineTab.performClick()
        session.idle()
        val mine = main.supportFragmentManager.findFragmentByTag("tag_mine") as MineFragment
        session.waitFor { mine.binding.tvLikeCount.text == "1" && mine.binding.includedLayout.tvTitle.text.isNotEmpty() }
        assertEquals(runBlocking { UserRepository().getUserInfo()!!.nickname }, mine.binding.includedLayout.tvTitle.text.toString())
        assertEquals("2", mine.binding.tvFollowCount.text.toString())
        assertEquals("5", mine.binding.tvFansCount.text.toString())

        val rows = mapOf(
            R.id.tv_profile to MineActivity::class.java,
            R.id.fl0 to SettingActivity::class.java,
            R.id.fl1 to AboutActivity::class.java,
            R.id.tv_pro to FeedbackActivity::class.java,
        )
        var feedbackIntent: Intent? = null
        for ((id, screen) in rows) {
            mine.requireView().findViewById<View>(id).performClick()
            val started = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            feedbackIntent = started
        }

        // the feedback page: a text and a picture from the album, sent to the backend
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, feedbackIntent).setup().get()
        feedback.findViewById<EditText>(R.id.aet_content).setText("计时结束没有提醒")
        assertEquals("8/500", feedback.findViewById<TextView>(R.id.tv_word_count).text.toString())
        feedback.findViewById<View>(R.id.iv_add_image).performClick()
        val pick = shadowOf(feedback).nextStartedActivityForResult
        val picture = File(feedback.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        assertEquals(1, feedback.binding.recyclerView.adapter!!.itemCount)
        feedback.findViewById<View>(R.id.tv_submit).performClick()
        session.waitFor { feedback.isFinishing }

        val sent = session.backend.feedback().single()
        assertEquals("计时结束没有提醒", sent["content"])
        assertTrue(sent["images"]!!.contains("/files/"))
    }

    @Test
    fun avatarFromTheAlbumIsSavedAndShownInTheMineTab() {
        val main = mainScreen()
        main.binding.mineTab.performClick()
        session.idle()
        val mine = main.supportFragmentManager.findFragmentByTag("tag_mine") as MineFragment
        mine.requireView().findViewById<View>(R.id.tv_profile).performClick()
        val profile = Robolectric.buildActivity(MineActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        session.waitFor { profile.viewModel.userInfoResult.value != null }

        // 更换头像 -> 从相册选择 -> a picture, then the crop screen
        profile.findViewById<View>(R.id.tv_change_head).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val pick = shadowOf(profile).nextStartedActivityForResult
        val picture = File(profile.cacheDir, "album.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val crop = shadowOf(profile).nextStartedActivityForResult
        val cropper = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get())
        shadowOf(profile).receiveResult(crop.intent, cropper.resultCode, cropper.resultIntent)
        profile.findViewById<View>(R.id.tv_save).performClick()
        session.waitFor { profile.isFinishing }

        val avatar = runBlocking { UserRepository().getUserInfo()!!.avatar }
        assertTrue(avatar!!.contains("/files/"))
        session.waitFor { mine.binding.includedLayout.ivHeader.controller.toString().contains(avatar) }
    }
}
