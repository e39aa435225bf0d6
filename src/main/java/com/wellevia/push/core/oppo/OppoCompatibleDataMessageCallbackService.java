/*
 * Handles data messages delivered through the HeyTap compatible path. After the base class
 * processes a message, it is logged and forwarded with the given context to
 * PushCallbackDispatcher, the same way as in OppoDataMessageCallbackService.
 */
package com.wellevia.push.core.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.wellevia.push.utils.PushLogger;

public class OppoCompatibleDataMessageCallbackService extends CompatibleDataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context, message);
        PushLogger.info("oppo 消息 -》 " + message.toString());
        PushCallbackDispatcher.getInstance().dispatchMessage(context, message);
    }
}
