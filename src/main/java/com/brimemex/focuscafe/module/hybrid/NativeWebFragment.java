/*
 * Hosts a HybridWebView that loads a page by GET or, when post data is given, by POST, with a
 * title bar overlaid on top. When the page is drawn under the status bar, the bar's opacity
 * follows the scroll position. Arguments packed by newInstance are read in init, which lays out
 * the bar, loads the URL and starts observing the view model. On each resume the web view is
 * registered with the shared WebViewHolder and with its listeners. JavaScript calls then arrive in
 * onJsAction, which dispatches on an action code to native screens, share dialogs, a date picker
 * or the view model. Results go back to the page as JSON ApiResponse strings through
 * respondOnUiThread.
 */
package com.brimemex.focuscafe.module.hybrid;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.base.BaseFragment;
import com.brimemex.focuscafe.base.CApplication;
import com.brimemex.focuscafe.common.YMDPickerDialogFragment;
import com.brimemex.focuscafe.managers.UserManager;
import com.brimemex.focuscafe.module.hybrid.bean.ActionInfo;
import com.brimemex.focuscafe.module.hybrid.bean.ClickAndroidBack;
import com.brimemex.focuscafe.module.main.message.chat.ChatActivity;
import com.brimemex.focuscafe.module.plan.TemplatePlanDetailActivity;
import com.brimemex.focuscafe.module.plan.taskofplan.TaskOfPlanActivity;
import com.brimemex.focuscafe.network.resultbeans.parentbean.ApiResponse;
import com.brimemex.focuscafe.share.ShareDialog;
import com.brimemex.focuscafe.share.SharePlatform;
import com.blankj.utilcode.util.ToastUtils;
import com.sdk.mxsdk.MXSdk;
import com.sdk.mxsdk.bean.MXMessage;
import com.wellevia.activity.ActivitySDK;
import com.wellevia.activity.callback.ResultCallBack;
import com.wellevia.activity.jsbridge.WebViewBridgeManager;
import com.wellevia.activity.models.BaseInfo;

import app.databinding2.FragmentHybridBinding;
import com.brimemex.focuscafe.event.EventMessage;
import com.blankj.utilcode.util.BarUtils;
import app.util.ViewExtKtKt;
import app.logging.Logger2;
import app.common.WebViewHolder;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import app.share.sdk.open.builder.WebPageBuilder;
import com.wellevia.share.open.ShareAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeWebFragment extends BaseFragment<FragmentHybridBinding, NativeViewModel>
        implements ActivitySDK.OnJsActionListener, HybridWebView.ErrorListener, HybridWebChromeClient.TitleListener {

    /**
     * Filled from the fragment arguments in init. A null postData makes loadUrl issue a plain GET,
     * and a non-null one makes it POST; goBackInWebView also checks it.
     */
    public String webUrl, title, postData;
    public boolean hasBar, needTransparent;
    public int moreType;

    /**
     * The argument keys must match the ones init reads back; note the URL is stored under
     * "mWebUrl" and the post body under "extra_post_data".
     */
    public static NativeWebFragment newInstance(String webUrl, boolean hasBar, String title, int moreType, boolean needTransparent, String postData) {
        NativeWebFragment fragment = new NativeWebFragment();
        Bundle args = new Bundle();
        args.putString("mWebUrl", webUrl);
        args.putBoolean("hasBar", hasBar);
        args.putString("title", title);
        args.putInt("moreType", moreType);
        args.putBoolean("needTransparent", needTransparent);
        args.putString("extra_post_data", postData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps a vertical scroll offset onto title bar opacity over a 44dp range, capped at 1. For
     * example, if 44dp is 132px, dy 66 gives alpha 0.5 and a background alpha of 127, while dy 300
     * is capped to 1 and gives 255. Icons blend from -1 (0xFFFFFFFF, opaque white) and the title
     * text from 0 (fully transparent) toward the same dark color, so the title fades in as the bar
     * fills.
     */
    private void updateTitleBarAlpha(int dy) {
        float distance = (float) dy / SizeUtils.dp2px(44.0F);
        float alpha;
        if (distance > 1) {
            alpha = 1;
        } else {
            alpha = distance;
        }
        Drawable background = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.color_F5F6F7));
        background.setAlpha((int) (alpha * 255));
        mBinding.includedTitle.getRoot().setBackground(background);
        ArgbEvaluator evaluator = new ArgbEvaluator();
        int iconColor = (int) evaluator.evaluate(alpha, -1, ContextCompat.getColor(getContext(), R.color.color_24304C));
        int textColor = (int) evaluator.evaluate(alpha, 0, ContextCompat.getColor(getContext(), R.color.color_24304C));
        ColorStateList iconColorStateList = ColorStateList.valueOf(iconColor);
        mBinding.includedTitle.backButton.setImageTintList(iconColorStateList);
        mBinding.includedTitle.helpButton.setImageTintList(iconColorStateList);
        mBinding.includedTitle.titleLabel.setTextColor(textColor);
    }

    /**
     * A null URL loads nothing. Remote WebView debugging is switched on only when the app is built
     * debuggable. For POST, configurePost runs before postUrl, and the body bytes come from
     * String.getBytes, which uses the platform default charset.
     */
    private void loadUrl(String webUrl) {
        if (webUrl != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && (requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            if (postData == null) {
                mBinding.webView.loadUrl(webUrl);
            } else {
                mBinding.webView.configurePost(true, postData);
                mBinding.webView.postUrl(webUrl, postData.getBytes());
            }
        }
    }

    /**
     * Shared click handler for the title bar. The left icon closes the host activity, the right
     * icon asks the page to run its doNativeShareFn function, and any other id is ignored.
     */
    private void onToolbarClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_left) {
            requireActivity().finish();
        } else if (id == R.id.iv_right) {
            mBinding.webView.evaluateJavascript("javascript:doNativeShareFn()", null);
        }
    }

    /**
     * Observers use this fragment as lifecycle owner. A back-press event first tries web history
     * and passes the press to the activity only when the web view cannot go back.
     */
    private void observeViewModel() {
        mViewModel.getBackPressEvent().observe(this, isDispatch -> {
            if (isDispatch) {
                if (!goBackInWebView()) {
                    requireActivity().onBackPressed();
                }
            }
        });
        mViewModel.getStatusBarDarkMode().observe(this, it -> {
            BarUtils.setStatusBarLightMode(getActivity(), it);
        });
        // Only a positive plan id acts. The steps run in this order: post event type 3, finish the
        // host when it is a NativeWebActivity, then start the plan detail screen from that same
        // activity reference.
        mViewModel.getCreatedPlanId().observe(this, it -> {
            if (it > 0) {
                CApplication.Companion.postEvent(new EventMessage(3, -1L, null));
                if (getActivity() instanceof NativeWebActivity) {
                    getActivity().finish();
                }
                TemplatePlanDetailActivity.Companion.start(getActivity(), it);
            }
        });
    }

    /**
     * A null callback means the page expects no reply, so nothing is sent. Otherwise the reply is
     * posted to the main thread, whatever thread the result came from, such as a dialog listener.
     */
    private void respondOnUiThread(String response, final ResultCallBack callBack) {
        if (callBack == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.onResult(response);
            }
        });
    }

    /**
     * Any failure while reading "href", for example a missing key or a non-string value, leaves
     * the link null, and nothing opens. A non-empty link goes to the system browser.
     */
    private void openLink(final ActionInfo info) {
        String link = null;
        try {
            link = (String) info.getParam().get("href");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(link)) {
            ViewExtKtKt.startWithSysWeb(getContext(), link);
        }
    }

    /**
     * Defaults are an empty target and imType 2. If reading "to" fails, target stays empty and the
     * page gets the -1 error reply. If "to" succeeds but reading imType fails, imType keeps 2 and
     * the chat still opens. Only types 1 and 2 are accepted; for example, imType "3" produces the
     * error reply.
     */
    private void openChat(final ActionInfo info, ResultCallBack callback) {
        String target = "";
        int imType = 2;
        try {
            target = info.getParam().get("to").toString();
            imType = Integer.parseInt(info.getParam().get("imType").toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (target == null || target.length() == 0 || !(imType == 1 || imType == 2)) {
            ApiResponse<Object> apiResponse = new ApiResponse<>(-1, "error", "数据解析失败");
            String result = new Gson().toJson(apiResponse);
            respondOnUiThread(result, callback);
            return;
        }
        ChatActivity.Companion.start(getActivity(), imType, target);
        ApiResponse<Object> apiResponse = new ApiResponse<>(0, "success", "打开成功");
        String result = new Gson().toJson(apiResponse);
        respondOnUiThread(result, callback);
    }

    /**
     * Reads stop at the first failing key. If "navHidden" is missing, the link is already set, so
     * the page still opens with the bar shown and moreType 0. "1" for navHidden means no bar plus
     * a transparent layout; any other value means a bar that is not transparent. No reply is sent
     * to the page.
     */
    private void openNativeWeb(ActionInfo info) {
        String link = null;
        String type = null;
        int moreType = 0;
        try {
            link = info.getParam().get("href").toString();
            type = info.getParam().get("navHidden").toString();
            moreType = Integer.parseInt(info.getParam().get("moreType").toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(link)) {
            NativeWebActivity.Companion.start(getActivity(), !"1".equals(type), "", link, moreType, "1".equals(type), null);
        }
    }

    /**
     * planId must be a string holding a long, because a value of another type fails the cast and
     * id stays null. For example, "42" opens the task list for plan 42, and a missing key replies
     * with code -1.
     */
    private void openTaskOfPlan(ActionInfo info, ResultCallBack callback) {
        Long id = null;
        try {
            id = Long.parseLong((String) info.getParam().get("planId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (id == null) {
            ApiResponse<Object> apiResponse = new ApiResponse<>(-1, "error", "数据解析失败");
            String result1 = new Gson().toJson(apiResponse);
            respondOnUiThread(result1, callback);
            return;
        }

        TaskOfPlanActivity.Companion.start(getActivity(), id, "", false);

        ApiResponse<Object> apiResponse = new ApiResponse<>(0, "success", "打开成功");
        String result = new Gson().toJson(apiResponse);
        respondOnUiThread(result, callback);
    }

    /**
     * Rebinds only when the holder's web view is a different one. This keeps repeated resumes of
     * the same fragment from re-registering listeners or re-initialising the activity SDK, while a
     * newly shown fragment takes over the holder.
     */
    private void bindWebView() {
        HybridWebView webView = WebViewHolder.INSTANCE.getWebView();
        if (webView != mBinding.webView) {
            mBinding.webView.setOnJsActionListener(this);
            mBinding.webView.setOnReceivedErrorListener(this);
            mBinding.webView.setOnReceiveTitleListener(this);
            mBinding.webView.initActivitySdk();
            WebViewHolder.INSTANCE.setWebView(mBinding.webView);
        }
    }

    /**
     * imgUrl is expected as a data URI, and only the text after the first comma is decoded. For
     * example, "prefix,QUJD" decodes "QUJD". Without a comma the data is empty, so no dialog opens
     * and no reply is sent; a Base64 decode failure also returns without a reply.
     */
    private void shareImage(ActionInfo actionInfo, ResultCallBack callBack) {
        String imageUrl = actionInfo.getParam().optString("imgUrl");
        String[] parts = imageUrl.split(",");

        String data;
        if (parts.length > 1) {
            data = parts[1];
        } else {
            data = "";
        }

        if (!data.isEmpty()) {
            byte[] imageBytes = null;
            try {
                imageBytes = Base64.decode(data, 0);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            // The dialog reports success as a boolean, which becomes code 0 or -1 in the JSON sent
            // back to the page.
            DialogImageShareFragment.Companion.show(getChildFragmentManager(), bitmap, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {
                    ApiResponse<Object> apiResponse;
                    if (aBoolean) {
                        apiResponse = new ApiResponse<>(0, "success", "分享成功");
                    } else {
                        apiResponse = new ApiResponse<>(-1, "error", "分享失败");
                    }
                    String result = new Gson().toJson(apiResponse);
                    respondOnUiThread(result, callBack);
                    return null;
                }
            });
        }
    }

    /**
     * 分享链接
     *
     * @param actionInfo action 信息
     * @param callBack   native 响应
     */
    private void shareLink(final ActionInfo actionInfo, final ResultCallBack callBack) {
        // optString returns an empty string for a missing key, so these four values are never
        // null.
        final String title = actionInfo.getParam().optString("title");

        final String desc = actionInfo.getParam().optString("desc");

        final String link = actionInfo.getParam().optString("link");

        final String imageUrl = actionInfo.getParam().optString("imgUrl");
        ShareDialog.Companion companion = ShareDialog.Companion;
        // The first function builds the web-page share request. When imgUrl is empty, the
        // thumbnail falls back to the launcher icon bitmap; otherwise the URL string is passed as
        // the thumbnail.
        companion.show(getActivity(), WebPageBuilder.class, new Function1<WebPageBuilder, ShareAction>() {
            @Override
            public ShareAction invoke(WebPageBuilder request) {
                request.url(link).title(title).description(desc);
                if (TextUtils.isEmpty(imageUrl)) {
                    request.thumb(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                } else {
                    request.thumb(imageUrl);
                }
                return request.build();
            }
        }, new Function1<ShareDialog<WebPageBuilder>, Unit>() {
            @Override
            public Unit invoke(ShareDialog<WebPageBuilder> dialog) {
                List<SharePlatform> platforms = new ArrayList<>();
                platforms.add(SharePlatform.COPY_LINK);
                dialog.extraShare(platforms, new Function1<SharePlatform, Unit>() {
                    @Override
                    public Unit invoke(SharePlatform sharePlatform) {
                        //复制到剪切板
                        ClipboardUtils.copyText(getString(R.string.cafe_app_name), link);
                        ToastUtils.showShort("复制成功");
                        dialog.dismiss();
                        return null;
                    }
                });
                dialog.setGetShareMessageCallBack(new Function0<MXMessage>() {
                    @Override
                    public MXMessage invoke() {
                        MXMessage mxMessage = MXSdk.createTextMessage(link);
                        return mxMessage;
                    }
                });

                // A successful share closes the dialog; a failed share leaves it open so another
                // platform can be tried. Either outcome is reported to the page.
                dialog.setOnShareResultListener(new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        ApiResponse<Object> apiResponse;
                        if (aBoolean) {
                            apiResponse = new ApiResponse<>(0, "success", "分享成功");
                            dialog.dismiss();
                        } else {
                            apiResponse = new ApiResponse<>(-1, "error", "分享失败");
                        }
                        String result = new Gson().toJson(apiResponse);
                        respondOnUiThread(result, callBack);
                        return null;
                    }
                });
                return null;
            }
        });
    }

    /**
     * templateId must be a string holding a long. On failure the method returns silently, with no
     * reply to the page. The picker opens at the current time.
     */
    private void pickStartDate(ActionInfo actionInfo) {
        Long templateId = null;
        try {
            templateId = Long.parseLong((String) actionInfo.getParam().get("templateId"));
        } catch (Exception e) {
            e.printStackTrace();

        }
        if (templateId == null) {
            return;
        }
        final Long finalTemplateId = templateId;
        YMDPickerDialogFragment.Companion ymdPickerDialogFragment = YMDPickerDialogFragment.Companion;
        ymdPickerDialogFragment.show(getChildFragmentManager(), "开始时间", System.currentTimeMillis(), new Function3<String, String, String, Unit>() {
            @Override
            public Unit invoke(String year, String month, String day) {
                // Joins the picker's three strings with hyphens exactly as given, so any zero
                // padding depends on the picker.
                String startDate = String.format("%s-%s-%s", year, month, day);
                // The created plan id comes back through the getCreatedPlanId observer set up in
                // observeViewModel, which opens the plan detail.
                mViewModel.createPlanFromTemplate(finalTemplateId, startDate);
                return null;
            }
        });
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.fragment_hybrid;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            hasBar = getArguments().getBoolean("hasBar", false);
            title = getArguments().getString("title", "");
            webUrl = getArguments().getString("mWebUrl", "");
            moreType = getArguments().getInt("moreType", 0);
            needTransparent = getArguments().getBoolean("needTransparent", false);
            postData = getArguments().getString("extra_post_data");
        }

        // In transparent mode, content draws under the status bar. The bar starts fully clear, and
        // its height is 44dp plus the status bar height; fitsSystemWindows on the bar keeps its
        // icons below the status bar.
        if (needTransparent) {
            mBinding.getRoot().setFitsSystemWindows(false);
            updateTitleBarAlpha(0);
            //处理顶部空白占位区域高度
            FrameLayout.LayoutParams titleBarLayoutParams = (FrameLayout.LayoutParams) mBinding.includedTitle.getRoot().getLayoutParams();
            titleBarLayoutParams.height = SizeUtils.dp2px(44.0F) + BarUtils.getStatusBarHeight();
            mBinding.includedTitle.getRoot().setLayoutParams(titleBarLayoutParams);
            mBinding.includedTitle.getRoot().setFitsSystemWindows(true);
        } else {
            // In opaque mode, passing exactly 44dp gives alpha 1, a fully solid bar. When a bar is
            // shown, the web view and the empty view are pushed down 44dp so the bar does not
            // cover them.
            mBinding.getRoot().setFitsSystemWindows(true);
            mBinding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_F5F6F7));
            updateTitleBarAlpha(SizeUtils.dp2px(44.0F));
            if (hasBar) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.webView.getLayoutParams();
                layoutParams.topMargin = SizeUtils.dp2px(44.0F);
                mBinding.webView.setLayoutParams(layoutParams);

                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mBinding.includedEmpty.getRoot().getLayoutParams();
                layoutParams1.topMargin = SizeUtils.dp2px(44.0F);
                mBinding.includedEmpty.getRoot().setLayoutParams(layoutParams1);
            }
        }

        mBinding.setViewModel(mViewModel);
        mBinding.setEnabled(hasBar);
        mBinding.setPageTitle(title);
        mBinding.setClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onToolbarClick(view);
            }
        });
        // Only moreType 1 shows the upload icon. INVISIBLE rather than GONE keeps the button's
        // space in the layout.
        if (moreType == 1) {
            mBinding.includedTitle.helpButton.setImageResource(R.drawable.ic_upload);
            mBinding.includedTitle.helpButton.setVisibility(View.VISIBLE);
        } else {
            mBinding.includedTitle.helpButton.setVisibility(View.INVISIBLE);
        }

        // The scroll listener needs API 23. On older devices a transparent bar keeps its initial
        // alpha. needTransparent is checked on every scroll event, not captured at registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (needTransparent) {
                        updateTitleBarAlpha(scrollY);
                    }
                }
            });
        }

        loadUrl(webUrl);
        observeViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so that the visible fragment's web view is the one held in
        // WebViewHolder and receives JavaScript actions.
        bindWebView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the web view after the default handling.
        mBinding.webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The binding can be null when no view was ever created, so the web view is released only
        // when it exists.
        if (mBinding != null) {
            mBinding.webView.release2();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs only when the fragment becomes visible again through hide or show. It rebinds the
        // web view and tells the page after a delay.
        if (!hidden) {
            scheduleNotifyPageShow();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onJsAction(String paramsJson, final ResultCallBack callBack) {
        Logger2.debug("onJsAction");
        BaseInfo baseInfo = new BaseInfo(paramsJson);
        if ("custom".equals(baseInfo.getFuncname())) {
            final ActionInfo actionInfo = new ActionInfo(baseInfo);
            switch (actionInfo.getAction()) {
                case 1://退出登录
                    UserManager.Companion.getInstance().logout();
                    break;
                case 2://分享链接
                    shareLink(actionInfo, callBack);
                    break;
                case 3://新页面打开链接
                    openNativeWeb(actionInfo);
                    break;
                case 9://点击返回
                    if (getActivity() instanceof NativeWebActivity) {
                        getActivity().finish();
                    }
                    break;
                case 13://打开计划任务
                    openTaskOfPlan(actionInfo, callBack);
                    break;
                case 6://开始时间拾取
                    pickStartDate(actionInfo);
                    break;
                case 10://打开系统浏览器
                    openLink(actionInfo);
                    break;
                case 16://跳转聊天
                    openChat(actionInfo, callBack);
                    break;
                case 12://分享图片
                    // Storage permissions are requested before decoding the image. If either is
                    // denied, a toast is shown and the page gets no reply.
                    PermissionX.init(this).permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").request(new RequestCallback() {
                        @Override
                        public void onResult(boolean isAllGranted, @NonNull List<String> successPermissions, @NonNull List<String> failurePermissions) {
                            if (isAllGranted) {
                                shareImage(actionInfo, callBack);
                            } else {
                                ToastUtils.showShort("存储权限未授予");
                            }
                        }
                    });

                    break;

                default:
                    mViewModel.handleJsAction(getActivity(), paramsJson, callBack);
                    break;
            }
        }
    }

    /**
     * Serialises a ClickAndroidBack with result 1, then parses it back into a HashMap, because
     * nativeToJsUseJSON takes a map. Gson reads untyped numbers as Double, so the page receives
     * 1.0. The event name is the class's simple name.
     */
    public void notifyAndroidBack() {
        ClickAndroidBack back = new ClickAndroidBack(new ClickAndroidBack.ResultBean(1));
        String fromObject = new GsonBuilder().create().toJson(back);

        Gson gson = new Gson();
        HashMap<String, Object> mHashMap = gson.fromJson(fromObject, HashMap.class);
        ActivitySDK.getInstance().nativeToJsUseJSON(ClickAndroidBack.class.getSimpleName(), mHashMap);
    }

    /**
     * Returns true when it consumed the back press by going back in web history. For a POST-loaded
     * page whose current URL is baseUrl followed by "?", it returns false so the caller hands the
     * press to the activity instead of going back.
     */
    public boolean goBackInWebView() {
        if (mBinding.webView.canGoBack()) {
            if (postData != null && mBinding.webView.baseUrl != null) {
                if (mBinding.webView.getUrl() != null) {
                    if (mBinding.webView.getUrl().startsWith(mBinding.webView.baseUrl + "?")) {
                        return false;
                    }
                }
            }
            mBinding.webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rebinds first, then after 500 ms reports the current URL to the bridge as finished and calls
     * the page's pageDidShow. notifyPageShow does the same two steps immediately, without
     * rebinding.
     */
    public void scheduleNotifyPageShow() {
        bindWebView();
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                WebViewBridgeManager.getInstance().onPageFinished(mBinding.webView, mBinding.webView.getUrl());
                mBinding.webView.evaluateJavascript("javascript:pageDidShow()", null);
            }
        }, 500L);
    }

    @Override
    public void onReceivedError2() {
        updateTitleBarAlpha(SizeUtils.dp2px(44.0F));
        mViewModel.showErrorView(R.color.color_F5F6F7, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                updateTitleBarAlpha(SizeUtils.dp2px(needTransparent ? 0.0F : 44.0F));
                mViewModel.showContentView();
                if (webUrl != null) {
                    loadUrl(webUrl);
                }
                return null;
            }
        });
    }

    @Override
    public void onReceiveTitle(WebView view, String title) {
        // The page's own title is used only when no title came in the arguments.
        if (this.title == null || this.title.isEmpty()) {
            mBinding.setPageTitle(title);
        }
    }

    public void notifyPageShow() {
        WebViewBridgeManager.getInstance().onPageFinished(mBinding.webView, mBinding.webView.getUrl());
        mBinding.webView.evaluateJavascript("javascript:pageDidShow()", null);
    }

}
