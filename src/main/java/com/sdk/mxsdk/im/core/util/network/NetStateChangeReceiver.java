package com.sdk.mxsdk.im.core.util.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络变化广播接收器，运行时注册，把连接和断开通知给已注册的观察者
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    private static final NetStateChangeReceiver sReceiver = new NetStateChangeReceiver();
    private static final List<NetStateChangeObserver> sObservers = new ArrayList<>();

    public static void registerReceiver(Context context) {
        context.registerReceiver(sReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unRegisterReceiver(Context context) {
        try {
            context.unregisterReceiver(sReceiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }

    public static synchronized void registerObserver(NetStateChangeObserver observer) {
        if (observer != null && !sObservers.contains(observer)) {
            sObservers.add(observer);
        }
    }

    public static synchronized void unRegisterObserver(NetStateChangeObserver observer) {
        sObservers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        List<NetStateChangeObserver> observers;
        synchronized (NetStateChangeReceiver.class) {
            observers = new ArrayList<>(sObservers);
        }
        for (NetStateChangeObserver observer : observers) {
            if (info != null && info.isConnected()) {
                observer.onNetConnected(getNetworkType(info));
            } else {
                observer.onNetDisconnected();
            }
        }
    }

    private static NetworkType getNetworkType(NetworkInfo info) {
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_NR) {
                return NetworkType.NETWORK_5G;
            }
            if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE) {
                return NetworkType.NETWORK_4G;
            }
        }
        return NetworkType.NETWORK_UNKNOWN;
    }
}
