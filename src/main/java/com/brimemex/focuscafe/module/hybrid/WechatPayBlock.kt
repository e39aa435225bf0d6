/*
 * Starts a WeChat payment for prepared order info. In the SDK response callback, it forwards the
 * response's errCode and errStr, together with the PayParams, to resultCallBack as JSON. Unlike
 * the Alipay block, it calls resultCallBack directly and uses the model only for its Gson.
 */
package com.brimemex.focuscafe.module.hybrid

import androidx.fragment.app.FragmentActivity
import app.logging.Logger2
import app.pay.PayHelper
import com.brimemex.focuscafe.network.resultbeans.PayParams
import com.brimemex.focuscafe.network.resultbeans.parentbean.ApiResponse
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.wellevia.activity.callback.ResultCallBack

class WechatPayBlock(
    private val activity: FragmentActivity,
    private val orderInfo: String,
    private val payParams: PayParams,
    private val model: NativeViewModel,
    private val resultCallBack: ResultCallBack
) {
    operator fun invoke() {
        PayHelper.payWithWeChat(
            context = activity,
            orderInfo = orderInfo
        ) { resp ->
            when (resp.errCode) {
                // User cancellation only logs and a general error shows a toast; other codes have
                // no side effect here, and every response, success included, still reaches the
                // callback below.
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    Logger2.info("已取消")
                }
                BaseResp.ErrCode.ERR_COMM -> {
                    ToastUtils.showShort("支付失败")
                }
            }
            resultCallBack.onResult(
                model.mGson.toJson(
                    ApiResponse(
                        resp.errCode,
                        resp.errStr,
                        payParams
                    )
                )
            )
        }
    }
}
