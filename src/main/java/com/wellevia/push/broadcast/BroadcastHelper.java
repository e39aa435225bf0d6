/*
 * Sends a Serializable payload as a broadcast confined to this app and reads it back. send stores
 * the payload under the shared extra key, limits delivery to this package, and requires receivers
 * to hold the package-scoped permission; fromIntent casts that extra back to a PushCommand.
 */
package com.wellevia.push.broadcast;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class BroadcastHelper {
    public static void send(Context context, String action, Serializable serializable) {
        if (context == null) return;

        String permission = context.getPackageName() + ".permission.PW_PUSH_PROCESS_MSG";
        Intent intent = new Intent(action);
        intent.putExtra("tortatix_push_data", serializable);
        intent.setPackage(context.getPackageName());
        // setFlags replaces any flags the Intent already had instead of adding to them.
        intent.setFlags(32);

        context.sendBroadcast(intent, permission);
    }

    public static PushCommand fromIntent(Intent intent) {
        return (PushCommand) intent.getSerializableExtra("tortatix_push_data");
    }
}
