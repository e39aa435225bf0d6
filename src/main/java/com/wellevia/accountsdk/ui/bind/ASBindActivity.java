/*
 * Bind-phone screen: the user picks a country code and types a phone number, then is sent to the
 * verify-code screen. The BindHandler built from the launch intent in onPreCreate supplies the
 * bind type, ticket, logging source and the cancel behaviour; without a handler, onPreCreate
 * returns false. loadData picks the first country code from the bundled list, and each text or
 * code change re-checks the phone length to enable the verify button. Back, the toolbar back arrow
 * and the right menu all end in the handler's onCancel.
 */
package com.wellevia.accountsdk.ui.bind;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.areacode.CountryActivity;
import com.wellevia.accountsdk.constants.AccountConstants;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.ui.ASBaseActivity;
import com.wellevia.accountsdk.ui.ASNormalWebActivity;
import com.wellevia.accountsdk.ui.verify.fromhelper.BindVerifyFrom;
import com.wellevia.accountsdk.utils.Callback;
import com.wellevia.accountsdk.utils.LinkItem;
import com.wellevia.accountsdk.utils.LinkTextBuilder;
import com.wellevia.accountsdk.utils.LoginEvents;
import com.wellevia.accountsdk.widget.ASToolbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定手机号页面
 *
 */

public class ASBindActivity extends ASBaseActivity {
    /**
     * Request code matched in onActivityResult for the country picker's result.
     */
    public static final int REQUEST_COUNTRY = 1;

    public TextView codeText;
    public EditText phoneInput;
    public Button verifyButton;
    public ASToolbar toolbar;
    public ImageView clearImage;

    /**
     * Full country-code list parsed in loadData and handed to the picker; mobileCode holds the
     * current choice.
     */
    public ArrayList<MobileCode> mobileCodes;
    public MobileCode mobileCode;
    public BindHandler bindHandler;

    @Override
    public int getLayoutId() {
        return R.layout.as_act_bind;
    }

    @Override
    public boolean onPreCreate(@Nullable Bundle savedInstanceState) {
        bindHandler = BindHandlerFactory.createHandler(this, getIntent());
        // A missing or unknown bind_type gives a null handler, so the page returns false from
        // onPreCreate instead of running without one.
        if (bindHandler == null) {
            return false;
        }
        LoginEvents.reportBindPageEntry(bindHandler.getBindInfo().thirdLoginSource);
        return true;
    }

    @Override
    public void initViews() {
        toolbar = findViewById(R.id.toolbar);

        phoneInput = findViewById(R.id.et_phone);
        codeText = findViewById(R.id.tv_code);
        clearImage = findViewById(R.id.img_phone_clear);
        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneInput.setText("");
            }
        });

        verifyButton = findViewById(R.id.btn_get_verify);

        toolbar.setBtnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Skip and Back both go to onBackPressed, so the handler decides whether skipping closes
        // the page or completes login.
        toolbar.setMenuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // 非业务绑定时隐藏跳过按钮
        toolbar.setTvRightMenu(bindHandler.isBusinessBind() ? getString(R.string.as_skip) : "");

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginEvents.reportBindPageVerCodeBtnClick(bindHandler.getBindInfo().thirdLoginSource);
                requestVerifyCode();
            }
        });

        codeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchCountryPicker();
            }
        });

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateClearVisibility(editable.toString());
            }
        });

        setupProtocolText();
    }

    @Override
    public void loadData() {
        // The default is filled only when no code has been chosen yet, so a code already picked
        // from the country list is kept.
        if (mobileCode == null) {
            mobileCodes = new Gson().fromJson(AccountConstants.getMobileCodes(), new TypeToken<List<MobileCode>>() {
            }.getType());
            // The first entry of the bundled list is the default code.
            mobileCode = mobileCodes.get(0);
        }
        // Refreshing also re-runs the length check, so the verify button state matches the default
        // code.
        refreshCodeText();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker results are ignored; a result without a mobileCode extra keeps the
        // current code.
        if (requestCode == REQUEST_COUNTRY && resultCode == RESULT_OK) {
            MobileCode _code = data.getParcelableExtra("mobileCode");
            if (_code != null) {
                mobileCode = _code;
                refreshCodeText();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the page stays open unless the handler finishes it or completes
        // login.
        bindHandler.onCancel();
    }

    private void updateClearVisibility(String content) {
        clearImage.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        // The clear icon and the verify button are both updated on every text change.
        updateNextButton();
    }

    private void setupProtocolText() {
        ArrayList<LinkItem> links = new ArrayList<>();

        // Each LinkItem pairs link text with the text that follows it and, when tapped, opens the
        // matching agreement page in a web view.
        LinkItem linkItem = new LinkItem(getString(R.string.as_protocol_p1), getString(R.string.as_bind_slip_and), new Callback<String>() {
            @Override
            public void onResult(String title) {
                ASNormalWebActivity.startPage(ASBindActivity.this, "https://account.sdk.example/account/m/agreement-account.html", title);
            }
        });
        links.add(linkItem);

        linkItem = new LinkItem(getString(R.string.as_protocol_p2), "", new Callback<String>() {
            @Override
            public void onResult(String title) {
                ASNormalWebActivity.startPage(ASBindActivity.this, "https://account.sdk.example/account/m/agreement-privacy-policy.html", title);
            }
        });
        links.add(linkItem);
        TextView protocolText = findViewById(R.id.tv_protocol);

        // 移除点击后的背景色
        protocolText.setHighlightColor(Color.TRANSPARENT);
        protocolText.setText(LinkTextBuilder.buildLinkText(getString(R.string.as_bind_protocol_pre), "",
                links, getResources().getColor(R.color.as_protocol_blue)));
        // LinkMovementMethod is needed for the spans built by LinkTextBuilder to receive clicks.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void launchCountryPicker() {
        Intent intent = new Intent(this, CountryActivity.class);
        // Passes the whole list so the picker can return one of these entries under the same extra
        // name.
        intent.putParcelableArrayListExtra("mobileCode", mobileCodes);
        startActivityForResult(intent, REQUEST_COUNTRY);
    }

    private void requestVerifyCode() {
        // The bind type, login way, source and ticket all come from the handler; the phone number
        // is sent exactly as typed.
        BindVerifyFrom.startBindVerifyActivity(this, this.bindHandler.getBindType(),
                bindHandler.getBindInfo().loginWay, 0, mobileCode,
                phoneInput.getText().toString(),
                bindHandler.getBindInfo().thirdLoginSource,
                bindHandler.getVerifyTicket());
    }

    private void refreshCodeText() {
        codeText.setText(mobileCode.getMobileCodeShow());
        // Re-checks the current input because the minimum length depends on the selected code.
        updateClearVisibility(phoneInput.getText().toString());
    }

    private void updateNextButton() {
        String phoneNumber = phoneInput.getText().toString();
        // The minimum is 5 digits, or 11 when the shown code is "+86"; for example, 10 digits with
        // "+86" keep the button disabled, while the same 10 digits with any other code enable it.
        int minLength = 5;
        if (mobileCode.getMobileCodeShow().equals("+86")) {
            minLength = 11;
        }
        if (phoneNumber.length() >= minLength) {
            verifyButton.setEnabled(true);
        } else {
            verifyButton.setEnabled(false);
        }
    }

    /**
     * Used by the right menu; it has the same effect as Back.
     */
    private void goBack() {
        // 点击右上角按钮和左上角效果一样
        onBackPressed();
    }
}
