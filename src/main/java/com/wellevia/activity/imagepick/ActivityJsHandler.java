package com.wellevia.activity.imagepick;

import android.content.Intent;

import com.wellevia.activity.models.ControlVideoPlayerInfo;
import com.wellevia.activity.models.CreateVideoPlayerInfo;
import com.wellevia.activity.models.UpdateWebViewPropertyInfo;

import webview.bridge.core.ResponseCallback;

/**
 * 活动 JS 处理接口
 * <p>
 * 扩展 {@link JsApi}，定义活动特有的 JS 处理能力，包括：
 * - Activity 结果回调
 * - WebView 属性更新
 * - 视频播放器创建与控制
 * - 活动资源释放
 */
public interface ActivityJsHandler extends JsApi {

    /**
     * Activity 结果返回时的回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param intent      返回的 Intent 数据
     */
    void onActivityResult(int requestCode, int resultCode, Intent intent);

    /**
     * 处理 WebView 属性更新
     *
     * @param jsInfo   WebView 属性更新信息对象
     * @param callback 响应回调
     */
    void handleAccount(UpdateWebViewPropertyInfo jsInfo, ResponseCallback callback);

    /**
     * 创建视频播放器
     *
     * @param jsInfo   视频播放创建信息对象
     * @param callback 响应回调
     */
    void handlePayment(CreateVideoPlayerInfo jsInfo, ResponseCallback callback);

    /**
     * 控制视频播放器
     *
     * @param jsInfo   视频播放控制信息对象
     * @param callback 响应回调
     */
    void handleOrder(ControlVideoPlayerInfo jsInfo, ResponseCallback callback);

    /**
     * 释放活动相关资源
     */
    void onDestroy();

    /**
     * 页面开始回调
     *
     * @param callback 响应回调
     */
    void onPageStart(ResponseCallback callback);

}
