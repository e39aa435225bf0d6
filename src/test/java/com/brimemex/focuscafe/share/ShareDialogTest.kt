package com.brimemex.focuscafe.share

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.share.sdk.open.builder.WebPageBuilder
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.plan.PlanTestSupport
import com.brimemex.focuscafe.widget.ShareView
import com.wellevia.share.core.ShareManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ShareDialogTest {
    private val support = PlanTestSupport()

    @Before
    fun setUp() = support.start()

    @After
    fun tearDown() = support.stop()

    /** The link share sheet as the template page and the H5 page open it. */
    @Test
    fun linkSheet_extraGoesToCaller_weChatGoesToShareSdk() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked: SharePlatform? = null
        ShareDialog.show(activity, WebPageBuilder::class.java, {
            url("https://example.com/plan/7").title("plan").description("desc")
            build()
        }) {
            extraShare(listOf(SharePlatform.COPY_LINK)) { picked = it }
        }
        support.idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("ShareDialog")!!
        val list = dialog.requireView().findViewById<ShareView>(R.id.shareview).recyclerView
        list.measure(
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 2000, 400)
        assertEquals(5, list.adapter!!.itemCount)

        row(list, 4).performClick()
        assertEquals(SharePlatform.COPY_LINK, picked)

        row(list, 0).performClick()
        val content = ShareManager.INSTANCE.content!!
        assertEquals(0, content.scene)
        assertEquals(103, content.type)
        assertEquals("https://example.com/plan/7", content.webpageUrl)
        assertEquals("plan", content.title)
    }

    private fun row(list: RecyclerView, position: Int): View =
        list.findViewHolderForAdapterPosition(position)!!.itemView
}
