package com.brimemex.focuscafe.module.main

import android.view.View
import app.util.PreferenceHelper
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.UserSession
import com.brimemex.focuscafe.module.focus.FocusActivity
import com.brimemex.focuscafe.module.hybrid.NativeWebActivity
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.network.repositories.TaskRepository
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The main screen's own jobs for a logged-in user: the home ad pop-up and the centre focus button. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val session = UserSession()

    @Before
    fun setUp() {
        session.start()
        // the preference helper keeps its SharedPreferences across tests: no ad seen yet
        PreferenceHelper.getSharedPrefs(true).clear()
    }

    @After
    fun tearDown() = session.stop()

    private fun ad(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<AdvDialogFragment>().firstOrNull()

    @Test
    fun homeAdPopsUpOnceAndOpensItsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        session.waitFor { ad(main) != null }

        ad(main)!!.requireView().findViewById<View>(R.id.sdv_pic).performClick()
        session.idle()

        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NativeWebActivity::class.java.name, page.component!!.className)
        assertEquals("https://app.example/h5/html/activity.html", page.getStringExtra("extra_url"))
        assertEquals(null, ad(main))

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        session.waitFor { again.viewModel.adInfo.value != null }
        session.idle()
        assertEquals(null, ad(again))
    }

    @Test
    fun centreButtonFocusesOnTodaysTaskWithTheUsersScreenSetting() {
        runBlocking {
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
            TaskRepository().createTask(CreateTaskRequest().apply { content = "背单词"; startDate = today; coffeeCount = 2; coffeeTime = 25 })
            UserRepository().updateUserConfig(screenOpen = 1)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        session.idle()

        main.binding.imageView.performClick()

        var started: android.content.Intent? = null
        session.waitFor { started = shadowOf(main).nextStartedActivity; started?.component?.className == FocusActivity::class.java.name }
        assertTrue(started!!.getBooleanExtra("params_keep_screen", false))
    }
}
