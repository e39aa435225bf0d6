/*
 * Groups callback interfaces; its only member delivers an A/B test configuration result.
 */
package com.wellevia.dfga.sdk;

import com.wellevia.dfga.sdk.bean.ABTestConfig;

public interface DfgaCallback {

    interface IGetABTestConfigCallback {
        void onResult(ABTestConfig abTestConfig);
    }
}
