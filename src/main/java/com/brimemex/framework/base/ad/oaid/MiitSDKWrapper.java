/*
 * Gets an OAID for a listener through the MIIT SDK when the device qualifies, and otherwise hands
 * back a device UUID. A lazily built singleton holds one MiitHelper and a cached support answer,
 * guarded by its synchronized methods. initMiitSDK checks the CPU, then ifSupportMiitDevice, which
 * loads the SDK once and caches isSupported. An Exception or Error thrown at either step drops to
 * the UUID path.
 */
package com.brimemex.framework.base.ad.oaid;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.brimemex.framework.base.device.DeviceUtils;

import core.sdk.framework.internal.ad.oaid.MiitHelper;

public class MiitSDKWrapper {

    public static final String TAG = "MiitSDKWrapper";
    /**
     * volatile so the double-checked lock in getInstance never hands out a half-built instance.
     */
    public volatile static MiitSDKWrapper instance;
    public boolean mIsSupportDevice = false;
    /**
     * Once true, ifSupportMiitDevice returns mIsSupportDevice without probing the SDK again.
     */
    public boolean hasChecked = false;
    public MiitHelper mMiitHelper;

    public static MiitSDKWrapper getInstance() {
        if (instance == null) {
            synchronized (MiitSDKWrapper.class) {
                if (instance == null) {
                    instance = new MiitSDKWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Initialises the SDK and builds the helper only on the first call; the ids callback only
     * logs.
     */
    private synchronized void loadMiitSDKIfNeed(Context context){
        if(mMiitHelper == null){
            JLibrary.InitEntry(context);
            mMiitHelper = new MiitHelper(new MiitHelper.IdsCallback() {
                @Override
                public void onIdsAvailable(final String ids) {
                    Log.i(TAG, "OnIdsAvalid() ids:"+ids);
                }
            });
        }
    }

    /**
     * Fallback result is the device UUID; nothing happens when listener is null.
     */
    private void processAsUnsupportDevice(Context context,OnGetOaidListener listener) {
        if(listener != null){
            String uuid = DeviceUtils.getDeviceUUID_v2(context);
            Log.i(TAG, "not support processListener() uuid:"+uuid);
            listener.onOaidListener(uuid);
        }
    }

    /**
     * 检验设备是否支持Miit SDK
     */
    public synchronized boolean ifSupportMiitDevice(Context context){
        // Checked before the cache, so these devices get false even after
        // setmIsSupportDevice(true).
        if (DeviceUtils.isHuawei() && Build.VERSION.SDK_INT < 24) {
            return false;
        }
        if (!hasChecked) {
            try {
                loadMiitSDKIfNeed(context);
                mIsSupportDevice = mMiitHelper.isSupported(context);
            } catch (Exception e) {
                Log.d(TAG, "exception:"+e);
                return false;
            } catch (Error e){
                Log.d(TAG, "error:"+e);
                return false;
            }finally {
                // Runs on failure too, so a failed probe is never retried and later calls return
                // mIsSupportDevice, which stays false unless set.
                hasChecked = true;
            }
        }
        return mIsSupportDevice;
    }

    public synchronized void initMiitSDK(Context context, OnGetOaidListener listener){
        boolean ifCPUSupportMiitSDK = DeviceUtils.ifSupportDeviceCPU();
        Log.i(TAG, "initMiitSDK() ifCPUSupportMiitSDK:"+ifCPUSupportMiitSDK);
        if(ifCPUSupportMiitSDK && ifSupportMiitDevice(context)){
            try {
                loadMiitSDKIfNeed(context);
                mMiitHelper.requestOaid(context,listener);
                // Skips the UUID fallback; if requestOaid throws, control falls through to it
                // instead.
                return;
            } catch (Exception e){
                Log.d(TAG, "exception:"+e);
            } catch (Error e){
                Log.d(TAG, "error:"+e);
            }
        }
        // 不支持或初始化失败时，回退到设备UUID
        processAsUnsupportDevice(context,listener);
    }

    /**
     * 主动设置设备是否支持，并标记为已检查
     */
    public void setmIsSupportDevice(boolean isSupport) {
        this.mIsSupportDevice = isSupport;
        this.hasChecked = true;
    }

}
