/*
 * An IntentService whose onHandleIntent does nothing, so each intent sent to it is received and
 * dropped.
 */
package com.wellevia.dfga.sdk.service;

import android.app.IntentService;
import android.content.Intent;

import com.wellevia.dfga.sdk.utils.IProguard;

public class UploadEventService extends IntentService implements IProguard {

    public UploadEventService() {
        // Name given to the service's worker thread.
        super("1uploadService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
    }

}
