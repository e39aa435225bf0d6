package image.loader;

/**
 * 图片加载监听器
 */
public interface ImageLoadListener {

    /**
     * 进度反馈，图片加载过程中回调
     *
     * @param currentProgress 当前进度
     */
    void onProgress(int currentProgress);

    /**
     * 状态回调
     *
     * @param status 状态
     * @param msg    信息
     */
    void onStatus(int status, String msg);

    /**
     * 错误回调
     *
     * @param e 异常或错误信息
     */
    void onError(Exception e);

    /**
     * 错误码回调
     *
     * @param errorCode 错误码
     */
    void onCode(int errorCode);
}
