/*
 * Holds one received push message (title, content, appId, messageId, ext, extSdk) as a
 * Serializable value that can travel in an Intent extra. WPMessageBuilder collects the fields
 * through chained setters. build passes the builder to the constructor, which copies each field
 * through the builder's static getters. No field is checked, so any of them may be null.
 */
package com.wellevia.push.broadcast;

import java.io.Serializable;

public class WPMessage implements Serializable {
    public String title;
    public String content;
    public String appId;
    public String messageId;
    public String ext;
    public String extSdk;

    /**
     * Reads all six values when the message is built. Strings are immutable, so changing the
     * builder afterwards leaves an already built message unchanged.
     */
    public WPMessage(WPMessageBuilder builder) {
        this.ext = WPMessageBuilder.getExt(builder);
        this.title = WPMessageBuilder.getTitle(builder);
        this.content = WPMessageBuilder.getContent(builder);
        this.messageId = WPMessageBuilder.getMessageId(builder);
        this.appId = WPMessageBuilder.getAppId(builder);
        this.extSdk = WPMessageBuilder.getExtSdk(builder);
    }

    public String getExt() {
        return ext;
    }

    public String getExtSdk() {
        return extSdk;
    }

    public String getMessageId() {
        return messageId;
    }

    @Override
    public String toString() {
        return "WPMessage{" +
                "ext='" + ext + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", messageId='" + messageId + '\'' +
                ", appId='" + appId + '\'' +
                ", extSdk='" + extSdk + '\'' +
                '}';
    }

    /**
     * Each setter returns the builder, so calls chain, as in new
     * WPMessageBuilder().setTitle(t).setContent(c).build(). One builder can build several
     * messages, and each takes the field values current at that moment.
     */
    public static class WPMessageBuilder {
        public String title;
        public String content;
        public String appId;
        public String messageId;
        public String ext;
        public String extSdk;

        /**
         * Each static getter takes the builder as an argument and returns its public field
         * unchanged.
         */
        public static String getTitle(WPMessageBuilder builder) {
            return builder.title;
        }

        public static String getAppId(WPMessageBuilder builder) {
            return builder.appId;
        }

        public static String getContent(WPMessageBuilder builder) {
            return builder.content;
        }

        public static String getExt(WPMessageBuilder builder) {
            return builder.ext;
        }

        public static String getExtSdk(WPMessageBuilder builder) {
            return builder.extSdk;
        }

        public static String getMessageId(WPMessageBuilder builder) {
            return builder.messageId;
        }

        public WPMessageBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WPMessageBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public WPMessageBuilder setExt(String ext) {
            this.ext = ext;
            return this;
        }

        public WPMessageBuilder setExtSdk(String extSdk) {
            this.extSdk = extSdk;
            return this;
        }

        public WPMessageBuilder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public WPMessageBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public WPMessage build() {
            return new WPMessage(this);
        }
    }
}
