package com.wellevia.framework.base.ad.adid;

/**
 * Receives the advertising id ("" when none could be read).
 */
public interface OnGetAdidListener {
    void onAdidComplete(String adid);
}
