package com.wellevia.share.open.builder;

import com.wellevia.share.open.ShareAction;

import image.loader.ImageLoadListener;
import image.loader.request.BaseRequest;

/**
 * A share builder for one platform; build() gives the ShareAction OneShareAPI sends.
 */
public abstract class AbstractOneShareBuilder extends BaseRequest {

    public AbstractOneShareBuilder(int platform, ImageLoadListener listener) {
        super(platform, listener);
    }

    @Override
    public abstract ShareAction build();
}
