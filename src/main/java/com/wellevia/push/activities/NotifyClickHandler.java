/*
 * Turns a notification-click Intent into a push message and a follow-up navigation. start keeps
 * the application context and picks an IntentParser from the first intent. Each intent then goes
 * through buildMessage, which resolves a WPMessage, hands it to PushDispatcher, builds a jump
 * Intent from the message's extSdk JSON and starts it, and finally calls the subclass's
 * onIntentReceived. handleNewIntent reuses the parser chosen in start, so start must run first;
 * before that, parser is null and no message is resolved.
 */
package com.wellevia.push.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.wellevia.push.base.IntentParser;
import com.wellevia.push.e.ParserFactory;
import com.wellevia.push.h.PushDispatcher;
import com.wellevia.push.broadcast.WPMessage;
import com.wellevia.push.utils.ExecutorUtils;
import com.wellevia.push.utils.PushLogger;

import java.net.URISyntaxException;
import java.net.URL;

// 核心
public abstract class NotifyClickHandler {

    /**
     * Chosen once in start from the first intent and reused for later intents; while null,
     * resolveMessage yields null.
     */
    public IntentParser parser;
    /**
     * Holds the application context rather than the caller, which is why buildJumpIntent adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public Context context;

    /**
     * Called after every buildMessage run, whether a message was resolved or not and even when
     * resolving or jumping threw an Exception.
     */
    public abstract void onIntentReceived(Intent intent);

    private WPMessage resolveMessage(Intent intent) {
        if (parser == null) {
            return null;
        }
        return parser.parseIntent(intent);
    }

    public void handleNewIntent(Intent intent) {
        buildMessage(intent);
    }

    private void showNotification(WPMessage wpMessage) {
        PushDispatcher.getInstance().dispatch(context, wpMessage);
    }

    public void start(Context context, Intent intent) {
        this.context = context.getApplicationContext();
        parser = ParserFactory.create(intent);
        buildMessage(intent);
    }

    private void buildMessage(final Intent intent) {
        PushLogger.info("WPNotifyClickActivity active,buildMessage start..");
        // The work runs in a Runnable handed to ExecutorUtils.execute3; any Exception from
        // parsing, dispatch or the jump is swallowed, so the onIntentReceived call still runs.
        ExecutorUtils.execute3(new Runnable() {
            @Override
            public void run() {
                try {
                    WPMessage wpMessage = resolveMessage(intent);
                    if (wpMessage != null) {
                        PushLogger.info("WPNotifyClickActivity msg -> " + wpMessage.toString());
                        // Dispatch comes before the jump, so the message is passed to
                        // PushDispatcher even if building the jump intent later throws.
                        showNotification(wpMessage);
                        startJump(wpMessage);
                    }
                } catch (Exception e) {
                }
                PushLogger.info("WPNotifyClickActivity active,onMessageDone start..");
                onIntentReceived(intent);
            }
        });
    }


    private void startJump(WPMessage wpMessage) {
        PushLogger.info("WPNotifyClickActivity active,disPatcherJump start..");
        Gson gson = new Gson();
        // Gson returns null for null or empty extSdk, which is handled below; malformed JSON
        // throws and ends in buildMessage's catch.
        JumpEvent jumpEvent = gson.fromJson(wpMessage.getExtSdk(), JumpEvent.class);
        if (jumpEvent == null) {
            PushLogger.info("WPNotifyClickActivity active,disPatcherJump end with error for error Gson of jumpEvent..");
            return;
        }
        Intent intent = buildJumpIntent(jumpEvent);
        if (intent != null) {
            // The message's ext payload goes to the target screen under the extra key
            // wp_intent_key_data.
            intent.putExtra("wp_intent_key_data", wpMessage.getExt());
        }
        PushLogger.info("WPNotifyClickActivity active,disPatcherJump end suc..");
        context.startActivity(intent);
    }


    private Intent buildJumpIntent(JumpEvent jumpEvent) {
        Intent intent = null;
        // Values other than 1, 2 and 3 leave intent null.
        switch (jumpEvent.getNotify_effect()) {
            case 2:
                PushLogger.info("jump type is type url,try init intent");
                String webUrl = jumpEvent.getWeb_uri();
                if (!TextUtils.isEmpty(webUrl)) {
                    webUrl = webUrl.trim();
                    String urlLowerCase = webUrl;
                    if (!urlLowerCase.startsWith("http://")
                            && !urlLowerCase.startsWith("https://")) {
                        webUrl = "http://" + webUrl;
                    }
                    try {
                        URL url = new URL(webUrl);
                        String scheme = url.getProtocol();
                        // Only the http and https protocols produce a VIEW intent; a malformed URL
                        // throws and leaves intent null.
                        if ("http".equals(scheme) || "https".equals(scheme)) {
                            intent = new Intent(Intent.ACTION_VIEW);
                            try {
                                intent.setData(Uri.parse(webUrl));
                            } catch (Exception ee) {
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            case 3:
                PushLogger.info("jump type is type activity,try init intent");
                String intentUri = jumpEvent.getIntent_uri();
                // intent_uri is tried first; class_name is used only when intent_uri is empty.
                if (!TextUtils.isEmpty(intentUri)) {
                    PushLogger.info("use intentUri");
                    try {
                        intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
                        // Clearing the selector, removing the URI-permission grant flags, dropping
                        // a component from another package and pinning the package all keep the
                        // parsed intent inside this app.
                        intent.setSelector(null);
                        intent.setFlags(intent.getFlags()
                                & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                        ComponentName component = intent.getComponent();
                        if (component != null && !context.getPackageName().equals(component.getPackageName())) {
                            intent.setComponent(null);
                        }
                        intent.setPackage(context.getPackageName());
                    } catch (URISyntaxException ignored) {
                        PushLogger.debug(ignored.getMessage());
                    }
                } else if (!TextUtils.isEmpty(jumpEvent.getClass_name())) {
                    PushLogger.info("use className");
                    intent = new Intent();
                    // The class name is taken inside this app's own package.
                    intent.setComponent(new ComponentName(context.getPackageName(), jumpEvent.getClass_name()));
                }
                break;
            case 1:
                PushLogger.info("jump type is main page,try init intent");
                try {
                    // getLaunchIntentForPackage returns null when the app has no launcher
                    // activity, and then there is no jump intent.
                    intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                } catch (Exception e) {
                    PushLogger.debug(e.getMessage());
                }
                break;
        }
        // 验证 intent 是否可用
        if (intent != null) {
            // NEW_TASK is needed because context is the application context, not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // MATCH_DEFAULT_ONLY accepts only activities that take CATEGORY_DEFAULT; an intent
                // that fails to resolve, or a lookup that throws, returns null instead of an
                // intent that cannot be started.
                if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    PushLogger.info("the intent can be resolved : " + intent);
                } else {
                    PushLogger.debug("not resolve activity:" + intent);
                    return null;
                }
            } catch (Exception e) {
                PushLogger.debug(e.getMessage());
                return null;
            }
        }
        return intent;
    }
}
