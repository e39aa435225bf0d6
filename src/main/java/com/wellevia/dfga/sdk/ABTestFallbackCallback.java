/*
 * Adapts a cached A/B test lookup back into the delivery path: when the cache loader reports a
 * result, it forwards it to DfgaImpl.deliverABTestConfig with the original fetch's instance,
 * project, experiment id and caller callback, marked as not from the server.
 */
package com.wellevia.dfga.sdk;

import com.wellevia.dfga.sdk.bean.ABTestConfigServer;
import com.wellevia.dfga.sdk.manager.ABTestManager;

public class ABTestFallbackCallback implements ABTestManager.ABTestCallback<ABTestConfigServer> {

    public final ABTestFetchCallback fetchCallback;

    public ABTestFallbackCallback(ABTestFetchCallback fetchCallback) {
        this.fetchCallback = fetchCallback;
    }

    @Override
    public void onResult(ABTestConfigServer configServer) {
        DfgaImpl.deliverABTestConfig(
                fetchCallback.impl, configServer, false,
                fetchCallback.projectName, fetchCallback.configId, fetchCallback.callback
        );
    }
}
