/*
 * Bridges script requests from a web dialog to native image capture, image upload and video-player
 * control. An image request stores its UploadInfo and callback, then shows a camera/album chooser.
 * After the right permission is granted, it launches the system camera or a content picker under
 * one of two request codes. onActivityResult turns the returned Uri into a path and routes by
 * code. The pick code returns the compressed image as base64 JSON to failCallback. The capture
 * code compresses to a file and posts it as multipart to the request URL, answering
 * successCallback. Both flows share photoUri, pendingRequest and the static cameraPhotoPath
 * between launching an intent and handling its result.
 */
package com.wellevia.activity.imagepick;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.wellevia.activity.dialog.BrowerDialog;
import com.wellevia.activity.dialog.PermissionDialogFragment;
import com.wellevia.activity.http.Callback;
import com.wellevia.activity.http.HttpEngine;
import com.wellevia.activity.manager.ActivityErrors;
import com.wellevia.activity.manager.ActivityResources;
import com.wellevia.activity.manager.PermissionManager;
import com.wellevia.activity.models.ControlVideoPlayerInfo;
import com.wellevia.activity.models.CreateVideoPlayerInfo;
import com.wellevia.activity.models.DeviceInfoProvider;
import com.wellevia.activity.models.UpdateWebViewPropertyInfo;
import com.wellevia.activity.models.UploadInfo;
import com.wellevia.activity.utils.ImageUtils2;
import com.wellevia.activity.utils.JsonUtils;
import com.wellevia.activity.utils.LogUtils;
import com.wellevia.activity.utils.SignUtils;
import com.wellevia.activity.utils.UrlUtils;
import com.wellevia.activity.utils.UriUtils;
import com.wellevia.activity.video.VideoPlayerManager;
import com.wellevia.activity.video.live.LiveAction;
import com.wellevia.activity.video.live.LiveActionImpl;

import webview.bridge.core.ResponseCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance carries a single in-flight image request at a time. A second request before the
 * first finishes overwrites pendingRequest, photoUri and the callbacks it will answer.
 */
public final class ImagePicker extends BaseJsImpl {


    /**
     * Request behind the current pick or upload. Clip size, max size, URL, key and signature are
     * read from it after the activity result. finishUpload clears it.
     */
    public  UploadInfo pendingRequest;
    /**
     * Set by startCamera to the capture target, then overwritten in onActivityResult by any Uri
     * the result carries. Compression always reads this Uri, not the resolved file path.
     */
    public  Uri photoUri;

    public BrowerDialog activityDialog;
    public LiveAction  liveVideoHandler;
    /**
     * Only the dialog is injected; every activity, view and config lookup goes through it, so most
     * paths stop working once onDestroy nulls it.
     */
    public ImagePicker(BrowerDialog activityDialog){
        this.activityDialog = activityDialog;
        liveVideoHandler  = new LiveActionImpl();
    }


    /**
     * Set by startUploadImage; compressAndNotify answers it with the base64 JSON for the pick
     * request code.
     */
    public ResponseCallback failCallback = null;

    /**
     * Set by requestImagePermission; answered with the upload or compression outcome and cleared
     * by finishUpload.
     */
    public ResponseCallback successCallback = null;

    /**
     * 统一打开相机或相册回调请求码
     */
    private static final int REQUEST_CODE_PICK_IMAGE_2 = 10000;
    /**
     * The code picks the result branch, not the source: both codes can open either the camera or
     * the album.
     */
    private static final int REQUEST_CODE_CAPTURE_CAMEIA_2 = 10001;
    /**
     * Static, so it is shared by every instance. Only the pre-N camera path assigns it; later
     * steps use it as a fallback path and as the file deleteTempImages removes.
     */
    public static String cameraPhotoPath;



    /**
     * Handles a tap on the chooser list built in showPickerDialog. The request code and callback
     * travel with the listener so the permission result can continue the same flow.
     */
    public class ApdCameraDialogClickListener implements DialogInterface.OnClickListener {
        private int requestCode;
        private ResponseCallback callback;

        public ApdCameraDialogClickListener(int requestCodeC, ResponseCallback callbackC) {
            requestCode = requestCodeC;
            callback = callbackC;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            PermissionManager permissionManager = PermissionManager.getInstance();
            // Item 0 is the camera entry because it is first in the menu array; any other index
            // opens the album.
            if (which == 0) {
                permissionManager.requestCameraPermissions(getActivityDialog(), new PermissionDialogFragment.PermissionResultListener() {
                    @Override
                    public void onPermissionResult2(List<String> successList, List<String> failList, List<String> noAskFailList) {
                        // The camera branch needs both storage-write and camera permission
                        // granted. If only one was granted, the callback gets the same error JSON
                        // as a full denial.
                        if (successList.contains("android.permission.WRITE_EXTERNAL_STORAGE") && successList.contains("android.permission.CAMERA")) {
                            ImagePicker.this.startCamera(requestCode);
                        } else {
                            callback.onResponse(ActivityErrors.getInstance().getErrorJson(-6));
                        }
                    }
                });
            } else {
                permissionManager.requestStoragePermissions(getActivityDialog(), new PermissionDialogFragment.PermissionResultListener() {
                    @Override
                    public void onPermissionResult2(List<String> successList, List<String> failList, List<String> noAskFailList) {
                        if (successList.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            ImagePicker.this.startAlbum(requestCode);
                        } else {
                            callback.onResponse(ActivityErrors.getInstance().getErrorJson(-6));
                        }
                    }
                });


            }
        }
    }

    /**
     * Inserts an empty MediaStore image row named from the current millisecond count so the camera
     * app has a content Uri to write into. ContentResolver.insert returns null when the row cannot
     * be created.
     */
    private Uri insertImageUri(Context context) {
        Uri uri;
        String mExternalStorageState = Environment.getExternalStorageState();
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", "JPEG_" + System.currentTimeMillis() + ".jpg");
        contentValues.put("mime_type", "image/jpg");
        // "mounted" is the value of Environment.MEDIA_MOUNTED; otherwise the row goes to internal
        // media storage.
        if (mExternalStorageState.equals("mounted")) {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }
        return context.getContentResolver().insert(uri, contentValues);
    }

    /**
     * 打拍照
     */
    private void startCamera(int requestCode) {
        // The "output" extra is the MediaStore.EXTRA_OUTPUT key, so the camera writes the full
        // image to photoUri and usually returns no data Uri.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24 a content Uri from insertImageUri is used. Older releases use a plain file
        // Uri and record its absolute path in cameraPhotoPath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = insertImageUri(getActivityDialog().getActivity().getApplicationContext());
            LogUtils.logDebug("chooseCamera mCameraPhotoPath uri= " + photoUri.toString());
            intent.putExtra("output", photoUri);
            intent.addFlags(2);
        } else {
            File photoFile = ImageUtils2.createImageFile(getActivityDialog().getActivity().getApplicationContext());
            intent.putExtra("PhotoPath", cameraPhotoPath);
            if (photoFile != null) {
                cameraPhotoPath = photoFile.getAbsolutePath();
                LogUtils.logDebug("chooseCamera mCameraPhotoPath = " + cameraPhotoPath);
                photoUri = Uri.fromFile(photoFile);
                intent.putExtra("output", photoUri);
            } else {
                // Without a target file the intent is dropped, so nothing is launched and no
                // callback is sent from here.
                intent = null;
            }
        }
        LogUtils.logVerbose("takePictureIntent " + (intent == null ? "= null" : "!= null"));
        if (getActivityDialog() != null && intent != null) {
            getActivityDialog().startActivityForResult(intent, requestCode);
        }
    }


    /**
     * Returns without answering the callback if the dialog or its activity is gone. Dismissing the
     * chooser by cancel sends an error JSON instead.
     */
    private void showPickerDialog(final int requestCode, final ResponseCallback d_) {
        if(activityDialog == null || activityDialog.getActivity() == null){
            LogUtils.logError("activityDialog is null!!!");

            return;
        }
        // Menu order matters: the listener treats index 0 as camera and anything else as album.
        String[] mSelectDialogMenu = {localizeString("wp_act_tip_open_camera"), localizeString("wp_act_tip_open_files")};
        new AlertDialog.Builder(getActivityDialog().getActivity()).
                setTitle(localizeString("wp_act_img_select")).
                setItems(mSelectDialogMenu, new ApdCameraDialogClickListener(requestCode, d_)).
                setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        LogUtils.logDebug("chooseImg onCancel");
                        if (d_ != null) {
                            d_.onResponse(ActivityErrors.getInstance().getErrorJson(-5));
                        }
                    }
                }).
                create().show();
    }

    /**
     * 打开相册
     */
    private void startAlbum(int requestCode) {
        LogUtils.logVerbose("chooseAlbum requestCode=" + requestCode);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        if (getActivityDialog() != null) {
            getActivityDialog().startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Dismisses a showing dialog and drops the reference. After this, sendResult, localizeString
     * and most handlers do nothing or fail, because they all need activityDialog.
     */
    @Override
    public void onDestroy(){
        if(activityDialog!=null){
            if(activityDialog.isDialogShowing()){
                activityDialog.dismiss();
            }
            activityDialog = null;
        }
    }

    /**
     * 统一处理 onActivityResult, 内置requestCode
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Handles both request codes. A data Uri (album pick) replaces photoUri and is resolved to
        // a file path. A camera result normally has no data, so photoUri keeps the capture target.
        LogUtils.logInfo("onActivityResult resultCode = " + resultCode + ", requestCode = " + requestCode + ", data = " + (data == null ? "null" : data.getDataString()));
        String imgPath = "";

        if (data != null && !TextUtils.isEmpty(data.getDataString())&&getActivityDialog()!=null) {
            imgPath = UriUtils.getPathFromUri(getActivityDialog().getActivity(), Uri.parse(data.getDataString()));
            photoUri = Uri.parse(data.getDataString());

        }
        LogUtils.logDebug("onActivityResult imgPath = " + imgPath);
        LogUtils.logDebug("onActivityResult uri = " + photoUri);

        // When no path came from the data Uri, Android Q and later try resolving the stored
        // photoUri instead; earlier releases keep the empty path.
        if (TextUtils.isEmpty(imgPath)){
            if(ImageUtils2.isAndroidQ() && photoUri != null){
                imgPath = UriUtils.getPathFromUri(getActivityDialog().getActivity(), photoUri);
                LogUtils.logDebug("onActivityResult AndroidQ imgPath = " + imgPath);
            }
        }

        // -1 is Activity.RESULT_OK, so a cancelled camera or picker arrives as false and yields
        // the error JSON downstream.
        boolean isCameraOk = resultCode == -1;
        // Result codes other than the two constants are ignored and no callback fires.
        if (requestCode == REQUEST_CODE_PICK_IMAGE_2) {
            compressAndNotify(imgPath, isCameraOk);
        } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA_2) {
            compressImageFile(imgPath, isCameraOk);
        }
    }

    /**
     * 打开按钮逻辑
     */
    @Override
    public void openNativeView(Context context, UploadInfo request, ResponseCallback d_) {
        // Starts the pick-and-return-base64 flow; the passed context is not used.
        LogUtils.logDebug("mActivityDialog " + (getActivityDialog() == null ? "= null" : "!= null"));
        startUploadImage(request, d_);
    }
    @Override
    public void handleAccount(UpdateWebViewPropertyInfo request, ResponseCallback d_){
    }


    @Override
    public void handlePayment(CreateVideoPlayerInfo request, ResponseCallback d_){

        // Only when the host activity is alive and not finishing is a player created in the
        // dialog's root view. Otherwise the callback is never answered.
        if(getActivityDialog()!=null&&getActivityDialog().getActivity()!=null&&!getActivityDialog().getActivity().isFinishing()){

            // The id returned by VideoPlayerManager goes back as result.playerId so later
            // handleOrder calls can target this player.
            String playid =  VideoPlayerManager.getInstance().createPlayer((ViewGroup) getActivityDialog().getView(),request);
            JSONObject json = new JSONObject();
            try {
                JSONObject result = new JSONObject();
                result.put("playerId", playid);
                json.put("code", 0);
                json.put("message", "成功");
                json.put("result", result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendResult(d_,json.toString());

        }
    }

    @Override
    public void handleOrder(ControlVideoPlayerInfo request, ResponseCallback d_){
        // A null request gets no response; otherwise the event is forwarded and the same playerId
        // echoed with code 0.
        if(request!=null){
            VideoPlayerManager.getInstance().handleEvent(request);
            JSONObject json = new JSONObject();
            try {
                JSONObject result = new JSONObject();
                result.put("playerId", request.playerId);
                json.put("code", 0);
                json.put("message", "成功");
                json.put("result", result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendResult(d_,json.toString());
        }

    }
    @Override
    public void onPageStart(ResponseCallback d_){
        // Reports canPlay from supportPlayer, e.g.
        // {"code":0,"message":…,"result":{"canPlay":true}} on API 21 or later with the player
        // class present.
        if(d_!=null){
            JSONObject json = new JSONObject();
            try {
                JSONObject result = new JSONObject();
                result.put("canPlay",supportPlayer());
                json.put("code", 0);
                json.put("message", "成功");
                json.put("result", result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendResult(d_,json.toString());
        }
    }


    private boolean supportPlayer(){
        //1、版本>=5.0
        //2、com.wellevia.player.widget.WMVodPlayer是否为空
        boolean sdkSupported = Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP;
        // The reflective class check runs first, so the player class is probed even on old
        // releases.
        return checkClass("com.wellevia.player.widget.WMVodPlayer") && sdkSupported;
    }

    private boolean checkClass(String clsName){
        try {
            // Class.forName also initializes the class, so a present class runs its static
            // initializers here.
            Class.forName(clsName);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
    /**
     * 上传图片
     */
    private void startUploadImage(UploadInfo request, ResponseCallback d_) {
        // Stores the request and callback before showing the chooser; the result path reads them
        // back after the activity returns.
        pendingRequest = request;
        failCallback = d_;
        showPickerDialog(REQUEST_CODE_PICK_IMAGE_2, d_);
    }

    private BrowerDialog getActivityDialog() {
        return activityDialog;
    }

    /**
     * Always hops to the UI thread; if activityDialog is null the runnable is never posted and the
     * response is dropped.
     */
    private void sendResult(final ResponseCallback d_, final String result) {
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                d_.onResponse(result);
            }
        });
    }
    @Override
    public void closeNativeView(Context context, UploadInfo request, ResponseCallback d_) {
        LogUtils.logDebug("uploadImg mActivityDialog " + (getActivityDialog() == null ? "= null" : "!= null"));
        // Starts the upload flow after validating the request; the passed context is not used.
        requestImagePermission(request, d_);
    }




    /**
     * Runs on a background thread from compressAndNotify. The image bytes come from photoUri;
     * imgPath only decides whether temp files are deleted.
     */
    private String buildImageResult(String imgPath, boolean isCameraOk) {
        String img = "";
        String result;
        if (activityDialog == null) {
            LogUtils.logError("activity dialog is null, can't create temp picture");
            return ActivityErrors.getInstance().getErrorJson(-5);
        }
        if (isCameraOk) {
            if (TextUtils.isEmpty(imgPath)) {
                imgPath = cameraPhotoPath;
            }
            // Without a pending request all three limits are -1, the same value parseIntSafe gives
            // for unparsable input.
            int clipWidth = pendingRequest == null ? -1 : parseIntSafe(pendingRequest.getClipWidth());
            int clipHeight = pendingRequest == null ? -1 : parseIntSafe(pendingRequest.getClipHeight());
            int maxSize = pendingRequest == null ? -1 : parseIntSafe(pendingRequest.getMaxSize());
            String base64Image = "";
            String error = "";
            try {
                // A thrown exception leaves img empty, so buildUploadResult puts the exception
                // text into result.img with code -1.
                base64Image = ImageUtils2.uriToBase64(getActivityDialog().getActivity(),photoUri, clipWidth, clipHeight, maxSize);
                img = base64Image;
                LogUtils.logError("img = " + img);
            } catch (Exception localThrowable) {
                LogUtils.logError(localThrowable.toString());
                error = localThrowable.toString();
            }
            result = buildUploadResult(img, error).toString();
        } else {
            result = ActivityErrors.getInstance().getErrorJson(-5);
        }
        if (!TextUtils.isEmpty(imgPath)) {
            // Null is passed, so only the file at cameraPhotoPath is deleted, and only if it is
            // non-empty.
            deleteTempImages(null);
        }

        LogUtils.logDebug("result = " + result);
        return result;
    }

    /**
     * Returns -1 for anything Integer.parseInt rejects: "800" gives 800, while null, "" or "12px"
     * give -1.
     */
    private int parseIntSafe(String value) {
        int width = -1;
        try {
            width = Integer.parseInt(value);
        } catch (Exception exception) {
            LogUtils.logError(exception.toString());
        }
        return width;
    }


    private void requestImagePermission(final UploadInfo request, final ResponseCallback d_) {
        // Rejects a non-http URL or empty image key. When funcname is "uploadImg" an empty img is
        // also rejected; for other funcnames an empty img opens the chooser.
        if (!UrlUtils.isHttpUrl(request.getUrl()) || TextUtils.isEmpty(request.getImgKey()) || (TextUtils.isEmpty(request.getImg()) && "uploadImg".equals(request.getFuncname()))) {
            d_.onResponse(ActivityErrors.getInstance().getErrorJson(-2));
            return;
        }
        // Returns without answering d_, unlike the validation failure above.
        if (activityDialog == null) {
            LogUtils.logError("activity dialog is null, can't create temp picture" );
            return;
        }
        // The callback and request are stored only after validation, so a rejected call leaves the
        // previous request state in place.
        successCallback = d_;
        pendingRequest = request;
        // With no inline image the user chooses one under the capture code. Otherwise the supplied
        // base64 is compressed to a file after storage permission is granted.
        if (TextUtils.isEmpty(request.getImg())) {
            showPickerDialog(REQUEST_CODE_CAPTURE_CAMEIA_2, d_);
        } else {
            PermissionManager.getInstance().requestStoragePermissions(getActivityDialog(), new PermissionDialogFragment.PermissionResultListener() {
                @Override
                public void onPermissionResult2(List<String> successList, List<String> failList, List<String> noAskFailList) {
                    if (successList.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        File image = null;
                        // The clip and size strings go through parseIntSafe, so missing or bad
                        // values become -1 before compressBase64Image is called.
                        int width = parseIntOf(ImagePicker.this,request.getClipWidth());
                        int height = parseIntOf(ImagePicker.this,request.getClipHeight());
                        int maxSize = parseIntOf(ImagePicker.this,request.getMaxSize());
                        try {
                            image = ImageUtils2.compressBase64Image(getActivityDialog().getActivity(),
                                    request.getImg(), width, height, maxSize);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            LogUtils.logError(exception.toString());
                            notifyCallback(ImagePicker.this,d_, exception.toString());
                        }
                        LogUtils.logError("image = " + (image == null ? "null" : image.getAbsolutePath()));

                        // A compressed file goes straight to the upload step; a null result
                        // answers d_ with a plain text message rather than JSON.
                        if (image == null){
                            notifyCallback(ImagePicker.this,d_, "image is null");
                        }else{
                            handleImageFile(ImagePicker.this,image);
                        }
                    } else {

                        // A storage-permission denial answers with the same error JSON used for
                        // denied camera permission.
                        notifyCallback(ImagePicker.this,d_, ActivityErrors.getInstance().getErrorJson(-6));
                    }
                }
            });
        }
    }






    /**
     * Returns "" on any failure, including a null dialog or activity. The caller then gets an
     * empty title, menu entry or message.
     */
    private String localizeString(String key) {
        String localizeString = "";
        try {
            localizeString = ActivityResources.getLocalizedString(activityDialog.getActivity().getApplicationContext(), key);
        } catch (Exception localThrowable) {
            localThrowable.printStackTrace();
            LogUtils.logError(localThrowable.toString());
        }
        return localizeString;
    }

    /**
     * Empty imgData marks failure: e.g. data "" with error "IOException" gives code -1, the
     * failure string and result.img "IOException". A non-empty data gives code 0 with the data
     * itself.
     */
    private JSONObject buildUploadResult(String imgData, String imgError) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", TextUtils.isEmpty(imgData) ? -1 : 0);
            json.put("message", localizeString(TextUtils.isEmpty(imgData) ? "wp_act_img_js_failed" : "wp_act_img_js_success"));
            JSONObject result = new JSONObject();
            result.put("img", TextUtils.isEmpty(imgData) ? imgError : imgData);
            json.putOpt("result", result);
        } catch (JSONException exception) {
            LogUtils.logError(exception.toString());
        }
        return json;
    }

    private void compressImageFile(String path, final boolean isCameraOk) {
        LogUtils.logInfo("uploadImg begin uploadImg path = " + cameraPhotoPath);
        // A cancelled capture skips compression and goes through finishUpload, which answers,
        // cleans up and resets state.
        if (!isCameraOk) {
            finishUpload(ActivityErrors.getInstance().getErrorJson(-5), null);
            return;
        }
        // The path is only logged and carried along; compression below reads from photoUri
        // regardless.
        if (TextUtils.isEmpty(path)) {
            path = cameraPhotoPath;
        }
        LogUtils.logInfo("path = " + path);

        final String path2 = path;
        runInBackground(new Runnable() {
            @Override
            public void run() {
                LogUtils.logInfo("uploadImg begin compress path = " + path2);
                // pendingRequest is read again on the worker thread, so it must not be cleared
                // before this runs.
                int width = getPendingRequest(ImagePicker.this) == null ? -1 : parseIntOf(ImagePicker.this,getPendingRequest(ImagePicker.this).getClipWidth());
                int height = getPendingRequest(ImagePicker.this) == null ? -1 : parseIntOf(ImagePicker.this,getPendingRequest(ImagePicker.this).getClipHeight());
                int maxSize = getPendingRequest(ImagePicker.this) == null ? -1 : parseIntOf(ImagePicker.this,getPendingRequest(ImagePicker.this).getMaxSize());
                if (getActivityDialog() == null) {
                    LogUtils.logError("activity dialog is null, can't create temp picture");
                    return;
                }
                 // uriToCompressedFile may return null, which is reported to successCallback as
                 // "img is null" instead of uploading.
                 final File file = ImageUtils2.uriToCompressedFile(getActivityDialog().getActivity(), getPhotoUri(ImagePicker.this),
                        width, height, maxSize);
                LogUtils.logDebug("uploadImg compressImgPath: " + (file == null ? "null" : file.getAbsolutePath()));
                LogUtils.logInfo("uploadImg end compress path = " + path2);
                // The upload and callback continue on the UI thread; uploadImageFile then hands
                // network work to HttpEngine.
                runOnMainThread(ImagePicker.this,new Runnable() {
                    @Override
                    public void run() {
                        if (file != null) {
                            handleImageFile(ImagePicker.this,file);
                        } else if (getSuccessCallback(ImagePicker.this)!=null){
                            notifyCallback(ImagePicker.this,getSuccessCallback(ImagePicker.this), "img is null");
                        }
                    }
                });
            }
        });
    }

    /**
     * Static pass-through used from the anonymous runnables and listeners to reach the instance
     * method.
     */
    private static void handleImageFile(ImagePicker scriptBridge,File imgFile) {
        scriptBridge.uploadImageFile(imgFile);
    }

    private static void notifyCallback(ImagePicker scriptBridge,ResponseCallback callback, String result) {
        scriptBridge.sendResult(callback, result);
    }

    /**
     * Builds the base64 JSON off the UI thread, then delivers it to failCallback on the UI thread
     * if one is set.
     */
    private void compressAndNotify(final String path, final boolean isCameraOk) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                final String jsonResult = getImageResult(ImagePicker.this, path, isCameraOk);
                 runOnMainThread(ImagePicker.this,new Runnable() {
                    @Override
                    public void run() {
                        if (getFailCallback(ImagePicker.this) != null) {
                            getFailCallback(ImagePicker.this).onResponse(jsonResult);
                        }
                    }
                });
            }
        });
    }


    /**
     * Each call creates a new single-thread executor that runs just this task.
     */
    private void runInBackground(Runnable runnable) {
        Executors.newSingleThreadExecutor().execute(runnable);
    }
    private static void runOnMainThread(ImagePicker scriptBridge,Runnable task) {
        scriptBridge.runOnUiThread2(task);
    }

    /**
     * Expects to run with activityDialog set, since the network check reads its activity directly.
     */
    private void uploadImageFile(File imgFile) {
        String path = imgFile != null ? imgFile.getAbsolutePath() : "";
        LogUtils.logInfo("path = " + path);
        // With no network the request ends at once with an error JSON; pendingRequest and
        // successCallback are left set.
        if (!UrlUtils.isNetworkAvailable(activityDialog.getActivity())) {
            if (successCallback != null) {
                sendResult(successCallback, ActivityErrors.getInstance().getErrorJson(-3));
            }
            return;
        }
        // A null file falls back to the last camera path, so an upload can still proceed from the
        // pre-N capture file.
        if (TextUtils.isEmpty(path)) {
            path = cameraPhotoPath;
        }

        LogUtils.logDebug("path = " + path);
        // URL and image key are checked again because the request may have changed since
        // validation; failing any condition answers with error -2 below.
        if (!TextUtils.isEmpty(path) && pendingRequest != null && UrlUtils.isHttpUrl(pendingRequest.getUrl()) && !TextUtils.isEmpty(pendingRequest.getImgKey())) {
            LogUtils.logInfo("uploadImg begin requestImageNet path = " + path);
            // The request's data JSON becomes the form map, minus image keys, so the signature
            // covers only the other fields.
            HashMap<String, String> map = JsonUtils.jsonToMapWithoutImageKeys(pendingRequest.getData());
            // The signing key is looked up in the config's signature map by the request's
            // signature name. With no config the key is "", so no sign is made.
            String appKey = activityDialog != null&& activityDialog.getConfig()!=null ? activityDialog.getConfig().mSignatureInfo.get(pendingRequest.getSignature()):"";
            LogUtils.logDebug("key = " + (TextUtils.isEmpty(appKey) ? "" : "***"));
            String sign = "";
            if (!TextUtils.isEmpty(appKey)) {
                if (!map.containsKey("appId")) {
                    map.put("appId", pendingRequest.getAppId());
                }
                // The timestamp goes into the map before signing, so "t" is covered by the sign.
                // appId is added only when the data did not already supply one.
                map.put("t", String.valueOf(System.currentTimeMillis()));
                sign = SignUtils.generateSign(map, appKey);
            }
            HttpEngine httpEngine = new HttpEngine(pendingRequest.getUrl(), HttpEngine.HttpMethod.POST);
            // Form fields are sent only when a sign exists. An unsigned request carries just the
            // file part, plus any headers.
            if (!TextUtils.isEmpty(sign) && map != null) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    httpEngine.addFormParam(entry.getKey(), entry.getValue());
                }
                httpEngine.addFormParam("sign", sign);
            }
            // The image is attached under the caller-supplied field name, e.g. imgKey "file" sends
            // the image as part "file".
            httpEngine.addFileParam(pendingRequest.getImgKey(), path);
            if(activityDialog!=null&& activityDialog.getConfig()!=null &&activityDialog.getConfig().mHeaderInfo!=null && activityDialog.getConfig().mHeaderInfo.size()>0){
                for(Map.Entry<String, String> entry : activityDialog.getConfig().mHeaderInfo.entrySet()){
                    httpEngine.addHeader(entry.getKey(), entry.getValue());
                }
            }
            // Only the exact string "1" adds the device-info header; channel and media ids stay
            // null when the config is missing.
            if ("1".equals(pendingRequest.getAddDeviceInfo())) {
                String mChannelId = null;
                String mMediaId = null;
                if(activityDialog!=null&& activityDialog.getConfig()!=null ){
                    mChannelId = activityDialog.getConfig().mChannelId;
                    mMediaId = activityDialog.getConfig().mMediaId;
                }
                if(activityDialog!=null){
                    String deviceInfo = DeviceInfoProvider.getInstance().getDeviceInfo(activityDialog.getActivity().getApplicationContext(),mChannelId,mMediaId).toString();
                    LogUtils.logDebug("uploadImg Header=" + deviceInfo);
                    httpEngine.addHeader("X-Client-Data", deviceInfo);
                }
            }
            final File img = imgFile;
            // Success passes the response body through as the result string. Failure substitutes
            // error JSON -3, and both routes call finishUpload to answer and clean up.
            httpEngine.setCallback(new Callback<String>() {
                @Override
                public void onSuccess(String path) {
                    LogUtils.logInfo("uploadImg onResponse end uploadImg success! path = " + path);
                    onUploadFinished(ImagePicker.this,path, img);
                }
                @Override
                public void onError(Throwable throwable) {
                    LogUtils.logInfo("uploadImg onError end uploadImg error! throwable = " + throwable.toString());
                    onUploadFinished(ImagePicker.this,ActivityErrors.getInstance().getErrorJson(-3), img);
                }
            });
            return;
        }

        // Reached when the upload preconditions fail; this calls the callback directly, not
        // through sendResult on the UI thread.
        if (successCallback != null) {
            successCallback.onResponse(ActivityErrors.getInstance().getErrorJson(-2));
        }
    }

    private static void onUploadFinished(ImagePicker scriptBridge,final String result, File imgFile) {
        scriptBridge.finishUpload(result, imgFile);
    }

    /**
     * Answers successCallback, deletes the given temp file and the camera file, then clears
     * request state so the next request starts empty.
     */
    private void finishUpload(String result, File imgFile) {
        LogUtils.logVerbose(new StringBuilder().append("mUploadCallback ").append(getSuccessCallback(this) == null ? "= null" : "!= null").toString());
        if (getSuccessCallback(this) != null) {
            sendResult(getSuccessCallback(this), result);
        }
        // The result is logged at error level on every completion, including successful ones.
        LogUtils.logError(result);
        deleteTempImages(imgFile);
        pendingRequest = null;
        successCallback = null;
    }

    /**
     * Static bridge so anonymous classes reach the instance parser; same -1 rule as parseIntSafe.
     */
    private static int parseIntOf(ImagePicker imagePicker,String intValue){
        return imagePicker.parseIntSafe(intValue);
    }
    private static String getImageResult(ImagePicker imagePicker,String path, boolean isCameraOk){
        return imagePicker.buildImageResult(path,isCameraOk);
    }

    /**
     * Silently drops the runnable when activityDialog is null; every sendResult depends on this.
     */
    private void runOnUiThread2(Runnable r) {
        if (activityDialog != null) {
            activityDialog.getActivity().runOnUiThread(r);
        }
    }

    /**
     * Deletes the passed file if any, then the file named by cameraPhotoPath. The static path is
     * not cleared, so later calls may try the same file again.
     */
    private void deleteTempImages(File imgFile) {
        if (imgFile != null) {
            LogUtils.logDebug("deleteTempImageFile imgFile = " + imgFile.getAbsolutePath());
            boolean deleted = imgFile.delete();
            LogUtils.logInfo("delete = " + deleted);
        }
        if (!TextUtils.isEmpty(cameraPhotoPath)) {
            LogUtils.logDebug("deleteTempImageFile mCameraPhotoPath = " + cameraPhotoPath);
            boolean deleted = new File(cameraPhotoPath).delete();
            LogUtils.logInfo( "delete = " + deleted);
        }
    }

    /**
     * Unlike onDestroy, this closes the dialog but keeps the reference, so later calls still see a
     * non-null dialog.
     */
    @Override
    public void release(){
        if(activityDialog != null){
            activityDialog.close();
        }
    }

    /**
     * Static accessors read live instance fields, so background runnables see any change made
     * after they were queued.
     */
    private static UploadInfo getPendingRequest(ImagePicker imagePicker){
        return  imagePicker.pendingRequest;
    }
    private static Uri getPhotoUri(ImagePicker imagePicker){
        return imagePicker.photoUri;
    }

    private static ResponseCallback getSuccessCallback(ImagePicker imagePicker){
        return  imagePicker.successCallback;
    }
    private static ResponseCallback getFailCallback(ImagePicker imagePicker){
        return  imagePicker.failCallback;
    }
}
