/*
 * Fetches activity lists and activity details for a game. Both methods take the signing key,
 * channel id and media id from an ActivityConfig, and both accept a null config. They build the
 * shared parameters from stored game user info and call ActivityRequestSender with signing on and
 * POST. The generic data listener is adapted to the caller's list or detail listener. If setup
 * throws, the exception is printed and swallowed, and the caller's listener is never called.
 */
package com.wellevia.activity.manager;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.activity.ActivityConfig;
import com.wellevia.activity.ActivitySDK;
import com.wellevia.activity.models.GameUserInfo;
import com.wellevia.activity.models.GameUserInfoHolder;
import com.wellevia.activity.utils.LogUtils;

import java.util.HashMap;

/**
 * 运营活动请求工具类
 *
 */
public class ActivityRequester {

    /**
     * The shared instance comes from the nested holder.
     */
    public static ActivityRequester getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 获取活动列表
     *
     * @param config 配置工具，提供签名、渠道id和媒体id
     * @param context
     * @param gameId 游戏ID
     * @param listener 回调获取活动列表信息接口
     */
    public void getActivityList(ActivityConfig config, Context context, final String gameId,
                                final ActivitySDK.OnActivityListListener listener) {
        try {
            // The signing key is looked up by gameId. A null config, a null map or a missing entry
            // gives null, and sendRequest then skips signing because the sign is empty.
            String appSign = config == null || config.mSignatureInfo == null ? null :
                    config.mSignatureInfo.get(gameId);
            String channelId = null;
            String mediaId = null;
            if (config != null) {
                channelId = config.mChannelId;
                mediaId = config.mMediaId;
            }
            LogUtils.logInfoWithTag("wp_log_console_wellevia", "ActivitySDKImpl getActivityList channelId=" + channelId + " mediaId="
                    + mediaId);
            // The flags mean sign the request (true) and use POST (false); the response is passed
            // on unchanged to the list listener.
            ActivityRequestSender.getInstance().sendRequest(context, "https://activity.example/activity/mobile/getActivityList", gameId, appSign,
                    buildParams(gameId, context), true, false, channelId, mediaId,
                    new ActivitySDK.OnActivityDataListener() {
                        @Override
                        public void onActivityData(boolean success, String data) {
                            LogUtils.logInfoWithTag("wp_log_console_wellevia", "ActivitySDKImpl getActivityList success=" + success + " data=" + data);
                            if (listener != null) {
                                listener.onActivityList(success, data);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a new map on each call, so callers may add to it. For gameId "g1", it holds signAppId
     * "g1@1", appId "g1" and sdkId "1". Optional user fields are added only when they are
     * non-empty. The service id is sent as "serverId" and roleVip as "roleVipLevel".
     */
    public static HashMap<String, String> buildParams(String gameId, Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("signAppId", gameId + "@1");
        map.put("appId", gameId);
        map.put("sdkId", "1");
        GameUserInfo gameUser = GameUserInfoHolder.getInstance().getGameUserInfoBean(context);
        if (gameUser != null) {
            LogUtils.logDebug("generateActivityListParams gameUserInfo=" + gameUser.toString());
            // A failing getter stops the copying of later fields but keeps those already added,
            // and the map is still returned.
            try {
                if (!TextUtils.isEmpty(gameUser.getUid())) {
                    map.put("uid", gameUser.getUid());
                }
                if (!TextUtils.isEmpty(gameUser.getServiceId())) {
                    map.put("serverId", gameUser.getServiceId());
                }

                if (!TextUtils.isEmpty(gameUser.getRoleId())) {
                    map.put("roleId", gameUser.getRoleId());
                }

                if (!TextUtils.isEmpty(gameUser.getToken())) {
                    map.put("token", gameUser.getToken());
                }
                if (!TextUtils.isEmpty(gameUser.getRoleLevel())) {
                    map.put("roleLevel", gameUser.getRoleLevel());
                }
                if (!TextUtils.isEmpty(gameUser.getRoleVip())) {
                    map.put("roleVipLevel", gameUser.getRoleVip());
                }
                if (!TextUtils.isEmpty(gameUser.getGender())) {
                    map.put("gender", gameUser.getGender());
                }
                if (!TextUtils.isEmpty(gameUser.getOccupation())) {
                    map.put("occupation", gameUser.getOccupation());
                }
                if (!TextUtils.isEmpty(gameUser.getUserCharge())) {
                    map.put("userCharge", gameUser.getUserCharge());
                }
                if (!TextUtils.isEmpty(gameUser.getOfflineDuration())) {
                    map.put("offlineDuration", gameUser.getOfflineDuration());
                }
                if (!TextUtils.isEmpty(gameUser.getSect())) {
                    map.put("sect", gameUser.getSect());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }


    /**
     * 获取活动详情
     *
     * @param config  配置工具，提供签名、渠道id和媒体id
     * @param context
     * @param gameId 游戏ID
     * @param activityId   活动ID
     * @param listener     回调获取活动信息接口
     */
    public void getActivityDetail(ActivityConfig config, Context context, final String gameId, String activityId,
                                  final ActivitySDK.OnActivityDetailListener listener) {
        try {
            String appSign = config == null || config.mSignatureInfo == null ? null :
                    config.mSignatureInfo.get(gameId);
            String channelId = null;
            String mediaId = null;
            if (config != null) {
                channelId = config.mChannelId;
                mediaId = config.mMediaId;
            }
            LogUtils.logInfoWithTag("wp_log_console_wellevia", "ActivitySDKImpl getActivityDetail channelId=" + channelId + " mediaId="
                    + mediaId);
            // The detail request reuses the list parameters and adds activityId.
            HashMap<String, String> params = buildParams(gameId, context);
            params.put("activityId", activityId);
            ActivityRequestSender.getInstance().sendRequest(context, "https://activity.example/activity/mobile/getActivityById", gameId, appSign,
                    params, true, false, channelId, mediaId, new ActivitySDK.OnActivityDataListener() {
                        @Override
                        public void onActivityData(boolean success, String data) {
                            LogUtils.logInfoWithTag("wp_log_console_wellevia", "ActivitySDKImpl getActivityList success=" + success + " data=" + data);
                            if (listener != null) {
                                listener.onActivityDetail(success, data);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static class InstanceHolder {
        /**
         * Holder idiom, which gives lazy, thread-safe creation of the single instance.
         */
        public static final ActivityRequester INSTANCE = new ActivityRequester();

        public static ActivityRequester getInstance() {
            return INSTANCE;
        }
    }
}
