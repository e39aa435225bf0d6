/*
 * Shows a one-time agreement dialog before login and reports the user's choice to a single static
 * listener. show() stores the listener, then either answers true at once when the saved flag says
 * the user already agreed, or starts this activity in a new task. Agree dispatches true, saves the
 * flag and finishes; cancel, a background tap or Back all report false through onBackPressed.
 * dispatchResult logs the choice, calls the listener once and clears it, so a second dispatch
 * reaches no listener.
 */
package com.wellevia.accountsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.utils.LoginEvents;
import com.wellevia.accountsdk.utils.PrefsStore;
import com.wellevia.accountsdk.widget.ASProtocolTextView;

import androidx.annotation.Nullable;

/**
 * 用于登录的协议对话框界面
 *
 */
public class ASProtocolDialogActivity extends ASBaseActivity {

    /**
     * Preference key set to true only after the agree button is pressed, so declining leaves the
     * dialog to be shown again next time.
     */
    private static final String SP_PROTOCOL_DIALOG_SHOWED = "sp_protocol_dialog_showed";

    public TextView agreeText;
    public TextView cancelText;
    public ASProtocolTextView protocolText;
    public ViewGroup rootLayout;

    public static ResultListener pendingListener;

    public interface ResultListener {
        void onResult(boolean agreed);
    }

    public static void show(Activity activity, ResultListener listener) {
        // Stored before the branch because both paths end in dispatchResult, which reads this
        // field.
        pendingListener = listener;
        if (PrefsStore.getInstance().getBoolean2(activity, SP_PROTOCOL_DIALOG_SHOWED, false)) {
            // The user already agreed earlier: the agree event is still reported and the caller
            // gets true without any UI.
            dispatchResult(true);
        } else {
            startActivityNewTask(activity, new Intent(activity, ASProtocolDialogActivity.class));
        }
    }

    public static void dispatchResult(boolean agreed) {
        if (agreed) {
            LoginEvents.reportAgreeBtnClick();
        } else {
            LoginEvents.reportDisagreeBtnClick();
        }
        if (pendingListener != null) {
            pendingListener.onResult(agreed);
            // Cleared after the call so the listener receives one result per show().
            pendingListener = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_protocol;
    }

    @Override
    public boolean onPreCreate(@Nullable Bundle savedInstanceState) {
        // Passing 0, 0 turns off the opening animation; finish() does the same for closing.
        overridePendingTransition(0, 0);
        LoginEvents.reportAgreementPopupShow();
        return true;
    }

    @Override
    public void initViews() {
        protocolText = findViewById(R.id.tv_protocol);
        cancelText = findViewById(R.id.tv_cancel);
        agreeText = findViewById(R.id.tv_agree);
        rootLayout = findViewById(R.id.rlt_bg);

        protocolText.setProtocolClickListener(new ASProtocolTextView.ProtocolClickListener() {
            @Override
            public void onProtocolClick(String url, String title) {
                ASNormalWebActivity.startPage(ASProtocolDialogActivity.this, url, title);
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击背景后会关闭弹窗，算作不同意
                onBackPressed();
            }
        });

        agreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is dispatched before the flag is saved and the activity finishes.
                dispatchResult(true);
                saveShownFlag();
                finish();
            }
        });
    }

    private void saveShownFlag() {
        PrefsStore.getInstance().putBoolean(this, SP_PROTOCOL_DIALOG_SHOWED, true);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default Back handling, so cancel, a background tap and Back all report
        // false here.
        dispatchResult(false);
    }
}
