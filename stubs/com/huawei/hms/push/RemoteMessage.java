/* Stand-in for HMS Push Kit's message (closed Huawei SDK): see com.huawei.hms.push.HmsMessaging. */
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
