/*
 * Verification screen that sends a code to the phone number from the intent, runs a 60-second
 * resend countdown, and submits the six-digit code the user types. onPreCreate reads the
 * VerifyType and VerifyFrom strategies and the number from the intent. VerifyType sends codes and
 * logs events, while VerifyFrom verifies the code and receives the success or failure. The
 * counting and sending flags are shared by the click handler, the countdown and the request
 * callbacks, so one send is in flight at a time and resends wait for the countdown.
 */
package com.wellevia.accountsdk.ui.verify;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.core.SdkState;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.ui.ASBaseActivity;
import com.wellevia.accountsdk.ui.verify.fromhelper.VerifyFrom;
import com.wellevia.accountsdk.ui.verify.fromhelper.VerifyFromFactory;
import com.wellevia.accountsdk.ui.verify.typehelper.VerifyType;
import com.wellevia.accountsdk.ui.verify.typehelper.VerifyTypeFactory;
import com.wellevia.accountsdk.utils.LoginEvents;
import com.wellevia.accountsdk.utils.Logger2;
import com.wellevia.accountsdk.utils.NetworkChecker;
import com.wellevia.accountsdk.utils.PhoneFormatter;
import com.wellevia.accountsdk.utils.PrefsStore;
import com.wellevia.accountsdk.utils.ToastUtils2;
import com.wellevia.accountsdk.widget.ASToolbar;
import com.google.gson.Gson;

import androidx.annotation.Nullable;

/**
 * 短信验证码界面
 */
public class ASVerifyActivity extends ASBaseActivity implements View.OnClickListener {

    public static final int MODE_SMS = 0;
    public static final int MODE_VOICE = 1;

    public ASToolbar toolbar;
    public TextView tvTitle;
    public TextView tvDesc;
    public TextView tvTitleSub;
    public TextView tvReget;
    public TextView tvGetVoice;
    public EditText etInput;
    public ImageView imgClear;
    public Button btnSubmit;


    public VerifyType verifyType;
    public VerifyFrom verifyFrom;

    // 手机区号与号码
    public MobileCode mobileCode;
    /**
     * Raw number from the intent; it is formatted only for display in loadData.
     */
    public String mobileNumber;
    /**
     * Suffix appended to the remaining seconds on the resend text, loaded in loadData before the
     * first countdown starts.
     */
    public String regetCountText;
    // 倒计时
    public CountDownTimer countDownTimer;
    /**
     * True from startCountdown until the timer's onFinish; while set, resend clicks and new SMS
     * sends are ignored.
     */
    public boolean counting = false;
    /**
     * True while a send request awaits its callback, so repeated calls don't start a second
     * request.
     */
    public boolean sending = false;

    @Override
    public int getLayoutId() {
        return R.layout.as_act_verify;
    }

    @Override
    public void initViews() {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.tv_verify_title);
        tvDesc = findViewById(R.id.tv_verify_des);
        tvTitleSub = findViewById(R.id.tv_verify_title_sub);
        tvReget = findViewById(R.id.tv_verify_reget);
        tvGetVoice = findViewById(R.id.tv_get_voice);
        etInput = findViewById(R.id.et_verify_input);
        imgClear = findViewById(R.id.img_verify_clear);
        btnSubmit = findViewById(R.id.btn_submit);//登录按钮

        btnSubmit.setOnClickListener(this);// 设置点击登录监听事件
        imgClear.setOnClickListener(this);
        tvGetVoice.setOnClickListener(this);
        tvReget.setOnClickListener(this);
        tvReget.setTextColor(SdkState.getInstance().getCountDownTextColor());
        tvReget.setText(getString(R.string.as_verify_reget));

        toolbar.setBtnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Submit is enabled only at exactly six characters: "12345" keeps it disabled and
                // "123456" enables it. The clear icon shows for any non-empty text.
                if (TextUtils.isEmpty(editable.toString())) {
                    imgClear.setVisibility(View.INVISIBLE);
                    btnSubmit.setEnabled(false);
                } else {
                    if (editable.toString().length() == 6) {
                        btnSubmit.setEnabled(true);
                    } else {
                        btnSubmit.setEnabled(false);
                    }

                    imgClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void loadData() {
        regetCountText = getString(R.string.as_verify_reget_count);

        //title
        tvTitle.setText(getString(verifyType.getTitleRes()));

        //desc
        String phone = PhoneFormatter.format(mobileNumber);
        // The format argument is the displayed area code, a space and the formatted number.
        // mobileCode is read without a check, so the intent must carry it.
        tvDesc.setText(getString(verifyType.getDescRes(), mobileCode.getMobileCodeShow() + " " + phone));

        //subTitle
        tvTitleSub.setText(getString(verifyType.getSubTitleRes()));

        //get voice
        tvGetVoice.setVisibility(View.GONE);

        // The first code is sent as soon as the screen loads. The voice option stays hidden until
        // a countdown ends.
        requestMobileCode();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        switchToBack();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_submit) {
            // 点击登录
            switchToSubmit();
            // The submit event is logged before the verification request is sent.
            submitCode();
        } else if (viewId == R.id.img_verify_clear) {
            etInput.setText("");
        } else if (viewId == R.id.tv_get_voice) {
            reportVoiceRequest();
            // The voice code request goes straight through verifyFrom, outside the sending and
            // counting guards used for SMS.
            verifyFrom.sendVerifyCode(this, mobileCode, mobileNumber);
        } else if (viewId == R.id.tv_verify_reget) {
            // Clicks during the countdown are dropped before the retry is logged, so only retries
            // that actually send are reported.
            if (counting) {
                return;
            }
            // 重新获取
            switchToReget();
            requestMobileCode();
        }
    }


    private void requestMobileCode() {
        // The network check comes first, so offline taps show a toast without starting the
        // countdown or setting sending.
        if (!NetworkChecker.isConnected(this)) {
            ToastUtils2.showToast(this, getString(R.string.as_net_error));
            return;
        }

        if (sending) {
            return;
        }

        if (counting) {
            return;
        }

        // The countdown starts before the request and is not cancelled on error. After a failed
        // send, resend stays blocked until the 60 seconds run out.
        sending = true;

        // 启动倒计时
        startCountdown();

        showLoadingDialog();
        verifyType.sendCode(this, mobileCode.getMobileCode(), mobileNumber, verifyFrom.getEventName(), new ResultCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                // Only sending is reset here; counting stays true until the timer finishes.
                sending = false;

                hideLoadingDialog();

                ToastUtils2.showToastOrNetError(getApplicationContext(), code, msg);

            }

            @Override
            public void onSuccess(String result) {

                sending = false;

                etInput.setText("");
                etInput.requestFocus();
                hideLoadingDialog();
            }
        });
    }

    // 启动倒计时
    private void startCountdown() {
        if (counting) {
            return;
        }
        counting = true;

        countDownTimer = new CountDownTimer(60 * 1000, 1000L) {
            @Override
            public void onFinish() {
                // When the timer ends, the resend text is restored, the voice option shows if
                // verifyType allows it, and counting is cleared, which re-enables resend.
                tvReget.setText(getString(R.string.as_verify_reget));
                //get voice
                tvGetVoice.setVisibility(verifyType.getVoiceVisibility());
                counting = false;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                Logger2.debug(tag, "countDownTimer onTick " + millisUntilFinished);
                // Integer division truncates, so 59 400 ms left shows 59 followed by
                // regetCountText.
                tvReget.setText(millisUntilFinished / 1000 + regetCountText);
            }
        }.start();
    }

    private void submitCode() {
        showLoadingDialog();

        verifyFrom.requestVerify(this, mobileCode, mobileNumber, etInput.getText().toString(), new ResultCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                hideLoadingDialog();

                ToastUtils2.showToastOrNetError(ASVerifyActivity.this, code, msg);

                verifyFrom.onVerifyFailed(ASVerifyActivity.this, code, msg);

            }

            @Override
            public void onSuccess(String result) {
                hideLoadingDialog();

                PrefsStore prefs = PrefsStore.getInstance();
                // On success, the number and a JSON form of the area code are stored under fixed
                // preference keys. logoutAndFinish then runs, and verifyFrom receives the result.
                prefs.putString(ASVerifyActivity.this, "as_last_mobile", mobileNumber);
                prefs.putString(ASVerifyActivity.this, "as_last_mobile_area_code", new Gson().toJson(mobileCode));

                logoutAndFinish();
                //跳转
                verifyFrom.onVerifySuccess(ASVerifyActivity.this, result);
            }
        });
    }

    // 上报验证请求
    private void bindTypeDisplay() {
        // Each of these helpers passes the same action and third-login source from verifyFrom to a
        // different VerifyType logging call: request on create, failure on back, retry on resend
        // and success on submit.
        verifyType.logRequest(verifyFrom.getAction(), verifyFrom.getThirdLoginSource());
    }

    // 点击返回
    private void switchToBack() {
        verifyType.logFailure(verifyFrom.getAction(), verifyFrom.getThirdLoginSource());
    }

    // 重新获取
    private void switchToReget() {
        verifyType.logRetry(verifyFrom.getAction(), verifyFrom.getThirdLoginSource());
    }

    // 点击登录
    private void switchToSubmit() {
        verifyType.logSuccess(verifyFrom.getAction(), verifyFrom.getThirdLoginSource());
    }

    // 语音验证码report
    private void reportVoiceRequest() {
        LoginEvents.reportSmsVoiceVerCodeBtnClick(verifyFrom.getAction(), verifyFrom.getThirdLoginSource());
    }


    @Override
    public boolean onPreCreate(@Nullable Bundle savedInstanceState) {
        // loadData and the click handlers use these four fields without null checks, so the intent
        // must supply all of them.
        verifyType = VerifyTypeFactory.create(getIntent());
        verifyFrom = VerifyFromFactory.create(getIntent());
        mobileCode = getIntent().getParcelableExtra("verify_mobile_code");
        mobileNumber = getIntent().getStringExtra("verify_mobile_number");

        bindTypeDisplay();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise touch this
        // screen's views after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
