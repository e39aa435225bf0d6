/*
 * Runs a membership center screen: it loads membership plans, coupons and ad entries into LiveData
 * fields that the UI observes, and it handles payment. A payment first asks MemberShipRepository
 * for a buy or renew order and parses the JSON reply into PayParams. It then passes orderInfo to
 * PayHelper and, when the payment SDK reports success, polls the order status until the server
 * confirms it. Only a confirmed status sets paySuccess to true; failures and timeouts leave it as
 * it was.
 */
package com.brimemex.focuscafe.module.vip

import app.common.net.getGson
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.network.repositories.AppRepository
import com.brimemex.focuscafe.network.repositories.CouponRepository
import com.brimemex.focuscafe.network.repositories.MemberShipRepository
import com.brimemex.focuscafe.network.resultbeans.AdInfoItem
import com.brimemex.focuscafe.network.resultbeans.CouponItem
import com.brimemex.focuscafe.network.resultbeans.ListResult
import com.brimemex.focuscafe.network.resultbeans.PayParams
import com.brimemex.focuscafe.network.resultbeans.UserMemberShipStore
import com.blankj.utilcode.util.ToastUtils
import app.pay.PayHelper
import app.logging.Logger2
import kotlinx.coroutines.delay

class VIPCenterViewModel(app: Application) : BaseViewModel(app) {

    private val memberShipRepository = MemberShipRepository()
    private val couponRepository = CouponRepository()
    private val appRepository = AppRepository()
    val userMemberShipList = MutableLiveData<List<UserMemberShipStore>?>()
    val selectCardMap = mutableMapOf<Long, Int>()
    val flashSaleCounter = MutableLiveData<String>()
    val orderPageCouponList = MutableLiveData<ListResult<CouponItem>>()
    val paySuccess = MutableLiveData<Boolean?>()
    val activityList = MutableLiveData<List<AdInfoItem>?>()
    val giveCouponItem = MutableLiveData<CouponItem?>()

    companion object {
        // Polling window in milliseconds: 1000 * 60 = 60000, one minute from the first check.
        const val pollingTimeout = 1000 * 60
    }

    // Polls the order status every 5 seconds until it is paid or the timeout is reached
    private fun pollingQuery(planOrderId: Long) {
        // The start time is taken before the request launches, so the time each status request
        // takes counts toward the one-minute window.
        val startTime = System.currentTimeMillis()
        launchRequest {
            // The condition is checked again only after each 5 s delay. With instant responses,
            // checks run at 0, 5, …, 55 s, 12 in all, and the loop exits at 60 s with no toast and
            // no change to paySuccess.
            while (System.currentTimeMillis() - startTime < pollingTimeout) {
                val status =
                    memberShipRepository.checkOrderStatus(planOrderId.toLong())
                // Any status other than 1 counts as not yet confirmed and is retried after the
                // delay.
                if (status == 1) {
                    ToastUtils.showShort("\u652f\u4ed8\u6210\u529f\uff0c\u5f00\u542f\u7545\u5b66\u4e4b\u65c5\u5427")
                    paySuccess.value = true
                    // Returns from the whole coroutine, so polling stops at the first confirmed
                    // status.
                    return@launchRequest
                } else {
                    delay(1000L * 5)
                }
            }
        }
    }

    fun aliPay(
        activity: FragmentActivity,
        membershipId: Long,
        membershipSource: String,
        type: Int,
        couponId: Long? = null
    ) {
        launchRequest {
            // Any type other than 1 goes to renewMembership. The first argument is the same for
            // both calls here and differs from the one wechatPay passes.
            val paramsJsonStr = if (type == 1) {
                memberShipRepository.buyMembership(2, membershipId, membershipSource, couponId)
            } else {
                memberShipRepository.renewMembership(2, membershipId, membershipSource, couponId)
            }
            val payParams = getGson().fromJson(paramsJsonStr, PayParams::class.java)
            // A reply without orderInfo ends the flow silently, with no SDK call and no message.
            val orderInfo = payParams.orderInfo ?: return@launchRequest
            val result = PayHelper.payWithAlipay(activity, orderInfo)
            // "9000" is the Alipay success status
            if (result.resultStatus() == "9000") {
                // Polling starts only when the SDK reports success and the server returned a
                // planOrderId; otherwise nothing more happens.
                payParams.planOrderId?.let { pollingQuery(it.toLong()) }
            }
        }
    }

    fun getActivityList() {
        doLaunchOnNetSilent({
            // The result replaces the whole list, and it may be null because the LiveData type
            // allows it.
            activityList.value = appRepository.getAdInfoList(8)
        })
    }

    fun getCouponByMemberCenter() {
        doLaunchOnNetSilent({
            giveCouponItem.value = couponRepository.getCouponByMemberCenter()
        })
    }

    fun getMemberShipMainPage() {
        launchRequest {
            userMemberShipList.value = memberShipRepository.getMemberShipMainPage()
        }
    }

    /**
     * 获取会员中心优惠券列表
     */
    fun getOrderPageCouponList(price: Long) {
        launchRequest {
            // The price is passed through unchanged, so the list depends on the amount the caller
            // gives.
            orderPageCouponList.value = couponRepository.getOrderPageCouponList(price)
        }
    }

    fun wechatPay(
        activity: FragmentActivity,
        membershipId: Long,
        membershipSource: String,
        type: Int,
        couponId: Long? = null,
    ) {
        launchRequest {
            val paramsJsonStr = if (type == 1) {
                memberShipRepository.buyMembership(3, membershipId, membershipSource, couponId)
            } else {
                memberShipRepository.renewMembership(3, membershipId, membershipSource, couponId)
            }
            val payParams = getGson().fromJson(paramsJsonStr, PayParams::class.java)
            val orderInfo = payParams.orderInfo
            if (orderInfo == null) {
                return@launchRequest
            }
            // The order request ran inside launchRequest, but the SDK call is made through
            // launchOnMain. Its outcome arrives in the callback, not as a return value.
            launchOnMain {
                PayHelper.payWithWeChat(activity, orderInfo) { resp ->
                    when (resp.errCode) {

                        0 -> { // 00	成功
                            // pollingQuery starts a request of its own here, separate from the
                            // coroutine that created the order.
                            payParams.planOrderId?.let { pollingQuery(it.toLong()) }
                        }

                        -1 -> { // 未知错误
                            ToastUtils.showShort("\u652f\u4ed8\u5931\u8d25")
                        }

                        -2 -> { // -2	用户取消操作
                            Logger2.info("\u5df2\u53d6\u6d88")
                        }
                    }
                }
            }
        }
    }


}
