package app.push.info;

import com.wellevia.push.config.AppConfig2;

public final class PushInfoPrinter {

    public static String print(AppConfig2 info) {
        return "appId:" + info.getAppId() + " appKey " + info.getAppKey();
    }
}
