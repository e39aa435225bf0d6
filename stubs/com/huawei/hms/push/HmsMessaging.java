/*
 * Stand-in for HMS Push Kit (com.huawei.hms:push, a closed SDK on Huawei's own repository).
 * Without HMS Core push cannot be turned on: the task fails.
 */
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {
    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public Task<Void> turnOnPush() {
        return new Task<>(false);
    }
}
