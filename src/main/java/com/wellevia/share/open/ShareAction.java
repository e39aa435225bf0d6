package com.wellevia.share.open;

import image.loader.ImageLoadListener;
import image.loader.ImageTask;
import image.loader.request.BaseRequest;

import java.lang.reflect.Constructor;

/**
 * A finished share request, as OneShareAPI.share takes it; newAction makes the builder for one
 * platform (scene 0 WeChat, 1 Moments, 2 Weibo, 3 QQ, 4 QZone).
 */
public class ShareAction extends ImageTask {

    public ShareAction(BaseRequest request) {
        super(request);
    }

    public static <T extends BaseRequest> T newAction(Class<T> builderClass, int platform,
                                                      ImageLoadListener listener) {
        try {
            Constructor<T> constructor =
                    builderClass.getConstructor(int.class, ImageLoadListener.class);
            return constructor.newInstance(platform, listener);
        } catch (Exception e) {
            throw new IllegalArgumentException("no share builder " + builderClass.getName(), e);
        }
    }
}
