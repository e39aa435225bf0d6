/*
 * Reports the token to the server unless the same token was reported within the last day, then
 * moves on to PushStepOpen. An upload runs through fetchDeviceId, TokenUploadCallback,
 * PushDispatcher.uploadToken and UploadResultCallback, which calls invokeReport on success.
 * reportToken records the token and chains to PushStepOpen.
 */
package com.wellevia.push.step;

import android.content.Context;

import com.wellevia.push.client.PushClientManager;
import com.wellevia.push.exception.PushException;
import com.wellevia.push.manager.PushStorage;
import com.wellevia.push.utils.PushLogger;

public class PushStepReport2Server extends AbstractPushStep {
    public String token;

    public PushStepReport2Server(String token) {
        this.token = token;
    }

    /**
     * Static entry point that lets UploadResultCallback reach the private reportToken.
     */
    public static void invokeReport(PushStepReport2Server reportStep, Context context) {
        reportStep.reportToken(context);
    }

    @Override
    public void execute(final Context context) {
        PushLogger.info("the token is " + token);

        String savedToken = PushStorage.getInstance().getSavedToken(context.getApplicationContext());
        boolean tokenEqual = token.equals(savedToken);

        if (tokenEqual) {
            //Token相同，检查缓存有效期（一天）
            long reportTime = PushStorage.getInstance().getReportTime(context.getApplicationContext());
            long now = System.currentTimeMillis();
            // 86,400,000 ms is one day. A token reported 2 hours ago is reused without an upload;
            // one reported 25 hours ago is uploaded again.
            if (reportTime <= 0 || now - reportTime <= 86400000L) {
                PushLogger.info("push token is validate and same,no need to upload");
                reportToken(context);
                return;
            }

            PushLogger.info("push token is over one day, need to upload again");
        }

        try {
            // A different token, or the same token older than a day, reaches this upload. A
            // PushException from getClient ends the step with error 0.
            int pushType = PushClientManager.getInstance().getClient().getPushType();
            PushStorage.getInstance().fetchDeviceId(context, new TokenUploadCallback(PushStepReport2Server.this, context, pushType));
        } catch (PushException e) {
            e.printStackTrace();
            notifyFail(0);
        }
    }

    /**
     * Runs both after a successful upload and when the upload is skipped, so every successful
     * report leads to PushStepOpen.
     */
    private void reportToken(Context context) {
        PushStorage.getInstance().setReportedToken(context, token);
        nextStep = new PushStepOpen();
        runNext(context);
    }
}
