package com.brimemex.focuscafe.module.clock

import android.Manifest
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.url.WebUrls
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.plan.PlanTestSupport
import com.brimemex.focuscafe.module.plan.add.bean.CreatePlanRequest
import com.brimemex.focuscafe.network.repositories.PlanRepository
import com.brimemex.focuscafe.utils.QRUtil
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

/** The clock-in poster: once today is clocked in, the calendar's share shows the plan's poster with its QR code. */
@RunWith(RobolectricTestRunner::class)
class ClockInShareTest {
    private val env = PlanTestSupport()

    @Before
    fun setUp() {
        env.start()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() = env.stop()

    @Test
    fun shareAfterClockInShowsThePoster() {
        val planId = runBlocking { PlanRepository().createPlan(CreatePlanRequest(icon = "book", title = "六月四级冲刺"))!! }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ClockCalendarActivity.startForResult(host, 1001, planId, null)
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(ClockCalendarActivity::class.java, intent).setup().get()
        val share = activity.findViewById<View>(R.id.iv_share)
        env.waitFor { activity.viewModel.getClockStatus().value != null }
        assertEquals(View.GONE, share.visibility)

        activity.findViewById<View>(R.id.tv_clock_in).performClick()
        env.waitFor { share.visibility == View.VISIBLE }
        share.performClick()

        var poster: DialogClockInShareFragment? = null
        env.waitFor {
            poster = activity.supportFragmentManager.fragments.filterIsInstance<DialogClockInShareFragment>().firstOrNull { it.view != null }
            poster != null
        }
        env.idle()
        val view = poster!!.requireView()
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        // the poster's title is the plan's, with a streak of one day
        assertTrue(texts.containsAll(listOf("六月四级冲刺", "1")))
        val qr = (view.findViewById<ImageView>(R.id.img_qcode).drawable as BitmapDrawable).bitmap
        assertEquals(WebUrls.getShareUrl4QR(), QRUtil.getInstance().decodeQR(qr))
    }
}
