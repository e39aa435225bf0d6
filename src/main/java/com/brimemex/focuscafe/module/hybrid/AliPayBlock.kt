/*
 * Fetches payment parameters for an order id. If no payment is needed, it reports them straight
 * back; otherwise it runs the Alipay flow and reports the outcome. Every reported result is an
 * ApiResponse carrying the PayParams, serialized with the model's Gson and passed to
 * model.sendResult.
 */
package com.brimemex.focuscafe.module.hybrid

import app.pay.PayHelper
import com.brimemex.focuscafe.network.resultbeans.PayParams
import com.brimemex.focuscafe.network.resultbeans.parentbean.ApiResponse
import com.wellevia.activity.callback.ResultCallBack

class AliPayBlock(
    private val id: Long,
    private val model: NativeViewModel,
    private val resultCallBack: ResultCallBack
) {
    suspend operator fun invoke() {
        val payJson = model.getTemplateRepository().pay(2, id)
        val payParams = model.mGson.fromJson(payJson, PayParams::class.java)
        if (payParams != null && !payParams.needPay) {
            val apiResponse = ApiResponse(0, "success", payParams)
            model.sendResult(model.mGson.toJson(apiResponse), resultCallBack)
            return
        }
        // Returns without ever calling resultCallBack when parsing yields null, orderInfo is
        // missing or the activity reference has been cleared, so the caller gets no result in
        // those cases.
        if (payParams == null) return
        val orderInfo = payParams.orderInfo ?: return
        val act = model.activityRef?.get() ?: return
        val payInfo = PayHelper.payWithAlipay(activity = act, orderInfo = orderInfo)
        // status "9000" marks a successful payment
        val apiResponse = if (payInfo.resultStatus() == "9000") {
            ApiResponse(0, payInfo.memo(), payParams)
        } else {
            ApiResponse(1, payInfo.memo(), payParams)
        }
        model.sendResult(model.mGson.toJson(apiResponse), resultCallBack)
    }
}
