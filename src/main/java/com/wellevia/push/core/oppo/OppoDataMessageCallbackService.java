/*
 * Receives HeyTap data messages and lets the base DataMessageCallbackService handle them first. It
 * then logs each message and hands it, with the supplied context, to
 * PushCallbackDispatcher.dispatchMessage.
 */
package com.wellevia.push.core.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;
import com.wellevia.push.utils.PushLogger;

public class OppoDataMessageCallbackService extends DataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context, message);
        PushLogger.info("oppo 消息 -》 " + message.toString());
        PushCallbackDispatcher.getInstance().dispatchMessage(context, message);
    }
}
