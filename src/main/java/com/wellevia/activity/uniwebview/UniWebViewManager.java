/*
 * Finds a live UniWebView by reflecting on the plugin's container manager, hands it and its client
 * to ActivitySDK, and can hide a UniWebView by name. bindUniWebViewToBridge posts the lookup to
 * the main thread. There, getUniWebView reads the private "containers" map to pick a container
 * name, and getUniWebViewClient reads the view's private "_webClient" field. closeUniWebView reads
 * the view's private "name" field and calls the static hide method of UniWebViewInterface. Each
 * reflective step sits inside a try block, so a failure is printed and yields null or an early
 * return instead of reaching the caller.
 */
package com.wellevia.activity.uniwebview;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.onevcat.uniwebview.ContainerManager;
import com.onevcat.uniwebview.UniWebView;
import com.onevcat.uniwebview.UniWebViewClient;
import com.wellevia.activity.ActivitySDK;
import com.wellevia.activity.utils.ClassUtils;
import com.wellevia.activity.utils.LogUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

// 通过反射获取当前 UniWebView
public class UniWebViewManager {

    /**
     * Holder class whose static field is set once when the JVM initializes it, so every
     * getInstance call returns the same manager.
     */
    public static class InstanceHolder {
        public static final UniWebViewManager instance = new UniWebViewManager();

        public static UniWebViewManager getInstance() {
            return instance;
        }
    }

    public static UniWebViewManager getInstance() {
        return UniWebViewManager.InstanceHolder.getInstance();
    }

    /**
     * Returns the web view of the container whose name comes first in the "containers" map's key
     * order, so with several containers the choice follows HashMap ordering rather than creation
     * order. Any exception along the way is printed and null is returned.
     */
    private UniWebView getUniWebView() {

        UniWebView uniWebView = null;
        try {
            // 找到class
            Class<?> manger = ClassUtils.forName("com.onevcat.uniwebview.ContainerManager");
            LogUtils.logInfoWithTag("wp_log_console_wellevia", "getUniWebView clz" + manger);

            Constructor<?> constructor = manger.getConstructor();
            ContainerManager containerManager = (ContainerManager)constructor.newInstance();
            Field instance = manger.getDeclaredField("instance");
            instance.setAccessible(true);

            ContainerManager containerInstance = (ContainerManager)instance.get(containerManager);

            Field fContainers = manger.getDeclaredField("containers");
            fContainers.setAccessible(true);

            // 实际保存了元数据的map
            LogUtils.logInfoWithTag("wp_log_console_wellevia", "getUniWebView f: " + fContainers.getName());

            HashMap hashMap = (HashMap)fContainers.get(containerInstance);
            LogUtils.logInfoWithTag("wp_log_console_wellevia", "getUniWebView hashMap: " + hashMap.size());
            String name = null;
            // The break stops the loop after its first pass, so only the first key is used, and an
            // empty map leaves name null.
            for (Iterator iterator = hashMap.keySet().iterator(); iterator.hasNext();) {
                name = (String)iterator.next();
                Log.d("wp_log_console_wellevia", "getUniWebView name: " + name);
                break;
            }
            // 获取 UniWebView 的方法
            ContainerManager containers = ContainerManager.Companion.getInstance();
            // The lookup uses the name found above through the public companion accessor; if it
            // yields null, the chained getWebView call throws and the catch below turns that into
            // a null result.
            uniWebView = containers.getUniWebViewContainer(name).getWebView();
            LogUtils.logInfoWithTag("wp_log_console_wellevia", "getUniWebView uniWebView: " + uniWebView.getName());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return uniWebView;
    }

    /**
     * Reads the private "_webClient" field of the given view; returns null for a null view or when
     * reflection fails.
     */
    private UniWebViewClient getUniWebViewClient(final UniWebView uniWebView) {


        if (uniWebView == null) {
            return null;
        }

        UniWebViewClient uniWebViewClient = null;
        try {
            // 找到class
            Class<?> clz = ClassUtils.forName("com.onevcat.uniwebview.UniWebView");

            LogUtils.logInfoWithTag("wp_log_console_wellevia", "getUniWebViewClient clz " +clz );

            // 通过反射获取 webViewClient 属性
            Field declaredField = clz.getDeclaredField("_webClient");
            declaredField.setAccessible(true);
            uniWebViewClient = (UniWebViewClient)declaredField.get(uniWebView);
            // If the field holds null, toString throws here, and the method still returns the null
            // it already read.
            LogUtils.logInfoWithTag("wp_log_console_wellevia", "getUniWebViewClient uniWebViewClient " + uniWebViewClient.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return uniWebViewClient;
    }

    /**
     * Posts the lookup to the main looper so the web view is handled on the UI thread; this call
     * returns at once and the binding happens later.
     */
    public void bindUniWebViewToBridge() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                try{
                    UniWebView uniWebView = getUniWebView();
                    UniWebViewClient uniWebViewClient = getUniWebViewClient(uniWebView);
                    if (uniWebView != null) {
                        // The double cast through Object lets the plugin types be passed as
                        // platform WebView and WebViewClient; the client may be null when its
                        // lookup failed.
                        ActivitySDK.getInstance().setUniWebView((WebView) (Object) uniWebView, (WebViewClient) (Object) uniWebViewClient);
                    } else {
                        LogUtils.logInfoWithTag("wp_log_console_wellevia", "bindUniWebViewToBridge uniWebView is null!");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        };
        mainHandler.post(myRunnable);
    }

    /**
     * Expects webView to be a UniWebView, because its private "name" field is read from it; a null
     * or empty name ends the call without hiding anything.
     */
    public void closeUniWebView(WebView webView) {

        LogUtils.logDebug("closeUniWebView  webView: " + webView);

        try {
            Class<?> uniWebViewClz = ClassUtils.forName("com.onevcat.uniwebview.UniWebView");

            LogUtils.logDebug("closeUniWebView uniWebViewClz: " + uniWebViewClz);

            if (uniWebViewClz == null) return;

            String name = null;
            Field nameField = uniWebViewClz.getDeclaredField("name");

            if (nameField != null) {
                nameField.setAccessible(true);
                name = (String)nameField.get(webView);

                LogUtils.logDebug("closeUniWebView UniWebView name: " + name);

                if (TextUtils.isEmpty(name)) {
                    return;
                }
            }



            Class<?> uniInterfaceClz = ClassUtils.forName("com.onevcat.uniwebview.UniWebViewInterface");

            LogUtils.logDebug("closeUniWebView uniInterfaceClz: " + uniInterfaceClz);

            if (uniInterfaceClz == null) return;

            // hide is found with the signature (String, boolean, int, float, String) and invoked
            // with a null target because it is static, passing the view name, false, 0, 200f and
            // the literal "name".
            Method hideMethod  = uniInterfaceClz.getMethod("hide", String.class, boolean.class, int.class, float.class, String.class);
            hideMethod.invoke(null, name, false, 0, 200f, "name");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
