/*
 * Holds the settings for an SDK web page container and is built through the nested Builder.
 * Callers chain setters on the Builder, then build() copies each Builder field into this class's
 * public fields. The Builder supplies defaults: -1 for unset sizes, positions and images, empty
 * header and signature maps, and DOM storage on. Parceling carries only mDebug. writeToParcel
 * writes it as one byte and the Parcel constructor reads it back, so every other field returns at
 * its Java default after a parcel round trip.
 */
package com.wellevia.activity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.wellevia.activity.dfga.IDfgaInterface;
import com.wellevia.activity.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class ActivityConfig implements Parcelable {

    /**
     * JS调用APP回调
     */
    public ActivitySDK.OnJsActionListener mOnJsActionListener;

    /**
     * 网页关闭回调
     */
    public ActivitySDK.OnWebCloseListener mOnWebCloseListener;

    /**
     * 调查问卷的关闭页面回调
     */
    public ActivitySDK.OnWebCloseListener mOnSurveyCloseListener;

    /**
     * 调查问卷完成回调
     */
    public ActivitySDK.OnSurveyFinishListener mOnSurveyFinishListener;

    public String mUrl;

    /**
     * 是否调试模式
     */
    public boolean mDebug;

    /**
     * 宽
     */
    public int mWidth;

    /**
     * 高
     */
    public int mHeight;

    /**
     * mX and mY hold the container position from setPosition; each is -1 when unset or when a
     * value below -1 was passed.
     */
    public int mX;

    public int mY;

    /**
     * 背景色
     */
    public int mBgColor;

    /**
     * 背景图
     */
    public int mBgImage;

    /**
     * Hex color string from setBackgroundColorHex, stored unparsed; null when it was never set.
     */
    public String mBgColorHex;

    /**
     * 错误图
     */
    public int mErrorImage;

    /**
     * Dfga 实现
     */
    public IDfgaInterface mDfgaInterface;

    /**
     * 网页域名白名单
     */
    public String[] mWebSecurityDomains;

    /**
     * 签名 HEAD
     */
    public Map<String, String> mSignatureInfo;

    /**
     * 是否支持缩放
     */
    public boolean mIsSupportZoom;

    /**
     * 头部信息
     */
    public Map<String, String> mHeaderInfo;

    /**
     * 是否支持 DomStorage
     */
    public boolean mIsSupportDomStorage;

    /**
     * 渠道ID
     */
    public String mChannelId;


    /**
     * 媒体ID
     */
    public String mMediaId;


    /**
     * 是否是调查问卷
     */
    public boolean isSurvey;

    /**
     * 是否支持外部区域点击
     */
    public boolean canTouchOutside;

    /**
     * Passed through from setBarStyle unchanged; 0 when never set, since the Builder gives it no
     * other default.
     */
    public int barStyle;

    /**
     * 是否开启刘海屏适配
     */
    public boolean cutOutAdapt;

    /**
     * Assigns references, not copies, so the maps and the domain array are the Builder's own
     * objects.
     */
    private ActivityConfig(Builder builder) {
        mOnJsActionListener = builder.mOnJsActionListener;
        this.mDebug = false;
        this.mWidth = builder.width;
        this.mHeight = builder.height;
        this.mX = builder.x;
        this.mY = builder.y;
        this.mBgColor = builder.bgColor;
        this.mBgImage = builder.bgImage;
        this.mBgColorHex = builder.bgColorHex;
        this.mErrorImage = builder.errorImage;
        this.mOnWebCloseListener = builder.onWebCloseListener;
        this.mDfgaInterface = builder.dfgaInterface;
        this.mWebSecurityDomains = builder.webSecurityDomains;
        this.mSignatureInfo = builder.signatureInfo;
        this.mIsSupportZoom = builder.isSupportZoom;
        this.mHeaderInfo = builder.headerInfo;
        this.mIsSupportDomStorage = builder.isSupportDomStorage;
        this.mChannelId = builder.channelId;
        this.mMediaId = builder.mediaId;
        this.isSurvey = builder.isSurvey;
        this.canTouchOutside = builder.canTouchOutside;
        this.barStyle = builder.barStyle;
        this.cutOutAdapt = builder.cutOutAdapt;
    }

    /**
     * Factory that Android uses to rebuild instances through the Parcel constructor below.
     */
    public static final Creator<ActivityConfig> CREATOR = new Creator<ActivityConfig>() {
        @Override
        public ActivityConfig createFromParcel(Parcel parcel) {
            return new ActivityConfig(parcel);
        }

        @Override
        public ActivityConfig[] newArray(int size) {
            return new ActivityConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back only the single byte written by writeToParcel. All other fields keep Java
     * defaults (null, 0, false), not the Builder's -1 and DOM-storage defaults.
     */
    public ActivityConfig(Parcel parcel) {
        this.mDebug = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with the Parcel constructor: one byte, 1 for true and 0 for false, in
        // the same order.
        parcel.writeByte(this.mDebug ? (byte) 1 : 0);
    }

    public static class Builder {
        public ActivitySDK.OnJsActionListener mOnJsActionListener;
        public boolean mDebug = false;
        /**
         * -1 marks "not set" for size, position, color and image values; size, position and image
         * setters clamp anything below -1 to -1.
         */
        public int width = -1;
        public int height = -1;
        public int x = -1;
        public int y = -1;
        public int bgColor = -1;
        public int bgImage = -1;
        public int errorImage = -1;
        public String bgColorHex;
        public ActivitySDK.OnWebCloseListener onWebCloseListener;
        public IDfgaInterface dfgaInterface = null;
        public String[] webSecurityDomains = null;
        /**
         * Both maps start empty rather than null, so addSignInfo and addHeadInfo can call
         * containsKey and put without a null check.
         */
        public Map<String, String> signatureInfo = new HashMap<>();
        public boolean isSupportZoom;
        public Map<String, String> headerInfo = new HashMap<>();
        /**
         * DOM storage stays on unless setSupportDomStorage(false) is called, while the other
         * boolean flags start false.
         */
        public boolean isSupportDomStorage = true;
        public String channelId;
        public String mediaId;
        public boolean isSurvey;
        /**
         * 设置点击界面外的反馈
         */
        public boolean canTouchOutside;
        public int barStyle;
        public boolean cutOutAdapt;

        @Deprecated
        public Builder setDebug(boolean mDebug) {
            this.mDebug = mDebug;
            return this;
        }

        /**
         * 设置容器弹出大小
         */
        public Builder setSize(int width, int height) {
            // Values below -1 become -1, and -1 or anything larger passes through; setSize(-5,
            // 300) stores width -1 and height 300.
            this.width = width < -1 ? -1 : width;
            this.height = height < -1 ? -1 : height;
            return this;
        }

        /**
         * 设置容器位置
         */
        public Builder setPosition(int x, int y) {
            // Same clamp as setSize: setPosition(-2, 0) stores x as -1 and y as 0.
            this.x = x < -1 ? -1 : x;
            this.y = y < -1 ? -1 : y;
            return this;
        }

        /**
         * 设置容器的背景色
         */
        @Deprecated
        public Builder setBackgroundColor(int bgColor) {
            LogUtils.logInfoWithTag("ActivityConfig", "bgColor=" + bgColor);
            // The color int is stored as given, since opaque ARGB colors are negative.
            this.bgColor = bgColor;
            return this;
        }

        /**
         * 设置容器背景色
         */
        public Builder setBackgroundColorHex(String bgColorHex) {
            LogUtils.logInfoWithTag("ActivityConfig", "bgColorHex=" + bgColorHex);
            // Kept as given; it is not parsed or validated here.
            this.bgColorHex = bgColorHex;
            return this;
        }

        /**
         * 设置容器的背景图
         */
        @Deprecated
        public Builder setBackgroundImage(int bgImage) {
            LogUtils.logInfoWithTag("ActivityConfig", "bgImage=" + bgImage);
            // Clamped like the size: an id below -1 becomes -1, the unset value.
            this.bgImage = bgImage < -1 ? -1 : bgImage;
            return this;
        }

        /**
         * 设置容器的错误图
         */
        @Deprecated
        public Builder setErrorImage(int errorImage) {
            LogUtils.logInfoWithTag("ActivityConfig", "errorImage=" + errorImage);
            this.errorImage = errorImage < -1 ? -1 : errorImage;
            return this;
        }

        /**
         * 注入Dfga
         */
        @Deprecated
        public Builder setDfgaImpl(IDfgaInterface dfgaInterface) {
            this.dfgaInterface = dfgaInterface;
            return this;
        }

        /**
         * 添加JS交互实现
         */
        public Builder setOnJsActionListener(ActivitySDK.OnJsActionListener onJsActionListener) {
            this.mOnJsActionListener = onJsActionListener;
            return this;
        }

        /**
         * 设置网页域名白名单
         */
        public Builder setWebSecurityDomains(String[] domains) {
            // Stores the caller's array itself, so later edits to it show through in any config
            // built from this Builder.
            this.webSecurityDomains = domains;
            return this;
        }

        /**
         * 添加网页JS交互关闭页面实现
         */
        public Builder setOnWebCloseListener(ActivitySDK.OnWebCloseListener onWebCloseListener) {
            this.onWebCloseListener = onWebCloseListener;
            return this;
        }

        /**
         * 添加签名 HEAD
         */
        public Builder addSignInfo(String key, String value) {
            // The first value for a key wins. Repeats are dropped and null or empty keys are
            // ignored, so addSignInfo("t", "1") then addSignInfo("t", "2") keeps "1".
            if (!TextUtils.isEmpty(key) && !this.signatureInfo.containsKey(key)) {
                this.signatureInfo.put(key, value);
            }
            return this;
        }

        /**
         * 是否支持缩放
         */
        public Builder setSupportZoom(boolean isSupportZoom) {
            this.isSupportZoom = isSupportZoom;
            return this;
        }

        /**
         * 添加头部信息
         */
        public Builder addHeadInfo(String key, String value) {
            // Same first-value-wins rule as addSignInfo, applied to the header map.
            if (!TextUtils.isEmpty(key) && !this.headerInfo.containsKey(key)) {
                this.headerInfo.put(key, value);
            }
            return this;
        }

        /**
         * 是否支持 DomStorage
         */
        public Builder setSupportDomStorage(boolean isSupportDomStorage) {
            this.isSupportDomStorage = isSupportDomStorage;
            return this;
        }

        /**
         * 设置渠道ID
         */
        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        /**
         * 设置媒体ID
         */
        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        /**
         * 是否是调查问卷
         */
        public Builder setIsSurvey(boolean isSurvey) {
            this.isSurvey = isSurvey;
            return this;
        }

        /**
         * 是否支持外部区域点击
         */
        public Builder setCanTouchOutside(boolean canTouchOutside) {
            this.canTouchOutside = canTouchOutside;
            return this;
        }

        public Builder setBarStyle(int barStyle) {
            this.barStyle = barStyle;
            return this;
        }

        public Builder setCutOutAdapt(boolean cutOutAdapt) {
            this.cutOutAdapt = cutOutAdapt;
            return this;
        }

        /**
         * Each call makes a new config from the current Builder fields. The header and signature
         * maps and the domain array are shared by every config built from one Builder, so later
         * add calls change them all.
         */
        public ActivityConfig build() {
            return new ActivityConfig(this);
        }
    }
}
