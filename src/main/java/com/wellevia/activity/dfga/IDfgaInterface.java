package com.wellevia.activity.dfga;

import android.content.Context;

import java.util.HashMap;

/**
 * Analytics sink for the SDK's page events.
 */
public interface IDfgaInterface {
    void initAppInfo(Context context, String taskVersion);

    void uploadEvent(String eventKey, HashMap hint);
}
