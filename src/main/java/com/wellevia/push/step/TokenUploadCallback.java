/*
 * Connects the device-id fetch to the token upload. Once the id arrives, it uploads the step's
 * token with the push type captured at construction, passing an UploadResultCallback that wraps
 * this object to receive the outcome.
 */
package com.wellevia.push.step;

import android.content.Context;

import com.wellevia.push.manager.PushDispatcher;
import com.wellevia.push.utils.DeviceInfo;

public class TokenUploadCallback implements DeviceInfo.DeviceIdCallback {

    public final PushStepReport2Server reportStep;
    public final Context context;
    public final int pushType;

    public TokenUploadCallback(PushStepReport2Server reportStep, Context context, int pushType) {
        this.reportStep = reportStep;
        this.context = context;
        this.pushType = pushType;
    }

    @Override
    public void onDeviceIdReceived(String deviceId) {
        PushDispatcher.getInstance().uploadToken(context, reportStep.token, pushType, new UploadResultCallback(this));
    }
}
