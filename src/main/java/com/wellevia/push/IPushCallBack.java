package com.wellevia.push;

/**
 * Result callbacks of the push SDK's public calls.
 */
public interface IPushCallBack {

    interface OnPushOpenCallBack {
        void onSuccess();

        void onFail(int errorCode);
    }

    interface OnPushCloseCallBack {
        void onSuccess();

        void onFail(int errorCode);
    }
}
