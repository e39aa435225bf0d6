package com.brimemex.focuscafe.module.mine

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.UserSession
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
import org.robolectric.Shadows.shadowOf

/** Edit profile: a new nickname from the nickname page is saved for the user on the server. */
@RunWith(RobolectricTestRunner::class)
class MineActivityTest {
    private val session = UserSession()

    @Before
    fun setUp() {
        session.start()
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun nicknameIsChangedAndSaved() {
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        session.waitFor { mine.viewModel.userInfoResult.value != null }

        mine.findViewById<View>(R.id.fl_nick).performClick()
        val request = shadowOf(mine).nextStartedActivityForResult
        val page = Robolectric.buildActivity(ChangeNickNameActivity::class.java, request.intent).setup().get()
        page.findViewById<EditText>(R.id.et_content).setText("  小咖啡  ")
        page.findViewById<View>(R.id.tv_save).performClick()
        assertTrue(page.isFinishing)
        val result = shadowOf(page)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(mine).receiveResult(request.intent, result.resultCode, result.resultIntent)
        assertEquals("小咖啡", mine.viewModel.userInfoResult.value!!.nickname)

        mine.findViewById<View>(R.id.tv_save).performClick()
        session.waitFor { mine.isFinishing }
        assertEquals("小咖啡", runBlocking { UserRepository().getUserInfo()!!.nickname })
    }
}
