package com.wellevia.dfga.sdk.config;

import android.content.Context;

import com.wellevia.dfga.sdk.bean.Config2;
import com.wellevia.dfga.sdk.manager.PreferencesManager;
import com.wellevia.dfga.sdk.network.DomainConfig;

/**
 * Fetcher that pulls the monitor remote config.
 * Same shape as {@link ClientConfigFetcher} but hits the monitor endpoint
 * and stores into the monitor PreferencesManager values.
 */
public final class MonitorConfigFetcher extends ConfigFetcher {
    public MonitorConfigFetcher(Context context) {
        super(context);
    }

    @Override
    public void applyConfig(Config2 config2) {
        // Writes to the monitor keys only, leaving the client interval and piece untouched.
        PreferencesManager.setMonitorIntervalTime(this.context, config2.getSendInterval());
        PreferencesManager.setMonitorPiece(this.context, config2.getPieceSize());
    }

    @Override
    public int getDefaultInterval(Context context) {
        // Falls back to the last stored monitor values.
        return PreferencesManager.getMonitorIntervalTime(context);
    }

    @Override
    public int getDefaultLimit(Context context) {
        return PreferencesManager.getMonitorPiece(context);
    }

    @Override
    public String getConfigType() {
        return DomainConfig.getLog1ConfigUrl();
    }
}
