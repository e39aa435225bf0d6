/*
 * Routes deep-link intents. handleSchemeUrl reads the Activity intent's data URI and checks that
 * its string starts with "ts" and its host is exactly "tanshu". If the query starts with "params",
 * the JSON in that parameter is sent as an appDeepLinkOpen event. If it starts with "debugflage",
 * the debug dialog opens instead. Once a matching URI is handled, the intent's data is cleared, so
 * a later call with the same intent finds nothing.
 */
package com.wellevia.dfga.sdk.scheme;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.wellevia.dfga.sdk.event2.EventRouter;
import com.wellevia.dfga.sdk.debug.DebugModeLauncher;
import com.wellevia.dfga.sdk.network.JsonUtil;
import com.wellevia.dfga.sdk.utils.AppEventKey;
import com.wellevia.dfga.sdk.utils.Constant.EventPriority;
import com.wellevia.dfga.sdk.utils.IProguard;
import com.wellevia.dfga.sdk.utils.MapConverter;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class SchemeUtils implements IProguard {

    /**
     * Does nothing with the URI, which may be null here.
     */
    public static void parseAndProcess(Uri uri) {
        // no processing
    }

    public static boolean isTanshuScheme(Uri uri) {
        if (uri != null) {
            String uriString = uri.toString();
            return uriString.startsWith("ts") && "tanshu".equals(uri.getHost());
        }
        return false;
    }

    public static void handleSchemeUrl(Activity activity, String project, Intent intent) {
        try {
            Uri uri = null;
            // With a null activity or intent, uri stays null, isTanshuScheme returns false and
            // nothing else runs.
            if (activity != null && intent != null) {
                uri = intent.getData();
            }
            parseAndProcess(uri);
            if (isTanshuScheme(uri)) {
                String queryParameterStr;
                String query = uri.getQuery();
                // A matching URI with no query gives a null query. The resulting exception is
                // caught below, and the intent data is then left set.
                if (query.startsWith("params")) {
                    queryParameterStr = uri.getQueryParameter("params");
                    // The params value must be a JSON object of string to string. For example,
                    // {"a":"1"} becomes the event map {a="1"}, sent at priority LEVEL_3.
                    Map<String, Object> entries = MapConverter.stringMapToObjects(JsonUtil.fromJsonType(queryParameterStr,
                            new TypeToken<Map<String, String>>() {
                            }));
                    EventRouter.getInstance().sendEvent(project, AppEventKey.appDeepLinkOpen, entries, EventPriority.LEVEL_3, 1);
                } else if (query.startsWith("debugflage")) {
                    DebugModeLauncher.showDebugDialog(project, activity, uri);
                }
                // Runs for any matching URI, including one whose query matches neither prefix.
                intent.setData(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
