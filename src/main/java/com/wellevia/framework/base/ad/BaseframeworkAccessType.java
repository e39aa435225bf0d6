/*
 * Distinguishes the mainland market from the overseas market.
 */
package com.wellevia.framework.base.ad;

public enum BaseframeworkAccessType {
    /**
     * 国内市场
     */
    MAIN_LAND,
    /**
     * 海外市场
     */
    OVERSEA;
}
