/*
 * Loads, crops and JPEG-compresses images from content Uris, file paths and base64 text, returning
 * bytes, base64 text or new temp files. Every output path goes through compressBitmap, which
 * center-crops with clipBitmap, lowers JPEG quality until a size limit in KB is met, and then
 * recycles the bitmap it worked on. Temp files all come from createImageFile, so base64ToFile and
 * saveBytesToTempFile write into the same directory that queryBitmapInDirectory later searches.
 * requiresScopedStorage decides between plain file decoding and MediaStore or app-directory
 * lookups.
 */
package com.wellevia.activity.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 图片相关工具类
 */
public class ImageUtils2 {

    /**
     * 图片裁剪缩放
     *
     * @param options   Options
     * @param reqWidth  bitmap width
     * @param reqHeight bitmap height
     * @return inSampleSize
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Stays 1 unless the image is larger than the request in either dimension. It reads
        // outWidth and outHeight, so options must already hold a bounds-only decode. Example: a
        // 4000x3000 image requested at 1000x1000 gives heightRatio 3 and widthRatio 4, so
        // inSampleSize is 3.
        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / reqHeight);
            final int widthRatio = Math.round((float) width / reqWidth);
            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * get bitmap from Uri
     *
     * @param context app context
     * @param url     Uri string
     * @return Bitmap
     */
    public static Bitmap getBitmapFromUri(Context context, Uri url) {
        // Decodes at full resolution directly from the content resolver; the path looked up
        // through UriUtils is used only for the log. Any exception, such as a Uri that cannot be
        // opened, is swallowed and null is returned.
        Bitmap bmp = null;
        try {
            LogUtils.logInfoWithTag("wp_log_console_wellevia", "getBitmapFromUri uri=" + url);
            String path = UriUtils.getPathFromUri(context, url);
            LogUtils.logInfoWithTag("wp_log_console_wellevia", "getBitmapFromUri path=" + path);
            ParcelFileDescriptor parcelFileDescrition = context.getContentResolver().openFileDescriptor(url, "r");
            bmp = BitmapFactory.decodeFileDescriptor(parcelFileDescrition.getFileDescriptor());
            if (parcelFileDescrition != null) {
                parcelFileDescrition.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * get bitmap from image path
     *
     * @param context app context
     * @param path    path
     * @param dstW    bitmap width
     * @param dstH    bitmap height
     * @return Bitmap
     */
    public static Bitmap decodeSampledBitmap(Context context, String path, int dstW, int dstH, boolean havePermissions) {
        // The first pass decodes bounds only, so no pixel memory is allocated. The sample size
        // derived from those bounds is then applied to the real decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, dstW, dstH);
        options.inJustDecodeBounds = false;
        if (requiresScopedStorage()) {
            if (havePermissions) {
                return BitmapFactory.decodeFile(path, options);
            } else {
                // Without permission under scoped storage, the file is reached through its
                // MediaStore Uri. getBitmapFromUri decodes without these options, so the sample
                // size computed above does not apply on this branch.
                Uri uri = getImageContentUri(context, path);
                return getBitmapFromUri(context, uri);
            }
        }
        Bitmap bmp = BitmapFactory.decodeFile(path, options);
        return bmp;
    }

    /**
     * 查询指定目录中的 Signimage box
     *
     * @return Signimage box
     */
    public static Bitmap queryBitmapInDirectory(Context context, String mediaDir, String path) {
        // Null comes back for an empty path, a missing directory, no matching file, or any
        // exception.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            Bitmap bm = null;
            // app专属目录的路径，不需要申请权限
            File storageDir = context.getExternalFilesDir(mediaDir);
            if (storageDir == null || !storageDir.exists() || !storageDir.isDirectory()) {
                return null;
            }
            // 整个目录的内容
            File[] files = storageDir.listFiles();
            if (files == null) {
                return null;
            }

            // Only the direct children of the app-specific external directory for mediaDir are
            // checked, and each is compared to path as an exact absolute-path string. A file in a
            // subfolder, or a path written in another form, is not found.
            for (File f : files) {
                String absPath = f.getAbsolutePath();
                // 如果当前是文件且是指定图片，那么读取
                if (f.isFile() && path.equals(absPath)) {
                    LogUtils.logInfoWithTag("wp_log_console_wellevia", "querySignImageBox path=" + absPath);
                    bm = BitmapFactory.decodeFile(f.getPath());
                    break;
                }
            }
            return bm;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 图片裁剪
     *
     * @param bitmap  original image
     * @param dstW    bitmap width
     * @param dstH    bitmap height
     * @return 裁剪后的图片
     */
    public static Bitmap clipBitmap(Bitmap bitmap, int dstW, int dstH) {
        int originWId = bitmap.getWidth();
        int originHeight = bitmap.getHeight();

        LogUtils.logDebugFormatted("original scale is %dx%d, bitmap scale is %dx%d.", originWId, originHeight, dstW, dstH);

        // 原始图片的高宽都大于设定值，才裁剪
        if (originWId > dstW && originHeight > dstH) {
            bitmap = Bitmap.createBitmap(bitmap, (originWId - dstW) / 2, (originHeight - dstH) / 2, dstW, dstH);
        } else {
            LogUtils.logWarnFormatted("don't need clip, original scale is %dx%d, bitmap scale is %dx%d.", originWId, originHeight,
                    dstW, dstH);
        }

        return bitmap;
    }

    /**
     * 将 Uri 转成 MediaStore.Images.Media.EXTERNAL_CONTENT_URI 方案的实际路径 不然在 Android Q
     * 获取不到拍照图片等
     *
     * @param context context
     * @param filePath imageFile
     * @return Uri
     */
    public static Uri getImageContentUri(Context context, String filePath) {
        // Finds the MediaStore row whose DATA column equals the given path, so the match depends
        // on the exact path string.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        try {
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            LogUtils.logInfoWithTag("wp_log_console_wellevia", "getImageContentUri id=" + id);
            // The content Uri is rebuilt from the row id under the external images collection.
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // When no row exists, an existing file is registered by inserting a new row, and that
            // row's Uri is returned. A file that does not exist gives null.
            if (new File(filePath).exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
        } finally {
            // The cursor is closed on every return, including the returns inside the try block.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 创建图片文件
     *
     * @param context context
     * @return 图片文件
     */
    public static File createImageFile(Context context) {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // createTempFile adds its own random part between this prefix and ".jpg", so two calls in
        // the same second still get distinct names.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = null;
        // Uses the app-specific external Pictures directory when storage is mounted, and otherwise
        // the internal files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            storageDir = context.getFilesDir();
        }
        LogUtils.logDebug("storageDir = " + (storageDir != null ? storageDir.getAbsolutePath() : "null"));

        File image = null;
        try {
            // If the app-specific directory came back null, the public Pictures directory is used
            // instead. No mkdirs is done for it.
            if (storageDir == null) {
                storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            } else {
                if (!storageDir.exists()) {
                    storageDir.mkdirs();
                }
            }
            image = File.createTempFile(imageFileName, /* prefix */
                    ".jpg", /* suffix */
                    storageDir /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Null when the temp file could not be created.
        return image;
    }

    /**
     * base64 to 裁剪后缩放Bitmap，maxSize可以为0
     *
     * @param context app context
     * @param base64  base64
     * @param dstW    bitmap width
     * @param dstH    bitmap height
     * @param maxSize 最大限制，单位为KB
     * @return 裁剪后的图片
     */
    public static File compressBase64Image(Context context, String base64, int dstW, int dstH, int maxSize) {
        // The decoded base64 is first written to an intermediate file so it can be read back as a
        // bitmap. That file is deleted only after the compressed copy has been saved.
        File imgFile = base64ToFile(context, base64);
        String path = imgFile.getAbsolutePath();

        LogUtils.logDebug("base64ToImg: " + path);
        String imgPath = path;
        if (TextUtils.isEmpty(imgPath)) {
            LogUtils.logError("imgPath is null!!!");
            return null;
        }

        Bitmap bitmap = null;
        try {
            // Under scoped storage the bitmap is read by searching the app Pictures directory.
            // createImageFile places the intermediate file there when external storage is mounted.
            if (requiresScopedStorage()) {
                bitmap = queryBitmapInDirectory(context, Environment.DIRECTORY_PICTURES, imgPath);
            } else {
                bitmap = BitmapFactory.decodeFile(imgPath);
            }
        } catch (OutOfMemoryError e) {
            LogUtils.logDebugWithTag("ActivitySDK", "OutOfMemoryError=" + e.getMessage());

            // 在此通过采样加清理策略，解决图片加载导致的 OOM 情况
            bitmap = decodeSampledBitmap(context, imgPath, dstW, dstH, true);
            if (bitmap != null) {
                LogUtils.logDebugWithTag("Activity",
                        "After sample clip:" + "  width=" + bitmap.getWidth() + " Height=" + bitmap.getHeight() + " Size=" + bitmap.getByteCount() + " path=" + imgPath);
            }

        }
        byte[] bytes = compressBitmap(bitmap, dstW, dstH, maxSize);
        if (bytes == null) {
            return null;
        }

        // The compressed bytes go into a second, new temp file rather than overwriting the
        // intermediate one.
        File bitmapFile = saveBytesToTempFile(context, bytes);

        // clear base64ToFile
        boolean result = imgFile.delete();
        LogUtils.logDebug("delete = " + result);

        return bitmapFile;
    }

    /**
     * 保存 bytes 数组 到临时文件
     *
     * @param context context
     * @return imageFile
     */
    public static File saveBytesToTempFile(Context context, byte[] bytes) {
        if (context == null) {
            LogUtils.logError("context is null, can't create temp picture");
            return null;
        }
        // Write errors are only printed. The file is returned either way, so its content may be
        // empty or partial.
        File file = createImageFile(context.getApplicationContext());
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(file);
            output.write(bytes);
            output.flush();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * base64 to 裁剪后缩放Bitmap，maxSize可以为0
     *
     * @param context app context
     * @param uri     uri
     * @param dstW    bitmap width
     * @param dstH    bitmap height
     * @param maxSize 最大限制，单位为KB
     * @return 裁剪后的图片，base64 string
     */
    public static String uriToBase64(Context context, Uri uri, int dstW, int dstH, int maxSize) {
        Bitmap bitmap = getBitmapFromUri(context, uri);
        byte[] bytes = compressBitmap(bitmap, dstW, dstH, maxSize);
        // NO_WRAP keeps the text on one line. A failed decode or compression gives an empty
        // string, not null.
        return bytes != null ? Base64.encodeToString(bytes, Base64.NO_WRAP) : "";
    }

    /**
     * 是否需要分区作用域
     *
     * @return 是否支持
     */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean requiresScopedStorage() {
        // Unlike isAndroidQ, this is false on Q and later when the app still runs with legacy
        // external storage, so callers keep using plain file paths in that case.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy();
    }

    /**
     * 图片剪切压缩操作
     *
     * @param bitmap  原始图片
     * @param dstW    宽
     * @param dstH    高
     * @param maxSize 最大限制，单位为KB
     * @return byte 数组
     */
    public static byte[] compressBitmap(Bitmap bitmap, int dstW, int dstH, int maxSize) {
        // Null input gives null without logging size details.
        if (bitmap == null) {
            LogUtils.logError("clipAndCompress bitmap null!");
            return null;
        }

        LogUtils.logDebugFormatted("clip: %dx%d, size: %d, path: %s", dstW, dstH, maxSize, bitmap.toString());
        // 最大不超过原图片
        if (dstW > 0 && dstH > 0) {
            bitmap = clipBitmap(bitmap, dstW, dstH);
        }

        // 压缩比例设置
        int quality = 100;
        // The first encoding is always at quality 100, so an image already under the limit keeps
        // full quality.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] bytes = null;
        if (bitmap != null) {
            // 压缩
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);

            bytes = out.toByteArray();
        }
        LogUtils.logInfo("length = " + (bytes != null ? bytes.length : "null"));
        // 压缩失败则直接返回
        if (bytes == null) {
            return null;
        }
        int mSize = 0;
        // maxSize is in KB and is shifted into bytes, so 200 becomes 204800. A value of 0 or less
        // sets -1, which stops the loop below from running at all.
        if (maxSize > 0) {
            // KB 转换为字节
            mSize = maxSize << 10;
        } else {
            mSize = -1;
        }
        int step = 1;
        // Each pass re-encodes the same bitmap at a lower quality until it fits or quality reaches
        // 0. quality can drop below 0, so it is clamped to 0 when passed to compress.
        while (mSize > 0 && bytes.length > mSize && quality > 0) {
            quality = quality - step;

            // 重新压缩
            out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality > 0 ? quality : 0, out);

            bytes = out.toByteArray();

            LogUtils.logInfoFormatted("maxSize is %d, quality is %d, step is %d, bytes.length is %d", mSize, quality, step, bytes.length);
            // 计算 step 步长，加速压缩
            int temp = bytes.length / mSize;
            if (temp > 2) {
                step = temp;
            } else if (step > 2) {
                step = step - 1;
            }
        }

        // The bitmap worked on is recycled. That is the caller's own bitmap when no crop happened,
        // otherwise the cropped copy, so the caller must not draw its bitmap after an uncropped
        // call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bytes;
    }

    /**
     * 裁剪后缩放Bitmap，maxSize可以为0
     *
     * @param context app context
     * @param imgURI  图片URI
     * @param dstW    宽
     * @param dstH    高
     * @param maxSize 最大限制，单位为KB
     * @return 裁剪后的图片
     */
    public static File uriToCompressedFile(Context context, Uri imgURI, int dstW, int dstH, int maxSize) {
        // The empty check is on the Uri's string form. Decoding and compression then follow the
        // same path as uriToBase64, but the result ends in a temp file.
        String imgPath = imgURI.toString();
        if (TextUtils.isEmpty(imgPath)) {
            LogUtils.logError("imgPath is null!!!");
            return null;
        }

        Bitmap bitmap = getBitmapFromUri(context, imgURI);
        byte[] bytes = compressBitmap(bitmap, dstW, dstH, maxSize);
        if (bytes == null) {
            return null;
        }

        return saveBytesToTempFile(context, bytes);
    }

    /**
     * base64 的字符串转文件
     *
     * @param context context
     * @param base64out base64 字符串
     * @return 文件
     */
    public static File base64ToFile(Context context, String base64out) {
        // The file is created before decoding. Base64.decode throws IllegalArgumentException on
        // malformed input and that is not caught here, while I/O errors are only printed and the
        // file is still returned.
        File file = createImageFile(context);

        FileOutputStream output = null;
        try {
            output = new FileOutputStream(file);
            byte[] buffer = Base64.decode(base64out, Base64.NO_WRAP);
            output.write(buffer);
            output.flush();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

}
