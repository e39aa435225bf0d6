/*
 * Entry check for the chain: tests the system and app push switches, then picks the next step.
 * With a shared client and a cached token it goes straight to PushStepReport2Server. With no
 * client, no token, or a PushException from getClient, it starts over with PushStepInitPush.
 */
package com.wellevia.push.step;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.push.bean.WPPushStatus;
import com.wellevia.push.client.PushClient2;
import com.wellevia.push.client.PushClientManager;
import com.wellevia.push.exception.PushException;
import com.wellevia.push.manager.PushStorage;
import com.wellevia.push.utils.PushLogger;
import com.wellevia.push.utils.RomUtils;

public class PushStepPerCheck extends AbstractPushStep {
    public WPPushStatus status;

    public PushStepPerCheck(WPPushStatus status) {
        this.status = status;
    }

    @Override
    public void execute(Context context) {
        PushLogger.info("PushStepPerCheck task start !");

        // A null status from the constructor is replaced by the stored one, so both ways of
        // constructing the step work.
        if (status == null) {
            status = PushStorage.getInstance().getPushStatus(context);
        }

        // If the system switch is off, the step fails with error 2, except when the RomUtils ROM
        // check is true; in that case it goes on to the app check.
        if (!status.isSysOpen() && !RomUtils.isOppo()) {
            PushLogger.info("PushStepPerCheck fail ,sysOpen false");
            notifyFail(2);
            return;
        }


        //用户请求：是否允许应用消息推送
        if (!status.isAppOpen()) {
            // If the app switch is off, the step fails with error 1. Both failed checks end the
            // step without running a next step.
            PushLogger.info("PushStepPerCheck fail ,appOpen false");
            notifyFail(1);
            return;
        }

        try {
            PushClient2 client = PushClientManager.getInstance().getClient();
            if (client != null) {//有了初始化之后的对象才能去取token
                PushStorage pushStorage = PushStorage.getInstance();
                String token = pushStorage.getToken(context);
                if (TextUtils.isEmpty(token)) { //特殊情况，token为空
                    reInit(context);
                } else {
                    PushLogger.info("PushStepPerCheck has token ,goto PushStepReport2Server");
                    nextStep = new PushStepReport2Server(token);
                    runNext(context);
                }
                // Returning after either branch means the reInit below runs only when the client
                // was null or getClient threw.
                return;
            }
        } catch (PushException e) {
            e.printStackTrace();
        }

        reInit(context);
    }

    /**
     * Builds a new PushStepInitPush each time, so its defaultTried flag starts false.
     */
    private void reInit(Context context) {
        PushLogger.info("PushStepPerCheck doReInit ,goto PushStepInitPush");
        nextStep = new PushStepInitPush();
        runNext(context);
    }
}
