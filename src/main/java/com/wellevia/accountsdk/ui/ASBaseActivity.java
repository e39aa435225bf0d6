/*
 * Base for the SDK's Activity screens, giving them a shared lifecycle and a way to close them all
 * at once. Every instance joins the static activityStack in onCreate and leaves it in onDestroy,
 * so finishAllActivities can finish each live screen; logoutAndFinish and onLoginSuccess rely on
 * that. onCreate runs onPreCreate first and calls finish() if it returns false. Otherwise it
 * styles the status bar, sets the layout, and calls initViews and then loadData. A lazily created
 * LoadingDialog is shown or hidden only while the activity is alive.
 */
package com.wellevia.accountsdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevia.accountsdk.core.ThirdPartyLoginHelper;
import com.wellevia.accountsdk.utils.DeviceUtils2;
import com.wellevia.accountsdk.utils.LoginEvents;
import com.wellevia.accountsdk.utils.LoginManager;
import com.wellevia.accountsdk.utils.Logger2;
import com.wellevia.accountsdk.utils.StatusBarUtils;
import com.wellevia.accountsdk.widget.LoadingDialog;

import java.util.ArrayList;

public abstract class ASBaseActivity extends Activity implements ActivityDelegate {
    public String tag = this.getClass().getSimpleName();
    /**
     * Static, so it is shared by every subclass instance in the process; it keeps references to
     * live activities until onDestroy or finishAllActivities removes them.
     */
    public static ArrayList<ASBaseActivity> activityStack = new ArrayList<>();
    public LoadingDialog loadingDialog;
    public ASBaseActivity() {
    }

    public static void startActivityNewTask(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000). Starting an activity from a
            // non-Activity context needs this flag, while an Activity context can launch without
            // it.
            intent.addFlags(268435456);
        }

        context.startActivity(intent);
    }

    public void onLoginSuccess(String result, String ticket) {
        if (!TextUtils.isEmpty(result)) {
            LoginEvents.reportLoginSuccess(result);
        }

        // The report step is skipped when result is null or empty. The screens are closed and the
        // auth page dismissed before the listener learns of the ticket.
        this.logoutAndFinish();
        if (LoginManager.getInstance().getInnerLoginListener() != null) {
            LoginManager.getInstance().getInnerLoginListener().loginSuccess(ticket);
        }

    }

    @Override
    public boolean onPreCreate(@Nullable Bundle savedInstanceState) {
        return ActivityDelegate.super.onPreCreate(savedInstanceState);
    }

    public void showLoadingDialog() {
        // Created once per activity and reused on later calls.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this);
        }

        // Showing a dialog on the window of a finishing or destroyed activity would fail, so the
        // call is skipped then; the isShowing check avoids showing it twice.
        if (!this.isFinishing() && !this.isDestroyed() && !this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }

    }

    public void hideLoadingDialog() {
        // While the activity is finishing or destroyed, this method does nothing.
        if (!this.isFinishing() && !this.isDestroyed()) {
            Dialog dialog = this.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                this.loadingDialog.dismiss();
            }

        }
    }

    public void logoutAndFinish() {
        ThirdPartyLoginHelper.getInstance().closeAuthPage();
        this.finishAllActivities();
    }

    public void finishAllActivities() {
        for (ASBaseActivity activity : activityStack) {
            activity.finish();
        }

        // finish() only requests closing, so the loop does not change the list while it runs.
        // Clearing it afterwards means the onDestroy calls that follow find nothing left to
        // remove.
        activityStack.clear();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtils2.adjustDisplayDensity(this);
        // Registered before onPreCreate, so even a screen rejected there is tracked; its finish()
        // leads to onDestroy, which removes it again.
        activityStack.add(this);
        if (!this.onPreCreate(savedInstanceState)) {
            this.finish();
        } else {
            StatusBarUtils.setActivityStatusBarDark(this, true);
            StatusBarUtils.setStatusBarDarkMode(this, true);
            Logger2.debug(this.tag, "onCreate");
            int layoutId = this.getLayoutId();
            // A layout id of 0 or less skips setContentView; initViews and loadData still run.
            if (layoutId > 0) {
                this.setContentView(layoutId);
            }

            this.initViews();
            this.loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.debug(this.tag, "onResume");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.debug(this.tag, "onNewIntent");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.debug(this.tag, "onStop");
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy, so any later finishAllActivities run no longer reaches
        // this instance.
        activityStack.remove(this);
        super.onDestroy();
        Logger2.debug(this.tag, "onDestroy");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger2.debug(this.tag, "onSaveInstanceState");
    }
}
