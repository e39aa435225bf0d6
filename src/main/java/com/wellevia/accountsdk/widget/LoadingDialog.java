/*
 * A full-screen loading dialog that the user cannot cancel. The constructor inflates the loading
 * layout, stretches the window over a semi-transparent white backdrop and shows the loading image
 * configured in SdkState. dismiss stops that image's animation, then closes the window only while
 * it is still attached.
 */
package com.wellevia.accountsdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.wellevia.accountsdk.core.SdkState;
import com.wellevia.accountsdk.utils.ResourceHelper;

/**
 * 通用 loading 弹窗
 */
public class LoadingDialog extends Dialog {

    // 动画目标 view
    public final ImageView loadingImage;

    public LoadingDialog(@NonNull Context context) {
        super(context, ResourceHelper.getStyleId("wellevia_Translucent_Dialog"));
        // With setCancelable(false) the back key does not close the dialog, so it stays open until
        // dismiss is called from code.
        setCancelable(false);
        // 不可在触摸屏 dialog 以外的区域关闭窗口
        setCanceledOnTouchOutside(false);
        setContentView(ResourceHelper.getLayoutId("wmac_dialog_loading"));
        adjustFullScreen();
        // findViewById only finds the image after setContentView above, and the id is resolved by
        // name through ResourceHelper.
        loadingImage = findViewById(ResourceHelper.getViewId("iv_loading"));
        loadingImage.setImageResource(SdkState.getInstance().getLoadingResId());

    }

    private void adjustFullScreen() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置弹窗布局为满屏布局
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 应用属性
        window.setAttributes(params);
        //设置背景半透明蒙层
        int overlayColor = 0x9AFFFFFF;
        // 0x9AFFFFFF is an ARGB value: white with alpha 0x9A (154 of 255, about 60% opaque), drawn
        // behind the full-screen content.
        window.setBackgroundDrawable(new ColorDrawable(overlayColor));
    }

    @Override
    public void dismiss() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (loadingImage != null) {
            // 关闭 loading 前先结束动画
            loadingImage.clearAnimation();
        }
        if (window.getDecorView().getParent() != null) {
            // 仅在 decorView 仍附着于窗口时关闭
            super.dismiss();
        }
    }
}
