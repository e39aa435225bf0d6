/*
 * Lists the data reporting modes. DfgaConfig leaves its mode null unless setTrackEventMode is
 * called.
 */
package com.wellevia.dfga.sdk;

import com.wellevia.dfga.sdk.utils.IProguard;

/**
 * 数据上报方式
 */
public enum TrackEventMode implements IProguard {
    Default,
    None
}
