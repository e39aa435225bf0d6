package image.loader;

/**
 * 字符串加载请求返回的监听器
 */
public interface StringCallback {

    /**
     * 请求成功返回
     *
     * @param value 返回的字符串
     */
    void onSuccess(String value);

    /**
     * 请求调用结束
     */
    void onFinish();
}
