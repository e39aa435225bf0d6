/* Stand-in for the Sina Weibo SDK: see com.sina.weibo.sdk.openapi.WBAPIFactory. */
package com.sina.weibo.sdk.api;

public class WebpageObject {
    public String actionUrl;
    public String title;
    public String description;
    public byte[] thumbData;
}
