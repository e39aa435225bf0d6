/*
 * Guesses the phone's vendor ROM from Build.MANUFACTURER and from system properties read by
 * running the getprop command. getRomType runs every check in a fixed order, and each check that
 * passes overwrites the result. A device that matches none of the checks gets NONE.
 */
package com.wellevia.push.utils;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {

    public static final int HUAWEI = 7;
    public static final int MIUI = 5;
    public static final int OPPO = 3;
    public static final int VIVO = 4;
    public static final int NONE = 99;

    public RomUtils() {

    }

    /**
     * 手机属于哪个rom系统，后检查的系统优先
     */
    public static int getRomType() {

        int type = NONE;
        // Later checks override earlier ones: a device that passes both isMiui and isOppo ends up
        // as OPPO.
        if (isMiui()) {
            type = MIUI;
        }
        if (isHuawei()) {
            type = HUAWEI;
        }
        if (isVivo()) {
            type = VIVO;
        }
        if (isOppo()) {
            type = OPPO;
        }

        return type;
    }

    /**
     * 是否是华为手机
     */
    public static boolean isHuawei() {

        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }

        // Case-sensitive: a manufacturer string "huawei" in lower case does not match.
        return manufacturer.contains("HUAWEI");
    }

    /**
     * 是否是小米手机
     */
    public static boolean isMiui() {

        // The MIUI version property is tried first; the case-insensitive manufacturer match is
        // only the fallback.
        if (!TextUtils.isEmpty(getProperty("ro.miui.ui.version.name"))) {
            return true;
        }
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 是否是OPPO手机
     */
    public static boolean isOppo() {

        // An unset property comes back empty or null, and TextUtils.isEmpty treats both as absent.
        return !TextUtils.isEmpty(getProperty("ro.build.version.opporom"));
    }

    /**
     * 是否是VIVO手机
     */
    public static boolean isVivo() {

        return !TextUtils.isEmpty(getProperty("ro.vivo.os.version"));
    }

    /**
     * 获取系统属性值
     */
    public static String getProperty(String name) {

        String line = null;
        BufferedReader br = null;

        try {
            // Runs getprop in a child process and keeps only the first line of its output.
            Process p = Runtime.getRuntime().exec("getprop " + name);
            br = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // readLine gives null if the command printed nothing at all.
            line = br.readLine();
            br.close();
        } catch (IOException ex) {
            // Any I/O failure is reported as null, which callers treat the same as a missing
            // property.
            line = null;

        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {

                }
            }
        }

        return line;
    }
}
