/*
 * Handles every page request that reaches the bridge under the name sdkweb. JsonParser turns each
 * request's JSON into a BaseInfo, and its funcname picks a branch. The branch casts the BaseInfo
 * to the expected subtype and passes it, with the reply callback and values from config, to a
 * JsBridgeManager method. An unmatched funcname is answered with the error JSON for code -1, while
 * getWebViewState gets no reply. Activity results are forwarded to JsBridgeManager as well.
 */
package com.wellevia.activity.jsbridge;

import android.content.Intent;
import android.webkit.WebView;

import com.wellevia.activity.imagepick.JsBridgeManager;
import com.wellevia.activity.manager.ActivityErrors;
import com.wellevia.activity.models.BaseInfo;
import com.wellevia.activity.models.ControlVideoPlayerInfo;
import com.wellevia.activity.models.CreateVideoPlayerInfo;
import com.wellevia.activity.models.CustomInfo;
import com.wellevia.activity.models.DatabaseInfo;
import com.wellevia.activity.models.JsLogInfo;
import com.wellevia.activity.models.JsonParser;
import com.wellevia.activity.models.RenderPageCompleteInfo;
import com.wellevia.activity.models.RenderPageTimeoutInfo;
import com.wellevia.activity.models.ShareInfo;
import com.wellevia.activity.models.TestNetInfo;
import com.wellevia.activity.models.UpdateWebViewPropertyInfo;
import com.wellevia.activity.models.UrlCacheInfo;
import com.wellevia.activity.utils.LogUtils;

import webview.bridge.core.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkWebBridge extends BaseWebViewBridge {
    /**
     * True when any given name equals the request's funcname. Calling equals on the name means a
     * null funcname yields false instead of throwing. Example: uploadImgPicker matches the pair
     * uploadImg, uploadImgPicker.
     */
    private boolean matchesFuncname(BaseInfo info, String... funcnames) {
        boolean res = false;
        for (String name : funcnames) {
            if (name.equals(info.getFuncname())) {
                res = true;
                break;
            }
        }
        return res;
    }

    /**
     * Private, so it is unrelated to the base class's private loadJs and is reached only from
     * handleJsMessage. Branches are tried in order and the first matching funcname wins.
     */
    private void loadJs(String data, ResponseCallback callback) {
        LogUtils.logInfoWithTag("wp_log_console_wellevia", "JsToNative --> " + data);
        BaseInfo baseInfo = JsonParser.parse(data);
        LogUtils.logDebug(baseInfo.toString() + "-" + baseInfo.getFuncname());

        if (matchesFuncname(baseInfo, "ajax")) {
            try {
                TestNetInfo testNetInfo = (TestNetInfo) baseInfo;
                // The request URL comes from mSignatureInfo, keyed by the request's signature; it
                // is null when config or that map is null, or when the signature is unknown.
                String url = config == null ? null :
                        (config.mSignatureInfo == null ? null :
                        config.mSignatureInfo.get(testNetInfo.getSignature()));
                JsBridgeManager.getInstance().sendRequest(url, testNetInfo, config.mHeaderInfo,
                        config.mChannelId, config.mMediaId, callback);
            }catch (Exception e) {
                e.printStackTrace();
                LogUtils.logError(e.getMessage());
            }
        } else if (matchesFuncname(baseInfo, "close")) {
            JsBridgeManager.getInstance().release();
        } else if (matchesFuncname(baseInfo, "safariOpen")) {
            // safariOpen, uploadImg, imgPicker and notifyNextShow use webView's context, so they
            // need init to have set webView.
            JsBridgeManager.getInstance().openUrl(webView.getContext(), baseInfo, callback);
        } else if (matchesFuncname(baseInfo, "share")) {
            JsBridgeManager.getInstance().handleShare((ShareInfo) baseInfo, callback,
                    this.config.mOnJsActionListener);
        } else if (matchesFuncname(baseInfo, "getUserMes")) {
            JsBridgeManager.getInstance().handleJsAction(baseInfo, callback, this.config.mOnJsActionListener);
        } else if (matchesFuncname(baseInfo, "uploadImg", "uploadImgPicker")) {
            //上传照片
            JsBridgeManager.getInstance().closeNativeView(webView.getContext(), baseInfo, callback);
        } else if (matchesFuncname(baseInfo, "imgPicker")) {
            JsBridgeManager.getInstance().openNativeView(webView.getContext(), baseInfo, callback);
        } else if (matchesFuncname(baseInfo, "custom")) {
            // Every custom request goes to handleCustom first; the survey listener is an extra
            // step on top of that.
            JsBridgeManager.getInstance().handleCustom((CustomInfo) baseInfo, callback, this.config.mOnJsActionListener);

            CustomInfo customInfo = (CustomInfo) baseInfo;
            // The survey listener fires only for type finished-surveys and only when data holds
            // both survey_id and answerId. A missing key throws JSONException, which is printed,
            // and the listener is not called.
            if ((config.mOnSurveyFinishListener != null) && "finished-surveys".equals(customInfo.getmType())) {
                LogUtils.logInfoWithTag("wp_log_console_wellevia", "Survey data is: " +
                        ((CustomInfo) baseInfo).toString());
                JSONObject jsonObject = customInfo.getData();
                if (jsonObject != null) {
                    try {
                        config.mOnSurveyFinishListener.onSurveyFinish(
                                jsonObject.getString("survey_id"),
                                jsonObject.getString("answerId"));
                        LogUtils.logDebug("mOnSurveyFinishListener " +
                                jsonObject.getString("survey_id") + " " +
                                jsonObject.getString("answerId"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    LogUtils.logDebugWithTag("wp_log_console_wellevia", "Survey data is null!");
                }
            }
        } else if (matchesFuncname(baseInfo, "log")) {
            JsBridgeManager.getInstance().invokeWebFunction((JsLogInfo) baseInfo);
        } else if (matchesFuncname(baseInfo, "showConsole")) {
            JsBridgeManager.getInstance().showWebView(webView);
        } else if (matchesFuncname(baseInfo, "database")) {
            DatabaseInfo databaseInfo = (DatabaseInfo) baseInfo;
            JsBridgeManager.getInstance().selectCache(databaseInfo, callback, webView);
        } else if (matchesFuncname(baseInfo, "clearCookie")) {
            // clearCookie and getDeviceInfo also receive the last finished URL, which
            // onPageFinished records in config.mUrl.
            JsBridgeManager.getInstance().clearCookie(baseInfo, callback, webView, config.mUrl);
        } else if (matchesFuncname(baseInfo, "getDeviceInfo")) {
            JsBridgeManager.getInstance().getHeaderInfo(callback, webView, config.mUrl,
                    config.mChannelId, config.mMediaId);
        } else if (matchesFuncname(baseInfo, "notifyNextShow")) {
            UrlCacheInfo bean = (UrlCacheInfo) baseInfo;
            JsBridgeManager.getInstance().showWindow(webView.getContext(), bean);
        } else if (matchesFuncname(baseInfo, "renderPageComplete")) {
            RenderPageCompleteInfo bean = (RenderPageCompleteInfo) baseInfo;
            // renderPageComplete and renderPageTimeout hand over pageListener, which stays null
            // until setPageListener is called.
            JsBridgeManager.getInstance().notifyPrimary(bean, pageListener);
        } else if (matchesFuncname(baseInfo, "renderPageTimeout")) {
            RenderPageTimeoutInfo bean = (RenderPageTimeoutInfo) baseInfo;
            JsBridgeManager.getInstance().notifySecondary(bean, pageListener);
        } else if (matchesFuncname(baseInfo, "canPlayVideo")) {
            JsBridgeManager.getInstance().onPageStart(callback);
        } else if (matchesFuncname(baseInfo, "createVideoPlayer")) {
            CreateVideoPlayerInfo bean = (CreateVideoPlayerInfo) baseInfo;
            JsBridgeManager.getInstance().handlePayment(bean, callback);
        } else if (matchesFuncname(baseInfo, "controlVideoPlayer")) {
            ControlVideoPlayerInfo bean = (ControlVideoPlayerInfo) baseInfo;
            JsBridgeManager.getInstance().handleOrder(bean, callback);
        } else if (matchesFuncname(baseInfo, "updateWebViewProperty")) {
            UpdateWebViewPropertyInfo bean = (UpdateWebViewPropertyInfo) baseInfo;
            JsBridgeManager.getInstance().handleAccount(bean, callback);
        } else if (matchesFuncname(baseInfo, "getWebViewState")) {
            // 不处理
        } else {
            // Any funcname not listed above is answered with the error JSON that ActivityErrors
            // gives for code -1.
            callback.onResponse(ActivityErrors.getInstance().getErrorJson(-1));
        }
    }

    @Override
    public String getBridgeName() {
        // Passed as the type field in the DfgaManager page-load reports.
        return "sdkweb";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to JsBridgeManager unfiltered.
        JsBridgeManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 供内部调用覆写实现
     */
    @Override
    public void handleJsMessage(String data, ResponseCallback callback) {
        // Called by the callWmNative handler that the base init registers.
        loadJs(data, callback);
    }
}
