/*
 * Serves as a single-instance entry point for social sharing. init gathers the non-empty QQ, Weibo
 * and WeChat app ids into a map of ShareParam entries keyed by fixed platform names, passes the
 * map to ShareHelper.setConfig, and then reports the result through the optional callback. share
 * checks its arguments, returns early on an empty-text request of type 101, and otherwise stores
 * the action in the ShareManager singleton before starting OneShareActivity.
 */
package com.wellevia.share.open;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.share.core.OneShareActivity;
import com.wellevia.share.core.ShareManager;

import image.loader.ImageTask;
import image.loader.StringCallback;
import app.share.params.ShareHelper;
import app.share.params.ShareParam;
import app.image.DebugLog;

import java.util.HashMap;

public enum OneShareAPI {
    INSTANCE;

    public static final String TAG = "OneShareAPI";

    /**
     * 初始化onShare, 想要回调则callback不传null，不想回调置null
     *
     * @param qqAppId       QQ 应用的appId
     * @param weiBoAppId    微博 应用的appId
     * @param weChatAppId   微信 应用的appId
     * @param callback      初始化结果回调
     */
    public void init(String qqAppId, String weiBoAppId, String weChatAppId,
                     StringCallback callback) {
        // 打印设置
        DebugLog.setEnabled(false);


        DebugLog.logDebugWithTag(TAG, "qqAppId=" + qqAppId + " weiboAppKey="
                + weiBoAppId + " weChatAppId=" + weChatAppId);
        // 参数配置
        HashMap<String, ShareParam> shareParamHashMap = new HashMap<>();
        // Only ids that are neither null nor empty get an entry, so init("q", "", null) produces a
        // map holding just the QQ_APPID key.
        if (!TextUtils.isEmpty(weiBoAppId)) {
            shareParamHashMap.put("Weibo_AppKey",
                    new ShareParam("Weibo_AppKey", weiBoAppId, true));
        }
        if (!TextUtils.isEmpty(weChatAppId)) {
            shareParamHashMap.put("Wechat_AppId",
                    new ShareParam("Wechat_AppId", weChatAppId, true));
        }
        if (!TextUtils.isEmpty(qqAppId)) {
            shareParamHashMap.put("QQ_APPID",
                    new ShareParam("QQ_APPID", qqAppId, true));
        }
        // The map goes to ShareHelper even when all three ids are empty, because this call runs
        // before the check below.
        ShareHelper.setConfig(shareParamHashMap);
        // With no id at all, the failure message is passed to the callback's onSuccess; with at
        // least one id, onFinish is called with no argument. A null callback skips both.
        if (TextUtils.isEmpty(weiBoAppId) &&
                TextUtils.isEmpty(weChatAppId) &&
                TextUtils.isEmpty(qqAppId)) {
            String message = "Need at least one platform params.";
            DebugLog.logDebugWithTag(TAG, "OneShare " + "onInitFailed: " + message);
            // 回调
            if (callback != null) {
                callback.onSuccess(message);
            }
        } else {
            DebugLog.logDebugWithTag(TAG, "OneShare " + "onInitSucceed");
            // 回调
            if (callback != null) {
                callback.onFinish();
            }
        }

    }

    public void share(ImageTask action, Context context) {
        if (context == null) {
            DebugLog.logDebugWithTag(TAG, "context is null!");
            throw new NullPointerException("context is null!");
        }
        if (action == null) {
            DebugLog.logDebugWithTag(TAG, "action is null!");
            throw new NullPointerException("action is null!");
        }

        // 如果是文本但是为空，直接返回，
        if (action.getType() == 101 && TextUtils.isEmpty(action.getText())) {
            // The status text goes to the action's extra under its scene, and the method returns
            // without storing content or starting the activity; with a null extra the request is
            // dropped with no report.
            if (action.getExtra() != null) {
                action.getExtra().onStatus(action.getScene(), "分享文本为空");
            }
            return;
        }
        // The content is stored before OneShareActivity.start is called, so it is in place by the
        // time the activity is launched.
        ShareManager.INSTANCE.setContent(action);
        OneShareActivity.start(context);
    }

}
