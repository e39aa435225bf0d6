package app.share.sdk.open.builder;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.wellevia.share.open.ShareAction;
import com.wellevia.share.open.builder.AbstractOneShareBuilder;

import image.loader.ImageLoadListener;

/**
 * Shares a web page (type 103, as StreamRequest): link, title, description and a thumbnail given
 * as a bitmap, a URL or a local path.
 */
public class WebPageBuilder extends AbstractOneShareBuilder {

    public static final String HTTP_PREFIX = "http";

    public WebPageBuilder(int platform, ImageLoadListener listener) {
        super(platform, listener);
    }

    public WebPageBuilder url(String url) {
        this.format = url;
        return this;
    }

    public WebPageBuilder title(String title) {
        this.fileName = title;
        return this;
    }

    public WebPageBuilder description(String description) {
        this.prefix = description;
        return this;
    }

    public WebPageBuilder thumb(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public WebPageBuilder thumb(String thumb) {
        if (!TextUtils.isEmpty(thumb) && thumb.startsWith(HTTP_PREFIX)) {
            this.url = thumb;
        } else {
            this.localPath = thumb;
        }
        return this;
    }

    @Override
    public ShareAction build() {
        requestType = TYPE_STREAM;
        return new ShareAction(this);
    }
}
