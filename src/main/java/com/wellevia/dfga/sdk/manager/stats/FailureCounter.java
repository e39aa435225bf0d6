/*
 * Keeps a process-wide failure tally under the class lock; isLimitReached reports true once
 * 100,000 increments have accumulated since the last reset.
 */
package com.wellevia.dfga.sdk.manager.stats;

import com.wellevia.dfga.sdk.utils.Logger2;

public class FailureCounter {
    public static int failedCount = 0;

    public static synchronized void increment() {
        ++failedCount;
    }

    public static synchronized boolean isLimitReached() {
        Logger2.logInfo("ifReachedFailedLimitation() failedTimes:" + failedCount);

        return failedCount >= 100000;
    }

    public static synchronized void reset() {
        failedCount = 0;
    }
}
