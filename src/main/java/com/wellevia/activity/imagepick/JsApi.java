package com.wellevia.activity.imagepick;

import android.content.Context;
import android.view.View;

import com.wellevia.activity.ActivitySDK;
import com.wellevia.activity.jsbridge.BaseWebViewBridge;
import com.wellevia.activity.models.BaseInfo;
import com.wellevia.activity.models.DatabaseInfo;
import com.wellevia.activity.models.RenderPageCompleteInfo;
import com.wellevia.activity.models.RenderPageTimeoutInfo;
import com.wellevia.activity.models.UploadInfo;
import com.wellevia.activity.models.UrlCacheInfo;

import webview.bridge.core.ResponseCallback;

import java.util.Map;

/**
 * JS 能力接口
 * <p>
 * 定义 WebView 与原生 Android 应用通信的能力，包括：
 * - 打开外部链接
 * - 分享与自定义事件
 * - 数据操作（存储、缓存）
 * - 网络请求
 * - 原生视图的打开与关闭
 * - 资源释放
 */
public interface JsApi {

    /**
     * 打开外部链接
     *
     * @param context  Activity 上下文
     * @param jsInfo   JS 信息对象
     * @param callback 响应回调
     */
    void openUrl(Context context, BaseInfo jsInfo, ResponseCallback callback);

    /**
     * 保存 URL 缓存
     *
     * @param context  Activity 上下文
     * @param cacheInfo 缓存信息对象
     */
    void showWindow(Context context, UrlCacheInfo cacheInfo);

    /**
     * 发送网络请求
     *
     * @param context  Activity 上下文
     * @param signStr  签名字符串
     * @param jsInfo   请求信息对象
     * @param header   请求头
     * @param account  账户
     * @param channel  渠道
     * @param callback 响应回调
     */
    void sendRequest(Context context, String signStr, BaseInfo jsInfo, Map<String, String> header, String account, String channel, ResponseCallback callback);

    /**
     * 显示调试控制台浮层
     *
     * @param webView WebView 视图对象
     */
    void showWebView(View webView);

    /**
     * 添加 JS 日志
     *
     * @param jsInfo JS 信息对象
     */
    void invokeWebFunction(BaseInfo jsInfo);

    /**
     * 清除 WebView Cookie
     *
     * @param jsInfo   JS 信息对象
     * @param callback 响应回调
     * @param webView  WebView 视图对象
     * @param address  URL 地址
     */
    void clearCookie(BaseInfo jsInfo, ResponseCallback callback, View webView, String address);

    /**
     * 处理自定义事件
     *
     * @param info     自定义信息对象
     * @param callback 响应回调
     * @param listener JS 动作监听器
     */
    void handleCustom(BaseInfo info, ResponseCallback callback, ActivitySDK.OnJsActionListener listener);

    /**
     * 选择缓存
     *
     * @param dbInfo   数据库信息对象
     * @param callback 响应回调
     * @param webView  WebView 视图对象
     */
    void selectCache(DatabaseInfo dbInfo, ResponseCallback callback, View webView);

    /**
     * 通知页面渲染完成
     *
     * @param jsInfo   渲染页面完成信息对象
     * @param listener 页面加载监听器
     */
    void notifyPrimary(RenderPageCompleteInfo jsInfo, BaseWebViewBridge.PageLoadListener listener);

    /**
     * 通知页面渲染超时
     *
     * @param jsInfo   渲染页面超时信息对象
     * @param listener 页面加载监听器
     */
    void notifySecondary(RenderPageTimeoutInfo jsInfo, BaseWebViewBridge.PageLoadListener listener);

    /**
     * 获取头部信息（设备信息、游戏用户信息）
     *
     * @param callback   响应回调
     * @param webView    WebView 视图对象
     * @param isHide     隐藏标记
     * @param account    账户
     * @param privacyUrl 设备信息附加参数
     */
    void getHeaderInfo(ResponseCallback callback, View webView, String isHide, String account, String privacyUrl);

    /**
     * 释放资源
     */
    void release();

    /**
     * 打开原生视图
     *
     * @param context     Activity 上下文
     * @param uploadInfo  上传信息
     * @param callback    响应回调
     */
    void openNativeView(Context context, UploadInfo uploadInfo, ResponseCallback callback);

    /**
     * 关闭原生视图
     *
     * @param context     Activity 上下文
     * @param uploadInfo  信息对象
     * @param callback    响应回调
     */
    void closeNativeView(Context context, UploadInfo uploadInfo, ResponseCallback callback);

    /**
     * 处理 JS 动作
     *
     * @param info     JS 信息对象
     * @param callback 响应回调
     * @param listener JS 动作监听器
     */
    void handleJsAction(BaseInfo info, ResponseCallback callback, ActivitySDK.OnJsActionListener listener);

    /**
     * 处理分享
     *
     * @param info     分享信息对象
     * @param callback 响应回调
     * @param listener JS 动作监听器
     */
    void handleShare(BaseInfo info, ResponseCallback callback, ActivitySDK.OnJsActionListener listener);

}
