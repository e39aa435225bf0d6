/*
 * Turns a running count of uploaded bytes into a fraction of the total file size and delivers it
 * to each registered listener on the Handler of the thread that created this object.
 */
package com.wellevia.activity.http;

import android.os.Handler;

import com.wellevia.activity.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadProgress {

    public long totalSize;
    public ArrayList<ProgressListener> listeners = new ArrayList<>();
    public Handler handler = new Handler();

    public interface ProgressListener {
        void onProgress(float progress);
    }

    /**
     * Divides as floats, so 4096 bytes of a 16384-byte total gives 0.25.
     */
    public void updateProgress(final long bytes) {
        for (final ProgressListener listener : listeners) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress((float) bytes / totalSize);
                }
            });
        }
    }

    /**
     * Adds to totalSize rather than resetting it.
     */
    public void computeTotalSize(List<String> fileList) {
        for (String filePath : fileList) {
            File file = new File(filePath);
            totalSize += file.length();
        }
        LogUtils.logError("maxSize:" + totalSize);
    }
}
