/* Stand-in for HMS Core's API error (closed Huawei SDK): see com.huawei.hms.push.HmsMessaging. */
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
