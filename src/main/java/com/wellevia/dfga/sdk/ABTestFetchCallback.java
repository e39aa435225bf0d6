/*
 * Receives the raw response of an A/B test network request and routes it. A non-empty body is
 * cached, parsed into ABTestConfigServer and delivered as network data. An empty body or an error
 * falls back to the cached copy through ABTestFallbackCallback. The fields keep the request's
 * context so that both paths deliver to the same caller callback.
 */
package com.wellevia.dfga.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.dfga.sdk.bean.ABTestConfigServer;
import com.wellevia.dfga.sdk.config.ConfigCallback;
import com.wellevia.dfga.sdk.manager.ABTestManager;
import com.wellevia.dfga.sdk.network.JsonUtil;
import com.wellevia.dfga.sdk.utils.Logger2;

public class ABTestFetchCallback implements ConfigCallback {
    public final DfgaImpl impl;
    public final Context context;
    public final String projectName;
    public final String configId;
    public final DfgaCallback.IGetABTestConfigCallback callback;

    public ABTestFetchCallback(
            DfgaImpl impl,
            Context context,
            String projectName,
            String configId,
            DfgaCallback.IGetABTestConfigCallback callback
    ) {
        this.impl = impl;
        this.context = context;
        this.projectName = projectName;
        this.configId = configId;
        this.callback = callback;
    }

    @Override
    public void onResult(String response) {
        if (TextUtils.isEmpty(response)) {
            // Empty response: hand the lookup over to the fallback path
            ABTestManager.loadCachedConfig(context, projectName, configId, new ABTestFallbackCallback(this));
        } else {
            // The raw text is stored as received, before parsing, so a later fallback lookup for
            // this project and experiment reads this body.
            ABTestManager.saveCachedConfig(context, projectName, configId, response);
            ABTestConfigServer abTestConfigServer = JsonUtil.fromJsonClass(response, ABTestConfigServer.class);
            // If parsing yields null, handleABTestConfig still calls back, with no config data but
            // marked as network data.
            DfgaImpl.deliverABTestConfig(impl, abTestConfigServer, true, projectName, configId, callback);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Network failures are logged and the lookup is handed over to the fallback path.
        Logger2.logError(throwable.getMessage());
        ABTestManager.loadCachedConfig(context, projectName, configId, new ABTestFallbackCallback(this));
    }
}
