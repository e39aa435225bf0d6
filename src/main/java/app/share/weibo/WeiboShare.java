/*
 * Shares text, images or web pages to Sina Weibo through the Weibo SDK. init registers the app and
 * must run before share, which stores the task, checks that the Weibo app is installed and
 * dispatches on the task type. The image and web page paths try a source in order (image URL,
 * in-memory bitmap, then file path). They either send at once or wait on an asynchronous load or a
 * storage permission request, whose callbacks finish the message and send it. The outcome returns
 * through the WbShareCallback methods once handleResult passes the SDK the returned intent.
 */
package app.share.weibo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import com.wellevia.share.core.ShareManager;

import app.image.DebugLog;
import app.image.ImageCompressor;
import app.image.ImageUtils2;
import com.tortatix.permission.newapi.PermissionUtil;
import app.share.params.ShareHelper;
import app.share.params.ShareParam;
import image.loader.ImageTask;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 新浪微博分享工具
 */
public class WeiboShare implements ShareHelper.ShareInitializer, WbShareCallback {

    /**
     * Set in init; every ShareManager report in this class goes to this activity.
     */
    public Activity activity;
    /**
     * share uses this without a null check, so init must run first; handleResult instead just
     * finishes the share when it is null.
     */
    public IWBAPI wbApi;

    /**
     * The task currently being shared; the share methods and permission callbacks read it, so each
     * share call replaces it.
     */
    public ImageTask shareParams = null;

    @Override
    public void init(Activity context, Map<String, ShareParam> shareParams) {
        this.activity = context;
        AuthInfo authInfo = null;

        // An absent or empty app key reports a failed share with an empty message.
        ShareParam appIdParam = shareParams.get("Weibo_AppKey");
        if (appIdParam != null && !TextUtils.isEmpty(appIdParam.getValue())) {
            String appId = appIdParam.getValue();
            String redirectUrl = "https://api.weibo.com/oauth2/default.html";
            authInfo = new AuthInfo(context, appId, redirectUrl, null);
        } else {
            ShareManager.INSTANCE.failShare(activity, "");
        }

        wbApi = WBAPIFactory.createWBAPI(context);
        wbApi.registerApp(context, authInfo);
    }

    /**
     * Hands the intent back to the SDK so it can report through this object's WbShareCallback
     * methods; a null intent or an API not yet created just finishes the share.
     */
    public void handleResult(Intent intent) {
        if (intent != null && wbApi != null) {
            wbApi.doResultIntent(intent, this);
        } else {
            ShareManager.INSTANCE.finishShare(activity);
        }
    }

    /**
     * Stored before anything else so the share methods and their callbacks can read the task.
     */
    public void share(ImageTask task) {
        this.shareParams = task;

        // Without the Weibo app installed the share fails at once with an empty message.
        if (!wbApi.isWBAppInstalled()) {
            ShareManager.INSTANCE.failShare(activity, "");
            return;
        }

        // Type 101 shares text, 102 an image and 103 a web page; any other type sends nothing and
        // reports nothing.
        switch (shareParams.getType()) {
            case 101:
                shareText();
                break;
            case 102:
                shareImage();
                break;
            case 103:
                shareWebpage();
                break;
        }
    }

    /**
     * The page object is attached to the message only after its thumbnail bytes are set, so each
     * path sends a complete message.
     */
    private void shareWebpage() {
        // A missing web page URL fails the share before any message is built.
        if (TextUtils.isEmpty(shareParams.getWebpageUrl())) {
            ShareManager.INSTANCE.failShare(activity, "分享链接不能为空！");
            return;
        }

        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();

        // 写入text
        TextObject textObject = new TextObject();
        textObject.text = shareParams.getText();
        weiboMultiMessage.textObject = textObject;

        // 写入网页
        final WebpageObject mediaObject = new WebpageObject();
        mediaObject.actionUrl = shareParams.getWebpageUrl();
        mediaObject.description = shareParams.getDescription();
        mediaObject.title = shareParams.getTitle();

        // The image URL is tried first and loaded asynchronously through ThumbCallback, then the
        // task's bitmap, then a file path read after storage permission; with none of these the
        // share fails.
        if (!TextUtils.isEmpty(shareParams.getImageUrl())) {
            ImageUtils2.loadBitmap(shareParams.getImageUrl(), new ThumbCallback(this, mediaObject, weiboMultiMessage));
        } else if (shareParams.getBitmap() != null) {
            try {
                // Compressed within 32 * 1024 = 32768 bytes and 500 by 500 bounds, the same values
                // OnThumbLoaded uses.
                mediaObject.thumbData = ImageCompressor.compressScaled(shareParams.getBitmap(), 32 * 1024, 500, 500);
                weiboMultiMessage.mediaObject = mediaObject;
                sendMessage(weiboMultiMessage);
            } catch (Exception e) {
                ShareManager.INSTANCE.failShareWithException(activity, "", e);
            }
        } else if (!TextUtils.isEmpty(shareParams.getFilePath())) {
            withStoragePermission(new PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    try {
                        // The file is read through the application context of the stored activity.
                        mediaObject.thumbData = ImageCompressor.compressFromPath(getActivity(WeiboShare.this).getApplicationContext(), shareParams.getFilePath(), 32 * 1024, 500, 500);
                        weiboMultiMessage.mediaObject = mediaObject;
                        sendMessage(weiboMultiMessage);
                    } catch (Exception e) {
                        ShareManager.INSTANCE.failShareWithException(activity, "", e);
                    }
                }
            });
        } else {
            ShareManager.INSTANCE.failShare(activity, "图片不存在！");
        }
    }

    /**
     * Sources are tried in the same order as for web pages, and the image object is attached only
     * once its data or path is set.
     */
    private void shareImage() {
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();

        // 写入text
        TextObject textObject = new TextObject();
        textObject.text = shareParams.getText();
        weiboMultiMessage.textObject = textObject;

        // 写入图片
        final ImageObject imageObject = new ImageObject();
        imageObject.title = shareParams.getTitle();
        imageObject.description = shareParams.getDescription();

        if (!TextUtils.isEmpty(shareParams.getImageUrl())) {
            // The loaded bitmap is compressed, attached and sent by OnImageLoaded on the main
            // thread.
            ImageUtils2.loadBitmap(shareParams.getImageUrl(), new ImageCallback(this, imageObject, weiboMultiMessage));
        } else if (shareParams.getBitmap() != null) {
            try {
                // The limit is 10 * 1024 * 1024 = 10485760 bytes, matching OnImageLoaded; a
                // compression error fails the share with a message.
                imageObject.imageData = ImageCompressor.compressToLimit(shareParams.getBitmap(), 10 * 1024 * 1024);
                weiboMultiMessage.imageObject = imageObject;
                sendMessage(weiboMultiMessage);
            } catch (Exception e) {
                ShareManager.INSTANCE.failShareWithException(activity, "图片不合法！", e);
            }
        } else if (!TextUtils.isEmpty(shareParams.getFilePath())) {
            // From API level 30 (Android R) on, the file is decoded here after storage permission.
            // Below it, the path is handed to the SDK as imagePath with no permission request.
            if (isAndroidR()) {
                withStoragePermission(new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        try {
                            // Decoded with 1080 and 720 as size arguments, then set through
                            // setImageData instead of the compressor used on the other paths.
                            Bitmap bitmap = ImageUtils2.loadScaledBitmap(getActivity(WeiboShare.this), shareParams.getFilePath(), 1080, 720);
                            imageObject.setImageData(bitmap);
                            weiboMultiMessage.imageObject = imageObject;
                            sendMessage(weiboMultiMessage);
                        } catch (Exception e) {
                            ShareManager.INSTANCE.failShareWithException(activity, "图片不合法！", e);
                        }
                    }
                });
            } else {
                imageObject.imagePath = shareParams.getFilePath();
                weiboMultiMessage.imageObject = imageObject;
                sendMessage(weiboMultiMessage);
            }
        } else {
            ShareManager.INSTANCE.failShare(activity, "图片不存在！");
        }
    }

    /**
     * Text shares need no loading or permission and are sent straight away.
     */
    private void shareText() {
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();

        TextObject textObject = new TextObject();
        textObject.text = shareParams.getText();
        textObject.title = shareParams.getTitle();
        weiboMultiMessage.textObject = textObject;
        sendMessage(weiboMultiMessage);
    }

    /**
     * Every share path ends in this single call.
     */
    private void sendMessage(WeiboMultiMessage weiboMultiMessage) {
        wbApi.shareMessage(weiboMultiMessage, false);
    }

    private boolean isAndroidR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Requests only WRITE_EXTERNAL_STORAGE, with empty hint texts. The continuation runs only when
     * that permission is in the granted list; otherwise the share fails with a message naming the
     * permission.
     */
    private void withStoragePermission(final PermissionCallback callback) {
        String[] hint = new String[]{"", "", ""};
        LinkedHashMap<String, String> requestPermissionMap = new LinkedHashMap<String, String>();
        requestPermissionMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "");

        PermissionUtil.requestPermission(activity, true, hint, requestPermissionMap, new PermissionUtil.PermissionCallback() {
            @Override
            public void onPermissionResult(List<String> granted, List<String> cancelled, List<String> blocked) {
                if (granted.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    callback.onPermissionGranted();
                } else {
                    ShareManager.INSTANCE.failShare(getActivity(WeiboShare.this), Manifest.permission.WRITE_EXTERNAL_STORAGE + "被拒绝！");
                }
            }
        });
    }

    /**
     * Continuation run once storage permission has been granted.
     */
    public interface PermissionCallback {
        public void onPermissionGranted();
    }

    /**
     * These static accessors let the separate callback and Runnable classes reach the activity,
     * the private sendMessage and the task.
     */
    public static Activity getActivity(WeiboShare share) {
        return share.activity;
    }

    public static void postMessage(WeiboShare share, WeiboMultiMessage message) {
        share.sendMessage(message);
    }

    public static ImageTask getShareParams(WeiboShare share) {
        return share.shareParams;
    }

    @Override
    public void onCancel() {
        // A share cancelled in the SDK finishes the share.
        ShareManager.INSTANCE.finishShare(activity);
    }

    @Override
    public void onComplete() {
        ShareManager.INSTANCE.cancelShareOnBack(activity);
    }

    /**
     * Reports the failure as "code : message", or with an empty message when uiError is null, then
     * logs a separate string that also holds the error detail.
     */
    @Override
    public void onError(UiError uiError) {
        String msg = "";
        if (uiError != null) {
            msg += uiError.errorCode + " : " + uiError.errorMessage;
        }
        ShareManager.INSTANCE.failShare(activity, msg);

        String errorInfo = "onError";
        if (uiError != null) {
            errorInfo += uiError.errorDetail + " " + uiError.errorMessage + " " + uiError.errorCode;
        }
        DebugLog.logError(errorInfo);
    }
}
