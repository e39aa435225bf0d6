/*
 * Request whose setSource sorts one source into the bitmap, url or localPath field, with build()
 * marking it TYPE_REMOTE and wrapping it in an ImageTask. It also sets the items list and the
 * memory-cache flag.
 */
package image.loader.request;

import android.graphics.Bitmap;
import android.text.TextUtils;

import image.loader.ImageLoadListener;
import image.loader.ImageTask;

import java.util.List;

/**
 * 加载图片资源请求
 */
public class RemoteRequest extends BaseRequest {

    public static final String HTTP_PREFIX = "http";

    public RemoteRequest(int loadId, ImageLoadListener listener) {
        super(loadId, listener);
    }

    @Override
    public ImageTask build() {
        this.requestType = TYPE_REMOTE;
        return new ImageTask(this);
    }

    /**
     * 设置图片的来源
     *
     * @param source 可以是一个URL、一个本地路径或是一个Bitmap对象
     */
    public RemoteRequest setSource(Object source) {
        if (source instanceof Bitmap) {
            bitmap = (Bitmap) source;
        } else {
            // Anything other than a Bitmap is cast to String, so other types throw
            // ClassCastException; null passes the cast and is stored as localPath.
            String stringSource = (String) source;
            // The prefix test is case-sensitive. A string starting with "http", https included,
            // becomes url, while "HTTP..." or a file path becomes localPath; the other source
            // fields keep their earlier values.
            if (!TextUtils.isEmpty(stringSource) && stringSource.startsWith(HTTP_PREFIX)) {
                url = stringSource;
            } else {
                localPath = stringSource;
            }
        }
        return this;
    }

    /**
     * 设置图片信息
     *
     * @param items 图片信息列表
     */
    public RemoteRequest setItems(List items) {
        this.items = items;
        return this;
    }

    /**
     * 设置是否使用内存缓存
     *
     * @param cacheEnable 是否使用内存缓存
     */
    public RemoteRequest setCacheEnabled(boolean cacheEnable) {
        cacheEnabled = cacheEnable;
        return this;
    }

    /**
     * 设置图片格式
     *
     * @param format 图片格式
     */
    public RemoteRequest setFormat(String format) {
        this.format = format;
        return this;
    }
}
