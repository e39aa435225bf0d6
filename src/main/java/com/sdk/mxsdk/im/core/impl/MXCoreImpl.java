/*
 * Wraps a native instant-messaging library behind one shared singleton that also serves as a
 * dynamic-proxy handler, which logs each forwarded call. init must succeed first: it stores the
 * application context, registers a network observer, and waits for an asynchronous device-id
 * lookup before calling the native SDK init. Only after that does createUserInstance accept calls.
 * It creates a native client, registers a per-client event callback, and records the resulting
 * MXSdk in the registry held by CorePlatform. Native client events are moved to the main thread
 * and routed to login, logout, send-receipt, recall and signaling results on CorePlatform. unInit
 * tears this shared state down so init can run again; the remaining methods build typed message
 * objects.
 */
package com.sdk.mxsdk.im.core.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.wellevia.framework.base.ad.BaseframeworkAccessType;
import com.wellevia.framework.base.device.DeviceUtils;
import com.wellevia.framework.base.device.MiitSDKListener;
import com.sdk.mxsdk.MXCallBack;
import com.sdk.mxsdk.MXListener;
import com.sdk.mxsdk.MXSdk;
import com.sdk.mxsdk.MXValueCallBack;
import com.sdk.mxsdk.bean.MXConfig;
import com.sdk.mxsdk.bean.MXMessage;
import com.sdk.mxsdk.bean.MXMessageCallbackResult;
import com.sdk.mxsdk.bean.body.MXCustomMsg;
import com.sdk.mxsdk.bean.body.MXFaceMsg;
import com.sdk.mxsdk.bean.body.MXFileMsg;
import com.sdk.mxsdk.bean.body.MXImageMsg;
import com.sdk.mxsdk.bean.body.MXLocationMsg;
import com.sdk.mxsdk.bean.body.MXPassMsg;
import com.sdk.mxsdk.bean.body.MXSoundMsg;
import com.sdk.mxsdk.bean.body.MXTextMsg;
import com.sdk.mxsdk.bean.body.MXVideoMsg;
import com.sdk.mxsdk.bean.channel.MXChannelMessage;
import com.sdk.mxsdk.im.core.CorePlatform;
import com.sdk.mxsdk.im.core.MXImEvent;
import com.sdk.mxsdk.im.core.MXImSDKEvent;
import com.sdk.mxsdk.im.core.Native;
import com.sdk.mxsdk.im.core.bean.IMImageInfo;
import com.sdk.mxsdk.im.core.bean.IMMessageResult;
import com.sdk.mxsdk.im.core.bean.IMSignalingResult;
import com.sdk.mxsdk.im.core.helpler.JsonHelper;
import com.sdk.mxsdk.im.core.util.DeviceUtil;
import com.sdk.mxsdk.im.core.util.ImageUtils;
import com.sdk.mxsdk.im.core.util.Logger;
import com.sdk.mxsdk.im.core.util.Utils;
import com.sdk.mxsdk.im.core.util.network.NetStateChangeObserver;
import com.sdk.mxsdk.im.core.util.network.NetStateChangeReceiver;
import com.sdk.mxsdk.im.core.util.network.NetworkType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class MXCoreImpl implements InvocationHandler {
    public static final String TAG = MXCoreImpl.class.getSimpleName();

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * partly constructed object.
     */
    public static volatile MXCoreImpl instance;
    /**
     * Filled only inside the device-id callback started by init; it stays null until then and is
     * cleared again by afterAllUnInit.
     */
    public String sDeviceId = null;
    public String sDeviceInfo;
    /**
     * Application context stored by checkParams during init; the device-info lookup and the native
     * init calls read it, and afterAllUnInit clears it.
     */
    public static Context sContext;
    /**
     * Set to the package name of the context passed to init, inside checkParams.
     */
    public String subAppId;

    /**
     * 单例
     *
     * @return
     */
    public static MXCoreImpl getInstance() {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (MXCoreImpl.class) {
                if (instance == null) {
                    instance = new MXCoreImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Held in a field so afterAllUnInit can unregister the same observer object that init
     * registered.
     */
    public NetStateChangeObserver mNetStateChangeObserver;

    /**
     * 获取网络变化通知监听器
     *
     * @return
     */
    private synchronized NetStateChangeObserver getNetStateChangeObserver() {
        // Built lazily and then reused until afterAllUnInit sets the field back to null, so each
        // init cycle after an unInit gets a new observer.
        if (mNetStateChangeObserver == null) {
            mNetStateChangeObserver = new NetStateChangeObserver() {
                @Override
                public void onNetConnected(NetworkType networkType) {
                    Logger.d(TAG, "onNetConnected "+networkType.toString());
                    // 网络类型：1 移动网络，2 wifi，0 其他
                    int netType;
                    if (NetworkType.NETWORK_4G.equals(networkType)
                            || NetworkType.NETWORK_5G.equals(networkType)) {
                        netType = 1;
                        Logger.d(TAG, "onNetConnected  4G/5G");
                    } else if (NetworkType.NETWORK_WIFI.equals(networkType)) {
                        netType = 2;
                        Logger.d(TAG, "onNetConnected  wifi");
                    }else{
                        netType = 0;
                        Logger.d(TAG, "onNetConnected  other");
                    }
                    // Passes the type code together with a connected flag of true; a disconnect
                    // sends type 0 and false instead.
                    Native.pwim_client_set_network_info(netType, true);
                }

                @Override
                public void onNetDisconnected() {
                    Logger.d(TAG, "onNetDisconnected ");
                    Native.pwim_client_set_network_info(0, false);
                }
            };

        }
        return mNetStateChangeObserver;
    }

    /**
     * 消息收发接口的反射调用处理函数
     * 利用java动态代理，获取消息、信令接口的调用，进行打印（除getInstance函数），再反射调用源函数。
     * @param proxy
     * @param method
     * @param args
     * @return
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        // Calls whose method name is getInstance or MXCoreImpl are not logged; all other calls
        // have their method and arguments printed before they are forwarded.
        if (!("getInstance".equals(method.getName()) || "MXCoreImpl".equals(method.getName()))) {
            Logger.printMethodInfo(TAG, method, args);
        }
        // Runs the same Method reflectively on this object; an exception thrown by the target
        // reaches the caller wrapped in InvocationTargetException.
        return method.invoke(this, args);
    }

    /**
     * 创建用户实例
     * @param appId
     * @param appKey
     * @param uid
     * @param recvNotify
     * @param syncReadAtMsg
     * @return 返回值 若创建失败，返回value为null ；若该实例已存在，返回value为已创建好的实例。
     */
    public MXSdk createUserInstance(int appId, String appKey, String uid, boolean recvNotify, boolean syncReadAtMsg) {
        // Creating a user requires a completed init; without it the method logs an error and
        // returns null, and no callback is fired.
        if (!CorePlatform.getInstance().isInitState()) {
            Logger.e(TAG, " not init sdk!!!");
            return null;
        }
        if (!checkParams(appId, appKey, uid)) {
            return null;
        }
        // The native layer gives back an integer client id, which serves as the key into
        // CorePlatform's instance registry.
        int instanceId = Native.pwim_create_client(appId, appKey, uid);
        MXSdk instance = null;
        // When the id is already registered, the existing MXSdk is returned and pwim_init is not
        // called again for that client.
        if (!containsUserInstance(instanceId)) {
            try {
                int result = Native.pwim_init(instanceId, recvNotify, syncReadAtMsg, new MXImEvent() {
                    @Override
                    public void onEvent(int instanceId, int event, int cmd, String param1, Object param2) {
                        Logger.d(TAG, "instanceId = " + instanceId + " event = " + event + " cmd = " + cmd + " param1 = " + param1);
                        // Native events for this client are posted to the main thread before
                        // handleInit runs, so every login, logout and message handler runs there.
                        CorePlatform.getInstance().runOnMainThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        handleInit(instanceId, event, cmd, param1, param2);
                                    }
                                }
                        );
                    }
                }, sContext);
                // Only a native result of 0 leads to building an MXSdk; any other code is logged
                // and the method returns null.
                if (result == 0) {
                    // MXSdk is built through a declared constructor that takes boxed (Integer,
                    // String, Integer) values; the int arguments are autoboxed to match it.
                    Constructor<MXSdk> constructor = MXSdk.class.getDeclaredConstructor(Integer.class, String.class, Integer.class);
                    constructor.setAccessible(true);
                    instance = constructor.newInstance(appId, uid, instanceId);
                } else {
                    Logger.e(TAG, "pwim_init failed result = " + result);
                }
            } catch (NoSuchMethodException e) {
                // When a reflection step fails, the stack trace is printed and instance remains
                // null, so nothing is registered and the caller receives null.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            if (instance != null) {
                putUserInstance(instanceId, instance);
            }
        } else {
            instance = getUserInstance(instanceId);
        }
        return instance;
    }

    /**
     * 处理Client的事件
     * @param instanceId
     * @param event
     * @param cmd
     * @param param1
     * @param param2
     */
    private void handleInit(int instanceId, int event, int cmd, String param1, Object param2) {
        // Events 4 and 8 are ignored on purpose, and events 10 and 16 both go to the send-receipt
        // handler; any other event is only logged as an error.
        switch (event) {
            case 5:
                handleLoginSuccess(instanceId, param1);
                break;

            case 6:
                handleLoginFailed(instanceId, param1);
                break;


            case 7:
                handleLogoutSuccess(instanceId, param1);
                break;

            case 14:
                handleLogoutFailed(instanceId, param1);
                break;

            case 11:
                handleMessageUnsend(instanceId, param1);
                break;

            case 10:
            case 16:
                handleMessageSendReceipt(cmd, param1);
                break;

            case 15:
                handleSignalCommand(instanceId, param1);
                break;

            case 4:
            case 8:
                break;

            default:
                Logger.e(TAG, "handleInit other event event = " + event + " cmd = " + cmd + " param1 = " + param1);
                break;
        }
    }


    private void handleLoginSuccess(int instanceId, String param1) {
        IMMessageResult imResult = JsonHelper.fromJson(param1, IMMessageResult.class);
        // When the payload cannot be parsed, the login callback still fires, with code 0 and a
        // fixed message.
        if (imResult == null) {
            CorePlatform.getInstance().loginCallBack(instanceId, 0, "imResult is null");
        } else {
            CorePlatform.getInstance().loginCallBack(instanceId, imResult.getCode(), imResult.getMessage());

        }
    }

    private void handleLoginFailed(Integer instanceId, String param1) {
        IMMessageResult imResult = JsonHelper.fromJson(param1, IMMessageResult.class);
        // For a failed login with an unreadable payload the code is -1; when the payload parses,
        // its own code and message are passed on unchanged.
        if (imResult == null) {
            CorePlatform.getInstance().loginCallBack(instanceId, -1, "login failed，imResult is null!");
        } else {
            CorePlatform.getInstance().loginCallBack(instanceId, imResult.getCode(), imResult.getMessage());
        }
    }

    private void handleLogoutFailed(int instanceId, String param1) {
        IMMessageResult imResult = JsonHelper.fromJson(param1, IMMessageResult.class);
        if (imResult == null) {
            CorePlatform.getInstance().logoutCallBack(instanceId, -1, "imResult is null!");
        } else {
            CorePlatform.getInstance().logoutCallBack(instanceId, imResult.getCode(), imResult.getMessage());
        }
    }

    private void handleLogoutSuccess(int instanceId, String param1) {
        IMMessageResult imResult = JsonHelper.fromJson(param1, IMMessageResult.class);
        // Pending message callbacks are cleared only when the logout payload parses; a null result
        // just reports code 0 with a null message.
        if (imResult == null) {
            CorePlatform.getInstance().logoutCallBack(instanceId, 0, null);
        } else {
            CorePlatform.getInstance().logoutCallBack(instanceId, imResult.getCode(), imResult.getMessage());
            CorePlatform.getInstance().removeAllMessageCallBack();
        }
    }

    /**
     * 处理消息发送回执，根据clientMsgId分发
     * @param cmd
     * @param param1
     */
    private void handleMessageSendReceipt(int cmd, String param1) {
        IMMessageResult imResult = JsonHelper.fromJson(param1, IMMessageResult.class);
        // An unparseable receipt is dropped, and no callback is fired or removed.
        if (imResult == null) {
            return;
        }
        String clientMsgId = imResult.getClientMsgId();
        MXValueCallBack<MXMessageCallbackResult> messageCallback = CorePlatform.getInstance().getMessageCallBack(clientMsgId);
        // cmd 0 means the send succeeded. For example, cmd 0 with clientMsgId "c1" calls the
        // waiting callback's onSuccess with "c1" and the server msgId; a nonzero cmd passes the
        // payload's code and message to onError.
        if (messageCallback != null && cmd == 0) {
            MXMessageCallbackResult messageCallbackResult = new MXMessageCallbackResult();
            messageCallbackResult.setClientMsgId(clientMsgId);
            messageCallbackResult.setMsgId(imResult.getMsgId());
            CorePlatform.getInstance().onSuccess(messageCallback, messageCallbackResult);

        } else if (cmd != 0 && messageCallback != null) {
            CorePlatform.getInstance().onError(messageCallback, imResult.getCode(), imResult.getMessage());
        }
        // The entry is removed in every case that reaches this point, so a later receipt with the
        // same clientMsgId finds no callback.
        CorePlatform.getInstance().removeMessageCallBack(clientMsgId);
    }

    private void handleMessageUnsend(int instanceId, String param1) {
        long msgId = 0;
        try {
            JSONObject jsonObject = new JSONObject(param1);
            // When the JSON is malformed or has no msgId, the trace is printed and msgId stays 0,
            // and that value is still passed on to onRecvMessageCancel.
            msgId = jsonObject.getLong("msgId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CorePlatform.getInstance().onRecvMessageCancel(instanceId, msgId);
    }

    private void handleSignalCommand(int instanceId, String param1) {
        IMSignalingResult imSignalingResult = JsonHelper.fromJson(param1, IMSignalingResult.class);
        if (imSignalingResult == null) {
            Logger.e(TAG, "imSignalingResult is null!");
            return;
        }
        // Signaling payloads are passed on only when they parse into an IMSignalingResult;
        // otherwise they are logged and dropped.
        CorePlatform.getInstance().onSignalingListener(instanceId, imSignalingResult);
    }

    /**
     * 账户反初始化，用于释放资源
     */
    public synchronized void unInit(final MXCallBack callback) {
        // Calling unInit before init fails with -1 through the callback; no native call is made.
        if (!CorePlatform.getInstance().isInitState()) {
            CorePlatform.getInstance().onError(callback, -1, "unInit failed, not init!");
            return;
        }

        int result = Native.pwim_uninit_sdk();

        if (result == 0) {
            // After a successful native uninit, the registered user instances are dropped before
            // the caller is told of success. The init state stays true until afterAllUnInit runs
            // after the callback.
            removeAllUserInstance();
            CorePlatform.getInstance().onSuccess(callback);
            afterAllUnInit();
        } else {
            CorePlatform.getInstance().onError(callback, result, "unInit failed");
        }
    }

    /**
     * 在所有实例都注销后调用，并重置deviceId、context等
     */
    private void afterAllUnInit() {
        // The observer is unregistered before the receiver, and the shared fields are nulled
        // before CorePlatform is reset, so a later init starts with no leftover context or device
        // data.
        NetStateChangeReceiver.unRegisterObserver(mNetStateChangeObserver);
        NetStateChangeReceiver.unRegisterReceiver(sContext);
        sContext = null;
        sDeviceId = null;
        sDeviceInfo = null;
        mNetStateChangeObserver = null;

        CorePlatform.getInstance().unInit();
        // Clearing the init flag is the last step, which lets a later init run the full setup
        // again.
        CorePlatform.getInstance().setInitState(false);
    }

    /**
     * 销毁用户实例
     */
    public void destroyUserInstance(MXSdk instance, MXCallBack callback) {
        if (instance == null) {
            CorePlatform.getInstance().onError(callback, -1, "instance is null");
            return;
        }
        try {
            // MXSdk has no public accessor used here, so the native client id is read from its
            // private instanceId field by reflection.
            Field instanceIdField = instance.getClass().getDeclaredField("instanceId");
            instanceIdField.setAccessible(true);
            int instanceId = (int) instanceIdField.get(instance);

            // The native client is destroyed before the registry entry is removed; a reflection
            // failure skips both and reports -1 with the exception message.
            Native.pwim_destroy_client(instanceId);

            removeUserInstance(instanceId);

            CorePlatform.getInstance().onSuccess(callback);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            CorePlatform.getInstance().onError(callback, -1, e.getMessage());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            CorePlatform.getInstance().onError(callback, -1, e.getMessage());
        }
    }


    /**
     * 功能：初始化SDK。
     * 注意：必须在使用sdk的其他函数前调用。
     * @param context    context
     * @param imConfig 初始化参数
     */
    public synchronized void init(final Context context, MXConfig imConfig, MXValueCallBack<String> callback) {
        Log.i(TAG, "MXSDK: Version : 2.1.1.0, so lib version : " + Native.pwim_version());
        Log.v(TAG, "MXSDK: init (" + context + ", " + imConfig + ", " + callback);

        // Once init has completed, any repeat call succeeds at once with the stored device id and
        // does none of the setup below.
        if (CorePlatform.getInstance().isInitState()) {
            callback.onSuccess(sDeviceId);
            return;
        }
        // This check also stores the application context and package name, and those are used
        // later by the device-id callback.
        if (!checkParams(context, callback)) {
            return;
        }

        // When imConfig is non-null, that same object is changed in place to fill in default
        // directories.
        final MXConfig finalConfig = checkAndSetDefaultConfig(context, imConfig);
        // Debug logging is turned on when the configured log level is 0 or lower, or when the app
        // runs in develop mode.
        if (finalConfig.getLogLevel() <= 0 || Utils.isDevelopMode()) {
            Logger.setDebug(true);
        }
        Logger.init(context);

        NetStateChangeReceiver.registerReceiver(context.getApplicationContext());
        NetStateChangeReceiver.registerObserver(getNetStateChangeObserver());

        DeviceUtils.setSdkType(context, "SDK_TYPE_GAME");
        // The rest of init runs in this listener after the device-id check finishes, so init
        // returns first and the callback result comes later.
        DeviceUtils.getDeviceUUID(context, BaseframeworkAccessType.MAIN_LAND, new MiitSDKListener() {
            @Override
            public void onMiitSDKFinishValidation(String s) {
                sDeviceId = DeviceUtils.getDeviceUUID(context);
                Logger.d(TAG, "miit deviceId = " + sDeviceId);

                // Uses sContext, which checkParams has set to the application context, rather than
                // the context passed in.
                sDeviceInfo = DeviceUtil.getDeviceInfo(sContext, sDeviceId);

                int logLevel = finalConfig.getLogLevel();
                String appCacheDir = finalConfig.getAppCacheDir();
                String appLogDir = finalConfig.getAppLogDir();
                String appDBDir = finalConfig.getAppDBDir();

                MXImSDKEvent imSDKEvent = new MXImSDKEvent() {
                    @Override
                    public void onEvent(int event, int cmd, String param1, Object param2) {
                        Logger.d(TAG, "event = " + event + " cmd = " + cmd + " param1 = " + param1 + " param2 = " + param2);
                        handleInitSdk(event, cmd, param1, param2);
                    }
                };

                Logger.d(TAG, "appLogDir = " + appLogDir + " appDBDir = " + appDBDir + " appCacheDir = " + appCacheDir);
                // 2: Android 平台
                int result = Native.pwim_init_sdk(context.getPackageName(), logLevel, appLogDir, appDBDir, appCacheDir, 2, sDeviceId, sDeviceInfo, imSDKEvent, sContext);
                // The init flag is set only when the native init returns 0; any other code is
                // passed to the callback as the error code.
                if (result == 0) {
                    CorePlatform.getInstance().setInitState(true);
                    callback.onSuccess(sDeviceId);
                } else {
                    CorePlatform.getInstance().onError(callback, result, "init failed");
                }
            }
        });
    }

    /**
     * 处理SDK的初始化事件
     * @param event
     * @param cmd
     * @param param1
     * @param param2
     */
    private void handleInitSdk(int event, int cmd, String param1, Object param2) {
        // Only event 0, the connection state, is handled here; every other event is logged as an
        // error.
        switch (event) {
            case 0:
                // 连接状态：0~3 交给连接监听，4 为准备路由
                if (cmd == 0 ||
                        cmd == 1 ||
                        cmd == 2 ||
                        cmd == 3) {
                    CorePlatform.getInstance().onConnListenerResult(cmd, param1);
                } else if (cmd == 4) {
                    Logger.d(TAG, "handleInitSdk PrepareRoute event = " + event + " cmd = " + cmd + " param1 = " + param1 + " param2 = " + param2);
                } else {
                    Logger.e(TAG, "handleInitSdk other cmd event = " + event + " cmd = " + cmd + " param1 = " + param1 + " param2 = " + param2);
                }
                break;
            default:
                Logger.e(TAG, "handleInitSdk other event event = " + event + " cmd = " + cmd + " param1 = " + param1 + " param2 = " + param2);
                break;
        }
    }

    /**
     * 检查config的参数
     * @param context
     * @param config
     * @return
     */
    private MXConfig checkAndSetDefaultConfig(Context context, MXConfig config) {
        MXConfig finalConfig;
        // A null config is replaced by a new default MXConfig.
        if (config == null) {
            finalConfig = new MXConfig();
        } else {
            finalConfig = config;
        }

        // Each of the cache, database and log directories falls back to the app's internal files
        // directory when it is null or empty, so all three can end up at the same path.
        if (TextUtils.isEmpty(finalConfig.getAppCacheDir())) {
            finalConfig.setAppCacheDir(context.getFilesDir().getPath());
        }
        if (TextUtils.isEmpty(finalConfig.getAppDBDir())) {
            finalConfig.setAppDBDir(context.getFilesDir().getPath());
        }
        if (TextUtils.isEmpty(finalConfig.getAppLogDir())) {
            finalConfig.setAppLogDir(context.getFilesDir().getPath());
        }
        return finalConfig;
    }

    /**
     * 注册外部Listener来监听，sdk的connect状态
     * @param connListener
     */
    public void setConnectListener(MXListener.MXConnectListener connListener) {
        // A null listener is logged and ignored, so a listener registered earlier stays in place.
        if (connListener == null) {
            Logger.e(TAG, "connListener is null");
            return;
        }
        CorePlatform.getInstance().setConnectListener(connListener);
    }

    /**
     * 检查初始化sdk时候的context
     * @param context
     * @param callback
     * @return
     */
    private boolean checkParams(Context context, MXValueCallBack<String> callback) {
        if (context == null) {
            Log.e(TAG, "context is null");
            CorePlatform.getInstance().onError(callback, -3, "context is null");
            return false;
        } else {
            // The application context and package name are stored before the process check, so
            // they are set even when init is later rejected with -4.
            sContext = context.getApplicationContext();
            subAppId = context.getPackageName();
            if (Utils.isMainProcess(context)) {
                return true;
            } else {
                Log.e(TAG, "Not Main Process!");
                CorePlatform.getInstance().onError(callback, -4, "Not Main Process!");
                return false;
            }
        }
    }

    /**
     * 检查创建用户实例的参数
     * @param appId
     * @param appKey
     * @param uid
     * @return
     */
    private boolean checkParams(int appId, String appKey, String uid) {

        // appId must be positive, and appKey and uid must be non-empty. A failure is only logged
        // with -3 and returns false, and the caller then returns null without a callback.
        if (appId <= 0) {
            Logger.e(TAG, "ErrorCode = -3 appId <= 0");
            return false;
        }

        if (TextUtils.isEmpty(appKey)) {
            Logger.e(TAG, "ErrorCode = -3 appKey = " + appKey);
            return false;
        }

        if (TextUtils.isEmpty(uid)) {
            Logger.e(TAG, "ErrorCode = -3 uid = " + uid);
            return false;
        }

        return true;
    }


    private boolean containsUserInstance(Integer instanceId) {
        // The helpers below pass straight through to CorePlatform, which owns the map from native
        // client id to MXSdk.
        return CorePlatform.getInstance().containsUserInstance(instanceId);
    }

    private MXSdk getUserInstance(Integer instanceId) {
        return CorePlatform.getInstance().getUserInstance(instanceId);
    }

    private void putUserInstance(Integer instanceId, MXSdk instance) {
        CorePlatform.getInstance().putUserInstance(instanceId, instance);
    }

    private void removeUserInstance(Integer instanceId) {
        CorePlatform.getInstance().removeUserInstance(instanceId);
    }

    private void removeAllUserInstance() {
        CorePlatform.getInstance().removeAllUserInstance();
    }

    /**
     * 创建文本消息
     * @param text
     * @return
     */
    public MXMessage createTextMessage(String text) {
        MXMessage msg = new MXMessage();
        msg.setTextMsg(new MXTextMsg(text));
        // Each factory method sets a fixed type code next to its body: 1 for text, 2 for face, 3
        // for image, 4 for location, 5 for sound, 6 for video, 7 for file, 9 for pass-through and
        // 100 for custom.
        msg.setMsgType(1);
        return msg;
    }

    /**
     * 创建表情消息，使用内置表情。
     * @param faceId
     * @param extra
     * @return
     */
    public MXMessage createFaceMessage(int faceId, byte[] extra) {
        MXMessage msg = new MXMessage();
        msg.setFaceMsg(new MXFaceMsg(faceId, extra));
        msg.setMsgType(2);
        return msg;
    }

    /**
     * 创建自定义消息
     * @param customMessage
     * @return
     */
    public MXMessage createCustomMessage(byte[] customMessage) {
        MXMessage msg = new MXMessage();
        msg.setCustomMsg(new MXCustomMsg(customMessage));
        msg.setMsgType(100);
        return msg;
    }

    /**
     * 创建定位消息
     * @param address
     * @param imsi
     * @param bkLngLat
     * @return
     */
    public MXMessage createLocationMessage(String address, String imsi, String bkLngLat) {
        MXMessage msg = new MXMessage();
        msg.setLocationMsg(new MXLocationMsg(address, imsi, bkLngLat));
        msg.setMsgType(4);
        return msg;
    }

    /**
     * 创建声音消息
     * @param url
     * @param size
     * @param duration
     * @param format
     * @return
     */
    public MXMessage createSoundMessage(String url, int size, byte[] duration, String format) {
        MXMessage msg = new MXMessage();
        // The MXSoundMsg constructor takes its arguments in a different order from this method:
        // size, duration, url, format.
        msg.setSoundMsg(new MXSoundMsg(size, duration, url, format));
        msg.setMsgType(5);
        return msg;
    }

    /**
     * 创建图片消息
     * @param url
     * @return
     */
    public MXMessage createImageMessage(String url) {
        MXMessage msg = new MXMessage();
        MXImageMsg imageMsg = new MXImageMsg(url);
        // The image dimensions are read from the url; when ImageUtils returns null, the original
        // width and height are left unset.
        IMImageInfo imageInfo = ImageUtils.getImageInfo(url);
        if (imageInfo != null) {
            imageMsg.setOriginImgWidth(imageInfo.getWidth());
            imageMsg.setOriginImgHeight(imageInfo.getHeight());
        }
        msg.setImageMsg(imageMsg);
        msg.setMsgType(3);
        return msg;
    }

    /**
     * 创建视频消息
     * @param url
     * @param imgUrl
     * @param size
     * @param duration
     * @return
     */
    public MXMessage createVideoMessage(String url, String imgUrl, int size, String duration) {
        MXMessage msg = new MXMessage();
        // The MXVideoMsg constructor order is url, duration, imgUrl, size, which differs from this
        // method's parameter order.
        msg.setVideoMsg(new MXVideoMsg(url, duration, imgUrl, size));
        msg.setMsgType(6);
        return msg;
    }


    /**
     * 创建文件消息
     * @param url
     * @param currentName
     * @return
     */
    public MXMessage createFileMessage(String url, String currentName) {
        MXMessage msg = new MXMessage();
        msg.setFileMsg(new MXFileMsg(url, currentName));
        msg.setMsgType(7);
        return msg;
    }



    /**
     * 创建文本消息
     * @param text
     * @return
     */
    public MXChannelMessage createChannelTextMessage(String text) {
        // The channel factory methods mirror the MXMessage versions, building an MXChannelMessage
        // with the same body objects and the same type codes.
        MXChannelMessage msg = new MXChannelMessage();
        msg.setTextMsg(new MXTextMsg(text));
        msg.setMsgType(1);
        return msg;
    }

    /**
     * 创建表情消息，使用内置表情。
     * @param faceId
     * @param extra
     * @return
     */
    public MXChannelMessage createChannelFaceMessage(int faceId, byte[] extra) {
        MXChannelMessage msg = new MXChannelMessage();
        msg.setFaceMsg(new MXFaceMsg(faceId, extra));
        msg.setMsgType(2);
        return msg;
    }

    /**
     * 创建自定义消息
     * @param customMessage
     * @return
     */
    public MXChannelMessage createChannelCustomMessage(byte[] customMessage) {
        MXChannelMessage msg = new MXChannelMessage();
        msg.setCustomMsg(new MXCustomMsg(customMessage));
        msg.setMsgType(100);
        return msg;
    }

    /**
     * 创建定位消息
     * @param address
     * @param imsi
     * @param bkLngLat
     * @return
     */
    public MXChannelMessage createChannelLocationMessage(String address, String imsi, String bkLngLat) {
        MXChannelMessage msg = new MXChannelMessage();
        msg.setLocationMsg(new MXLocationMsg(address, imsi, bkLngLat));
        msg.setMsgType(4);
        return msg;
    }

    /**
     * 创建声音消息
     * @param url
     * @param size
     * @param duration
     * @param format
     * @return
     */
    public MXChannelMessage createChannelSoundMessage(String url, int size, byte[] duration, String format) {
        MXChannelMessage msg = new MXChannelMessage();
        // Same argument reordering as createSoundMessage: size, duration, url, format.
        msg.setSoundMsg(new MXSoundMsg(size, duration, url, format));
        msg.setMsgType(5);
        return msg;
    }

    /**
     * 创建图片消息
     * @param url
     * @return
     */
    public MXChannelMessage createChannelImageMessage(String url) {
        MXChannelMessage msg = new MXChannelMessage();
        MXImageMsg imageMsg = new MXImageMsg(url);
        // As in createImageMessage, a null image info leaves the original width and height unset.
        IMImageInfo imageInfo = ImageUtils.getImageInfo(url);
        if (imageInfo != null) {
            imageMsg.setOriginImgWidth(imageInfo.getWidth());
            imageMsg.setOriginImgHeight(imageInfo.getHeight());
        }
        msg.setImageMsg(imageMsg);
        msg.setMsgType(3);
        return msg;
    }

    /**
     * 创建视频消息
     * @param url
     * @param imgUrl
     * @param size
     * @param duration
     * @return
     */
    public MXChannelMessage createChannelVideoMessage(String url, String imgUrl, int size, String duration) {
        MXChannelMessage msg = new MXChannelMessage();
        msg.setVideoMsg(new MXVideoMsg(url, duration, imgUrl, size));
        msg.setMsgType(6);
        return msg;
    }


    /**
     * 创建文件消息
     * @param url
     * @param currentName
     * @return
     */
    public MXChannelMessage createChannelFileMessage(String url, String currentName) {
        MXChannelMessage msg = new MXChannelMessage();
        msg.setFileMsg(new MXFileMsg(url, currentName));
        msg.setMsgType(7);
        return msg;
    }


    /**
     * 创建透传消息
     * @param extra
     * @return
     */
    public MXMessage createPassMessage(byte[] extra) {
        MXMessage msg = new MXMessage();
        // The payload is attached through setData rather than a constructor, and the message is
        // given type 9.
        MXPassMsg passMsg = new MXPassMsg();
        passMsg.setData(extra);
        msg.setPassMsg(passMsg);
        msg.setMsgType(9);
        return msg;
    }

    /**
     * 创建透传消息
     * @param extra
     * @return
     */
    public MXChannelMessage createChannelPassMessage(byte[] extra) {
        MXChannelMessage msg = new MXChannelMessage();
        // The channel pass-through message is built the same way as createPassMessage and also
        // uses type 9.
        MXPassMsg passMsg = new MXPassMsg();
        passMsg.setData(extra);
        msg.setPassMsg(passMsg);
        msg.setMsgType(9);
        return msg;
    }


}
