/*
 * Holds a country name's pinyin, which CountrySearcher matches keywords against.
 */
package com.wellevia.accountsdk.areacode.bean;

public class PinyinInfo {

    public String pinyin = "";
}
