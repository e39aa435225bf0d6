/*
 * Loads the domain.json asset once into a singleton DomainInfo and serves three domain strings
 * from it. Each getter falls back to Constant.DefaultValue.NULL when its value is empty. The
 * holder is initialized on the first getInstance, which reads the asset through AppContextHolder's
 * context at that moment.
 */
package com.wellevia.dfga.sdk.manager;

import android.text.TextUtils;

import com.wellevia.dfga.sdk.bean.DomainInfo;
import com.wellevia.dfga.sdk.network.JsonUtil;
import com.wellevia.dfga.sdk.utils.Constant;
import com.wellevia.dfga.sdk.utils.AppContextHolder;
import com.wellevia.dfga.sdk.utils.FileUtils;

public class DomainConfig {
    public final DomainInfo domainInfo;

    public static class DomainConfigHolder {
        public static final DomainConfig INSTANCE = new DomainConfig();

        public static DomainConfig getInstance() {
            return INSTANCE;
        }
    }

    private DomainConfig() {
        // 从 domain.json 中读取对应字段
        String domainJson = FileUtils.readAsset(AppContextHolder.getContext(), "domain.json");
        DomainInfo domainInfo = JsonUtil.fromJsonClass(domainJson, DomainInfo.class);
        // When parsing yields null, an empty DomainInfo is used instead, so every getter returns
        // the default rather than failing.
        this.domainInfo = domainInfo == null ? new DomainInfo() : domainInfo;
    }

    public static DomainConfig getInstance() {
        return DomainConfigHolder.getInstance();
    }

    public String getPrimaryDomain() {
        // TextUtils.isEmpty treats null and "" alike, and both lead to the default value.
        return !TextUtils.isEmpty(domainInfo.getPrimaryDomain()) ? domainInfo.getPrimaryDomain() : Constant.DefaultValue.NULL;
    }

    public String getSecondaryDomain() {
        return !TextUtils.isEmpty(domainInfo.getSecondaryDomain()) ? domainInfo.getSecondaryDomain() : Constant.DefaultValue.NULL;
    }

    public String getTertiaryDomain() {
        return !TextUtils.isEmpty(domainInfo.getTertiaryDomain()) ? domainInfo.getTertiaryDomain() : Constant.DefaultValue.NULL;
    }
}
