/*
 * A MobileCode entry extended with the sortLetter used for sectioning and the pinyin of the
 * country name used by search.
 */
package com.wellevia.accountsdk.areacode.bean;

import com.wellevia.accountsdk.areacode.core.PinyinConverter;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;

public class CountrySortModel extends MobileCode {

    /**
     * Left null by the constructor; CountryActivity sets it before the model is sorted or shown.
     */
    public String sortLetter;

    public PinyinInfo pinyin;

    public CountrySortModel(String name, String mobileCode, String mobileCodeShow, String firstLetter) {
        this.pinyin = new PinyinInfo();
        this.setCountry(name);
        this.setMobileCode(mobileCode);
        this.setMobileCodeShow(mobileCodeShow);
        this.setFirstLetter(firstLetter);
        this.pinyin.pinyin = PinyinConverter.getInstance().toPinyin(name);
    }
}
