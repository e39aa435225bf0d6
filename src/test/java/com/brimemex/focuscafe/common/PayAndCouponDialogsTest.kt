package com.brimemex.focuscafe.common

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.hybrid.NativeWebActivity
import com.brimemex.focuscafe.module.vip.VIPCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The dialogs of common/ that no screen opens yet, each through its own show: the pay-way dialog
 * (no WeChat here, so Alipay is chosen), the home coupon dialog (a coupon opens the VIP centre)
 * and the template-code dialog (go opens the code's page).
 */
@RunWith(RobolectricTestRunner::class)
class PayAndCouponDialogsTest {
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun payDialogWithoutWechatPaysWithAlipay() {
        val chosen = mutableListOf<String>()
        PayDialogFragment2.show(host.supportFragmentManager, 1990, "月卡", object : PayDialogFragment2.PayCallBack {
            override fun onWechatPay() { chosen += "wechat" }
            override fun onAliPay() { chosen += "alipay" }
        })
        idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("PayDialogFragment2") as PayDialogFragment2
        assertEquals("¥19.90", dialog.binding.tvPrice.text.toString())
        dialog.binding.tvWechatPay.performClick()
        assertTrue(dialog.binding.tvAliPay.isSelected)
        dialog.binding.tvConfirm.performClick()
        assertEquals(listOf("alipay"), chosen)
    }

    @Test
    fun couponDialogOpensTheVipCentre() {
        CouponDialogFragment.newInstance(host.supportFragmentManager,
            """{"data":[{"id":7,"couponName":"会员新人券","couponDiscountPrice":500,"valid":true}],"totalCount":1}""")
        idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("CouponDialogFragment") as CouponDialogFragment
        assertEquals("你有1张优惠券", dialog.binding.tvCount.text.toString())
        val list: RecyclerView = dialog.binding.rvCoupons
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(VIPCenterActivity::class.java.name, started.component!!.className)
        assertEquals("homeCoupons", started.getStringExtra(VIPCenterActivity.EXTRA_FROM))
    }

    @Test
    fun templateCodeDialogOpensItsPage() {
        CodeParseDialogFragment.newInstance(host.supportFragmentManager, """{"h5Url":"https://app.example/h5/t.html"}""")
        idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("CodeParseDialogFragment") as CodeParseDialogFragment
        dialog.binding.tvGo.performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(NativeWebActivity::class.java.name, started.component!!.className)
        assertEquals("https://app.example/h5/t.html", started.getStringExtra("extra_url"))
    }
}
