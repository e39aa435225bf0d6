/*
 * Turns a JSON request string into a typed request model. It wraps the text in a BaseInfo,
 * compares its function name against a fixed set of names, and hands the BaseInfo to the
 * constructor of the matching model, which reads its own fields from the same JSON. A request
 * whose name matches none is returned as the plain BaseInfo, so callers can tell handled calls
 * from others by the runtime type.
 */
package com.wellevia.activity.models;

import com.wellevia.activity.utils.LogUtils;

/**
 * json解析
 */
public class JsonParser {
    /**
     * 网络代理请求(fuc: ajax)
     */
    private final static String FUNCNAME_TESTNET = "ajax";
    /**
     * safari open(fuc: safariOpen)
     */
    private final static String FUNCNAME_SAFARIOPEN = "safariOpen";
    /**
     * 分享(fuc: share)
     */
    private final static String FUNCNAME_SHARE = "share";
    /**
     * 分享图片上传(fuc: uploadImg)
     */
    private final static String FUNCNAME_UPLOADIMG = "uploadImg";
    /**
     * 客户自定义函数(fuc: custom)
     */
    private final static String FUNCNAME_CUSTOM = "custom";
    /**
     * 日志(fuc: log)
     */
    private final static String FUNCNAME_JSLOG = "log";
    /**
     * db存储与获取(fuc: database)
     */
    private final static String FUNCNAME_DATABASE = "database";
    /**
     * 网页预缓存(fuc: notifyNextShow)
     */
    private final static String FUNCNAME_NOTIFYNEXTSHOW = "notifyNextShow";
    /**
     * 网页渲染完成(fuc: renderPageComplete)
     */
    private final static String FUNCNAME_RENDERPAGECOMPLETE = "renderPageComplete";
    /**
     * 网页渲染超时(fuc: renderPageTimeout)
     */
    private final static String FUNCNAME_RENDERPAGETIMEOUTCOMPLETE = "renderPageTimeout";

    /**
     * 图片上传(fuc: uploadImgPicker)
     */
    private final static String FUNCNAME_UPLOADIMGPICKER = "uploadImgPicker";
    /**
     * 图片上传(fuc: imgPicker)
     */
    private final static String FUNCNAME_IMGPICKER = "imgPicker";

    /**
     * 创建视频播放器
     */
    private final static String FUNCNAME_CREATEVIDEOPLAYER = "createVideoPlayer";

    /**
     * 控制播放器，支持{"type":"position","value":"x,y,w,h"}
     */
    private final static String FUNCNAME_CONTROLVIDEOPLAYER = "controlVideoPlayer";

    /**
     * 控制视频播放器，关闭视频播放器
     */
    private final static String FUNCNAME_CLOSEVIDEOPLAYER = "closeVideoPlayer";

    /**
     * 更新webview的属性(transparent、percent、canDrag)
     */
    private final static String FUNCNAME_UPDATEWEBVIEWPROPERTY = "updateWebViewProperty";

    /**
     * Names are tested in order and the first match wins; because all the names differ, the order
     * changes only the cost. Example: funcname imgPicker fails the first three tests and returns
     * an UploadInfo, the same type as uploadImg and uploadImgPicker.
     */
    public static BaseInfo parse(String jsonStr) {
        LogUtils.logDebug("JsonParser json=" + jsonStr);
        BaseInfo baseInfo = new BaseInfo(jsonStr);
        if (matchesFuncname(baseInfo, FUNCNAME_TESTNET)) {
            return new TestNetInfo(baseInfo);
        } else if (matchesFuncname(baseInfo, FUNCNAME_SAFARIOPEN)) {
            return new OpenOutInfo(baseInfo);
        } else if (matchesFuncname(baseInfo, FUNCNAME_SHARE)) {
            return new ShareInfo(baseInfo);
        } else if (matchesFuncname(baseInfo, FUNCNAME_UPLOADIMG, FUNCNAME_UPLOADIMGPICKER, FUNCNAME_IMGPICKER)) {
            return new UploadInfo(baseInfo);
        } else if (matchesFuncname(baseInfo, FUNCNAME_CUSTOM)) {
            return new CustomInfo(baseInfo);
        } else if (matchesFuncname(baseInfo, FUNCNAME_JSLOG)) {
            return new JsLogInfo(baseInfo);
        } else if (matchesFuncname(baseInfo, FUNCNAME_DATABASE)) {
            return new DatabaseInfo(baseInfo);
        } else if (matchesFuncname(baseInfo, FUNCNAME_NOTIFYNEXTSHOW)) {
            return new UrlCacheInfo(baseInfo);
        } else if (matchesFuncname(baseInfo, FUNCNAME_RENDERPAGECOMPLETE)) {
            return new RenderPageCompleteInfo(baseInfo);
        } else if (matchesFuncname(baseInfo, FUNCNAME_RENDERPAGETIMEOUTCOMPLETE)) {
            return new RenderPageTimeoutInfo(baseInfo);
        } else if (matchesFuncname(baseInfo, FUNCNAME_CREATEVIDEOPLAYER)) {
            return new CreateVideoPlayerInfo(baseInfo);
        } else if (matchesFuncname(baseInfo, FUNCNAME_CONTROLVIDEOPLAYER)) {
            return new ControlVideoPlayerInfo(baseInfo);
        } else if (matchesFuncname(baseInfo, FUNCNAME_UPDATEWEBVIEWPROPERTY)) {
            return new UpdateWebViewPropertyInfo(baseInfo);
        } else if (matchesFuncname(baseInfo, FUNCNAME_CLOSEVIDEOPLAYER)) {
            return new CloseVideoPlayerInfo(baseInfo);
        } else {
            // Unknown or missing function names fall through to here with no error.
            return baseInfo;
        }
    }

    /**
     * Returns true as soon as any given name equals the request's function name; with no names
     * given, or a null function name, it returns false. Each given name must be non-null, since
     * equals is called on it.
     */
    public static boolean matchesFuncname(BaseInfo baseInfo, String... funcname) {
        boolean match = false;
        for (String name : funcname) {
            // The assignment inside the condition records each comparison, so match is true only
            // when the loop ends by break.
            if (match = name.equals(baseInfo.getFuncname())) {
                break;
            }
        }
        return match;
    }
}
