/*
 * Fallback handler that JsBridgeManager.init installs when no browser dialog is given. The common
 * bridge calls keep their BaseJsImpl behaviour. Activity results, destroy and the native-view
 * calls only log an empty debug line, and the video, WebView-property and page-start calls do
 * nothing. None of these overrides answer the callback, so a page waiting on one gets no response.
 */
package com.wellevia.activity.imagepick;

import android.content.Context;
import android.content.Intent;

import com.wellevia.activity.models.ControlVideoPlayerInfo;
import com.wellevia.activity.models.CreateVideoPlayerInfo;
import com.wellevia.activity.models.UpdateWebViewPropertyInfo;
import com.wellevia.activity.models.UploadInfo;
import com.wellevia.activity.utils.LogUtils;

import webview.bridge.core.ResponseCallback;

/**
 * 空操作 JS 实现
 * <p>
 * 未提供浏览器弹窗时使用此实现，各方法仅输出空日志或不做处理。
 */
public final class NoOpJsImpl extends BaseJsImpl {

    /**
     * 销毁时仅输出日志
     */
    @Override
    public void onDestroy() {
        // The message is empty, so the log only records that the call arrived.
        LogUtils.logDebug("");
    }

    /**
     * Activity 结果返回时仅输出日志
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LogUtils.logDebug("");
    }

    /**
     * 不处理 WebView 属性更新
     */
    @Override
    public void handleAccount(UpdateWebViewPropertyInfo jsInfo, ResponseCallback callback) {
    }

    /**
     * 不创建视频播放器
     */
    @Override
    public void handlePayment(CreateVideoPlayerInfo jsInfo, ResponseCallback callback) {
    }

    /**
     * 打开原生视图时仅输出日志
     */
    @Override
    public void openNativeView(Context context, UploadInfo uploadInfo, ResponseCallback callback) {
        LogUtils.logDebug("");
    }

    /**
     * 不控制视频播放器
     */
    @Override
    public void handleOrder(ControlVideoPlayerInfo jsInfo, ResponseCallback callback) {
    }

    /**
     * 页面开始时不做处理
     */
    @Override
    public void onPageStart(ResponseCallback callback) {
    }

    /**
     * 关闭原生视图时仅输出日志
     */
    @Override
    public void closeNativeView(Context context, UploadInfo uploadInfo, ResponseCallback callback) {
        LogUtils.logDebug("");
    }
}
