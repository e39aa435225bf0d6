/*
 * Obtains a push token: creates a client for the device's ROM type, runs HandlerChain's
 * configuration checks, registers the client, then waits for onRegisterResult. On success it
 * stores the token, makes the client the manager's shared one and chains to PushStepReport2Server.
 * On failure, tryDefaultInit falls back to ROM type 99, and the defaultTried flag limits this to a
 * single fallback before notifyFail.
 */
package com.wellevia.push.step;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.push.client.PushClient2;
import com.wellevia.push.client.PushClientManager;
import com.wellevia.push.event.PushEventHandler;
import com.wellevia.push.manager.PushStorage;
import com.wellevia.push.utils.HandlerChain;
import com.wellevia.push.utils.NotificationUtils;
import com.wellevia.push.utils.PushLogger;
import com.wellevia.push.utils.RomUtils;

public class PushStepInitPush extends AbstractPushStep implements PushEventHandler.RegisterCallback {
    /**
     * Becomes true when the fallback is taken, or at once when the first ROM type is 5 or 99.
     * After that, the next failure calls notifyFail instead of retrying.
     */
    public boolean defaultTried;
    public PushClient2 pushClient;

    /**
     * Saved by execute so that onRegisterResult, which arrives later, can store the token and run
     * the next step with this Context.
     */
    public Context context;

    @Override
    public void execute(Context context) {
        this.context = context;

        initPush(context);
    }

    /**
     * 初始化推送，获取token
     */
    private void initPush(Context context) {
        //首先清除本地缓存的token
        PushStorage pushStorage = PushStorage.getInstance();
        // Clears the cached token before any client is created, so nothing from an earlier run
        // remains while this attempt is pending.
        pushStorage.saveToken(context, "");

        int romType = RomUtils.getRomType();
        // The retry forces ROM type 99. Example: a first pass with type 3 whose client has no
        // appId calls tryDefaultInit(1), which sets defaultTried and re-enters here with type 99.
        if(defaultTried){
            romType = 99;
        }
        // Types 5 and 99 get no fallback, so defaultTried is set before the client is even
        // created.
        if (romType == 5 || romType == 99) {

            defaultTried = true;
        }
        PushLogger.info("try to create client with romType :" + romType);
        pushClient = PushClientManager.getInstance().createClient(romType);

        // Type 4 skips this check and goes straight to HandlerChain. Any other type with no client
        // or an empty appId takes the fallback with error type 1.
        if (romType != 4 && (pushClient == null || TextUtils.isEmpty(pushClient.getAppId()))) {
            PushLogger.info("try to create client with romType :" + romType + "  fail ");
            tryDefaultInit(context, 1);
            return;
        }

        final String appId = pushClient.getAppId();
        final String appKey = pushClient.getAppKey();

        //对pushClient的配置进行自检
        HandlerChain.getInstance().share(context, pushClient, new HandlerChain.Callback() {
            @Override
            public void onSuccess(PushClient2 client) {
                PushStepInitPush.this.registerClient(client, context, appId, appKey);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                PushLogger.debug("check errorCode = " + errorCode + " errorMsg=" + errorMsg);
                // Error 10002 goes straight to the callback with no fallback. Any other check
                // error goes through tryDefaultInit with that code.
                if (errorCode == 10002) {
                    PushLogger.debug("AndroidManifest check error ::: " + errorMsg);
                    notifyFail(errorCode);
                } else {
                    tryDefaultInit(context, errorCode);
                }
            }
        });
    }

    /**
     * 注册推送
     * @param pushClient
     * @param context
     * @param appId
     * @param appKey
     */
    private void registerClient(PushClient2 pushClient, Context context, String appId, String appKey){
        doRegisterClient(pushClient, context, appId, appKey);
    }

    /**
     * 注册推送
     * @param pushClient
     * @param context
     * @param appId
     * @param appKey
     */
    private void doRegisterClient(PushClient2 pushClient, Context context, String appId, String appKey){
        // Makes this step the receiver of the register result before register is called; the flow
        // continues in onRegisterResult.
        PushEventHandler.registerCallback(this);

        PushLogger.info(" PushStepInitPush doRegisterClient");
        boolean isSuc = pushClient.register(context, appId, appKey);

        // A false return ends the attempt with error 4 and no fallback. After a true return, the
        // flow goes on only when onRegisterResult is called.
        if (!isSuc) {
            PushLogger.info(" PushStepInitPush doRegisterClient fail");
            notifyFail(4);
        }
    }

    /**
     * Retries initPush once. A second call reports errorType; for example, a register result of
     * 500 after the fallback ends as notifyFail(500).
     */
    private void tryDefaultInit(Context context, int errorType) {
        PushLogger.info("PushStepInitPush tryDefaultInit");
        if (defaultTried) {
            PushLogger.info("PushStepInitPush tryDefaultInit already default,fail");
            notifyFail(errorType);
        } else {
            defaultTried = true;
            //默认处理
            initPush(context);
        }
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, String token) {
        PushLogger.info("PushStepInitPush onRegisterResult token is " + token);
        // Success needs both code 200 and a non-empty token. A 200 with an empty token is handled
        // as a failure.
        if (200 == errorCode && !TextUtils.isEmpty(token)) {
            //成功
            PushStorage.getInstance().saveToken(this.context, token);
            //创建成功的时候将唯一的实例设置进去
            PushClientManager.getInstance().setClient(pushClient);
            PushLogger.info("PushStepInitPush goto step PushStepReport2Server");
            nextStep = new PushStepReport2Server(token);
            runNext(this.context);
        } else if (RomUtils.isOppo() && !NotificationUtils.areNotificationsEnabled2(context)) {
            notifyFail(2);
        } else {
            PushLogger.info("PushStepInitPush get error when getting token,try default");
            tryDefaultInit(this.context, errorCode);
        }
    }
}
