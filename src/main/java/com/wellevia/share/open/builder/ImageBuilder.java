package com.wellevia.share.open.builder;

import android.graphics.Bitmap;

import com.wellevia.share.open.ShareAction;

import image.loader.ImageLoadListener;

/**
 * Shares one image (type 102, as RemoteRequest): a bitmap or a local file, with a title.
 */
public class ImageBuilder extends AbstractOneShareBuilder {

    public ImageBuilder(int platform, ImageLoadListener listener) {
        super(platform, listener);
    }

    public ImageBuilder image(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public ImageBuilder imagePath(String localPath) {
        this.localPath = localPath;
        return this;
    }

    public ImageBuilder title(String title) {
        this.fileName = title;
        return this;
    }

    @Override
    public ShareAction build() {
        requestType = TYPE_REMOTE;
        return new ShareAction(this);
    }
}
