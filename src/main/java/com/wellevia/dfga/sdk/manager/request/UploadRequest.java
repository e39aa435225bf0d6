package com.wellevia.dfga.sdk.manager.request;

/**
 * One scheduled job for the upload queue; the payload is the action to run.
 */
public class UploadRequest<T> {
    public final T action;
    public Object tag;

    public UploadRequest(T action) {
        this.action = action;
    }

    public UploadRequest<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public String toString() {
        return "UploadRequest{action=" + action + ", tag=" + tag + '}';
    }
}
