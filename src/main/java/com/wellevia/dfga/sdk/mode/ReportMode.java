/*
 * Three plain constants; the empty constructor adds no fields or behavior.
 */
package com.wellevia.dfga.sdk.mode;

public enum ReportMode {
    INIT, UPLOAD, ABTEST;

    ReportMode() {

    }
}
