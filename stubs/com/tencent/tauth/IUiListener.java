/* Stand-in for the Tencent QQ Open SDK: see com.tencent.tauth.Tencent. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    /** Called by the share calls for a warning code; the stand-in never warns. */
    default void onWarning(int code) {
    }
}
