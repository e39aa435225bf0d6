/* Stand-in for the Sina Weibo SDK: see com.sina.weibo.sdk.openapi.WBAPIFactory. */
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

public interface WbShareCallback {
    void onComplete();

    void onError(UiError error);

    void onCancel();
}
