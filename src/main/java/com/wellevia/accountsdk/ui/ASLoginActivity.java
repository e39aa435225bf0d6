/*
 * Runs the account SDK's login screen, which switches between a home panel (phone number plus SMS
 * verification) and a password panel within one layout. Which panel is showing is known only from
 * the visibility of homeLayout and pwdLoginLayout, and many handlers pick their analytics event
 * from that. Text watchers on the phone and password fields recompute which login buttons are
 * enabled, using the area code held in mobileCode. Password login fetches a public key,
 * RSA-encrypts the password and requests a ticket; on success it saves the phone and area code,
 * which loadData restores on the next launch. SMS, password, WeChat, QQ and visitor logins all
 * pass the protocol-agreement check in isNotAgreed first, and third-party and visitor logins end
 * in BindLauncher.
 */
package com.wellevia.accountsdk.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.areacode.CountryActivity;
import com.wellevia.accountsdk.auth.AuthErrorCode;
import com.wellevia.accountsdk.auth.AuthManager;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.auth.AuthTokenStore;
import com.wellevia.accountsdk.auth.EmptyAuthCallback;
import com.wellevia.accountsdk.auth.handler.AuthHandler;
import com.wellevia.accountsdk.constants.AccountConstants;
import com.wellevia.accountsdk.core.SdkState;
import com.wellevia.accountsdk.models.NormalUrlPageParams;
import com.wellevia.accountsdk.models.StatusInfo;
import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.network.httpbeans.pubkey.PubKey;
import com.wellevia.accountsdk.noui.apibeans.ASApiErrorLocal;
import com.wellevia.accountsdk.ui.bind.BindLauncher;
import com.wellevia.accountsdk.ui.verify.fromhelper.LoginVerifyFrom;
import com.wellevia.accountsdk.utils.LoginEvents;
import com.wellevia.accountsdk.utils.Logger2;
import com.wellevia.accountsdk.utils.LoginManager;
import com.wellevia.accountsdk.utils.PrefsStore;
import com.wellevia.accountsdk.utils.ResourceHelper;
import com.wellevia.accountsdk.utils.SignUtils;
import com.wellevia.accountsdk.utils.ToastUtils2;
import com.wellevia.accountsdk.widget.ASProtocolTextView;
import com.wellevia.accountsdk.widget.ASToolbar;
import com.wellevia.accountsdk.widget.AccountLoginActivity;
import com.wellevia.accountsdk.widget.ThirdIconView4YMay;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*登录首页内容*/
public class ASLoginActivity extends ASBaseActivity implements View.OnClickListener {

    /**
     * Request code for the country picker; onActivityResult accepts a picked MobileCode only when
     * the result carries this code and RESULT_OK.
     */
    public static final int REQUEST_COUNTRY = 1;

    public ASToolbar toolbar;
    public ImageView logoImage;
    public ThirdIconView4YMay thirdIconView;
    public TextView areaCodeText;
    public EditText phoneEdit;
    public Button verifyLoginButton;
    public Button showPasswordPageButton;
    public ASProtocolTextView protocolText;
    public CheckBox agreeCheckBox;
    public ImageView phoneClearIcon;

    public ImageView pwdClearIcon;
    public EditText passwordEdit;
    public Button showSmsPageButton;
    public Button pwdLoginButton;
    public CheckBox pwdShowCheckBox;
    public LinearLayout pwdLoginLayout;
    public LinearLayout homeLayout;

    /**
     * Currently selected area code. loadData sets it from prefs or from the first bundled entry,
     * and the picker result replaces it. updateAreaCode dereferences it without a null check, so
     * it must be set before that runs.
     */
    public MobileCode mobileCode;
    /**
     * Bundled area-code list parsed from AccountConstants. loadData fills it only when no saved
     * code exists; otherwise openCountryPicker fills it on first use.
     */
    public ArrayList<MobileCode> mobileCodeList;

    /**
     * Builds a plain Intent with no extras and starts it through the base helper
     * startActivityNewTask.
     */
    public static void launch(Context context) {
        startActivityNewTask(context, new Intent(context, ASLoginActivity.class));
    }

    @Override
    public boolean onPreCreate(@Nullable Bundle savedInstanceState) {
        // Reports entry to the home login page; this pre-create hook returns true in every case.
        LoginEvents.reportOtherLoginPageEntry();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.as_act_login_home;
    }

    @Override
    public void initViews() {
        toolbar = findViewById(R.id.toolbar);
        logoImage = findViewById(R.id.img_logo);
        thirdIconView = findViewById(R.id.third_view);
        areaCodeText = findViewById(R.id.tv_code);
        phoneEdit = findViewById(R.id.et_phone);
        verifyLoginButton = findViewById(R.id.btn_login_verify);
        showPasswordPageButton = findViewById(R.id.btn_show_password_page);
        protocolText = findViewById(R.id.tv_protocol);
        agreeCheckBox = findViewById(R.id.is_agree);
        phoneClearIcon = findViewById(R.id.img_phone_clear);
        pwdClearIcon = findViewById(R.id.img_pwd_clear);
        passwordEdit = findViewById(R.id.et_password);
        showSmsPageButton = findViewById(R.id.btn_show_sms_page);
        pwdLoginButton = findViewById(R.id.btn_login_pwd);
        pwdShowCheckBox = findViewById(R.id.cb_pwd_show);
        pwdLoginLayout = findViewById(R.id.llt_center_pwd);
        homeLayout = findViewById(R.id.llt_center_home);
        // The agreement checkbox icon is a checked/unchecked state drawable built from the
        // resource ids configured in SdkState.
        StateListDrawable stateListDrawable = ResourceHelper.createCheckedStateDrawable(
                getResources().getDrawable(SdkState.getInstance().getProtocolCheckedResId()),
                getResources().getDrawable(SdkState.getInstance().getProtocolUncheckedResId())
        );
        agreeCheckBox.setButtonDrawable(stateListDrawable);
        // Only checking the box is reported, not unchecking it, and the event chosen depends on
        // which panel is visible.
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (homeLayout.getVisibility() == View.VISIBLE) {
                        LoginEvents.reportOtherLoginCheckAgreement();
                    } else {
                        LoginEvents.reportPwdLoginCheckAgreement();
                    }
                }
            }
        });

        toolbar.setBtnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The toolbar menu opens a fixed web page through AccountLoginActivity with
        // NormalUrlPageParams.
        toolbar.setMenuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountLoginActivity.start(ASLoginActivity.this,
                        new NormalUrlPageParams("https://account.example/safety"));
            }
        });
        protocolText.setProtocolClickListener(new ASProtocolTextView.ProtocolClickListener() {
            @Override
            public void onProtocolClick(String url, String title) {
                ASNormalWebActivity.startPage(ASLoginActivity.this, url, title);
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text; after that the buttons are
                // re-evaluated for the new phone length.
                phoneClearIcon.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                updateLoginState();
            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 过滤掉密码中的中文字符
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        // Characters from U+4E00 to U+9FFF (the CJK Unified Ideographs block) are
                        // deleted in place. Editing the Editable inside afterTextChanged makes the
                        // watcher run again on the shortened text.
                        if (c >= '\u4e00' && c <= '\u9fff') {
                            s.delete(i, i + 1);
                        }
                    }
                }
                pwdClearIcon.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                updateLoginState();
            }
        });
        // Toggling the eye checkbox switches between masked and plain text through
        // updatePasswordVisibility.
        pwdShowCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePasswordVisibility();
            }
        });
        areaCodeText.setOnClickListener(this);
        verifyLoginButton.setOnClickListener(this);
        showPasswordPageButton.setOnClickListener(this);
        phoneClearIcon.setOnClickListener(this);
        pwdClearIcon.setOnClickListener(this);
        showSmsPageButton.setOnClickListener(this);
        pwdLoginButton.setOnClickListener(this);
        // The WeChat, QQ and visitor icons use the same onClick as the other views, which
        // dispatches on view id.
        thirdIconView.setViewClickListener(R.id.btn_wx, this);
        thirdIconView.setViewClickListener(R.id.btn_qq, this);
        thirdIconView.setViewClickListener(R.id.btn_visitor, this);

        // Runs once at setup from config. INVISIBLE, not GONE, keeps the button's space in the
        // layout.
        updateShowPasswordButton();
    }

    @Override
    public void loadData() {
        // Applies the masked or plain state that matches the eye checkbox before any saved fields
        // are restored.
        updatePasswordVisibility();

        // 读取上次使用的区号
        String mobileJson = PrefsStore.getInstance().getString2(this, "as_last_mobile_area_code");
        if (!TextUtils.isEmpty(mobileJson)) {
            // A parse failure is only printed, so mobileCode stays null and the bundled fallback
            // below takes over.
            try {
                Gson gson = new Gson();
                mobileCode = gson.fromJson(mobileJson, MobileCode.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Fallback when nothing was saved: the first bundled entry becomes the default, and
        // mobileCodeList is filled so the picker need not parse it again. This assumes the bundled
        // list is not empty.
        if (mobileCode == null) {
            Gson gson = new Gson();
            mobileCodeList = gson.fromJson(AccountConstants.getMobileCodes(),
                    new TypeToken<List<MobileCode>>() {
                    }.getType());
            mobileCode = mobileCodeList.get(0);
        }
        // Installs the length filter for the chosen code before the saved phone is set, and
        // setText passes through it, so a restored number is cut to that limit (11 characters
        // under +86).
        updateAreaCode();
        // 读取上次的手机号
        String mobile = PrefsStore.getInstance().getString2(this, "as_last_mobile");
        if (!TextUtils.isEmpty(mobile)) {
            phoneEdit.setText(mobile);
        }
        // A protocolLevel of 2 means no agreement is needed: the checkbox is hidden and
        // isNotAgreed lets every login through.
        setLoginType(SdkState.getInstance().getConfig().protocolLevel);

        updateLogoImage();
        SdkState.getInstance().getConfig();
    }

    private void setLoginType(int protocolType) {
        // Any level other than 2 shows the checkbox; the protocol text receives the raw level
        // either way.
        agreeCheckBox.setVisibility(protocolType == 2 ? View.GONE : View.VISIBLE);
        protocolText.setType(protocolType);
    }

    private void updateShowPasswordButton() {
        if (SdkState.getInstance().getConfig().showPasswordLogin) {
            showPasswordPageButton.setVisibility(View.VISIBLE);
        } else {
            showPasswordPageButton.setVisibility(View.INVISIBLE);
        }
    }

    private void updateLogoImage() {
        int logoRes = SdkState.getInstance().getConfig().logoId;
        logoImage.setImageResource(logoRes);
    }

    private void updatePasswordVisibility() {
        if (!pwdShowCheckBox.isChecked()) {
            passwordEdit.setTypeface(Typeface.DEFAULT);
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            passwordEdit.setTypeface(Typeface.DEFAULT);
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor at the length of the trimmed text; for "abc" that is 3, the end of the
        // field.
        passwordEdit.setSelection(passwordEdit.getText().toString().trim().length());
    }

    private void updateLoginState() {
        updateLoginButtons();
    }

    /**
     * SMS login needs only a valid phone, while password login needs a valid phone and a non-empty
     * password.
     */
    private void updateLoginButtons() {
        boolean isPhoneValid = isPhoneValid();
        boolean isPasswordFilled = isPasswordFilled();
        if (isPhoneValid) {
            verifyLoginButton.setEnabled(true);
            if (isPasswordFilled) {
                pwdLoginButton.setEnabled(true);
            } else {
                pwdLoginButton.setEnabled(false);
            }
        } else {
            verifyLoginButton.setEnabled(false);
            pwdLoginButton.setEnabled(false);
        }
    }

    private boolean isPhoneValid() {
        String input = phoneEdit.getText().toString();
        if (mobileCode == null) {
            return false;
        }
        // This is only a length check, and the characters are not inspected. Under "+86",
        // "1380000" (7 characters) fails because 11 are needed; under any other code "12345"
        // passes because the minimum is 5.
        int needMobileLength = mobileCode.getMobileCodeShow().equals("+86") ? 11 : 5;
        return input.length() >= needMobileLength;
    }

    private boolean isPasswordFilled() {
        return !TextUtils.isEmpty(passwordEdit.getText().toString());
    }

    private void updateAreaCode() {
        areaCodeText.setText(mobileCode.getMobileCodeShow());
        // Codes other than +86 allow up to 20 characters. For +86, text already longer than 11 is
        // cut by hand because a new LengthFilter does not change text that is already there. For
        // example, 14 characters become the first 11, with the cursor at 11.
        if (!mobileCode.getMobileCodeShow().equals("+86")) {
            phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        } else {
            int len = phoneEdit.getText().toString().length();
            if (len > 11) {
                phoneEdit.setText(phoneEdit.getText().toString().substring(0, 11));
                phoneEdit.setSelection(11);
            }
            phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
        // The minimum phone length depends on the code, so button states must be recomputed after
        // every change of code.
        updateLoginState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 三方回调
        AuthManager.getInstance().onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COUNTRY && resultCode == RESULT_OK) {
            MobileCode selectedCode = data.getParcelableExtra("mobileCode");
            if (selectedCode != null) {
                mobileCode = selectedCode;
                updateAreaCode();
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Back on the password panel returns to the home panel instead of leaving. On the home panel
     * it closes the inner login listener and finishes.
     */
    private void handleBackPress() {
        if (homeLayout.getVisibility() != View.VISIBLE) {
            LoginEvents.reportPwdLoginBackBtnClick();
            showSmsPage();
        } else {
            LoginEvents.reportOtherLoginBackBtnClick();
            onNativeLoginFailed(ErrorCode.LOGIN_USER_CANCEL);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btn_wx) {
            handleWeChatLogin();
        } else if (id == R.id.btn_qq) {
            handleQQLogin();
        } else if (id == R.id.btn_visitor) {
            handleVisitorLogin();
        } else if (id == R.id.tv_code) {
            openCountryPicker();
        } else if (id == R.id.img_phone_clear) {
            phoneEdit.setText("");
        } else if (id == R.id.btn_login_verify) {
            handleSmsLogin();
        } else if (id == R.id.btn_login_pwd) {
            handlePasswordLogin();
        } else if (id == R.id.img_pwd_clear) {
            passwordEdit.setText("");
        } else if (id == R.id.btn_show_sms_page) {
            handleShowSmsPage();
        } else if (id == R.id.btn_show_password_page) {
            handleShowPasswordPage();
        }
    }

    /**
     * The WeChat checks run in order: report the click for the visible panel, check agreement,
     * check that a WeChat token is stored, then check that a handler is available. Any failure
     * reports an error event and stops before login starts.
     */
    private void handleWeChatLogin() {
        if (homeLayout.getVisibility() == View.VISIBLE) {
            LoginEvents.reportWechatClickOnOtherLogin();
        } else {
            LoginEvents.reportPwdLoginWechatClick();
        }
        if (isNotAgreed()) {
            return;
        }
        if (!AuthTokenStore.hasToken(AuthPlatform.WeChat)) {
            Logger2.warn("WX config: wxAppId is null");
            LoginEvents.reportWeixinLoginError("未配置Id");
            return;
        }
        AuthHandler wxHandler = AuthManager.getInstance()
                .prepareHandler(this, AuthPlatform.WeChat);
        // A null handler and an unavailable one are treated the same: a short toast and an error
        // event.
        if (wxHandler == null || !wxHandler.isAvailable()) {
            Logger2.warn("WX config: wxApp is not installed");
            ToastUtils2.showToastWithDuration(this, "未安装微信", Toast.LENGTH_SHORT);
            LoginEvents.reportWeixinLoginError("未安装");
            return;
        }
        startThirdPartyLogin(AuthPlatform.WeChat);
    }

    /**
     * Same order of checks as WeChat, but a missing QQ token only reports the event and writes no
     * log.
     */
    private void handleQQLogin() {
        if (homeLayout.getVisibility() == View.VISIBLE) {
            LoginEvents.reportQqClickOnOtherLogin();
        } else {
            LoginEvents.reportPwdLoginQqClick();
        }
        if (isNotAgreed()) {
            return;
        }
        if (!AuthTokenStore.hasToken(AuthPlatform.QQ)) {
            LoginEvents.reportQqLoginError("未配置Id");
            return;
        }
        AuthHandler qqHandler = AuthManager.getInstance()
                .prepareHandler(this, AuthPlatform.QQ);
        if (qqHandler == null || !qqHandler.isAvailable()) {
            ToastUtils2.showToastWithDuration(this, "未安装QQ", Toast.LENGTH_SHORT);
            LoginEvents.reportQqLoginError("未安装");
            return;
        }
        startThirdPartyLogin(AuthPlatform.QQ);
    }

    private void handleVisitorLogin() {
        if (isNotAgreed()) {
            return;
        }
        startVisitorLogin();
    }

    private void startVisitorLogin() {
        // The event is labelled "pwd_login" when the password panel is hidden and "other_login"
        // when it is shown.
        String type = pwdLoginLayout.getVisibility() != View.VISIBLE ? "pwd_login" : "other_login";
        LoginEvents.reportVisitorLoginClick(type);
        // Visitor login has no platform or auth data, so BindLauncher receives nulls for both.
        startThirdPartyBind(null, null);
    }

    /**
     * Returns true, after a toast, only when agreement is required (protocolLevel is not 2) and
     * the box is unchecked. Callers return early on true.
     */
    private boolean isNotAgreed() {
        int isAgreement = SdkState.getInstance().getConfig().protocolLevel;
        if (isAgreement == 2) {
            return false; // 不需要用户协议同意，直接成功
        }
        if (agreeCheckBox.isChecked()) {
            return false; // 用户已勾选用户协议，返回成功
        }
        ToastUtils2.showToast(this, getString(R.string.as_toast_agree_protocol));
        return true;
    }

    private void handleSmsLogin() {
        LoginEvents.reportOtherLoginSmsLogBtnClick();
        if (isNotAgreed()) {
            return;
        }
        startSmsLogin();
    }

    private void startSmsLogin() {
        // Passes the area code and the raw phone text to the verification screen with mode 0; no
        // request is sent from here.
        LoginVerifyFrom.startVerifyActivity(this, 0, mobileCode,
                phoneEdit.getText().toString());
    }

    private void handlePasswordLogin() {
        LoginEvents.reportPwdLoginLogBtnClick();
        if (isNotAgreed()) {
            return;
        }
        startPasswordLogin();
    }

    /**
     * Runs two chained requests: the public key from the native API instance, then the ticket from
     * the default instance. The loading dialog shown here is hidden by reportLoginError on any
     * failure, or just before onLoginSuccess.
     */
    private void startPasswordLogin() {
        showLoadingDialog();
        AccountApi.getNativeInstance().getPubKey(this, new ResultCallback<PubKey>() {
            @Override
            public void onError(int code, String msg) {
                notifyLoginError(ASLoginActivity.this, code, msg);
            }

            @Override
            public void onSuccess(PubKey data) {
                // A missing key response goes through this same onError as a server error, so the
                // dialog is still hidden.
                if (data == null) {
                    onError(ASApiErrorLocal.SERVER_ERROR.getCode(), ASApiErrorLocal.SERVER_ERROR.getMsg());
                    return;
                }
                // Only the encrypted password is sent. rsaKey from the key response is passed
                // along unchanged with it.
                AccountApi.getDefaultInstance().requestPasswordTicket(ASLoginActivity.this,
                        getMobileCode().getMobileCode(),
                        getPhone(),
                        SignUtils.rsaEncryptWithPublicKey(getPassword(), data.getPubKey()),
                        data.getRsaKey(),
                        new ResultCallback<String>() {
                            @Override
                            public void onError(int code, String msg) {
                                notifyLoginError(ASLoginActivity.this, code, msg);
                            }

                            @Override
                            public void onSuccess(String data) {
                                // An empty ticket is treated as a server error rather than a
                                // success.
                                if (TextUtils.isEmpty(data)) {
                                    notifyLoginError(ASLoginActivity.this,
                                            ASApiErrorLocal.SERVER_ERROR.getCode(),
                                            ASApiErrorLocal.SERVER_ERROR.getMsg());
                                    return;
                                }
                                hideLoadingDialog();
                                // The phone and area code are saved only after a ticket arrives,
                                // under the keys loadData reads. The code is stored as Gson JSON,
                                // the form loadData parses back.
                                PrefsStore.getInstance().putString(ASLoginActivity.this, "as_last_mobile", getPhone());
                                PrefsStore.getInstance().putString(ASLoginActivity.this, "as_last_mobile_area_code", new Gson().toJson(getMobileCode()));
                                // Hands the account-type label and the ticket to the base class's
                                // success handling.
                                onLoginSuccess("账号密码", data);
                            }
                        });
            }
        });
    }

    private void handleShowSmsPage() {
        LoginEvents.reportPwdLoginSmsLogBtnClick();
        showSmsPage();
    }

    private void handleShowPasswordPage() {
        LoginEvents.reportOtherLoginPwdBtnClick();
        LoginEvents.reportPwdLoginPageEntry();
        showPasswordPage();
    }


    private MobileCode getMobileCode() {
        return mobileCode;
    }

    private String getPhone() {
        return phoneEdit.getText().toString();
    }

    private String getPassword() {
        return passwordEdit.getText().toString();
    }

    private void openCountryPicker() {
        Intent intent = new Intent(this, CountryActivity.class);
        // The list is parsed at most once and reused each time the picker opens.
        if (mobileCodeList == null) {
            Gson gson = new Gson();
            mobileCodeList = gson.fromJson(AccountConstants.getMobileCodes(),
                    new TypeToken<List<MobileCode>>() {
                    }.getType());
        }
        // The picker receives the whole list under "mobileCode" and returns the chosen entry as a
        // single parcelable under that same key.
        intent.putParcelableArrayListExtra("mobileCode", mobileCodeList);
        startActivityForResult(intent, REQUEST_COUNTRY);
    }

    /**
     * Success goes on to binding with the platform's extra data. Cancel is reported as
     * AUTH_CANCEL, and other errors keep the platform's own code and message.
     */
    private void startThirdPartyLogin(AuthPlatform platform) {
        AuthManager.getInstance().login(this, platform, new EmptyAuthCallback() {
            @Override
            public void onSuccess(AuthPlatform platform, Map<String, String> extraData) {
                super.onSuccess(platform, extraData);
                notifyThirdPartyBind(ASLoginActivity.this, platform, extraData);
            }

            @Override
            public void onCancel(AuthPlatform platform) {
                super.onCancel(platform);
                notifyThirdPartyError(ASLoginActivity.this, platform,
                        AuthErrorCode.AUTH_CANCEL.getCode(),
                        AuthErrorCode.AUTH_CANCEL.getMessage());
            }

            @Override
            public void onError(AuthPlatform platform, StatusInfo errorInfo, Throwable throwable) {
                super.onError(platform, errorInfo, throwable);
                notifyThirdPartyError(ASLoginActivity.this, platform,
                        errorInfo.getCode(),
                        errorInfo.getMessage());
            }
        });
    }

    /**
     * Static entry point that forwards to the given instance's startThirdPartyBind.
     */
    public static void notifyThirdPartyBind(ASLoginActivity loginActivity, AuthPlatform platform, Map<String, String> extraData) {
        loginActivity.startThirdPartyBind(platform, extraData);
    }

    private void startThirdPartyBind(AuthPlatform platform, Map<String, String> extraData) {
        BindLauncher.startJudge(this, platform, extraData);
    }

    private void showSmsPage() {
        homeLayout.setVisibility(View.VISIBLE);
        pwdLoginLayout.setVisibility(View.GONE);
    }

    /**
     * Each time the password panel opens, the field is emptied and the eye box reset. If it was
     * checked, the change listener runs updatePasswordVisibility and masks the text again.
     */
    private void showPasswordPage() {
        homeLayout.setVisibility(View.GONE);
        pwdLoginLayout.setVisibility(View.VISIBLE);
        passwordEdit.setText(""); // 清空密码输入框
        pwdShowCheckBox.setChecked(false); // 恢复复选框状态
    }

    public static void notifyThirdPartyError(ASLoginActivity loginActivity, AuthPlatform platform, int code, String msg) {
        loginActivity.showThirdPartyError(platform, code, msg);
    }

    private void showThirdPartyError(AuthPlatform platform, int code, String msg) {
        // Errors from any platform other than QQ are reported under the WeChat event.
        if (platform == AuthPlatform.QQ) {
            LoginEvents.reportQqLoginError(msg);
        } else {
            LoginEvents.reportWeixinLoginError(msg);
        }
    }

    public static void notifyLoginError(ASLoginActivity loginActivity, int code, String msg) {
        loginActivity.onLoginError(code, msg);
    }

    /**
     * Every error that reaches this method is labelled with the password account type.
     */
    private void onLoginError(int code, String msg) {
        reportLoginError("账号密码", code, msg);
    }

    /**
     * The error code is used only for the log line. If an inner login listener is registered it is
     * closed before the screen finishes.
     */
    private void onNativeLoginFailed(ErrorCode errorCode) {
        Logger2.info("native login fail with msg :" + errorCode.getMessage());
        if (LoginManager.getInstance().getInnerLoginListener() != null) {
            LoginManager.getInstance().getInnerLoginListener().close();
        }
        finish();
    }

    private void reportLoginError(String accountType, int code, String msg) {
        // Hides the loading dialog first so the screen does not stay blocked; then shows a toast
        // or a network-error message chosen from the code.
        hideLoadingDialog();
        ToastUtils2.showToastOrNetError(this, code, msg);
        LoginEvents.reportLoginFailed(accountType, code, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
