package com.wellevia.dfga.sdk.utils;

/**
 * Marker for public SDK types whose names must stay readable to host apps.
 */
public interface IProguard {
}
