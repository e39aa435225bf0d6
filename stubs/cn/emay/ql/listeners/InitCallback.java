/* Stand-in for the closed Emay one-key login SDK: see cn.emay.ql.UniSDK. */
package cn.emay.ql.listeners;

public interface InitCallback {
    void onFailed(String msg);

    void onSuccess(String msg);
}
