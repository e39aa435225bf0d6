package app.pay

import android.app.Activity
import android.content.Context
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Pays an order the server prepared, with Alipay or WeChat Pay.
 */
object PayHelper {
    private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

    /** The Alipay SDK blocks until the user is done, so it runs off the main thread. */
    suspend fun payWithAlipay(activity: Activity, orderInfo: String): PayInfo =
        withContext(Dispatchers.IO) { PayInfo(PayTask(activity).payV2(orderInfo, true)) }

    /**
     * orderInfo is the server's JSON of WeChat's pay fields. When WeChat cannot take the request
     * the callback gets ERR_COMM at once.
     */
    fun payWithWeChat(context: Context, orderInfo: String, callback: (BaseResp) -> Unit) {
        val json = JSONObject(orderInfo)
        val req = PayReq().apply {
            appId = json.optString("appid", WECHAT_APP_ID)
            partnerId = json.optString("partnerid")
            prepayId = json.optString("prepayid")
            nonceStr = json.optString("noncestr")
            timeStamp = json.optString("timestamp")
            packageValue = json.optString("package")
            sign = json.optString("sign")
        }
        val api = WXAPIFactory.createWXAPI(context, req.appId)
        api.registerApp(req.appId)
        if (!api.sendReq(req)) {
            callback(PayResp().apply {
                errCode = BaseResp.ErrCode.ERR_COMM
                errStr = "WeChat is not available"
            })
        }
    }
}

/** Alipay's answer: resultStatus "9000" is paid. */
class PayInfo(private val result: Map<String, String>) {
    fun resultStatus(): String? = result["resultStatus"]

    fun memo(): String? = result["memo"]
}
