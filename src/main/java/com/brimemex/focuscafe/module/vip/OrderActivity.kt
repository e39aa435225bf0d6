/*
 * A checkout screen for buying a membership. start() launches it with the membership extras
 * through a result launcher, and the activity answers RESULT_OK once the view model's paySuccess
 * emits true. init() reads the extras, shows the prices, picks a payment method based on whether
 * WeChat is installed and requests coupons for the price. The selected coupon is the index
 * curCouponPos into couponList, and refreshCouponUI() redraws the hint and the amount to pay from
 * that pair. On a back press, a valid first coupon triggers a dialog that can still place the
 * order using that coupon.
 */
package com.brimemex.focuscafe.module.vip

import app.common.net.toJson
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.databinding.ActOrderBinding
import com.brimemex.focuscafe.module.vip.dialog.CloseOrderDialogFragment
import com.brimemex.focuscafe.module.vip.dialog.OrderCouponDialogFragment
import com.brimemex.focuscafe.network.resultbeans.CouponItem
import com.brimemex.focuscafe.utils.WechatUtil
import app.util.gone
import com.brimemex.focuscafe.utils.init.dfga.DfgaUtil
import app.util.visible
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils

class OrderActivity : BaseActivity<ActOrderBinding, VIPCenterViewModel>() {

    /**
     * Holds one of the PAY_WAY constants. If it is PAY_WAY_NONE, the pay button only uploads its
     * event.
     */
    private var curPayWay = PAY_WAY_NONE
    private var membershipId = 0L
    /**
     * Amounts are in hundredths of a yuan and are shown with integer division by 100. For example,
     * 1999 displays as "19元".
     */
    private var membershipPrice = 0L
    private var membershipName = ""
    private var membershipSource = ""
    private var couponList: List<CouponItem> = ArrayList()
    /**
     * -1 means no coupon is chosen. Otherwise it indexes couponList. The observer only ever raises
     * it to 0 and never resets it.
     */
    private var curCouponPos = -1
    /**
     * Passed unchanged to wechatPay/aliPay. It defaults to 1 (DEFAULT_PAY_WAY) when the extra is
     * missing.
     */
    private var type = DEFAULT_PAY_WAY

    companion object {
        const val EXTRA_TYPE = "params_type"
        const val EXTRA_MEMBERSHIP_ID = "params_membership_id"
        const val EXTRA_MEMBERSHIP_NAME = "params_membership_name"
        const val EXTRA_MEMBERSHIP_PRICE = "params_membership_price"
        const val EXTRA_MEMBERSHIP_SOURCE = "params_membership_source"

        // 支付方式：0,未选择,1:微信,2:支付宝
        const val PAY_WAY_NONE = 0
        const val PAY_WAY_WECHAT = 1
        const val PAY_WAY_ALIPAY = 2

        // 默认支付方式
        const val DEFAULT_PAY_WAY = PAY_WAY_WECHAT

        const val DEFAULT_PAY_WAY_ALIPAY = PAY_WAY_ALIPAY


        fun start(
            context: Context,
            activityResultLauncher: ActivityResultLauncher<Intent>,
            type: Int,
            membershipId: Long,
            membershipName: String,
            membershipPrice: Long,
            membershipSource: String
        ) {
            val intent = Intent(context, OrderActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_MEMBERSHIP_ID, membershipId)
            intent.putExtra(EXTRA_MEMBERSHIP_NAME, membershipName)
            intent.putExtra(EXTRA_MEMBERSHIP_PRICE, membershipPrice)
            intent.putExtra(EXTRA_MEMBERSHIP_SOURCE, membershipSource)
            // The caller's launcher receives the RESULT_OK set in the paySuccess observer.
            activityResultLauncher.launch(intent)
        }
    }

    private fun initObserver() {
        with(viewModel) {
            // The first coupon is preselected only when it is valid. A null data list becomes an
            // empty list, which leads to the "无可用优惠券" hint.
            orderPageCouponList.observe(this@OrderActivity) {
                // 第一个优惠券可用时默认选中
                if (it.data?.firstOrNull()?.isValid() == true) {
                    curCouponPos = 0
                }
                // 展示优惠券
                couponList = it.data ?: ArrayList()
                refreshCouponUI()
            }
            paySuccess.observe(this@OrderActivity) {
                if (it == true) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun initParams() {
        // 传递的参数
        type = intent.getIntExtra(EXTRA_TYPE, DEFAULT_PAY_WAY)
        membershipId = intent.getLongExtra(EXTRA_MEMBERSHIP_ID, 0)
        membershipName = intent.getStringExtra(EXTRA_MEMBERSHIP_NAME) ?: ""
        membershipPrice = intent.getLongExtra(EXTRA_MEMBERSHIP_PRICE, 0)
        membershipSource = intent.getStringExtra(EXTRA_MEMBERSHIP_SOURCE) ?: ""
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.tv_pay -> {
                DfgaUtil.uploadEvent("android_order_pay_click")
                // An index of -1, or any index outside the list, throws here and becomes a null
                // couponId, so the order is placed without a coupon.
                val couponId = try {
                    couponList[curCouponPos].id
                } catch (e: Throwable) {
                    null
                }
                // PAY_WAY_NONE matches neither branch, so nothing is paid.
                when (curPayWay) {
                    PAY_WAY_WECHAT -> {
                        viewModel.wechatPay(this, membershipId, membershipSource, type, couponId)
                    }
                    PAY_WAY_ALIPAY -> {
                        viewModel.aliPay(this, membershipId, membershipSource, type, couponId)
                    }
                }
            }
            R.id.tv_wechat_pay -> {
                // WeChat cannot be chosen without the app installed. The toast appears and the
                // current choice is kept.
                if (!WechatUtil.isWechatInstalled(this)) {
                    ToastUtils.showShort("请安装微信后再来支付哦~")
                    return
                }
                curPayWay = PAY_WAY_WECHAT
                mBinding.tvWechatPay.isSelected = true
                mBinding.tvAliPay.isSelected = false
            }
            R.id.tv_ali_pay -> {
                curPayWay = PAY_WAY_ALIPAY
                mBinding.tvWechatPay.isSelected = false
                mBinding.tvAliPay.isSelected = true
            }
            R.id.fl_coupon -> {
                // The dialog gets the list as JSON plus the current index. The index it returns is
                // stored unchecked and drives refreshCouponUI(), which indexes couponList with it.
                OrderCouponDialogFragment.show(
                    supportFragmentManager,
                    couponList.toJson(),
                    curCouponPos
                ) {
                    curCouponPos = it
                    refreshCouponUI()
                }
            }
            R.id.iv_left -> {
                onBackPressed()
            }
        }
    }

    /**
     * The hint has three cases: a chosen coupon's discount in red, the first coupon's discount as
     * the maximum in red when it is valid, or grey "无可用优惠券". For example, a price of 2999 with a
     * chosen coupon of 500 shows "-5元", a pay price of "24元" ((2999-500)/100) and "已优惠5元".
     */
    private fun refreshCouponUI() {
        // 优惠券提示
        mBinding.tvCouponHint.text = SpannableStringBuilder().apply {
            when {
                // 已选择
                curCouponPos >= 0 -> {
                    // This expects curCouponPos to lie inside couponList. The observer sets it to
                    // 0 only when the list has a first element.
                    append("-${couponList[curCouponPos].couponDiscountPrice / 100}元")
                    setSpan(
                        ForegroundColorSpan(getColor(R.color.color_EB5757)),
                        0,
                        length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // 未选择可用优惠券
                couponList.isNotEmpty() -> {
                    // Only the first coupon is checked, so a later valid coupon still produces
                    // "无可用优惠券" if the first one is invalid.
                    val valid = couponList.first().isValid()
                    // 有可用优惠券
                    if (valid) {
                        append("未选择，最高可抵扣${couponList.first().couponDiscountPrice / 100}元")
                        setSpan(
                            ForegroundColorSpan(getColor(R.color.color_EB5757)),
                            0,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        append("无可用优惠券")
                        setSpan(
                            ForegroundColorSpan(getColor(R.color.color_BBBFC4)),
                            0,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // 无可用优惠券
                else -> {
                    append("无可用优惠券")
                    setSpan(
                        ForegroundColorSpan(getColor(R.color.color_BBBFC4)),
                        0,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        // 支付金额的展示
        if (curCouponPos < 0) {
            mBinding.tvPayPrice.text = "${membershipPrice / 100}元"
            mBinding.tvCoupon.gone()
        } else {
            mBinding.tvPayPrice.text =
                "${(membershipPrice - couponList[curCouponPos].couponDiscountPrice) / 100}元"
            mBinding.tvCoupon.text = "已优惠${couponList[curCouponPos].couponDiscountPrice / 100}元"
            mBinding.tvCoupon.visible()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        mBinding.viewModel = viewModel
        mBinding.clickListener = View.OnClickListener { view: View -> onClick(view) }
        // This must run before the price texts and the coupon request, since both read
        // membershipPrice.
        initParams()
        mBinding.tvMembershipName.text = membershipName
        mBinding.tvOriginalPrice.text = "${membershipPrice / 100}元"
        mBinding.tvPayPrice.text = "${membershipPrice / 100}元"
        // Without WeChat installed, Alipay is preselected. Otherwise DEFAULT_PAY_WAY (WeChat) is
        // preselected.
        if (!WechatUtil.isWechatInstalled(this)) {
            curPayWay = PAY_WAY_ALIPAY
            mBinding.tvWechatPay.isSelected = false
            mBinding.tvAliPay.isSelected = true
        } else {
            curPayWay = DEFAULT_PAY_WAY
            mBinding.tvWechatPay.isSelected = true
            mBinding.tvAliPay.isSelected = false
        }
        initObserver()
        // The result arrives through orderPageCouponList, which the observer registered just above
        // handles.
        viewModel.getOrderPageCouponList(membershipPrice)
    }

    /**
     * The back arrow (iv_left) also lands here. If the coupon data has not arrived or the list is
     * empty, the screen closes at once.
     */
    override fun onBackPressed() {
        // 是否有优未使用的优惠券
        val couponItem = viewModel.orderPageCouponList.value?.data?.firstOrNull() ?: kotlin.run {
            finish()
            return
        }
        if (couponItem.isValid()) {
            // Only the first coupon is offered. "Leave" closes the screen, while "continue"
            // selects index 0, redraws the price and places the order with the current payment
            // method, just as the pay button does.
            CloseOrderDialogFragment.show(
                supportFragmentManager,
                listOf(couponItem).toJson(),
                object : CloseOrderDialogFragment.CallBack {
                    override fun onLeave() {
                        finish()
                    }
                    override fun onContinuePay() {
                        // 使用优惠券下单
                        curCouponPos = 0
                        refreshCouponUI()
                        val couponId = try {
                            couponList[curCouponPos].id
                        } catch (e: Throwable) {
                            null
                        }
                        when (curPayWay) {
                            PAY_WAY_WECHAT -> {
                                viewModel.wechatPay(
                                    this@OrderActivity,
                                    membershipId,
                                    membershipSource,
                                    type,
                                    couponId
                                )
                            }
                            PAY_WAY_ALIPAY -> {
                                viewModel.aliPay(
                                    this@OrderActivity,
                                    membershipId,
                                    membershipSource,
                                    type,
                                    couponId
                                )
                            }
                        }
                    }
                })
        } else {
            // 无可用优惠券
            finish()
        }
    }

    override fun getViewLayoutId(): Int {
        return R.layout.act_order
    }
}
