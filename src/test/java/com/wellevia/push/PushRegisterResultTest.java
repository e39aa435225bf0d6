package com.wellevia.push;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.wellevia.push.base.PushProvider;
import com.wellevia.push.event.PushEventHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * A vendor's register result travels as the SDK's permission-guarded broadcast to the manifest's
 * WPSupportPushReceiver, which hands it to the step waiting for its token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushRegisterResultTest {

    private final StringBuilder received = new StringBuilder();

    private final PushEventHandler.RegisterCallback waitingStep = new PushEventHandler.RegisterCallback() {
        @Override
        public void onRegisterResult(Context context, int errorCode, String token) {
            received.append(errorCode).append(':').append(token).append(';');
        }
    };

    @Test
    public void tokenAndErrorReachTheWaitingStep() {
        Application app = RuntimeEnvironment.getApplication();
        PushEventHandler.registerCallback(waitingStep);

        PushProvider.sendToken(app, 2021, "token-1");
        PushProvider.sendError(app, 2021, "no HMS");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("200:token-1;3:no HMS;", received.toString());
    }
}
