/*
 * Base for image load requests. Public fields carry the source, caching and naming options. Each
 * subclass's build() stamps its TYPE_ constant into requestType and wraps the request in an
 * ImageTask. String fields start empty rather than null.
 */
package image.loader.request;

import android.graphics.Bitmap;

import image.loader.ImageLoadListener;
import image.loader.ImageTask;

import java.util.List;

public abstract class BaseRequest {

    /**
     * These are the values each subclass's build() writes into requestType, which stays 0 until
     * build() runs because no constructor sets it.
     */
    public static final int TYPE_DEFAULT = 101;
    public static final int TYPE_REMOTE = 102;
    public static final int TYPE_STREAM = 103;
    public static final int TYPE_LOCAL = 104;

    /**
     * 请求类型
     */
    public int requestType;

    /**
     * 本地文件完整路径
     */
    public String localPath = "";
    /**
     * URL
     */
    public String url = "";
    /**
     * 图片Bitmap对象
     */
    public Bitmap bitmap = null;
    /**
     * 缓存key
     */
    public String cacheKey = "";
    /**
     * 文件名
     */
    public String fileName = "";
    /**
     * 文件名前缀
     */
    public String prefix = "";
    /**
     * 图片格式
     */
    public String format = "";
    /**
     * 图片列表
     */
    public List items = null;
    /**
     * 文件存储标识
     */
    public String identifier = "";

    public boolean cacheEnabled;
    public int loadId;

    /**
     * 监听器
     */
    public ImageLoadListener listener;

    public BaseRequest(int loadId, ImageLoadListener listener) {
        this.loadId = loadId;
        this.listener = listener;
    }

    /**
     * 构建任务请求
     *
     * @return 任务配置
     */
    public abstract ImageTask build();

    /**
     * These setters return BaseRequest, so a subclass-only setter chained after them needs a cast.
     */
    public BaseRequest setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public BaseRequest setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public BaseRequest setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public BaseRequest setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }
}
