/*
 * Collects string helpers used across the SDK: the suffix for preference file names, host
 * extraction from http and https URLs, stack-trace and caller formatting, comma joining, and DNS
 * and address lookups. resolveHostInfo chains getHost, InetAddress resolution and joinNonEmpty,
 * while getDnsServers runs getprop twice through execCommand and joins the two results.
 */
package com.wellevia.dfga.sdk.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StringUtils2 {

    /**
     * ErrorCounter and SdkPreferences append this suffix to their preference file names.
     */
    public static String getSdkType() {
        return "_SDK_TYPE_APP";
    }
    /**
     * Returns an empty string for empty input, for schemes other than http or https (compared
     * case-insensitively), and for URLs that fail to parse; a URL with a port and a path yields
     * only the host name.
     */
    public static String getHost(String url) {
        Logger2.debugWithTag("StringUtils", "getHost: " + url);
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!(url.toLowerCase(Locale.US).startsWith("http://") || url.toLowerCase(Locale.US).startsWith("https://"))) {
            Logger2.logError("url's protocol must be http or https");
            return "";
        }

        URL httpUrl = null;
        try {
            httpUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (httpUrl == null) return "";
        return httpUrl.getHost();
    }

    public static String stackTraceToString(Throwable throwable) {
        String string;
        if (throwable == null) {
            string = "throwable is null!!!";
        } else {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            string = sw.toString();
        }
        return string;
    }

    /**
     * Returns frame 4 of the current stack as text, or an empty string when the stack is shorter,
     * so the reported caller depends on the depth this method is called from.
     */
    public static String getCallerLocation() {
        String callerInfo = "";
        StackTraceElement[] traceElement = Thread.currentThread().getStackTrace();
        if (traceElement.length > 4) {
            callerInfo = traceElement[4].toString();
        }
        return callerInfo;
    }


    /**
     * Null or empty lists give Constant.DefaultValue.NULL; otherwise empty items are skipped and
     * the rest are joined with commas, so [a, "", b] gives a,b and a list of only empty items
     * gives an empty string.
     */
    public static String joinNonEmpty(final List<String> list) {
        if (list == null || list.size() < 1) {
            return Constant.DefaultValue.NULL;
        }
        final StringBuilder joinStringBuilder = new StringBuilder();
        for (String hostId : list) {
            if (!TextUtils.isEmpty(hostId)) {
                joinStringBuilder.append(hostId).append(",");
            }
        }
        String joinString = joinStringBuilder.toString();
        return joinString.endsWith(",") ? joinString.substring(0, joinString.length() - 1) : joinString;
    }

    /**
     * Returns only the first line of the command's output, or null when there is none; an
     * IOException leaves the empty string, and the process is destroyed in every case.
     */
    public static String execCommand(String command) {
        String ret = "";
        BufferedReader reader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            ret = reader.readLine();
        } catch (IOException e) {
            Logger2.logError(e.toString());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Logger2.logError(e.toString());
                }
            }
            if (process != null) {
                process.destroy();
            }
        }

        return ret;
    }

    public static String getDns1() {
        return execCommand("getprop net.dns1");
    }

    public static String getDns2() {
        return execCommand("getprop net.dns2");
    }

    /**
     * The argument goes through getHost first, so it must be a full http or https URL; anything
     * else becomes an empty string and is resolved as is. Returns null on UnknownHostException.
     */
    public static InetAddress[] resolveAddresses(String host) {
        InetAddress[] addresses = null;
        try {
            addresses = InetAddress.getAllByName(getHost(host));
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return addresses;

    }

    /**
     * Both values fall back to the NULL default when resolution fails, and list names and
     * addresses in the same order.
     */
    public static Map<String, String> resolveHostInfo(String host) {
        List<String> hosts = new ArrayList<>();
        List<String> ips = new ArrayList<>();
        InetAddress[] addresses = resolveAddresses(host);
        if (addresses != null && addresses.length > 0) {
            for (int i = 0; i < addresses.length; i++) {
                InetAddress address = addresses[i];
                hosts.add(address.getHostName());
                ips.add(address.getHostAddress());
            }
        }
        Map<String, String> hostsMap = new HashMap<>();
        hostsMap.put("hoa", joinNonEmpty(hosts));
        hostsMap.put("ipl", joinNonEmpty(ips));
        return hostsMap;
    }

    public static String getDnsServers() {
        return joinNonEmpty(Arrays.asList(getDns1(), getDns2()));
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * Also treats the NULL default produced by joinNonEmpty as empty.
     */
    public static boolean isNullOrEmpty(String str) {
        return TextUtils.isEmpty(str) || Constant.DefaultValue.NULL.equals(str);
    }
}
