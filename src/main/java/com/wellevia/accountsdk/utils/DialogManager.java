/*
 * Keeps at most one LoadingDialog, shared across activities through a single instance. show reuses
 * the dialog when it belongs to the same live activity; otherwise it discards the dialog and
 * builds one for the given activity. dismiss closes the dialog and forgets it.
 */
package com.wellevia.accountsdk.utils;

import android.app.Activity;

import com.wellevia.accountsdk.widget.LoadingDialog;

/**
 * 加载对话框管理
 */

public class DialogManager {
    public LoadingDialog dialog;

    private DialogManager() {

    }

    public static DialogManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily and
     * only once, without explicit locking.
     */
    public static class InstanceHolder {
        public final static DialogManager INSTANCE = new DialogManager();

        public static DialogManager getInstance() {
            return INSTANCE;
        }
    }

    private boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * Does nothing for a null, finishing or destroyed activity. For example, if the dialog is
     * owned by A and show(B) is called, A's dialog is dismissed and a new one is built for B.
     */
    public void show(Activity activity) {
        if (!isActivityAlive(activity)) {
            return;
        }
        if (this.dialog == null) {
            this.dialog = new LoadingDialog(activity);
            this.dialog.setOwnerActivity(activity);
        } else if (!activity.equals(this.dialog.getOwnerActivity()) || !isActivityAlive(this.dialog.getOwnerActivity())) {
            // 已经有dialog，但是activity已经不是同一个了或已失效
            this.dismiss();
            this.dialog = new LoadingDialog(activity);
            this.dialog.setOwnerActivity(activity);
        }
        // 这里的dialog和activity一定是同一个了，可show
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    public void dismiss() {
        if (this.dialog != null) {
            // Dismissal is skipped when the owner activity is dead, but the reference is dropped
            // either way, so the next show builds a new dialog.
            if (this.dialog.isShowing() && isActivityAlive(this.dialog.getOwnerActivity())) {
                this.dialog.dismiss();
            }
            this.dialog = null;
        }
    }

}
