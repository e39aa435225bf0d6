/* Stand-in for the Tencent QQ Open SDK: see com.tencent.tauth.Tencent. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
