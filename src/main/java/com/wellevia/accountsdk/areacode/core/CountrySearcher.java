/*
 * Turns names and letters into section letters, and filters the country list by a typed keyword.
 * Filtering compares the keyword against the name, the first-letter field and the pinyin built by
 * CountrySortModel.
 */
package com.wellevia.accountsdk.areacode.core;

import com.wellevia.accountsdk.areacode.bean.CountrySortModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountrySearcher {

    public PinyinConverter pinyinConverter;

    public CountrySearcher() {
        this.pinyinConverter = PinyinConverter.getInstance();
    }

    public String getSortLetter(String name) {
        if (name == null) {
            return SortConstants.DEFAULT_SECTION;
        }
        String pinyin = this.pinyinConverter.toPinyin(name);
        String letter = pinyin.substring(0, 1).toUpperCase(Locale.CHINESE);
        if (letter.matches("[A-Z]")) {
            return letter.toUpperCase(Locale.CHINESE);
        }
        return SortConstants.DEFAULT_SECTION;
    }

    /**
     * Keeps a model when the keyword occurs, ignoring case, in its country name, in its
     * first-letter field with spaces removed, or in its pinyin; "bra" keeps "Brazil". Models
     * without a code or a country are skipped, and the result is a new list in input order.
     */
    public List<CountrySortModel> search(String keyword,
                                         List<CountrySortModel> allCountries) {
        List<CountrySortModel> searchResult = new ArrayList<CountrySortModel>();
        for (CountrySortModel model : allCountries) {
            if (model.getMobileCode() == null || model.getCountry() == null)
                continue;
            // 匹配国家名称
            if (model.getCountry().toLowerCase(Locale.CHINESE).contains(
                    keyword.toLowerCase(Locale.CHINESE))// 匹配国家简写
                    || model.getFirstLetter().toLowerCase(Locale.CHINESE)
                    .replace(" ", "").contains(
                            keyword.toLowerCase(Locale.CHINESE))
                    || model.pinyin.pinyin.toLowerCase(Locale.CHINESE)
                    .contains(keyword.toLowerCase(Locale.CHINESE))) {// 匹配拼音
                if (!searchResult.contains(model)) {
                    searchResult.add(model);
                }
            }
        }

        return searchResult;
    }

    /**
     * Uses the first non-space character as it is, without pinyin. An ASCII letter becomes upper
     * case and anything else gives "#", so " b" gives "B". Null or blank input gives null, which
     * lets the caller fall back.
     */
    public String toInitial(String str) {
        String sortLetter = null;
        if (str != null && !"".equals(str.trim())) {
            String pinyin = str.trim().substring(0, 1)
                    .toUpperCase(Locale.CHINESE);
            // 正则表达式，判断首字母是否是英文字母
            if (pinyin.matches("[A-Z]")) {
                sortLetter = pinyin.toUpperCase(Locale.CHINESE);
            } else {
                sortLetter = SortConstants.DEFAULT_SECTION;
            }
        }
        return sortLetter;
    }
}
