/*
 * Fixed names, links and text colors for the two agreements that OneKeyLoginManager adds to its
 * login UI config.
 */
package com.wellevia.accountsdk.unisdk;

public class ProtocolConfig {

    //自定义协议id
    public static final String protocolId1 = "custom_protocol_1";
    /**
     * Entries ending in 1 belong together, as do those ending in 2.
     */
    public static final String protocolId2 = "custom_protocol_2";

    //自定义协议名称
    public static final String protocolName1 = "《示例账号用户协议》";
    public static final String protocolName2 = "《示例账号个人信息保护声明》";

    //自定义协议链接
    public static final String protocolUrl1 = "https://account.example/account/m/agreement-account.html";
    public static final String protocolUrl2 = "https://account.example/account/m/agreement-privacy-policy.html";

    //自定义协议文字颜色
    public static final int protocolColor1 = 0xffb8b8b8;
    public static final int protocolColor2 = 0xff999999;
}
