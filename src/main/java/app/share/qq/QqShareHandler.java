/*
 * Runs sharing to QQ and Qzone through the Tencent SDK and reports each outcome to ShareManager.
 * init must run first: it stores the activity and builds the Tencent instance that share and every
 * send path use. share picks a path from the task's type and scene. Images come from a URL, a
 * bitmap, a file path or an item list, and bitmaps are first written to the gallery after a
 * storage-permission request. The SDK reports results to this object as its IUiListener, and
 * handleResult must receive the activity's result intent for those callbacks to fire.
 */
package app.share.qq;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import com.wellevia.share.core.ShareManager;

import com.tortatix.permission.newapi.PermissionUtil;
import image.loader.ImageTask;
import app.image.ImageUtils2;
import app.share.params.ShareHelper;
import app.share.params.ShareParam;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QqShareHandler implements ShareHelper.ShareInitializer, IUiListener {

    /**
     * Null until init succeeds; share dereferences it directly, so share needs a successful init
     * first.
     */
    public Tencent tencent;
    /**
     * Set by share and read by every send method, including permission actions that run later.
     */
    public ImageTask shareParams = null;
    public Activity activity = null;

    @Override
    public void init(Activity context, Map<String, ShareParam> params) {
        activity = context;
        // The app id comes from the QQ_APPID entry; a missing entry or empty value ends init with
        // a failure report and leaves tencent null.
        ShareParam shareParam = params.get("QQ_APPID");
        if (shareParam == null || TextUtils.isEmpty(shareParam.getValue())) {
            ShareManager.INSTANCE.failShare(activity, "");
            return;
        }
        try {
            // The third argument is a file provider authority built from the package name, so
            // package com.example.app gives com.example.app.onesharefileprovider.
            tencent = Tencent.createInstance(shareParam.getValue(), context.getApplicationContext(), String.format("%s%s", activity.getPackageName(), ".onesharefileprovider"));
            try {
                // Looks up setIsPermissionGranted by reflection and invokes it statically with
                // true; if the class or method is absent the stack trace is printed and init still
                // counts as done.
                Class<?> clazz = Class.forName("com.tencent.tauth.Tencent");
                try {
                    Method m = clazz.getDeclaredMethod("setIsPermissionGranted", new Class[]{boolean.class});
                    m.invoke(null, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (NoSuchMethodError e) {
            // fall back when the three-argument factory is missing
            tencent = Tencent.createInstance(shareParam.getValue(), context.getApplicationContext());
        } catch (Error e1) {
            // Any other Error is logged and reported as a failure, and tencent stays null.
            Log.e("TencentShare", "qq init error");
            ShareManager.INSTANCE.failShare(activity, "该渠道暂不支持QQ分享,Tencent share init error。");
        } catch (Exception exp) {
            ShareManager.INSTANCE.failShareWithException(activity, "该渠道暂不支持QQ分享", exp);
        }


    }

    /**
     * Hands the result intent to the SDK with this object as listener, so onComplete, onError or
     * onCancel below report the outcome.
     */
    public void handleResult(Intent data) {
        Tencent.handleResultData(data, this);
    }

    public void share(ImageTask params) {
        shareParams = params;
        // Without QQ installed the share fails before the type is examined.
        if (!tencent.isQQInstalled(activity)) {
            ShareManager.INSTANCE.failShare(activity, "您还未安装QQ客户端");
            return;
        }
        // Types 101 and 104 always fail, 103 sends to QQ, and 102 goes by scene: 3 to QQ, 4 to
        // Qzone, anything else fails. Any other type returns without reporting to ShareManager.
        switch (shareParams.getType()) {
            case 101:
                ShareManager.INSTANCE.failShare(activity, "不支持纯文本分享！");
                break;
            case 102:
                if (params.getScene() == 3) {
                    shareImageToQq();
                } else if (params.getScene() == 4) {
                    // The task flag picks shareToQzone when false and publishToQzone when true.
                    sendToQzone(params.isFlag());
                } else {
                    ShareManager.INSTANCE.failShare(activity, "分享平台不存在！");
                }

                break;
            case 103:
                shareAppContent();
                break;
            case 104:
                showNotSupported();
                break;

        }
    }

    private void shareAppContent() {
        // App content and image shares to QQ use the same bundle builder and differ only in the
        // req_type value, 1 here and 5 in shareImageToQq.
        sendToQq(1);
    }

    private void shareImageToQq() {
        sendToQq(5);
    }

    /**
     * Image source order: a non-empty image URL is downloaded asynchronously, else a bitmap is
     * saved to the gallery, else the file path is used.
     */
    private void sendToQq(int shareType) {
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", shareType);
        bundle.putString("title", shareParams.getTitle());
        bundle.putString("summary", shareParams.getDescription());
        bundle.putString("targetUrl", shareParams.getWebpageUrl());
        bundle.putString("appName", shareParams.getAppName());

        if (!TextUtils.isEmpty(shareParams.getImageUrl())) {
            ImageUtils2.loadBitmap(shareParams.getImageUrl(), new ShareImageCallback(this,bundle));
        } else if (shareParams.getBitmap() != null) {
            shareWithBitmap(bundle, shareParams.getBitmap());
        } else {
            try {
                // A null file path makes the File constructor throw, which the catch below
                // reports; a missing file has length 0 and passes on unchanged.
                File shareFile = new File(shareParams.getFilePath());
                // 5 * 1024 * 1024 is 5,242,880 bytes; a 6 MB file is compressed, its new path
                // stored back into the task, and the compressed file marked for deletion at JVM
                // exit.
                if (shareFile.length() >= 5 * 1024 * 1024) {
                    shareParams.setFilePath(ImageUtils2.compressImageFile(activity, shareParams.getFilePath()));
                    shareFile = new File(shareParams.getFilePath());
                    shareFile.deleteOnExit();
                }
                bundle.putString("imageLocalUrl", shareParams.getFilePath());
                tencent.shareToQQ(activity, bundle, this);
            } catch (Exception e) {
                ShareManager.INSTANCE.failShareWithException(activity, "", e);
            }

        }
    }

    /**
     * Holds the handler and bundle by explicit reference; both load outcomes are reposted to the
     * main looper before touching the handler or ShareManager.
     */
    static class ShareImageCallback implements ImageUtils2.LoadCallback {
         final QqShareHandler qqShareHandler;
         final Bundle bundle;

        ShareImageCallback(QqShareHandler qqShareHandler, Bundle bundle) {
            this.qqShareHandler = qqShareHandler;
            this.bundle = bundle;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
            // 切换到主线程运行
            new Handler(Looper.getMainLooper()).post(new BitmapReadyTask(this, bitmap));
        }

        @Override
        public void onError(Exception e) {
            // 切换到主线程运行
            new Handler(Looper.getMainLooper()).post(new ErrorTask(this, e));
        }

        // 主线程DO
        static class BitmapReadyTask implements Runnable {
            final ShareImageCallback callback;
            final Bitmap bitmap;

            BitmapReadyTask(ShareImageCallback callback, Bitmap bitmap) {
                this.callback = callback;
                this.bitmap = bitmap;
            }

            @Override public void run() {
                // Continues the URL path just like a direct bitmap share: permission request,
                // gallery insert, then shareToQQ.
                callback.qqShareHandler.shareWithBitmap(callback.bundle, bitmap);
            }
        }

        // 主线程DO
        static class ErrorTask implements Runnable {
            final ShareImageCallback callback;
            final Exception exception;

            ErrorTask(ShareImageCallback callback, Exception exception) {
               this.callback = callback;
               this.exception = exception;
            }

            /**
             * A download failure becomes a share failure with the exception attached.
             */
            @Override public void run() { ShareManager.INSTANCE.failShareWithException(callback.qqShareHandler.activity,"", exception);}
        }

    }


    /**
     * The gallery insert and shareToQQ run only inside the granted-permission action; a denial is
     * reported by requestStoragePermission.
     */
    private void shareWithBitmap(final Bundle bundle, final Bitmap bitmap) {
        requestStoragePermission(new Action() {
            @Override
            public void execute() {
                try {
                    // insertImageToGallery returns the path QQ reads as imageLocalUrl; any
                    // exception from the insert or the share is reported as an invalid image.
                    bundle.putString("imageLocalUrl", ImageUtils2.insertImageToGallery(activity, bitmap));
                    tencent.shareToQQ(activity, bundle, QqShareHandler.this);
                } catch (Exception e) {
                    ShareManager.INSTANCE.failShareWithException(activity, "图片不合法！", e);
                }

            }
        });
    }

    private void sendToQzone(boolean isPublish) {
        final Bundle bundle = new Bundle();
        // Share mode sends title, summary, link and app name with req_type 1; publish mode sends
        // only the title, as summary, with req_type 3.
        if (!isPublish) {
            bundle.putInt("req_type", 1);
            bundle.putString("title", shareParams.getTitle());
            bundle.putString("summary", shareParams.getDescription());
            bundle.putString("targetUrl", shareParams.getWebpageUrl());
            bundle.putString("appName", shareParams.getAppName());
        } else {
            bundle.putInt("req_type", 3);
            bundle.putString("summary", shareParams.getTitle());
        }

        // A non-empty item list takes priority over the single image URL, bitmap and file path
        // fields.
        if (shareParams.getItems() != null && shareParams.getItems().size() > 0) {
            final List imageUrls = shareParams.getItems();
            boolean hasBitmap = false;

            // Items may mix strings and bitmaps; one bitmap anywhere sends the whole list through
            // the permission request.
            for (Object e : imageUrls) {
                if (e instanceof Bitmap) {
                    hasBitmap = true;
                    break;
                }
            }

            if (hasBitmap) {
                requestStoragePermission(new Action() {
                    @Override
                    public void execute() {
                        try {
                            // Iterates over a copy because the loop adds to and removes from
                            // imageUrls. Converted paths go to the end, so [urlA, bitmapB, urlC]
                            // becomes [urlA, urlC, pathB].
                            for (Object e : new ArrayList<Object>(imageUrls)) {
                                if (e instanceof Bitmap) {
                                    imageUrls.add(ImageUtils2.insertImageToGallery(activity, (Bitmap) e));
                                    imageUrls.remove(e);
                                }
                            }

                            if (!isPublish) {
                                // The cast needs the item list to be an ArrayList at runtime; a
                                // ClassCastException here is caught and reported.
                                bundle.putStringArrayList("imageUrl", (ArrayList<String>) imageUrls);
                                tencent.shareToQzone(activity, bundle, QqShareHandler.this);
                            } else {
                                bundle.putStringArrayList("imageUrl", (ArrayList<String>) imageUrls);
                                tencent.publishToQzone(activity, bundle, QqShareHandler.this);
                            }

                        } catch (Exception e) {
                            ShareManager.INSTANCE.failShareWithException(activity, "图片不合法！", e);
                        }

                    }
                });
            } else {

                if (!isPublish) {
                    // The same cast runs outside any try, so a ClassCastException here propagates
                    // out of share.
                    bundle.putStringArrayList("imageUrl", (ArrayList<String>) imageUrls);
                    tencent.shareToQzone(activity, bundle, QqShareHandler.this);
                } else {
                    bundle.putStringArrayList("imageUrl", (ArrayList<String>) imageUrls);
                    tencent.publishToQzone(activity, bundle, QqShareHandler.this);
                }
            }

        } else {
            // Without items, a one-entry list is built from the image URL, else the bitmap, else
            // the file path.
            ArrayList<String> imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(shareParams.getImageUrl())) {
                imageUrls.add(shareParams.getImageUrl());

                // Publish mode sends at once and returns; share mode falls through to the
                // shareToQzone call at the end.
                if (isPublish) {
                    bundle.putStringArrayList("imageUrl", imageUrls);
                    tencent.publishToQzone(activity, bundle, QqShareHandler.this);
                    return;
                }

                bundle.putStringArrayList("imageUrl", imageUrls);
            } else if(shareParams.getBitmap() != null) {

                requestStoragePermission(new Action() {
                    @Override
                    public void execute() {
                        try {
                            // A failed insert is reported and leaves imageUrls empty; the Qzone
                            // call below runs either way.
                            imageUrls.add(ImageUtils2.insertImageToGallery(activity, shareParams.getBitmap()));
                        } catch (Exception e) {
                            ShareManager.INSTANCE.failShareWithException(activity, "图片不合法！", e);
                        }

                        if (!isPublish) {
                            bundle.putStringArrayList("imageUrl", imageUrls);
                            tencent.shareToQzone(activity, bundle, QqShareHandler.this);
                        } else {
                            bundle.putStringArrayList("imageUrl", imageUrls);
                            tencent.publishToQzone(activity, bundle, QqShareHandler.this);
                        }

                    }
                });

                // The share happens later inside the permission action, so this return skips the
                // shareToQzone at the end.
                return;
            } else {
                imageUrls.add(shareParams.getFilePath());

                if (isPublish) {
                    bundle.putStringArrayList("imageUrl", imageUrls);
                    tencent.publishToQzone(activity, bundle, QqShareHandler.this);
                    return;
                }

                bundle.putStringArrayList("imageUrl", imageUrls);
            }

            tencent.shareToQzone(activity, bundle, QqShareHandler.this);
        }

    }

    /**
     * Runs the action only when WRITE_EXTERNAL_STORAGE is in the granted list; otherwise the share
     * fails with that permission name in the message.
     */
    private void requestStoragePermission(final Action action) {

        String[] permissions = new String[]{
                "",
                "",
                ""
        };

        final LinkedHashMap<String, String> explanations = new LinkedHashMap<>();
        explanations.put(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ""
             );

        PermissionUtil.requestPermission(
                activity,
                true,
                permissions,
                explanations,
                new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onPermissionResult(
                            List<String> grantedPermissions,
                            List<String> rejectedPermissions,
                            List<String> neverAskPermissions) {
                        if (grantedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            action.execute();
                        } else {
                            ShareManager.INSTANCE.failShare(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE + "被拒绝！");
                        }

                    }
                }
        );

    }

    private void showNotSupported() {
        ShareManager.INSTANCE.failShare(activity, "QQ目前暂不支持App分享！");
    }

    /**
     * Deferred work handed to requestStoragePermission and run only after the storage grant.
     */
    public interface Action {
        void execute();
    }

    @Override
    public void onComplete(Object o) {
        ShareManager.INSTANCE.finishShare(activity);
    }

    @Override
    public void onError(UiError uiError) {
        // A null error is still reported as a failure, without code or message.
        if(uiError != null) {
            ShareManager.INSTANCE.failShare(activity, uiError.errorCode + " : " + uiError.errorMessage);
        }else{
            ShareManager.INSTANCE.failShare(activity, "");
        }
    }

    @Override
    public void onCancel() {
         // SDK cancellation is reported as a back-press cancel.
         ShareManager.INSTANCE.cancelShareOnBack(activity);
    }

    @Override
    public void onWarning(int i) {
    }
}
