/*
 * Process-wide entry point that the web bridge calls for each JS action; every method forwards
 * unchanged to the one ActivityJsHandler chosen in init. init must run before any other call,
 * because delegate is only assigned there. Calling init again replaces the handler for all later
 * calls. The manager adds only two things of its own: the application context for sendRequest, and
 * the UploadInfo casts for the native-view methods.
 */
package com.wellevia.activity.imagepick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.wellevia.activity.ActivitySDK;
import com.wellevia.activity.dialog.BrowerDialog;
import com.wellevia.activity.jsbridge.BaseWebViewBridge;
import com.wellevia.activity.models.BaseInfo;
import com.wellevia.activity.models.ControlVideoPlayerInfo;
import com.wellevia.activity.models.CreateVideoPlayerInfo;
import com.wellevia.activity.models.DatabaseInfo;
import com.wellevia.activity.models.RenderPageCompleteInfo;
import com.wellevia.activity.models.RenderPageTimeoutInfo;
import com.wellevia.activity.models.ShareInfo;
import com.wellevia.activity.models.TestNetInfo;
import com.wellevia.activity.models.UpdateWebViewPropertyInfo;
import com.wellevia.activity.models.UploadInfo;
import com.wellevia.activity.models.UrlCacheInfo;

import webview.bridge.core.ResponseCallback;

import java.util.Map;

public class JsBridgeManager {

    /**
     * Application context kept from init; only sendRequest uses it, so requests never hold the
     * caller's Context.
     */
    public Context appContext;

    /**
     * Assigned only in init and null until then, so every forwarding method throws
     * NullPointerException before init; volatile so a handler replaced on one thread is seen by
     * bridge calls on another.
     */
    public volatile ActivityJsHandler delegate;

    /**
     * 单例持有者（静态内部类实现线程安全的单例模式）
     */
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialised, which is the first getInstance call;
         * the lint suppression is there because a static field holds an object that keeps a
         * Context.
         */
        @SuppressLint("StaticFieldLeak")
        public static JsBridgeManager instance = new JsBridgeManager();

        public static JsBridgeManager get() {
            return instance;
        }
    }

    // 私有构造函数
    private JsBridgeManager() {
    }

    /**
     * 获取单例实例
     *
     * @return JsBridgeManager 单例
     */
    public static JsBridgeManager getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Activity 结果返回时的回调（供外部调用）
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Lets results of activities started by the handler reach it; needs init first like every
        // other call.
        delegate.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * 初始化 JS 桥接代理
     *
     * @param context       Activity 上下文
     * @param browserDialog 浏览器弹窗（为 null 时使用空实现）
     */
    public void init(Context context, BrowerDialog browserDialog) {
        // Keeps the application context rather than the one passed in, so the singleton does not
        // hold on to an Activity.
        appContext = context.getApplicationContext();
        // With no dialog, NoOpJsImpl keeps the shared BaseJsImpl behaviour and drops the
        // activity-specific calls; with one, an ImagePicker is built around that dialog.
        delegate = (browserDialog == null) ? new NoOpJsImpl() : new ImagePicker(browserDialog);
    }

    /**
     * 打开外部链接（委托给实现类）
     *
     * @param context  Activity 上下文
     * @param jsInfo   JS 信息对象
     * @param callback 响应回调
     */
    public void openUrl(Context context, BaseInfo jsInfo, ResponseCallback callback) {
        // Uses the caller's Context, unlike sendRequest, because openUrl starts an activity with
        // it.
        delegate.openUrl(context, jsInfo, callback);
    }

    /**
     * 保存 URL 缓存（委托给实现类）
     *
     * @param context  Activity 上下文
     * @param cacheInfo 缓存信息对象
     */
    public void showWindow(Context context, UrlCacheInfo cacheInfo) {
        delegate.showWindow(context, cacheInfo);
    }

    /**
     * 显示调试控制台浮层（委托给实现类）
     *
     * @param webView WebView 视图对象
     */
    public void showWebView(View webView) {
        delegate.showWebView(webView);
    }

    /**
     * 添加 JS 日志（委托给实现类）
     *
     * @param jsInfo JS 信息对象
     */
    public void invokeWebFunction(BaseInfo jsInfo) {
        delegate.invokeWebFunction(jsInfo);
    }

    /**
     * 清除 WebView Cookie（委托给实现类）
     *
     * @param jsInfo   JS 信息对象
     * @param callback 响应回调
     * @param webView  WebView 视图对象
     * @param address  URL 地址
     */
    public void clearCookie(BaseInfo jsInfo, ResponseCallback callback, View webView, String address) {
        delegate.clearCookie(jsInfo, callback, webView, address);
    }

    /**
     * 处理 JS 动作（通用分发，委托给实现类）
     *
     * @param info     JS 信息对象
     * @param callback 响应回调
     * @param listener JS 动作监听器
     */
    public void handleJsAction(BaseInfo info, ResponseCallback callback, ActivitySDK.OnJsActionListener listener) {
        delegate.handleJsAction(info, callback, listener);
    }

    /**
     * 处理分享（委托给实现类）
     *
     * @param info     分享信息对象
     * @param callback 响应回调
     * @param listener JS 动作监听器
     */
    public void handleShare(ShareInfo info, ResponseCallback callback, ActivitySDK.OnJsActionListener listener) {
        // The parameter is narrowed to ShareInfo, so the cast in BaseJsImpl.handleShare always
        // holds on this path.
        delegate.handleShare(info, callback, listener);
    }

    /**
     * 发送网络请求（委托给实现类）
     *
     * @param signStr  签名字符串
     * @param jsInfo   JS 信息对象
     * @param header   请求头
     * @param account  账户
     * @param channel  渠道
     * @param callback 响应回调
     */
    @SuppressLint("StaticFieldLeak")
    public void sendRequest(String signStr, TestNetInfo jsInfo, Map<String, String> header, String account, String channel, ResponseCallback callback) {
        // Passes appContext, not a caller Context, so a request can outlive the page that made it.
        delegate.sendRequest(appContext, signStr, jsInfo, header, account, channel, callback);
    }

    /**
     * 选择缓存（委托给实现类）
     *
     * @param info     数据库信息对象
     * @param callback 响应回调
     * @param webView  WebView 视图对象
     */
    public void selectCache(DatabaseInfo info, ResponseCallback callback, View webView) {
        delegate.selectCache(info, callback, webView);
    }

    /**
     * 处理 WebView 属性更新（委托给实现类）
     *
     * @param jsInfo   WebView 属性更新信息对象
     * @param callback 响应回调
     */
    public void handleAccount(UpdateWebViewPropertyInfo jsInfo, ResponseCallback callback) {
        delegate.handleAccount(jsInfo, callback);
    }

    /**
     * 通知页面渲染完成（委托给实现类）
     *
     * @param jsInfo   渲染页面完成信息对象
     * @param listener 页面加载监听器
     */
    public void notifyPrimary(RenderPageCompleteInfo jsInfo, BaseWebViewBridge.PageLoadListener listener) {
        delegate.notifyPrimary(jsInfo, listener);
    }

    /**
     * 通知页面渲染超时（委托给实现类）
     *
     * @param jsInfo   渲染页面超时信息对象
     * @param listener 页面加载监听器
     */
    public void notifySecondary(RenderPageTimeoutInfo jsInfo, BaseWebViewBridge.PageLoadListener listener) {
        delegate.notifySecondary(jsInfo, listener);
    }

    /**
     * 创建视频播放器（委托给实现类）
     *
     * @param jsInfo   视频播放创建信息对象
     * @param callback 响应回调
     */
    public void handlePayment(CreateVideoPlayerInfo jsInfo, ResponseCallback callback) {
        delegate.handlePayment(jsInfo, callback);
    }

    /**
     * 控制视频播放器（委托给实现类）
     *
     * @param jsInfo   视频播放控制信息对象
     * @param callback 响应回调
     */
    public void handleOrder(ControlVideoPlayerInfo jsInfo, ResponseCallback callback) {
        delegate.handleOrder(jsInfo, callback);
    }

    /**
     * 页面开始回调（委托给实现类）
     *
     * @param callback 响应回调
     */
    public void onPageStart(ResponseCallback callback) {
        delegate.onPageStart(callback);
    }

    /**
     * 获取头部信息（委托给实现类）
     *
     * @param callback   响应回调
     * @param webView    WebView 视图对象
     * @param isHide     隐藏标记
     * @param account    账户
     * @param privacyUrl 设备信息附加参数
     */
    public void getHeaderInfo(ResponseCallback callback, View webView, String isHide, String account, String privacyUrl) {
        delegate.getHeaderInfo(callback, webView, isHide, account, privacyUrl);
    }

    /**
     * 释放资源（委托给实现类）
     */
    public void release() {
        // release and onDestroy are separate calls on the handler; BaseJsImpl.release does
        // nothing, so subclasses decide what each one frees.
        delegate.release();
    }

    /**
     * 关闭原生视图（委托给实现类）
     *
     * @param context  Activity 上下文
     * @param info     上传信息对象
     * @param callback 响应回调
     */
    public void closeNativeView(Context context, BaseInfo info, ResponseCallback callback) {
        // info must be an UploadInfo at runtime; any other BaseInfo throws ClassCastException
        // before the handler sees it.
        delegate.closeNativeView(context, (UploadInfo) info, callback);
    }

    /**
     * 处理自定义事件（委托给实现类）
     *
     * @param info     自定义信息对象
     * @param callback 响应回调
     * @param listener JS 动作监听器
     */
    public void handleCustom(BaseInfo info, ResponseCallback callback, ActivitySDK.OnJsActionListener listener) {
        delegate.handleCustom(info, callback, listener);
    }

    /**
     * 销毁时调用（委托给实现类）
     */
    public void onDestroy() {
        delegate.onDestroy();
    }

    /**
     * 打开原生视图（委托给实现类）
     *
     * @param context  Activity 上下文
     * @param info     上传信息对象
     * @param callback 响应回调
     */
    public void openNativeView(Context context, BaseInfo info, ResponseCallback callback) {
        // Same UploadInfo cast as closeNativeView.
        delegate.openNativeView(context, (UploadInfo) info, callback);
    }
}
