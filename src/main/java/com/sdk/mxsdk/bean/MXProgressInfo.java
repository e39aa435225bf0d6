/*
 * Reports progress as two int sizes that its only constructor sets together and that setters can
 * change later. No check keeps currentSize at or below totalSize, or keeps either value
 * non-negative.
 */
package com.sdk.mxsdk.bean;

/**
 * 进度信息
 **/

public class MXProgressInfo {

    /**
     * 当前大小
     */
    public int currentSize;

    /**
     * 总大小
     */
    public int totalSize;

    /**
     * Because both sizes are int, each one tops out at 2147483647.
     */
    public MXProgressInfo(int currentSize, int totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public int getCurrentSize() {
        return currentSize;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        return "MXProgressInfo{" +
            "currentSize=" + currentSize +
            ", totalSize=" + totalSize +
            '}';
    }
}
