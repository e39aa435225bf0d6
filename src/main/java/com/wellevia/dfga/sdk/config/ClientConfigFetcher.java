package com.wellevia.dfga.sdk.config;

import android.content.Context;

import com.wellevia.dfga.sdk.bean.Config2;
import com.wellevia.dfga.sdk.manager.PreferencesManager;
import com.wellevia.dfga.sdk.network.DomainConfig;

/**
 * Fetcher that pulls the client remote config.
 *
 * The fetcher doesn't interpret the interval values; that's the scheduler's
 * job. The fetcher's contract is just:
 *   1. Build a Config2 from the response.
 *   2. Apply it (write to {@link com.wellevia.dfga.sdk.manager.PreferencesManager}).
 *   3. Notify the FetchCallback with success/failure.
 */
public final class ClientConfigFetcher extends ConfigFetcher {
    public ClientConfigFetcher(Context context) {
        super(context);
    }

    @Override
    public void applyConfig(Config2 config2) {
        // These stored values also serve as the defaults on the next buildConfig, so a server
        // value persists across runs.
        PreferencesManager.setIntervalTime(this.context, config2.getSendInterval());
        PreferencesManager.setPiece(this.context, config2.getPieceSize());
    }

    @Override
    public void fetchConfig(Context context, int i, FetchCallback fetchCallback) {
        super.fetchConfig(context, i, fetchCallback);
    }

    @Override
    public int getDefaultInterval(Context context) {
        // Defaults read back what applyConfig last stored.
        return PreferencesManager.getIntervalTime(context);
    }

    @Override
    public int getDefaultLimit(Context context) {
        return PreferencesManager.getPiece(context);
    }

    @Override
    public String getConfigType() {
        return DomainConfig.getClientConfigUrl();
    }
}
