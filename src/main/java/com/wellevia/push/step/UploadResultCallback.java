/*
 * Finishes a token upload. On success it stores the push type as the reported type, as a string
 * such as "3" for type 3, and resumes the report step. On failure it passes the error code to that
 * step's notifyFail.
 */
package com.wellevia.push.step;

import com.wellevia.push.manager.PushStorage;
import com.wellevia.push.network.NetworkCallback;

public class UploadResultCallback implements NetworkCallback {

    public final TokenUploadCallback tokenCallback;

    public UploadResultCallback(TokenUploadCallback tokenCallback) {
        this.tokenCallback = tokenCallback;
    }

    @Override
    public void onSuccess() {
        PushStorage pushStorage = PushStorage.getInstance();
        pushStorage.setReportedType(tokenCallback.context, tokenCallback.pushType + "");//上报成功

        PushStepReport2Server.invokeReport(tokenCallback.reportStep, tokenCallback.context);
    }

    @Override
    public void onFail(int errorType) {
        tokenCallback.reportStep.notifyFail(errorType);
    }
}
