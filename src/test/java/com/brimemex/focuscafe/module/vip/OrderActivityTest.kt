package com.brimemex.focuscafe.module.vip

import android.content.Intent
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.UserSession
import com.brimemex.focuscafe.network.repositories.CouponRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The order page of a membership card: the user's usable coupon is chosen at once and taken off
 * the price; paying places the order, which stays unpaid (no payment app here), so the page stays.
 */
@RunWith(RobolectricTestRunner::class)
class OrderActivityTest {
    private val session = UserSession()

    @Before
    fun setUp() {
        session.start()
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun couponIsAppliedAndPayingLeavesTheOrderUnpaid() {
        runBlocking { CouponRepository().getCouponByMemberCenter() } // the centre's gift: 5 yuan off from 18
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderActivity::class.java)
            .putExtra(OrderActivity.EXTRA_TYPE, 1)
            .putExtra(OrderActivity.EXTRA_MEMBERSHIP_ID, 101L)
            .putExtra(OrderActivity.EXTRA_MEMBERSHIP_NAME, "月卡")
            .putExtra(OrderActivity.EXTRA_MEMBERSHIP_PRICE, 1800L)
            .putExtra(OrderActivity.EXTRA_MEMBERSHIP_SOURCE, "card")
        val order = Robolectric.buildActivity(OrderActivity::class.java, intent).setup().get()
        session.waitFor { order.viewModel.orderPageCouponList.value != null }
        assertEquals("-5元", order.binding.tvCouponHint.text.toString())
        assertEquals("13元", order.binding.tvPayPrice.text.toString())

        order.findViewById<android.view.View>(R.id.tv_pay).performClick()
        Thread.sleep(500)
        session.idle()
        assertNull(order.viewModel.paySuccess.value)
        assertFalse(order.isFinishing)
        // an unpaid order leaves its coupon usable
        val coupons = runBlocking { CouponRepository().getOrderPageCouponList(1800)!!.data!! }
        assertEquals(true, coupons.single().isValid)
    }
}
