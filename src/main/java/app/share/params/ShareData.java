/*
 * Holds the values for one share. The constructor copies each value once from a BaseRequest, and
 * getters read them back; only the file path can be replaced afterwards. WeChatShare reads the
 * type to pick a branch and the scene to pick a target. It reads the text, image and link fields
 * to build the outgoing message.
 */
package app.share.params;

import android.graphics.Bitmap;

import image.loader.ImageLoadListener;
import image.loader.request.BaseRequest;

import java.util.List;

/**
 * 分享数据
 */
public class ShareData {

    /**
     * WeChatShare maps 1 to the timeline and 0 to a single chat; any other value reports a failure
     * there.
     */
    public int scene;//微信 scene
    public ImageLoadListener extra;
    public String title;//微信 title
    public String description;//微信 description
    public String text;//微信 text
    public String filePath;//本地路径
    public String imageUrl;//图片地址
    public Bitmap bitmap;//微信 Bitmap
    public String webpageUrl;//微信 webpage link
    public String messageExt;//微信 messageExt
    /**
     * WeChatShare treats 101 as text, 102 as image and 103 as webpage; any other value shares
     * nothing.
     */
    public int type;//分享类型
    public List items;

    public boolean flag;

    /**
     * Fields are copied by position, not by matching names: the request's loadId becomes the scene
     * and its url becomes imageUrl. The bitmap and list are stored as references, so changes made
     * to those objects through the request show here too.
     */
    public ShareData(BaseRequest requestRequest) {
        scene = requestRequest.loadId;
        extra = requestRequest.listener;
        title = requestRequest.fileName;
        description = requestRequest.prefix;
        text = requestRequest.cacheKey;
        filePath = requestRequest.localPath;
        imageUrl = requestRequest.url;
        bitmap = requestRequest.bitmap;
        webpageUrl = requestRequest.format;
        messageExt = requestRequest.identifier;
        type = requestRequest.requestType;
        items = requestRequest.items;
        flag = requestRequest.cacheEnabled;
    }

    public String getMessageExt() {
        return messageExt;
    }

    public ImageLoadListener getExtra() {
        return extra;
    }

    public int getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isFlag() {
        return flag;
    }

    public List getItems() {
        return items;
    }

    public int getScene() {
        return scene;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    /**
     * This is the only setter, so the file path is the one field that can change after
     * construction.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
