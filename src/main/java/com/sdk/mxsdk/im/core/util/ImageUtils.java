/*
 * Reads an image file's pixel dimensions without decoding its pixels and stores them in one shared
 * IMImageInfo.
 */
package com.sdk.mxsdk.im.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sdk.mxsdk.im.core.bean.IMImageInfo;

/**
 * 图片工具类
 */
public class ImageUtils {

    public static final String TAG = ImageUtils.class.getCanonicalName();
    /**
     * Every getImageInfo call overwrites and returns this same instance, so a caller holding an
     * earlier result sees it change.
     */
    public static IMImageInfo mImageInfo = new IMImageInfo();

    /**
     * 获取图片大小
     */
    public static IMImageInfo getImageInfo(String image) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(image, options); // 此时返回的bitmap为null
        if (bitmap == null) {
            Logger.i(TAG, "通过options获取到的bitmap为空 image path=== " + image);
        }
        // If the file cannot be decoded, outWidth and outHeight are set to -1 and copied as they
        // are.
        mImageInfo.setHeight(options.outHeight);
        mImageInfo.setWidth(options.outWidth);
        Logger.i(TAG, "通过Options获取到的图片大小" + "width:" + mImageInfo.getWidth() + " height: " + mImageInfo.getHeight());
        return mImageInfo;
    }

}
