/*
 * Writes console log entries, one timestamped line each, to a text file in the app's cache
 * directory. It picks the external cache when that is usable and the internal cache otherwise.
 */
package console.ui;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import debug.console.model.LogEntry;
import console.log.Logger2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 将日志写入到文件的工具类
 * 
 * 可视化调试sdk -- 日志文件 工具类
 */
public class LogFiles {

    /**
     * 格式化毫秒时间戳到特定格式的日期时间
     */
    public static String formatTime(long time) {
        // A new formatter is built on each call because SimpleDateFormat holds state and is not
        // thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date(time));
    }// formatTime

    public static String getLogDir(Context context){
        // External cache is tried when storage is mounted or not removable. getExternalCacheDir
        // can still return null, and that case falls back to the internal cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            final String cachePath = (context.getExternalCacheDir() != null && !TextUtils.isEmpty(context.getExternalCacheDir().getPath()))? context.getExternalCacheDir().getPath(): context.getCacheDir().getPath();
            return cachePath;
        }
        return context.getCacheDir().getPath();
    }

    public static void writeLog(Context context, LogEntry e) {
        try {
            String logDir = getLogDir(context);
            File file = new File(logDir, "AcmeLogConsole_acmesdk.txt");
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    return;
                }
            }
            // Appends while the file is under 10 MiB (10485760 bytes); at or above that size the
            // writer truncates, so a 12 MB file is replaced by this single line. Each call opens
            // and closes its own writer.
            BufferedWriter stream = new BufferedWriter(new FileWriter(file, file.exists() && file.length() < 10 * 1024 * 1024));
            stream.write(formatTime(System.currentTimeMillis()) + " : " + e.toString());
            stream.newLine();
            stream.close();//这个有close也有flush
        } catch (IOException ex) {
            // Only IOException is caught here; other exceptions reach the caller.
            Logger2.error(ex.getMessage());
        }
    }// writeLog

}
