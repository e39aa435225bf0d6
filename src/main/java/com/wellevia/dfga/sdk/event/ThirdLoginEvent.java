/*
 * Adds the third-party login info stored for an app to a caller's property map; subclasses still
 * provide the rest of the BaseEvent contract.
 */
package com.wellevia.dfga.sdk.event;

import android.content.Context;

import com.wellevia.dfga.sdk.bean.ThirdLoginInfo;
import com.wellevia.dfga.sdk.manager.third.ThirdLoginManager;

import java.util.Map;

/**
 * 第三方登录事件
 */
public abstract class ThirdLoginEvent extends BaseEvent {
    public ThirdLoginEvent(Context context, int taskId, String eventKey, int priority, int mode) {
        super(context, taskId, eventKey, priority, mode);
    }

    /**
     * 把第三方登录信息添加到事件中
     *
     * @param appId 应用ID
     * @param data  数据
     */
    public void addThirdLoginInfo(String appId, Map<String, Object> data) {
        ThirdLoginInfo loginInfo = ThirdLoginManager.getInstance().getThirdLoginInfo(appId);
        // Nothing is added when no login is stored for appId. Otherwise the type and id go in
        // first, and extras are copied afterwards, so an extra with the same key, such as
        // $third_login_id, replaces them.
        if (loginInfo != null) {
            //type
            data.put("$third_login_type", loginInfo.getLoginType());
            //id
            data.put("$third_login_id", loginInfo.getLoginId());
            for (Map.Entry<String, String> entry : loginInfo.getExtras().entrySet()) {
                data.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
