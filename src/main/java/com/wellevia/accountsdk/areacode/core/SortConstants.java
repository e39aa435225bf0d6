/*
 * Section key "#" for hot-use and non-letter entries; it sorts ahead of A-Z.
 */
package com.wellevia.accountsdk.areacode.core;

public class SortConstants {

	public static final String DEFAULT_SECTION = "#";
}
