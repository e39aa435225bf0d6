/*
 * Bundles an event key, the value for that key and a callback that receives string results into
 * one object with public fields.
 */
package app.callback;

/**
 * 带有名字的ResultCallback
 */

public class NamedCallback {

    /**
     * 事件标识
     */
    public String key;

    /**
     * 对应key的value
     */
    public String value;

    /**
     * 包含事件返回
     */
    public ResultCallback<String> callback;

    public NamedCallback(String clickKey, String clickId, ResultCallback callback) {
        this.key = clickKey;
        this.value = clickId;
        this.callback = callback;
    }


}
