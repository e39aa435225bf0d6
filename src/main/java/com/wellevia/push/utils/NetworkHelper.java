/*
 * Single-instance enum that reports on the active network: its type, whether it is available, and,
 * for mobile connections, the APN proxy address. The ConnectivityManager is fetched lazily from
 * the first Context that arrives and then cached in a public field and reused. Every public method
 * that reads it calls ensureConnectivityManager first.
 */
package com.wellevia.push.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import java.net.InetSocketAddress;

public enum NetworkHelper {
    INSTANCE;

    public ConnectivityManager connectivityManager;

    NetworkHelper() {
    }

    public synchronized static NetworkHelper getInstance() {
        // Returns the same constant as NetworkHelper.INSTANCE.
        return INSTANCE;
    }

    private void ensureConnectivityManager(Context context) {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
    }

    /**
     * 取得连接类型
     *
     * @return 返回-1表示无网络
     */
    @SuppressLint("MissingPermission")
    public int getNetworkType(Context context) {
        ensureConnectivityManager(context);

        // 然后根据状态进行判断
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

        // A missing network and one that is not connected both map to -1. Otherwise the result is
        // a ConnectivityManager TYPE_* value, e.g. 0 for mobile or 1 for Wi-Fi.
        if (netInfo == null || !netInfo.isConnected()) {
            return -1;
        }
        return netInfo.getType();
    }

    public boolean isNetworkAvailable(Context context) {
        return checkNetwork(context, false);
    }

    @SuppressLint("MissingPermission")
    public boolean checkNetwork(Context context, boolean showBlock) {
        ensureConnectivityManager(context);
        // 然后根据状态进行判断
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // Tests isAvailable, whereas getNetworkType tests isConnected, so the two methods can
            // disagree about a network that is available but not connected.
            if (info != null) {
                return info.isAvailable();
            }
        }

        // The toast is shown only on the failure path and only when showBlock is true;
        // isNetworkAvailable passes false, so it stays silent.
        if (showBlock) {
            Toast.makeText(context, "当前网络不可用，请检查网络连接", Toast.LENGTH_LONG)
                    .show();
        }
        return false;
    }

    public InetSocketAddress getProxyAddress(Context context) {
        // Type 0 is TYPE_MOBILE. Any other type, including -1 for no network, returns null without
        // reading the APN table.
        int type = getNetworkType(context);
        // proxy is only read for mobile connections
        if (type == 0) {
            final Uri PREFERRED_APN_URI = Uri
                    .parse("content://telephony/carriers/preferapn");
            Cursor cursor = context.getContentResolver().query(
                    PREFERRED_APN_URI, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String proxyHost = cursor
                        .getString(cursor.getColumnIndex("proxy"));
                String proxyPort = cursor
                        .getString(cursor.getColumnIndex("port"));
                // Only a non-blank host produces an address. A missing, unparsable or out-of-range
                // port falls back to 80: for example, "8080" gives port 8080, while "abc" or
                // "70000" gives 80.
                if (proxyHost != null && proxyHost.trim().length() > 0) {
                    int port = 80;
                    if (proxyPort != null) {
                        try {
                            int parsedPort = Integer.parseInt(proxyPort.trim());
                            if (parsedPort >= 0 && parsedPort <= 65535) {
                                port = parsedPort;
                            }
                        } catch (NumberFormatException e) {
                            // keep the default port
                        }
                    }
                    // The cursor is closed both on this return path and on the fall-through below.
                    cursor.close();
                    return new InetSocketAddress(proxyHost, port);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

}
