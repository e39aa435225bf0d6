/*
 * Sorts its source the same way as RemoteRequest, but build() marks the request TYPE_STREAM;
 * besides the base options, only format can be set.
 */
package image.loader.request;

import android.graphics.Bitmap;
import android.text.TextUtils;

import image.loader.ImageLoadListener;
import image.loader.ImageTask;

public class StreamRequest extends BaseRequest {

    public static final String HTTP_PREFIX = "http";

    public StreamRequest(int loadId, ImageLoadListener listener) {
        super(loadId, listener);
    }

    @Override
    public ImageTask build() {
        requestType = TYPE_STREAM;
        return new ImageTask(this);
    }

    /**
     * 设置图片的来源
     *
     * @param source 可以是一个URL、一个本地路径或是一个Bitmap对象
     */
    public StreamRequest setSource(Object source) {
        if (source instanceof Bitmap) {
            bitmap = (Bitmap) source;
        } else {
            String stringSource = (String) source;
            // A case-sensitive "http" prefix, which also covers https, selects url. Anything else,
            // null included, goes to localPath, and a source that is neither a String nor a Bitmap
            // fails the cast.
            if (!TextUtils.isEmpty(stringSource) && stringSource.startsWith(HTTP_PREFIX)) {
                url = stringSource;
            } else {
                localPath = stringSource;
            }
        }
        return this;
    }

    /**
     * 设置图片格式
     *
     * @param format 图片格式
     */
    public StreamRequest setFormat(String format) {
        this.format = format;
        return this;
    }
}
