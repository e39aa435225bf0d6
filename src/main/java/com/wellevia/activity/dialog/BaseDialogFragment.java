/*
 * Hosts a full-size Brower view in a frameless dialog that hides its title, passes the back key to
 * the browser and keeps the window in sticky immersive full screen. The window setup in
 * createDialog runs at different moments by API level. On Android 7.0 and later it runs from
 * onCreateDialog on a freshly built dialog; below that it runs from onCreateView on the dialog the
 * framework already made. setDialogSize and setDialogPosition take dp and convert them to pixels
 * for the window, and offScreenLoad changes which sizes setDialogSize accepts.
 */
package com.wellevia.activity.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.wellevia.activity.manager.DisplayHelper;
import com.wellevia.activity.utils.LogUtils;
import com.wellevia.activity.widget.Brower;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Created anew in every onCreateView and null before that. The back-key listener reads it at
     * key time, not at setup time.
     */
    public Brower browser;

    /**
     * Headless flag: when true, setDialogSize also accepts zero sizes and turns negative ones into
     * match-parent.
     */
    public boolean offScreenLoad = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the platform frame, so the browser view fills the dialog window.
        setStyle(DialogFragment.STYLE_NO_FRAME, -1);
    }

    /**
     * 创建对话框：隐藏标题、由浏览器处理返回键、进入沉浸式全屏
     */
    private Dialog createDialog(Bundle savedInstanceState) {

        Dialog dialog = null;
        // Above M this is called from onCreateDialog and builds a new dialog. Otherwise it is
        // called from onCreateView, after the framework created the dialog, so the existing one is
        // configured.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            dialog = super.onCreateDialog(savedInstanceState);
        } else {
            dialog = getDialog();
        }

        if (dialog == null) {
            LogUtils.logError("dialog is null!!!");
            return null;
        }
        final Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature only takes effect before the window's content is set, which is why
            // this setup runs before the view is attached.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Only the key-up of BACK is offered to the browser, and its onBack result decides
                // whether the event is consumed. With no browser or a false result, default dialog
                // handling applies.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    if (browser != null) {
                        return browser.onBack();
                    }
                }
                return false;
            }
        });

        // The immersive sticky flags exist from KitKat. They hide the status and navigation bars
        // while laying content out beneath them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && window != null) {
            final View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {

                    /**
                     * {@link View#SYSTEM_UI_FLAG_FULLSCREEN} 被清除，状态栏重新显示
                     */
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        /**
                         * 重新主动进入状态栏隐藏模式
                         */
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                    }
                }
            });
        }
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.e("wp_log_console_wellevia", "SDK_INT = " + Build.VERSION.SDK_INT);
        // Below 7.0 the plain framework dialog is returned here and configured later, from
        // onCreateView.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return super.onCreateDialog(savedInstanceState);
        } else {
            //Android 7.0以上版本的机型通过调用super.onCreateDialog(savedInstanceState)生成dialog
            return createDialog(savedInstanceState);
        }

    }

    @Override
    @SuppressLint("JavascriptInterface")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        browser = new Brower(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        browser.setLayoutParams(params);
        browser.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            createDialog(savedInstanceState);
        }

        return browser;
    }

    /**
     * width and height are in dp. In normal mode, any call with a zero or negative side is
     * ignored. In offScreenLoad mode, a negative side stretches the window to match-parent, while
     * zero passes through and sets a 0x0 window, which BrowerDialog uses for headless loading.
     */
    public void setDialogSize(int width, int height) {
        LogUtils.logDebug("setDialogSize width = " + width + ", height = " + height);
        LogUtils.logDebug("setDialogSize mOffScreenLoad=" + offScreenLoad);

        //无头模式
        if (offScreenLoad) {
            if (width < 0 || height < 0) {
                if (getDialog() != null && getDialog().getWindow() != null) {
                    getDialog().getWindow().setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }

                LogUtils.logDebug("setDialogSize width = " + width + ", height = " + height);
                return;
            }
        } else {
            if (width <= 0 || height <= 0) {
                return;
            }
        }

        Dialog dialog = getDialog();
        if (dialog == null) {
            LogUtils.logError("setDialogSize dialog is null!");
            return;
        }

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            int w = DisplayHelper.getInstance().dpToPx(getActivity(), width);
            int h = DisplayHelper.getInstance().dpToPx(getActivity(), height);
            LogUtils.logDebug("setDialogSize w = " + w + ", h = " + h);
            dialogWindow.setLayout(w, h);
        }
    }

    public void setDialogPosition(int x, int y) {
        LogUtils.logDebug("x = " + x + ", y = " + y);
        // Both coordinates must be positive, so x or y of 0 cannot be set through this method. The
        // dp values become the window's x and y offsets in pixels.
        if (x <= 0 || y <= 0) {
            return;
        }
        Dialog dialog = getDialog();
        if (dialog == null) {
            LogUtils.logError("dialog is null!");
            return;
        }
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            int xPos = DisplayHelper.getInstance().dpToPx(getActivity(), x);
            int yPos = DisplayHelper.getInstance().dpToPx(getActivity(), y);
            LogUtils.logDebug("xPos = " + xPos + ", yPos = " + yPos);

            params.x = xPos;
            params.y = yPos;

            dialogWindow.setAttributes(params);
        }
    }

    /**
     * Returns false before the dialog exists.
     */
    public boolean isDialogShowing() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

}
