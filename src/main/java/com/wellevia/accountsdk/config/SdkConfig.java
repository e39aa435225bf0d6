/*
 * Groups the four config beans (app settings, account info, option and switch settings) into one
 * object. Each reference starts null and is replaced whole by its setter; getters return the held
 * instance itself, so changes made through a returned bean show up in this config.
 */
package com.wellevia.accountsdk.config;

public class SdkConfig {
    public AppConfig2 appConfig;

    public AccountInfo accountInfo;

    public OptionConfig optionConfig;

    public SwitchConfig switchConfig;

    public AppConfig2 getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig2 appConfig) {
        this.appConfig = appConfig;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setOptionConfig(OptionConfig optionConfig) {
        this.optionConfig = optionConfig;
    }

    public void setSwitchConfig(SwitchConfig switchConfig) {
        this.switchConfig = switchConfig;
    }

    public SwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    public OptionConfig getOptionConfig() {
        return optionConfig;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

}
