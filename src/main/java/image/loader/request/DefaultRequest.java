/*
 * Request whose build() marks it TYPE_DEFAULT and wraps it in an ImageTask; it adds no setters of
 * its own.
 */
package image.loader.request;

import image.loader.ImageLoadListener;
import image.loader.ImageTask;

public class DefaultRequest extends BaseRequest {

    public DefaultRequest(int loadId, ImageLoadListener listener) {
        super(loadId, listener);
    }

    @Override
    public ImageTask build() {
        requestType = TYPE_DEFAULT;
        return new ImageTask(this);
    }
}
