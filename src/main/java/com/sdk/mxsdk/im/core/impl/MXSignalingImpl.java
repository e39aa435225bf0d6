/*
 * Registers signaling listeners by handing them to CorePlatform for one instance, with no native
 * call of its own. Like the session implementation, it can back a dynamic proxy whose invoke logs
 * each call and then runs it on this object.
 */
package com.sdk.mxsdk.im.core.impl;

import com.sdk.mxsdk.MXListener;
import com.sdk.mxsdk.im.core.CorePlatform;
import com.sdk.mxsdk.im.core.api.MXSignalingAPI;
import com.sdk.mxsdk.im.core.util.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MXSignalingImpl implements MXSignalingAPI, InvocationHandler {
    public static final String TAG = MXSessionImpl.class.getCanonicalName();

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        Logger.printMethodInfo(TAG, method, args);
        return method.invoke(this, args);
    }

    @Override
    public void setSignalingListener(int instanceId, MXListener.MXSignalingListener sessionListener) {
        // A null listener returns early, so nothing is passed to CorePlatform.
        if (sessionListener == null) {
            Logger.e(TAG, "sessionListener is null");
            return;
        }

        CorePlatform.getInstance().setOnSignalingListener(instanceId, sessionListener);
    }
}
