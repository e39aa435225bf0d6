package com.brimemex.focuscafe.module.vip

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.PreferenceHelper
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.UserSession
import com.brimemex.focuscafe.module.coupon.CouponActivity
import com.brimemex.focuscafe.module.coupon.CouponFragment
import com.brimemex.focuscafe.module.main.MainActivity
import com.brimemex.focuscafe.module.mine.MineFragment
import com.brimemex.focuscafe.module.splash.SplashActivity
import com.brimemex.focuscafe.module.vip.dialog.ChooseVipCardDialogFragment
import com.brimemex.focuscafe.module.vip.dialog.GiveCouponDialogFragment
import com.brimemex.focuscafe.network.repositories.CouponRepository
import com.brimemex.focuscafe.network.repositories.MemberShipRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the launcher with a logged-in user: the coupon screen lists the user's coupons and "use"
 * opens the VIP centre; the VIP centre shows the backend's cards and its gift coupon, a chosen
 * card opens the order page, and the order stays unpaid until the backend is told it was paid.
 */
@RunWith(RobolectricTestRunner::class)
class VIPCenterFlowTest {
    private val session = UserSession()

    @Before
    fun setUp() {
        session.start()
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_GUIDE_SHOWED, true)
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_PROTOCOL_AGREE, true)
    }

    @After
    fun tearDown() {
        session.stop()
        PreferenceHelper.getSharedPrefs(false).clear()
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { session.idle() }
    }

    private fun main(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        session.idle()
        return next(splash, MainActivity::class.java)
    }

    private fun rows(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    private fun text(list: RecyclerView, pos: Int, id: Int) =
        rows(list).findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun couponListShowsTheUsersCouponsAndUseOpensTheVipCentre() {
        runBlocking { CouponRepository().getCouponByMemberCenter() } // the member centre's gift
        val main = main()
        CouponActivity.start(main)
        val coupons = next(main, CouponActivity::class.java)
        val usable = coupons.supportFragmentManager.fragments.filterIsInstance<CouponFragment>()
            .first { it.requireArguments().getInt(CouponFragment.PARAMS_KEY) == CouponFragment.TYPE_USABLE }
        session.waitFor { usable.binding.recyclerView.adapter!!.itemCount == 1 }
        assertEquals("会员新人券", text(usable.binding.recyclerView, 0, R.id.tv_coupon_name))
        assertEquals("¥5", text(usable.binding.recyclerView, 0, R.id.tv_discount))

        usable.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.tv_coupon_use).performClick()
        val vip: Intent = shadowOf(coupons).nextStartedActivity
        assertEquals(VIPCenterActivity::class.java.name, vip.component!!.className)
        assertEquals("card", vip.getStringExtra(VIPCenterActivity.EXTRA_FROM))
    }

    @Test
    fun emptyCouponTabShowsItsPlaceholder() {
        val main = main()
        CouponActivity.start(main)
        val coupons = next(main, CouponActivity::class.java)
        val expired = coupons.supportFragmentManager.fragments.filterIsInstance<CouponFragment>()
            .first { it.requireArguments().getInt(CouponFragment.PARAMS_KEY) == CouponFragment.TYPE_EXPIRED }
        session.waitFor { expired.viewModel.couponList.value != null }
        val shown = ArrayList<View>()
        expired.requireView().findViewsWithText(shown, coupons.getString(R.string.empty_expired_coupons), View.FIND_VIEWS_WITH_TEXT)
        assertTrue(shown.single().isShown)
    }

    @Test
    fun chosenCardIsOrderedAndPaidOnlyByTheBackend() {
        val main = main()
        main.binding.mineTab.performClick() // the "mine" tab's VIP row
        session.idle()
        (main.supportFragmentManager.findFragmentByTag("tag_mine") as MineFragment).requireView().findViewById<View>(R.id.tv_vip).performClick()
        val vip = next(main, VIPCenterActivity::class.java)
        session.waitFor { vip.viewModel.userMemberShipList.value != null && vip.viewModel.giveCouponItem.value != null }
        session.idle()
        val page = vip.supportFragmentManager.fragments.filterIsInstance<VIPFragment>().single()
        assertEquals("畅学", page.binding.tvMembershipType.text.toString())
        assertEquals("月卡  18元", page.binding.tvCard.text.toString())
        val gift = vip.supportFragmentManager.findFragmentByTag("GiveCouponDialogFragment") as GiveCouponDialogFragment
        assertEquals("会员新人券", text(gift.binding.rvLetter, 0, R.id.tv_coupon_name))
        gift.binding.tvConfirm.performClick()

        vip.binding.tvBuy.performClick()
        session.idle()
        val chooser = vip.supportFragmentManager.findFragmentByTag("ChooseVipCardDialogFragment") as ChooseVipCardDialogFragment
        val cards = rows(chooser.binding.rvUserMembership)
        assertEquals(3, cards.adapter!!.itemCount)
        assertEquals("季卡", text(cards, 1, R.id.tv_name))
        cards.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        session.idle()
        assertEquals("季卡  45元", page.binding.tvCard.text.toString())

        val order = next(vip, OrderActivity::class.java)
        assertEquals("季卡", order.binding.tvMembershipName.text.toString())
        session.waitFor { order.viewModel.orderPageCouponList.value != null }
        assertEquals("40元", order.binding.tvPayPrice.text.toString()) // 45 less the 5 yuan gift

        order.binding.tvPay.performClick()
        session.waitFor { session.backend.orderIds().isNotEmpty() }
        val orderId = session.backend.orderIds().single()
        Thread.sleep(300)
        session.idle()
        assertEquals(0, runBlocking { MemberShipRepository().checkOrderStatus(orderId) })
        assertNull(order.viewModel.paySuccess.value)
        assertFalse(order.isFinishing)

        session.backend.markOrderPaid(orderId)
        assertEquals(1, runBlocking { MemberShipRepository().checkOrderStatus(orderId) })
        VIPCenterActivity.start(main, "mine") // the centre, opened again, shows the card held
        val again = next(main, VIPCenterActivity::class.java)
        session.waitFor { again.viewModel.userMemberShipList.value != null }
        session.idle()
        val held = again.supportFragmentManager.fragments.filterIsInstance<VIPFragment>().single()
        assertEquals("畅学（已开通）", held.binding.tvMembershipType.text.toString())
    }
}
