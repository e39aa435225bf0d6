/*
 * Builds a browser view: a white inner layout holding a navigation bar, a bridge web view and a
 * network-error layout, added in that order, after which the subclass hook initFinish runs. Page
 * loading, history and script calls go to the web view, while bar styling, buttons and progress go
 * to the navigation bar. loadCorret and showErrorImage switch between the web view and the error
 * layout. The stored layout params are shared state: setNavPos rebuilds the bar params and anchors
 * the content params to the bar's id, and setWebPosition and setWebSize change mWebLayoutParams,
 * which showErrorImage reads to decide the full-screen flag.
 */
package com.wellevia.activity.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.wellevia.activity.manager.ActivityResources;
import com.wellevia.activity.manager.DisplayHelper;
import com.wellevia.activity.utils.LogUtils;
import com.wellevia.jsbridge.BridgeWebView;

public abstract class AbstractBrower extends RelativeLayout implements NavigationBar.NavigationListener, NetErrorLayout.NetErrorListener {

    /**
     * Bar thickness in dp, turned into pixels through DisplayHelper wherever it is used; it is the
     * height when the bar is at the top or bottom and the width when it is at the left or right.
     */
    public static final int NAV_HEIGHT = 45;

    public WebView mWebView;

    public NavigationBar mNavigation;

    public NetErrorLayout mNetErrorLayout;

    public RelativeLayout mWebLayout;

    /**
     * Replaced with a new instance on every setNavPos call; only that method applies it to the
     * bar.
     */
    public LayoutParams mNavLayoutParams;
    /**
     * One params object shared by the web view and the error layout, so both always get the same
     * position rules relative to the bar.
     */
    public LayoutParams mContentParams;

    public LayoutParams mWebLayoutParams;

    public AbstractBrower(Context context) {
        this(context, null);
    }

    public AbstractBrower(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AbstractBrower(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each constructor chains to this one, so the child views exist before any public method
        // can be called.
        init(context);
    }

    private void init(Context context) {
        mWebLayout = new RelativeLayout(context);
        mWebLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mWebLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mWebLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        mWebLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        mWebLayout.setLayoutParams(mWebLayoutParams);

        mWebLayout.setBackgroundColor(Color.WHITE);
        addView(mWebLayout);

        // 导航栏
        mNavigation = new NavigationBar(context);

        // The fixed id lets setNavPos anchor the content with BELOW, ABOVE, LEFT_OF or RIGHT_OF
        // rules that name the bar.
        ViewIdHelper.setViewId(mNavigation, 10000);
        LogUtils.logDebug("nav id = " + mNavigation.getId());

        int navigationHeight = DisplayHelper.getInstance().dpToPx(context,
                NAV_HEIGHT);
        // Built here but not passed to addView; the bar gets these params only when setNavPos
        // runs.
        mNavLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                navigationHeight);

        mNavigation.setNavigationListener(this);

        mWebLayout.addView(mNavigation);

        // webview
        mWebView = new BridgeWebView(context);
        mContentParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        mContentParams.addRule(RelativeLayout.CENTER_IN_PARENT,
                RelativeLayout.TRUE);

        mWebLayout.addView(mWebView);

        // 错误页面
        mNetErrorLayout = new NetErrorLayout(context);
        mNetErrorLayout.setNetErrorListener(this);

        // Added last, so within the RelativeLayout the error layout is drawn above the web view
        // whenever both are visible.
        mWebLayout.addView(mNetErrorLayout);

        // Called from inside the superclass constructor, so fields initialised by a subclass's own
        // initializers are not yet set when the hook runs.
        initFinish();
    }

    private void showToast(String str) {
        Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * 页面关闭时需要清理内存
     */
    public void close() {
        // Loading an empty HTML document first replaces the current page, so clearing the history
        // afterwards leaves nothing to navigate back to.
        if (mWebView != null) {
            // activity退出时清除页面
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            removeView(mWebView);
        }
    }

    /**
     * 执行web页面执行js
     */
    public void executeJs(final String json) {
        if (mWebView != null) {
            // The payload is wrapped in single quotes, so it must be escaped; for example
            // {"a":"it's"} becomes nativeToJs('{\"a\":\"it\'s\"}');.
            String cmd = "nativeToJs('" + escapeJsString(json) + "');";

            // Above KITKAT the script runs through evaluateJavascript with no result callback; on
            // older versions it is loaded as a javascript: URL.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript(cmd, null);
            } else {
                mWebView.loadUrl("javascript:" + cmd);
            }
        }

    }

    /**
     * Escapes text so it can sit inside a single-quoted JavaScript string literal; a null value
     * becomes the text null.
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            return String.valueOf(value);
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case 0x2028:
                case 0x2029:
                    sb.append(String.format("\\u%04x", (int) c));
                    break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * 获得当前url
     */
    public String getCurrentUrl() {

        String result = null;

        // Works on a copy of the history; the result is null when there is no list or no current
        // entry.
        WebBackForwardList list = mWebView.copyBackForwardList();
        if (list == null) {
            return result;
        }

        LogUtils.logDebug("size = " + list.getSize() + ", index = " + list.getCurrentIndex());
        WebHistoryItem item = list.getCurrentItem();
        if (item != null) {
            String title = item.getTitle();
            String originUrl = item.getOriginalUrl();
            // Returns the entry's current URL rather than the original URL it was first requested
            // with.
            result = item.getUrl();
            LogUtils.logDebug("title = " + title + ", originUrl = " + originUrl
                    + ", url = " + result);
        }

        LogUtils.logDebug("result = " + result);
        return result;
    }

    /**
     * 获得WebView
     */
    public WebView getWebView() {
        return mWebView;
    }

    /**
     * 后退
     */
    public boolean goBack() {
        // Returns false and does nothing when there is no earlier entry in the history.
        boolean ret = mWebView.canGoBack();
        if (ret) {
            mWebView.goBack();
        }

        return ret;
    }

    /**
     * 前进
     */
    public void goForward() {
        if (mWebView.canGoForward()) {
            mWebView.goForward();
        } else {
            // At the last history entry a localized short toast is shown instead of navigating.
            showToast(ActivityResources.getLocalizedString(getContext(), "wp_act_web_last_page"));
        }
    }

    /**
     * 刷新
     */
    public void goReload() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * 初始化完成
     */
    public abstract void initFinish();

    /**
     * 加载正确页面
     */
    public void loadCorret() {
        mWebView.setVisibility(VISIBLE);
        // INVISIBLE hides the error layout but keeps its place in the layout.
        mNetErrorLayout.setVisibility(INVISIBLE);
    }

    /**
     * 载入页面
     */
    public void loadUrl(String url) {
        loadCorret();

        mWebView.loadUrl(url);
    }

    /**
     * 设置导航栏背景色
     *
     * @param colorStr #FFFFFF 格式
     */
    public void setNavBackground(String colorStr) {
        try {
            // An unparseable colour string makes parseColor throw; the exception is logged and the
            // bar keeps its current colour.
            mNavigation.setBackgroundColor(Color.parseColor(colorStr));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError(e.toString());
        }
    }

    /**
     * 设置导航栏为默认位置
     *
     */
    public void setNavDefault() {
        setNavPos("top");
    }

    /**
     * 设置导航栏图标为某图标
     */
    public void setNavImage(int btnTag, Bitmap bitmap) {
        if (null == bitmap) {
            LogUtils.logVerbose("bitmap is null!!!");
            return;
        }

        // A tag of -1 targets the whole bar background rather than a single button.
        if (btnTag == -1) {
            byte[] chunk = bitmap.getNinePatchChunk();
            LogUtils.logDebug("isNinePatchChunk: " + NinePatch.isNinePatchChunk(chunk));

            if (NinePatch.isNinePatchChunk(chunk)) {
                // A valid nine-patch chunk is stretched as a nine-patch, with an empty padding
                // rectangle.
                NinePatchDrawable drawable = new NinePatchDrawable(bitmap, chunk, new Rect(), null);
                mNavigation.setBackgroundDrawable(drawable);
            } else {
                // A plain bitmap is applied only from JELLY_BEAN on; on older versions the
                // background stays unchanged.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    @SuppressWarnings("deprecation")
                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    mNavigation.setBackground(drawable);
                }
            }
        } else {
            mNavigation.setButtonImage(btnTag, bitmap);
        }
    }

    /**
     * 设置导航栏位置
     */
    public void setNavPos(String str) {

        int tag;
        int below;

        // Matching ignores case; null or any value other than bottom, right or left falls through
        // to the top layout. For example, "Right" aligns a full-height bar of NAV_HEIGHT dp width
        // to the right and places the content LEFT_OF it.
        if ("bottom".equalsIgnoreCase(str)) {
            tag = RelativeLayout.ALIGN_PARENT_BOTTOM;
            below = RelativeLayout.ABOVE;

            int navigationHeight = DisplayHelper.getInstance().dpToPx(getContext(), NAV_HEIGHT);
            mNavLayoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, navigationHeight);
            mNavLayoutParams.addRule(tag, RelativeLayout.TRUE);
        } else if ("right".equalsIgnoreCase(str)) {
            tag = RelativeLayout.ALIGN_PARENT_RIGHT;
            below = RelativeLayout.LEFT_OF;

            int navigationHeight = DisplayHelper.getInstance().dpToPx(getContext(), NAV_HEIGHT);
            mNavLayoutParams = new LayoutParams(
                    navigationHeight, LayoutParams.MATCH_PARENT);
            mNavLayoutParams.addRule(tag, RelativeLayout.TRUE);

        } else if ("left".equalsIgnoreCase(str)) {
            tag = RelativeLayout.ALIGN_PARENT_LEFT;
            below = RelativeLayout.RIGHT_OF;

            int navigationHeight = DisplayHelper.getInstance().dpToPx(getContext(), NAV_HEIGHT);
            mNavLayoutParams = new LayoutParams(
                    navigationHeight, LayoutParams.MATCH_PARENT);
            mNavLayoutParams.addRule(tag, RelativeLayout.TRUE);

        } else {
            tag = RelativeLayout.ALIGN_PARENT_TOP;
            below = RelativeLayout.BELOW;

            int navigationHeight = DisplayHelper.getInstance().dpToPx(getContext(), NAV_HEIGHT);
            mNavLayoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, navigationHeight);
            mNavLayoutParams.addRule(tag, RelativeLayout.TRUE);
        }

        // Anchors the content to the bar's id so the web view and the error layout never overlap
        // the bar.
        mContentParams.addRule(below, mNavigation.getId());

        mWebView.setLayoutParams(mContentParams);
        mNetErrorLayout.setLayoutParams(mContentParams);

        mNavigation.setLayoutParams(mNavLayoutParams);
        // 设置导航位置
        mNavigation.setNavPosition(str);
    }

    /**
     * 设置导航栏 进度条颜色
     */
    public void setNavProgressColor(String colorStr) {

        mNavigation.setProgressColor(colorStr);
    }

    /**
     * 设置导航栏可见性
     *
     * @param isVisible - 是否可见 true 为显示， false 为消失
     * @param btnTag    - 导航栏按钮标记 如果为-1 则为整个导航栏
     */
    public void setNavVisibility(boolean isVisible, int btnTag) {

        if (btnTag == -1) {
            // GONE frees the bar's space, unlike the INVISIBLE used for the error layout.
            mNavigation.setVisibility((isVisible) ? VISIBLE : GONE);
        } else {
            mNavigation.setButtonVisibility(btnTag, isVisible);
        }
    }

    /**
     * 设置页面加载进度
     */
    public void setProgress(int progress) {

        mNavigation.setProgress(progress);
    }

    /**
     * 设置透明
     *
     */
    public void setTransparent() {
        LogUtils.logDebug("setTransparent:");
        // An eight-digit ARGB value with zero alpha, so the backgrounds become fully transparent.
        setWebBackground("#00000000");
    }

    /**
     * 设置背景色
     */
    public void setWebBackground(String webBgColor) {
        LogUtils.logDebug("webBgColor: " + webBgColor);

        // Null or empty input leaves every background unchanged.
        if (TextUtils.isEmpty(webBgColor)) {
            return;
        }
        try {
            // All three calls parse the same string, so an invalid value throws at this first call
            // and none of the backgrounds change.
            setBackgroundColor(Color.parseColor(webBgColor));
            
            if (mWebLayout != null) {
                mWebLayout.setBackgroundColor(Color.parseColor(webBgColor));
            }
            
            if (mWebView != null) {
                mWebView.setBackgroundColor(Color.parseColor(webBgColor));
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError(e.toString());
        }
    }

    /**
     * 设置网页起始位置
     */
    public void setWebPosition(int x, int y) {
        // Both offsets must be positive; a call with 0 for either one is ignored. The margins are
        // used as raw pixels, unlike setWebSize.
        if (x > 0 && y > 0) {
            mWebLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            mWebLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

            mWebLayoutParams.leftMargin = x;
            mWebLayoutParams.topMargin = y;

            mWebLayout.setLayoutParams(mWebLayoutParams);
        }
    }

    /**
     * 设置网页大小
     */
    public void setWebSize(int width, int height) {
        if (width > 0 && height > 0) {
            // Width and height are treated as dp and converted to pixels, so they can differ from
            // the raw screen width that showErrorImage compares against.
            mWebLayoutParams.width = DisplayHelper.getInstance().dpToPx(getContext(), width);
            mWebLayoutParams.height = DisplayHelper.getInstance().dpToPx(getContext(), height);

            mWebLayout.setLayoutParams(mWebLayoutParams);
        }
    }

    /**
     * 显示错误图片
     */
    public void showErrorImage(int statusCode) {

        mWebView.setVisibility(INVISIBLE);

        // Counts as full screen when the web layout still matches its parent or its pixel width
        // equals the screen width; after setWebSize with any other width the flag is false.
        boolean isFullScreen = (mWebLayoutParams.width == DisplayHelper.getInstance().getScreenWidth()
                || mWebLayoutParams.width == LayoutParams.MATCH_PARENT) ? true : false;
        LogUtils.logDebug("isFullScreen = " + isFullScreen + ", width = "
                + DisplayHelper.getInstance().getScreenWidth() + ", " + mWebLayoutParams.width);

        mNetErrorLayout.showError(statusCode, isFullScreen);
    }
}
