package image.loader;

import app.share.params.ShareData;
import image.loader.request.BaseRequest;


/**
 * A built share request, as OneShareAPI and the platform handlers read it. The request's load id
 * is the share scene (0 WeChat session, 1 WeChat timeline, 2 Weibo, 3 QQ, 4 QZone) and its
 * request type the content type (101 text, 102 image, 103 web page, 104 app).
 */
public class ImageTask extends ShareData {

    public ImageTask(BaseRequest request) {
        super(request);
    }

    /**
     * The requests carry no app name, so QQ shows its default.
     */
    public String getAppName() {
        return null;
    }
}
