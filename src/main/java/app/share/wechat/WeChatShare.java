/*
 * Sends text, images or web links to WeChat through its OpenSDK. init must run first: it keeps the
 * activity, reads the app id from the shared config and registers the API. share then stores the
 * ShareData and branches on its type. Image and webpage shares take their picture from a URL, a
 * bitmap or a file path, in that order. The URL is loaded asynchronously and comes back through
 * ImageCallback or WebpageCallback; the file path waits for a storage permission callback. Sending
 * paths end in sendMessage, and failures are reported through ShareManager.
 */
package app.share.wechat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.tortatix.permission.newapi.PermissionUtil;
import app.image.ImageCompressor;
import app.image.ImageUtils2;
import app.share.params.ShareData;
import app.share.params.ShareHelper;
import app.share.params.ShareParam;

import com.wellevia.share.core.ShareManager;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WeChatShare implements ShareHelper.ShareInitializer {

    /**
     * Created in init; share calls it directly, so share must not run before init.
     */
    public IWXAPI api;
    /**
     * Empty until init finds a Wechat_AppId entry with a non-empty value.
     */
    public String appId = "";
    public Activity activity = null;
    /**
     * Replaced by each share call and read later by the asynchronous callbacks, which use whatever
     * ShareData is current when they run.
     */
    public ShareData shareData = null;

    @Override
    public void init(Activity activity1, Map<String, ShareParam> config) {
        activity = activity1;
        // config must not be null. A missing or empty entry reports a failure, and the API below
        // is still created with whatever appId holds.
        ShareParam idAppId = config.get("Wechat_AppId");
        if (idAppId != null && !TextUtils.isEmpty(idAppId.getValue())) {
            appId = idAppId.getValue();
        } else {
            ShareManager.INSTANCE.failShare(activity, "");
        }
        api = WXAPIFactory.createWXAPI(activity1, appId);
        api.registerApp(appId);
    }

    public void share(ShareData event) {
        shareData = event;
        // This check comes before any type branch, so nothing is attempted without the WeChat app
        // on the device.
        if (!api.isWXAppInstalled()) {
            ShareManager.INSTANCE.failShare(activity, "");
            return;
        }
        // Any type other than these three returns with neither a send nor a failure report.
        switch (shareData.getType()) {
            case 103:
                shareWebpage();
                break;
            case 101:
                shareText();
                break;
            case 102:
                shareImage();
                break;
            default:
                break;
        }
    }

    private void shareWebpage() {
        // Fails only when both title and description are empty; either one alone is enough.
        if (TextUtils.isEmpty(shareData.getTitle()) && TextUtils.isEmpty(shareData.getDescription())) {
            ShareManager.INSTANCE.failShare(activity, "");
            return;
        }
        if (TextUtils.isEmpty(shareData.getWebpageUrl())) {
            ShareManager.INSTANCE.failShare(activity, "");
            return;
        }

        final WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareData.getWebpageUrl();

        // Sources are tried in order: image URL, then bitmap, then file path, and the first one
        // present wins. A share with both a URL and a bitmap loads the URL and ignores the bitmap.
        if (!TextUtils.isEmpty(shareData.getImageUrl())) {
            // Returns before the image arrives; WebpageCallback finishes the share on the main
            // thread.
            ImageUtils2.loadBitmap(shareData.getImageUrl(), new WebpageCallback(this, webpageObject));
        } else if (shareData.getBitmap() != null) {
            byte[] thumbData = null;
            try {
                // A webpage carries only a thumbnail. Any exception from compressing or sending is
                // reported as a failure.
                thumbData = ImageCompressor.compressScaled(shareData.getBitmap(), 32768, 500, 500);
                this.sendMessage(webpageObject, "webpage", thumbData);
            } catch (Exception e) {
                ShareManager.INSTANCE.failShareWithException(activity, "", e);
            }
        } else if (!TextUtils.isEmpty(shareData.getFilePath())) {
            // The rationale strings and the permission description are all empty.
            String[] permissionRationale = {"", "", ""};
            LinkedHashMap<String, String> permissionMap = new LinkedHashMap<>();
            permissionMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "");
            PermissionUtil.requestPermission(activity, true, permissionRationale, permissionMap, new PermissionUtil.PermissionCallback() {
                @Override
                public void onPermissionResult(List<String> success, List<String> unsuccessful, List<String> denied) {
                    // Only a grant of the storage permission continues; any other result reports
                    // the denial message.
                    if (success.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        try {
                            byte[] thumbData = ImageCompressor.compressFromPath(activity.getApplicationContext(), shareData.getFilePath(), 32768, 500, 500);
                            sendMessage(webpageObject, "webpage", thumbData);
                        } catch (Exception e) {
                            ShareManager.INSTANCE.failShareWithException(activity, "", e);
                        }
                    } else {
                        ShareManager.INSTANCE.failShare(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE + "被拒绝！");
                    }
                }
            });
        } else {
            ShareManager.INSTANCE.failShare(activity, "图片不存在！");
        }
    }

    /**
     * The text is sent as is, with no thumbnail, and sendMessage also copies it into the
     * description.
     */
    private void shareText() {
        WXTextObject textObject = new WXTextObject();
        textObject.text = shareData.getText();
        sendMessage(textObject, "text", null);
    }

    /**
     * Uses the same source order as shareWebpage. Here the bitmap path sends the full image bytes
     * plus a thumbnail, and the file path sends a content URI instead of bytes.
     */
    private void shareImage() {
        WXImageObject imageObject = new WXImageObject();
        if (!TextUtils.isEmpty(shareData.getImageUrl())) {
            ImageUtils2.loadBitmap(shareData.getImageUrl(), new ImageCallback(this, imageObject));
        } else if (shareData.getBitmap() != null) {
            try {
                byte[] imageData = ImageCompressor.compressToLimit(shareData.getBitmap(), 10485760);
                byte[] thumbData = ImageCompressor.compressScaled(shareData.getBitmap(), 32768, 500, 500);
                imageObject.imageData = imageData;
                sendMessage(imageObject, "img", thumbData);
            } catch (Exception e) {
                ShareManager.INSTANCE.failShareWithException(activity, "", e);
            }
        } else if (!TextUtils.isEmpty(shareData.getFilePath())) {
            String[] permissionRationale = {"", "", ""};
            LinkedHashMap<String, String> permissionMap = new LinkedHashMap<>();
            permissionMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "");
            PermissionUtil.requestPermission(activity, true, permissionRationale, permissionMap, new PermissionUtil.PermissionCallback() {
                @Override
                public void onPermissionResult(List<String> success, List<String> unsuccessful, List<String> denied) {
                    if (success.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        try {
                            // The image travels as a content URI string, so WeChat reads the file
                            // itself; only the thumbnail is compressed here.
                            String mediaUri = WeChatShare.this.createFileUri(activity, shareData.getFilePath());
                            byte[] thumbData = ImageCompressor.compressFromPath(activity.getApplicationContext(), shareData.getFilePath(), 32768, 500, 500);
                            imageObject.imagePath = mediaUri;
                            sendMessage(imageObject, "img", thumbData);
                        } catch (Exception e) {
                            ShareManager.INSTANCE.failShareWithException(activity, "", e);
                        }
                    } else {
                        ShareManager.INSTANCE.failShare(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE + "被拒绝！");
                    }
                }
            });
        } else {
            ShareManager.INSTANCE.failShare(activity, "图片不存在！");
        }
    }

    /**
     * Builds the message and request for all three share types; type chooses the description
     * source and prefixes the transaction id.
     */
    private void sendMessage(WXMediaMessage.IMediaObject mediaObject, String type, byte[] thumbData) {
        final WXMediaMessage msg = new WXMediaMessage(mediaObject);
        msg.title = shareData.getTitle();
        // For text shares the description is the text itself; the other types use the description
        // field.
        if (TextUtils.equals("text", type)) {
            msg.description = shareData.getText();
        } else {
            msg.description = shareData.getDescription();
        }
        msg.messageExt = shareData.getMessageExt(); // 用户自定义的扩展参数
        msg.thumbData = thumbData;

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // For example, type "img" at millisecond count 1234 gives the transaction "img1234".
        req.transaction = createTransaction(type);
        req.message = msg;

        // Scene 1 targets the timeline and 0 a single chat. Any other value reports a failure and
        // leaves req.scene unset before sendReq.
        if (shareData.getScene() == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (shareData.getScene() == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            ShareManager.INSTANCE.failShare(activity, "");
        }

        api.sendReq(req);
    }

    private String createTransaction(String type) {
        // A null type would give just the timestamp, but every caller shown passes "text", "img"
        // or "webpage".
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private String createFileUri(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        // The authority is the package name plus ".onesharefileprovider"; getUriForFile needs a
        // FileProvider declared under exactly that authority.
        String authority = String.format("%s.onesharefileprovider", activity.getPackageName());
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        // Grants read access to the com.tencent.mm package so WeChat can open the URI.
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    // 供图片加载回调任务访问
    public static Activity getActivity(WeChatShare share) {
        return share.activity;
    }

    /**
     * Entry point for the success tasks: they are separate classes and cannot call the private
     * sendMessage.
     */
    public static void dispatchMessage(WeChatShare share, WXMediaMessage.IMediaObject mediaObject, String type, byte[] thumbData) {
        share.sendMessage(mediaObject, type, thumbData);
    }
}
