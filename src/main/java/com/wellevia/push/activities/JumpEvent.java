/*
 * Gson target for a notification's jump instructions; notify_effect decides which of the three
 * string fields NotifyClickHandler reads when it builds the jump intent.
 */
package com.wellevia.push.activities;

import com.wellevia.push.utils.Proguard;

@Proguard
public class JumpEvent {

    /**
     * When the JSON leaves this out it stays 0, which matches none of the jump cases, so no intent
     * is built.
     */
    public int notify_effect;        // 打开方式，1：打开应用首页，2：打开URL页面，3：通过intenturi或者classname字段来打开
    public String web_uri;
    public String class_name;       // notify_effect 为3时使用
    /**
     * Read only when notify_effect is 3, and used in place of class_name whenever it is non-empty.
     */
    public String intent_uri;

    public String getClass_name() {
        return class_name;
    }

    public String getIntent_uri() {
        return intent_uri;
    }

    public int getNotify_effect() {
        return notify_effect;
    }

    public String getWeb_uri() {
        return web_uri;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setIntent_uri(String intent_uri) {
        this.intent_uri = intent_uri;
    }

    public void setNotify_effect(int notify_effect) {
        this.notify_effect = notify_effect;
    }

    public void setWeb_uri(String web_uri) {
        this.web_uri = web_uri;
    }
}
