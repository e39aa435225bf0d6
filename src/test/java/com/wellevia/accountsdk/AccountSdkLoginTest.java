package com.wellevia.accountsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevia.accountsdk.areacode.CountryActivity;
import com.wellevia.accountsdk.callback.open.AccountBindListener;
import com.wellevia.accountsdk.core.SdkState;
import com.wellevia.accountsdk.network.core.httpclient.DefaultHttpEngine;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.noui.apicallbacks.ASCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnTicketGetCallback;
import com.wellevia.accountsdk.ui.ASLoginActivity;
import com.wellevia.accountsdk.ui.bind.ASBindActivity;
import com.wellevia.accountsdk.ui.bind.judge.ASBindJudgeActivity4ThirdLogin;
import com.wellevia.accountsdk.ui.verify.ASVerifyActivity;
import com.wellevia.accountsdk.utils.DeviceIdProvider;
import com.wellevia.accountsdk.utils.LoginManager;
import com.wellevia.accountsdk.utils.PrefsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import signin.SignInServer;

/**
 * The account SDK's login jobs through its own screens, against the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountSdkLoginTest {
    private static final String CN = "(86)";

    private SignInServer server;
    private Application app;
    private Activity host;
    private String ticket;
    private boolean closed;

    private final AccountSDKListener listener = new AccountSDKListener() {
        @Override
        public void loginSuccess(String t) {
            ticket = t;
        }

        @Override
        public void close() {
            closed = true;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new SignInServer().start(0);
        System.setProperty(DefaultHttpEngine.SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
        SdkState.instance = null;
        DeviceIdProvider.instance = null;
        LoginManager.getInstance().setEnabled(false);

        app = RuntimeEnvironment.getApplication();
        AccountSDKConfig config = new AccountSDKConfig.Builder()
                .setAppName("FocusCafe")
                .setAppVersion("1.3.0")
                .setUiConfig(new AccountSDKConfig.UIConfig().setTextColorCountDown(0xFF2F6FE4))
                .build();
        AccountSDK.getInstance().init(app, "focuscafe", config);
        // init fetches the area-code list from the server and keeps it
        waitFor(() -> !PrefsStore.getInstance().getString2(app, "sp_mobile_codes").isEmpty()
                && SdkState.getInstance().getConfig().getSupportThirdTypes().contains("visitor"));
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty(DefaultHttpEngine.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void loginOpensTheLoginPage() {
        AccountSDK.getInstance().login(host, listener);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ASLoginActivity.class.getName(), started.getComponent().getClassName());
        ASLoginActivity page = Robolectric.buildActivity(ASLoginActivity.class, started).setup().get();
        assertEquals("+86", ((TextView) page.findViewById(R.id.tv_code)).getText().toString());
    }

    @Test
    public void smsLoginGivesTicketAndSameNumberSameAccount() {
        String first = loginWithSms("13800138000");
        assertNotNull(server.accountOf(first));

        String second = loginWithSms("13800138000");
        assertNotEquals(first, second);
        assertEquals(server.accountOf(first), server.accountOf(second));

        assertNotEquals(server.accountOf(first), server.accountOf(loginWithSms("13900139000")));
    }

    @Test
    public void wrongOrEmptyPhoneIsRefused() {
        ASLoginActivity page = openLoginPage();
        EditText phone = page.findViewById(R.id.et_phone);
        Button getCode = page.findViewById(R.id.btn_login_verify);
        ((CheckBox) page.findViewById(R.id.is_agree)).setChecked(true);

        phone.setText("");
        assertFalse(getCode.isEnabled());
        phone.setText("1380013");
        assertFalse(getCode.isEnabled());
        phone.setText("13800138000");
        assertTrue(getCode.isEnabled());

        // a valid number still needs the consent box
        ((CheckBox) page.findViewById(R.id.is_agree)).setChecked(false);
        getCode.performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(page.getString(R.string.as_toast_agree_protocol), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void areaCodePickerReturnsPickedCode() {
        ASLoginActivity page = openLoginPage();
        page.findViewById(R.id.tv_code).performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(CountryActivity.class.getName(), pick.getComponent().getClassName());

        CountryActivity picker = Robolectric.buildActivity(CountryActivity.class, pick).setup().get();
        picker.searchEditText.setText("xianggang");
        ListView list = picker.listView;
        assertEquals("中国香港", picker.adapter.models.get(0).getCountry());
        list.performItemClick(null, 0, 0);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        MobileCode picked = result.getParcelableExtra("mobileCode");
        assertEquals("(852)", picked.getMobileCode());

        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("+852", ((TextView) page.findViewById(R.id.tv_code)).getText().toString());
    }

    @Test
    public void visitorLoginThenBindPhoneJoinsTheNumberToThatAccount() {
        ASLoginActivity page = openLoginPage();
        ((CheckBox) page.findViewById(R.id.is_agree)).setChecked(true);
        page.findViewById(R.id.btn_visitor).performClick();
        Intent judge = shadowOf(page).getNextStartedActivity();
        Robolectric.buildActivity(ASBindJudgeActivity4ThirdLogin.class, judge).setup();
        waitFor(() -> ticket != null);
        String visitorAccount = server.accountOf(ticket);
        assertNotNull(visitorAccount);

        final boolean[] bound = {false};
        AccountSDK.getInstance().bindPhone(host, ticket, new AccountBindListener() {
            @Override
            public void onBindSuccess() {
                bound[0] = true;
            }

            @Override
            public void onBindFail(int errorCode, String errorMsg) {
                throw new AssertionError(errorMsg);
            }
        });
        Intent bind = shadowOf(host).getNextStartedActivity();
        ASBindActivity bindPage = Robolectric.buildActivity(ASBindActivity.class, bind).setup().get();
        bindPage.phoneInput.setText("13600136000");
        bindPage.verifyButton.performClick();
        ASVerifyActivity codePage = Robolectric.buildActivity(ASVerifyActivity.class,
                shadowOf(bindPage).getNextStartedActivity()).setup().get();
        waitFor(() -> server.lastCode(CN, "13600136000") != null);
        codePage.etInput.setText(server.lastCode(CN, "13600136000"));
        codePage.btnSubmit.performClick();
        waitFor(() -> bound[0]);

        assertEquals(visitorAccount, server.accountOf(loginWithSms("13600136000")));
    }

    @Test
    public void noPageSmsLoginGivesTicket() {
        final boolean[] sent = {false};
        AccountSDK.getInstance().npSendSmsVerificationCode(CN, "13700137000", "login", new ASCallback() {
            @Override
            public void onSuccess() {
                sent[0] = true;
            }

            @Override
            public void onFail(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        waitFor(() -> sent[0]);
        AccountSDK.getInstance().npLoginWithMobileVerifyCode(CN, "13700137000", server.lastCode(CN, "13700137000"),
                new ASOnTicketGetCallback() {
                    @Override
                    public void onTicketGet(String t) {
                        ticket = t;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        throw new AssertionError(msg);
                    }
                });
        waitFor(() -> ticket != null);
        assertNotNull(server.accountOf(ticket));
    }

    private ASLoginActivity openLoginPage() {
        AccountSDK.getInstance().login(host, listener);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ASLoginActivity.class, started).setup().get();
    }

    /** Phone + SMS code through the login page and the code page; returns the ticket. */
    private String loginWithSms(String mobile) {
        ticket = null;
        ASLoginActivity page = openLoginPage();
        ((CheckBox) page.findViewById(R.id.is_agree)).setChecked(true);
        ((EditText) page.findViewById(R.id.et_phone)).setText(mobile);
        page.findViewById(R.id.btn_login_verify).performClick();

        Intent verify = shadowOf(page).getNextStartedActivity();
        assertEquals(ASVerifyActivity.class.getName(), verify.getComponent().getClassName());
        ASVerifyActivity codePage = Robolectric.buildActivity(ASVerifyActivity.class, verify).setup().get();
        waitFor(() -> server.lastCode(CN, mobile) != null);

        codePage.etInput.setText(server.lastCode(CN, mobile));
        assertTrue(codePage.btnSubmit.isEnabled());
        codePage.btnSubmit.performClick();
        waitFor(() -> ticket != null);
        assertTrue(codePage.isFinishing());
        assertFalse(closed);
        return ticket;
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
