package com.wellevia.framework.base.ad.adid;

import android.content.Context;

/**
 * Stand-in for the Google Play services advertising-id client (AdvertisingIdClient), a closed
 * device service that is not served here. It answers as a device without an advertising id.
 */
public class AdidProvider {

    public static Info getAdvertisingIdInfo(Context context) {
        return new Info("");
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
