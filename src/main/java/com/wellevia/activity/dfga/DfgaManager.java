/*
 * Builds analytics events for web page loading and for custom events sent by the page, and passes
 * them to a replaceable delegate that implements the same interface. Each report method fills a
 * string map with its fields plus a fixed sdkVersion entry. It hands the map to uploadEvent, which
 * calls the delegate and then logs every key and value. The delegate starts as null, so
 * initialization and every report are dropped until setDelegate has been called.
 */
package com.wellevia.activity.dfga;

import android.content.Context;

import com.wellevia.activity.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class DfgaManager implements IDfgaInterface {
    /**
     * Double-checked locking: volatile makes a fully built instance visible to threads that skip
     * the synchronized block.
     */
    public volatile static DfgaManager INSTANCE;

    public static DfgaManager getInstance() {
        if (INSTANCE == null) {
            synchronized (DfgaManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DfgaManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Shared by all callers of the singleton and read on every report, so replacing it redirects
     * all later events.
     */
    public IDfgaInterface _delegate;

    // 传null 会使用默认（即反射）
    public void setDelegate(IDfgaInterface delegate) {
        this._delegate = delegate == null ? new DfgaReflectProxy() : delegate;
    }

    //开始打开H5页面
    public void reportStartOpenWebUrl(String url, String type) {
        HashMap<String, String> map = new HashMap();
        map.put("url", url);
        map.put("type",type);
        map.put("sdkVersion", "1.9.1");
        uploadEvent("startOpenWebUrlASDK", map);
    }

    //打开H5页面错误
    public void reportErrorOpenWebUrl(String url, String type, String error) {
        HashMap<String, String> map = new HashMap();
        map.put("url", url);
        map.put("type", type);
        map.put("error", error);
        map.put("sdkVersion", "1.9.1");

        uploadEvent("errorOpenWebUrlASDK", map);
    }

    //H5回调上报
    public void reportCustomizeWebUrl(String event, JSONObject value) {
        HashMap<String, String> map = new HashMap();
        map.put("event", event);
        map.put("sdkVersion", "1.9.1");
        // A null value leaves the key out, so the event then carries only event and sdkVersion.
        if (value != null) {
            map.put("value", value.toString());
        }
        uploadEvent("customizeWebUrlASDK", map);
    }

    //打开H5页面成功
    public void reportFinishOpenWebUrl(String url, String type) {
        HashMap<String, String> map = new HashMap();
        map.put("url", url);
        map.put("type", type);
        map.put("sdkVersion", "1.9.1");
        uploadEvent("finishOpenWebUrlASDK", map);
    }

    // 初始化
    @Override
    public void initAppInfo(Context context, String taskVersion) {
        if (_delegate == null) {
            return;
        }
        _delegate.initAppInfo(context, taskVersion);
        LogUtils.logWarn("dfga taskVersion = " + taskVersion);
    }

    // 上报
    @Override
    public void uploadEvent(String eventKey, HashMap hint) {
        if (_delegate == null) {
            return;
        }
        // The delegate runs first, so the log lines are written only if it returns without
        // throwing.
        _delegate.uploadEvent(eventKey, hint);
        LogUtils.logDebug("dfga eventKey = " + eventKey);
        for (Object k : hint.keySet()) {
            LogUtils.logInfo("key = " + k.toString() + ", value = " + hint.get(k));
        }
    }
}
