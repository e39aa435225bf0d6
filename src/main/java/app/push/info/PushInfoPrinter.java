/*
 * Formats an AppConfig's app id and app key into one labelled string.
 */
package app.push.info;

import com.wellevia.push.base.AppConfig;

public final class PushInfoPrinter {

    public static String print(AppConfig info) {
        return "appId:" + info.getAppId() + " appKey " + info.getAppKey();
    }
}
