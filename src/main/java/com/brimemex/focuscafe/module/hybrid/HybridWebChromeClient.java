/*
 * Handles a WebView's browser-side requests for an activity: fullscreen video, new windows, page
 * titles and file inputs. Fullscreen video goes into a rotated holder laid over the window's decor
 * view and is removed again on hide. A page that opens a new window gets a separate WebView that
 * passes every URL it is asked to load to an external app. For a file input, a storage permission
 * check leads to a gallery chooser, with a camera entry for image types. The picked file reaches
 * the page only when the host activity forwards its onActivityResult here, so the pending callback
 * waits in a field between the two steps.
 */
package com.brimemex.focuscafe.module.hybrid;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.brimemex.focuscafe.R;
import com.blankj.utilcode.util.ToastUtils;
import com.tortatix.permission.newapi.PermissionUtil;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import app.common.CameraCapture;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class HybridWebChromeClient extends WebChromeClient {
    /**
     * Request code for the chooser; onActivityResult ignores any other code, so the host must
     * forward results with this code unchanged.
     */
    public static final int FILE_CHOOSER_REQUEST_CODE = 10000;
    public static final String TAG = "HybridWebChromeClient";
    /**
     * fullscreenHolder, customView and customViewCallback are set together while a fullscreen view
     * is shown; customView returns to null on hide and acts as the flag for whether fullscreen is
     * active.
     */
    public FrameLayout fullscreenHolder;
    public View customView;
    public CustomViewCallback customViewCallback;

    public FragmentActivity activity;
    /**
     * Pending file-input callbacks: uploadMessage for the single-Uri legacy entry and
     * uploadMessageArray for onShowFileChooser; each is set to null once answered, so it is
     * answered only once.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageArray;
    public TitleListener titleListener;

    public HybridWebChromeClient(FragmentActivity activity, TitleListener titleListener) {
        this.activity = activity;
        this.titleListener = titleListener;
    }

    @NonNull
    private Intent createPickIntent(String acceptType) {
         String mineType = TextUtils.isEmpty(acceptType) ? "image/*" : acceptType;
         Intent intent = new Intent(Intent.ACTION_PICK,null);
         intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,mineType);
         return intent;
    }


    /**
     * Container for the fullscreen view; onTouchEvent returning true consumes any touch its
     * children leave unhandled, so such touches do not fall through to the page below.
     */
    public static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Returns an empty full-size frame, so a blank area shows while a video is loading.
     */
    @Override
    public View getVideoLoadingProgressView() {
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    private void setSystemBarsVisible(boolean visible) {
        BarUtils.setStatusBarVisibility(activity, visible);
        BarUtils.setNavBarVisibility(activity, visible);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        showCustomView(view, callback);
    }

    /**
     * Places the video in a new holder on the decor view, hides status and navigation bars, and
     * keeps the callback for exitFullscreen.
     */
    private void showCustomView(View view, CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        View decorView = activity.getWindow().getDecorView();
        fullscreenHolder = new FullscreenHolder(activity);
        fullscreenHolder.addView(view,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        // Width and height are swapped, then the holder is centered and rotated 90 degrees about
        // its center: on a 1080x2340 portrait screen it is laid out 2340 wide and 1080 tall and,
        // once rotated, covers the 1080x2340 screen in landscape.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth());
        layoutParams.gravity = Gravity.CENTER;
        decor.addView(fullscreenHolder, layoutParams);
        fullscreenHolder.setRotation(90f);
        customView = view;
        setSystemBarsVisible(false);
        customViewCallback = callback;
    }

    @Override
    public void onHideCustomView() {
        exitFullscreen();
    }

    /**
     * Undoes showCustomView; with no view shown it returns at once, so repeated hide calls do
     * nothing.
     */
    private void exitFullscreen() {
        if (customView == null) {
            return;
        }
        setSystemBarsVisible(true);

        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        decor.removeView(fullscreenHolder);
        fullscreenHolder = null;
        customView = null;
        // The callback is told last, after the holder has left the decor view and the fields are
        // cleared, so a show request arriving from that call finds no view and is accepted.
        customViewCallback.onCustomViewHidden();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

        // Answers window.open and similar requests with a new WebView whose client never loads
        // anything itself.
        WebView newWebView = new WebView(view.getContext());
        newWebView.setWebViewClient(new WebViewClient() {

            // Both overloads behave the same; returning true stops the new WebView from loading
            // the URL, and a URL no app can open is only logged.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w(TAG, "No activity to handle url", e);
                }
                return true;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w(TAG, "No activity to handle url", e);
                }
                return true;
            }
        });
        // resultMsg carries a WebViewTransport; setting the new WebView on it and sending the
        // message hands the window back to WebView, and returning true reports that a window was
        // created.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (this.titleListener != null) {
            this.titleListener.onReceiveTitle(view,title);
        }
    }

    /**
     * 处理在web页面中点击input 标签中添加了type=file属性后点击后所弹出的文件夹选择器
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams){
        // The callback is stored before the asynchronous permission request; on grant
        // launchFileChooser runs, on denial the callback gets null so the page's file input
        // finishes with no file.
        uploadMessageArray = filePathCallback;
        PermissionX.init(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            launchFileChooser(webView,filePathCallback,fileChooserParams);
                        } else {
                            // Null tells WebView the pick was cancelled; clearing the field keeps
                            // onActivityResult from answering the callback a second time.
                            if (HybridWebChromeClient.this.uploadMessageArray != null) {
                                HybridWebChromeClient.this.uploadMessageArray.onReceiveValue(null);
                                HybridWebChromeClient.this.uploadMessageArray = null;
                            }

                            ToastUtils.showShort("存储权限未授予");
                        }
                    }
                });
        // Returning true tells WebView this client has taken filePathCallback and will invoke it.
        return true;
    }



    // 旧版单文件回调的文件选择入口
    public void openFileChooserLegacy(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Kept for onActivityResult, which answers it only while uploadMessageArray is null.
        this.uploadMessage = uploadMsg;
        Intent intent = createPickIntent(acceptType);
        Log.i(TAG, "openFileChooser: acceptType is " + acceptType);
        Log.i(TAG, "openFileChooser: capture is " + capture);
        boolean isImageType = "image/*".equals(acceptType);
        Intent camera = null;
        if (isImageType) {
            camera = CameraCapture.createCaptureIntent(activity);
        }
        startChooser(intent, camera);
    }

    /**
     * @param requestCode Activity requestCode 见{@link HybridWebChromeClient#FILE_CHOOSER_REQUEST_CODE}
     * @param resultCode Activity resultCode {@link Activity#RESULT_OK},
     *                   {@link Activity#RESULT_CANCELED}
     * @param intent 从{@link Activity#onActivityResult(int, int, Intent)}中获取
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE) {
            return;
        }
        if (uploadMessage != null || uploadMessageArray != null) {
            // result is the returned Uri only for RESULT_OK with an intent; a cancel or a result
            // without an intent gives null.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            //如果拍没有选择图片也要结束
            if (result == null) {
                // When no Uri came back, an intent pointing at CameraCapture's captured Uri
                // replaces the original, so a RESULT_OK without data gives the array path the
                // camera file; resultCode is unchanged, so a cancel still yields null there.
                intent = new Intent();
                intent.setData(CameraCapture.getCapturedUri(activity));
            }
            if (uploadMessageArray != null) {
                handleArrayResult(requestCode, resultCode, intent);
            } else {
                // The single-Uri callback gets result itself, not the replaced intent, so it
                // receives null whenever no Uri came back.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
            }
        } else {
            return;
        }
    }
    // 处理input file 标签能多选的情况
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleArrayResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE) {
            return;
        }
        // Only RESULT_OK with an intent produces URIs; every other case answers the callback with
        // null, and the callback is then cleared.
        if (uploadMessageArray != null) {
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // A multi-select returns ClipData; each item's Uri fills the array in order.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // A data string replaces any clip result: with three clip items and data also
                    // set, the page gets only the single data Uri.
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            uploadMessageArray.onReceiveValue(results);
            uploadMessageArray = null;
        }
    }

    private void launchFileChooser(WebView webView,final ValueCallback<Uri[]> filePathCallback,
                                   final WebChromeClient.FileChooserParams fileChooserParams) {
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        String acceptType = "";
        if (acceptTypes.length > 0) {
            acceptType = acceptTypes[0];
        }
        Intent intent = createPickIntent(acceptType);
        Log.i(TAG, "openFileChooser: acceptType is " + acceptType);
        Log.i(TAG, "openFileChooser: capture is " + fileChooserParams.isCaptureEnabled());
        boolean isImageType = acceptType.startsWith("image/");
        Intent camera = null;
        if (isImageType) {
            camera = CameraCapture.createCaptureIntent(activity);
        }
        startChooser(intent, camera);
    }

    /**
     * Both branches start the chooser with FILE_CHOOSER_REQUEST_CODE, which onActivityResult needs
     * in order to answer the pending callback.
     */
    private void startChooser(Intent pickIntent, Intent camera) {
        String imageFromAlbum = "";
        Intent chooser = Intent.createChooser(pickIntent, imageFromAlbum);
        if (camera != null) {
            LinkedHashMap<String,String> permissionMap = new LinkedHashMap<>();
            permissionMap.put(Manifest.permission.CAMERA,this.activity.getString(R.string.tips_permission_camera));

            String appName = this.activity.getString(R.string.cafe_app_name);
            String title = this.activity.getString(R.string.tips_permission_camera_title, appName);
            // The rationale array holds the camera title twice, then the description, each filled
            // with the app name.
            String[] grant_rationales = new String[]{title,title,this.activity.getString(R.string.tips_permission_camera_desc,appName)};
            PermissionUtil.requestPermission(this.activity,true,grant_rationales,permissionMap,
                    (grant, denied, all_no_more_show) -> {
                        Iterator iterator = grant.iterator();
                        while(iterator.hasNext()) {
                            String permission = (String)iterator.next();
                            // The camera entry is added only if CAMERA is in the granted list; the
                            // chooser is started either way, so a denial still leaves the gallery.
                            if (Manifest.permission.CAMERA.equals(permission)) {
                                // 关键点1：在弹出的选择列表中，添加拍照页
                                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
                            }
                        }
                        // 触发onActivityResult事件，让用户选择拍照或文件
                        this.activity.startActivityForResult(chooser, FILE_CHOOSER_REQUEST_CODE);
                    });

        } else {
            // 触发onActivityResult事件，让用户选择拍照或文件
            this.activity.startActivityForResult(chooser, FILE_CHOOSER_REQUEST_CODE);
        }
    }



    /**
     * Receives page titles from onReceivedTitle; HybridWebView supplies one that forwards to its
     * own listener.
     */
    public interface TitleListener {
        void onReceiveTitle(WebView webView,String title);
    }
}
