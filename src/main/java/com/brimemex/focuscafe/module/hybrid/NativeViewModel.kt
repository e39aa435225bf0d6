package com.brimemex.focuscafe.module.hybrid

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.focuscafe.base.BaseViewModel
import com.brimemex.focuscafe.module.hybrid.bean.ActionInfo
import com.brimemex.focuscafe.network.repositories.TemplateRepository
import com.brimemex.focuscafe.network.resultbeans.PayParams
import com.brimemex.focuscafe.network.resultbeans.parentbean.ApiResponse
import com.google.gson.Gson
import com.wellevia.activity.callback.ResultCallBack
import com.wellevia.activity.models.BaseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * State of the H5 page and the bridge actions NativeWebFragment does not handle itself: pay (4)
 * request (5) and print (15). Every answer of pay and request goes back to the page through the
 * action's ResultCallBack; print downloads the file and hands it to a printing or sharing app.
 */
class NativeViewModel(app: Application) : BaseViewModel(app) {
    val mGson = Gson()
    var activityRef: WeakReference<FragmentActivity>? = null

    private val templateRepository = TemplateRepository()
    private val backPressEvent = MutableLiveData<Boolean>()
    private val statusBarDarkMode = MutableLiveData<Boolean>()
    private val createdPlanId = MutableLiveData<Long>()

    fun getTemplateRepository(): TemplateRepository = templateRepository

    fun getBackPressEvent(): MutableLiveData<Boolean> = backPressEvent

    fun getStatusBarDarkMode(): MutableLiveData<Boolean> = statusBarDarkMode

    /** Posts the id of the plan made from a template; the page then opens its detail. */
    fun getCreatedPlanId(): MutableLiveData<Long> = createdPlanId

    fun createPlanFromTemplate(templateId: Long, startDate: String) {
        doLaunchOnNetSilent({
            val planId = templateRepository.usePlanTemplateV2(templateId, startDate)
            if (planId != null) {
                createdPlanId.value = planId
            }
        }, showErrorMessage = true)
    }

    /** Answers on the main thread. */
    fun sendResult(result: String, callBack: ResultCallBack?) {
        if (callBack == null) return
        viewModelScope.launch(Dispatchers.Main) { OnResultBlock(callBack, result)() }
    }

    fun handleJsAction(activity: FragmentActivity?, paramsJson: String, callBack: ResultCallBack?) {
        activityRef = WeakReference(activity)
        val info = ActionInfo(BaseInfo(paramsJson))
        val param = info.param ?: JSONObject()
        when (info.action) {
            ActionInfo.ACTION_PAY -> {
                val templateId = param.optString("templateId").toLongOrNull()
                if (templateId == null || callBack == null) {
                    sendResult(mGson.toJson(ApiResponse(-1, "error", null)), callBack)
                    return
                }
                // payType 1 is WeChat Pay; anything else is Alipay
                if (param.optInt("payType", 2) == 1) {
                    payWithWeChat(templateId, callBack)
                } else {
                    viewModelScope.launch {
                        runCatching { AliPayBlock(templateId, this@NativeViewModel, callBack)() }
                            .onFailure { sendResult(mGson.toJson(ApiResponse(-1, it.message, null)), callBack) }
                    }
                }
            }

            ActionInfo.ACTION_REQUEST -> {
                val url = param.optString("url")
                if (url.isNullOrEmpty()) {
                    sendResult(mGson.toJson(ApiResponse(-1, "error", null)), callBack)
                    return
                }
                val fields: Map<String, String> =
                    param.optJSONObject("params")?.let { mGson.fromJson(it.toString(), StringMapTypeToken().type) }
                        ?: emptyMap()
                viewModelScope.launch {
                    val answer = runCatching {
                        val data = if ("post".equals(param.optString("method"), true)) {
                            templateRepository.requestPost4H5(url, fields)
                        } else {
                            templateRepository.requestGet4H5(url, fields)
                        }
                        ApiResponse(0, "success", data)
                    }.getOrElse { ApiResponse(-1, it.message, null) }
                    sendResult(mGson.toJson(answer), callBack)
                }
            }

            ActionInfo.ACTION_PRINT -> {
                val url = param.optString("url")
                if (url.isNullOrEmpty() || activity == null) {
                    sendResult(mGson.toJson(ApiResponse(-1, "error", null)), callBack)
                    return
                }
                val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { "print.pdf" }
                val path = File(activity.cacheDir, "print/$name").path
                val fileUrl = Ref.ObjectRef<String>().apply { element = url }
                viewModelScope.launch { DownloadAndPrintBlock(this@NativeViewModel, fileUrl, path)(this) }
            }

            else -> sendResult(mGson.toJson(ApiResponse(-1, "unsupported action", null)), callBack)
        }
    }

    private fun payWithWeChat(templateId: Long, callBack: ResultCallBack) {
        viewModelScope.launch {
            val payParams = runCatching {
                mGson.fromJson(templateRepository.pay(3, templateId), PayParams::class.java)
            }.getOrNull()
            if (payParams == null) {
                sendResult(mGson.toJson(ApiResponse(-1, "error", null)), callBack)
                return@launch
            }
            if (!payParams.needPay) {
                sendResult(mGson.toJson(ApiResponse(0, "success", payParams)), callBack)
                return@launch
            }
            val orderInfo = payParams.orderInfo ?: return@launch
            val activity = activityRef?.get() ?: return@launch
            withContext(Dispatchers.Main) {
                WechatPayBlock(activity, orderInfo, payParams, this@NativeViewModel, callBack)()
            }
        }
    }
}
