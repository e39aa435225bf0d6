/*
 * Request for a file on the device. setLocalPath and setFormat fill the shared fields and return
 * LocalRequest for chaining, and build() marks it TYPE_LOCAL before wrapping it in an ImageTask.
 */
package image.loader.request;

import image.loader.ImageLoadListener;
import image.loader.ImageTask;

/**
 * 加载本地文件请求
 */
public class LocalRequest extends BaseRequest {

    public LocalRequest(int loadId, ImageLoadListener listener) {
        super(loadId, listener);
    }

    @Override
    public ImageTask build() {
        requestType = TYPE_LOCAL;
        return new ImageTask(this);
    }

    /**
     * 设置图片文件的全路径
     *
     * @param localPath 图片全路径
     */
    public LocalRequest setLocalPath(String localPath) {
        this.localPath = localPath;
        return this;
    }

    /**
     * 设置图片格式
     *
     * @param format 图片格式
     */
    public LocalRequest setFormat(String format) {
        this.format = format;
        return this;
    }

}
