/*
 * Last step of the chain: asks the shared client to open push delivery and turns its asynchronous
 * answer into the PushAgent callback. A successful open stores the opened flag in PushStorage
 * before notifySuccess. A PushException from getClient is reported as error 0.
 */
package com.wellevia.push.step;

import android.content.Context;

import com.wellevia.push.base.OpenCallback;
import com.wellevia.push.client.PushClient2;
import com.wellevia.push.client.PushClientManager;
import com.wellevia.push.exception.PushException;
import com.wellevia.push.manager.PushStorage;
import com.wellevia.push.utils.PushLogger;

public class PushStepOpen extends AbstractPushStep {

    @Override
    public void execute(final Context context) {
        PushLogger.info("PushStepOpen execute open with third platforms");

        try {
            PushClient2 pushClient = PushClientManager.getInstance().getClient();
            pushClient.open(context, new OpenCallback() {

                @Override
                public void onSuccess() {
                    PushLogger.info("PushStepOpen open success");
                    PushStorage.getInstance().setPushOpened(context, true);
                    notifySuccess();
                }

                @Override
                public void onFail(int errorType) {
                    PushLogger.info("PushStepOpen open fail ");
                    // The client's error type is passed to the callback unchanged.
                    notifyFail(errorType);
                }
            });
        } catch (PushException e) {
            e.printStackTrace();
            notifyFail(0);
        }

    }

}
