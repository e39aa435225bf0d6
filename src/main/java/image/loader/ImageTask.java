package image.loader;

import app.share.params.ShareData;
import image.loader.request.BaseRequest;

import java.util.List;

/**
 * A built share request, as OneShareAPI and the platform handlers read it. The request's load id
 * is the share scene (0 WeChat session, 1 WeChat timeline, 2 Weibo, 3 QQ, 4 QZone) and its
 * request type the content type (101 text, 102 image, 103 web page, 104 app).
 */
public class ImageTask extends ShareData {

    public ImageTask(BaseRequest request) {
        super(request);
    }

    public int getShareType() {
        return type;
    }

    public int getTaskId() {
        return scene;
    }

    public ImageLoadListener getCallback() {
        return extra;
    }

    /**
     * The QQ target: 3 for a QQ chat, 4 for QZone.
     */
    public int getMediaType() {
        return scene;
    }

    /**
     * For QZone: publish a mood (true) instead of sharing a link.
     */
    public boolean isPublish() {
        return flag;
    }

    public String getSummary() {
        return description;
    }

    public String getTargetUrl() {
        return webpageUrl;
    }

    public String getActionUrl() {
        return webpageUrl;
    }

    /**
     * The requests carry no app name, so QQ shows its default.
     */
    public String getAppName() {
        return null;
    }

    public String getImageLocalUrl() {
        return filePath;
    }

    public void setImageLocalUrl(String imageLocalUrl) {
        setFilePath(imageLocalUrl);
    }

    public String getImagePath() {
        return filePath;
    }

    public List getImageUrls() {
        return items;
    }
}
