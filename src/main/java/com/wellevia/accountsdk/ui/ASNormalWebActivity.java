/*
 * Shows a web page inside an in-SDK browser screen. startPage passes the URL and title as extras,
 * initViews sets up the WebView settings and user agent, and loadData then reads the extras and
 * loads the URL. Back moves through the page's history first and leaves the screen only when no
 * history remains.
 */
package com.wellevia.accountsdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.core.SdkState;
import com.wellevia.accountsdk.utils.DeviceUtils2;
import com.wellevia.accountsdk.utils.Logger2;
import com.wellevia.accountsdk.widget.ASToolbar;
import com.wellevia.accountsdk.widget.Brower;

public class ASNormalWebActivity extends ASBaseActivity {
    public ASToolbar toolbar;
    public Brower webView;

    /**
     * The title is optional, and the URL goes in as given.
     */
    public static final void startPage(Context context, String url, String title) {
        Intent intent = new Intent(context, ASNormalWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        ASNormalWebActivity.startActivityNewTask(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.as_act_normal_web;
    }

    @Override
    public void initViews() {
        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.as_webView);
        setupWebView();
        toolbar.setBtnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        String title = getIntent().getStringExtra("title");
        // An empty or missing title keeps the toolbar's default title.
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Each link in the chain is null-checked before history is used; otherwise back falls
        // through to the normal behaviour.
        if (webView != null
                && webView.getWebView() != null
                && webView.getWebView().canGoBack()) {
            webView.getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void setupWebView() {
        Logger2.debug("initView", "setupWebView");
        // Extends the WebView's default user agent instead of replacing it.
        String userAgent = webView.getWebView().getSettings().getUserAgentString();
        userAgent = buildUserAgent(userAgent);
        webView.getWebView().getSettings().setUserAgentString(userAgent);

        webView.getWebView().getSettings().setBuiltInZoomControls(false);//缩放控制
        webView.getWebView().getSettings().setDisplayZoomControls(false);
        webView.getWebView().getSettings().setUseWideViewPort(true);
        webView.getWebView().getSettings().setAllowFileAccess(true);
        webView.getWebView().getSettings().setDomStorageEnabled(true);
        webView.getWebView().getSettings().setDatabaseEnabled(true);

        // 保证前端h5页面弹窗open方法有效
        webView.getWebView().getSettings().setJavaScriptEnabled(true);
        webView.getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Text zoom is fixed at 100 percent, so the system font-size setting does not rescale
        // pages.
        webView.getWebView().getSettings().setTextZoom(100);
        webView.getWebView().getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTP scripts and other active content are never loaded inside HTTPS pages.
            webView.getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Appends tab-separated name/value pairs to the default agent, for example
     * "<default>\tsdkname/accountsdk\tsdkversion/…\tos/2", followed by app version, package name
     * and OS version.
     */
    private String buildUserAgent(String userAgent) {
        final StringBuilder sb = new StringBuilder(userAgent);
        sb.append("\t");
        sb.append("sdkname");
        sb.append("/");
        sb.append("accountsdk");
        sb.append("\t");
        sb.append("sdkversion");
        sb.append("/");
        sb.append("1.6.4.2");
        sb.append("\t");
        sb.append("os");
        sb.append("/");
        sb.append("2");
        sb.append("\t");
        sb.append("appversion");
        sb.append("/");
        sb.append(SdkState.getInstance().getConfig().appVersion);
        sb.append("\t");
        sb.append("packagename");
        sb.append("/");
        sb.append(DeviceUtils2.getPackageName2(this));
        sb.append("\t");
        sb.append("osversion");
        sb.append("/");
        sb.append(DeviceUtils2.getSystemVersion());
        return sb.toString();
    }
}
