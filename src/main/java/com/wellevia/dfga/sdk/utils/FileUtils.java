/*
 * Reads and writes text files and assets, with file access guarded by one shared read-write lock.
 * readFile takes the read lock and writeFile the write lock, so reads through this class may
 * overlap each other but not a write. writeFile first creates any missing parent directories and
 * the file through ensureFile, before taking the lock.
 */
package com.wellevia.dfga.sdk.utils;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FileUtils {
    public static final ReadWriteLock fileLock = new ReentrantReadWriteLock();

    /**
     * Sizes the buffer from available() and reads once, decoding as UTF-8; an IOException, or a
     * read that returns -1, gives an empty string.
     */
    public static String readAsset(Context context, String fileName) {
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            final int size = is.available();
            byte[] buffer = new byte[size];
            int count = is.read(buffer);
            if (count == -1) return "";
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Returns null when the file is missing or reading throws, otherwise its whole content decoded
     * as UTF-8; the read lock is released in finally on every path once it is taken.
     */
    public static String readFile(File file) {
        if (file == null || !file.exists()) return null;
        fileLock.readLock().lock();
        try (InputStream inputStream = new FileInputStream(file);
             ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            int buffSize = 10;
            byte[] buffer = new byte[buffSize];
            int readLength;
            while ((readLength = inputStream.read(buffer, 0, buffSize)) != -1) {
                outputStream.write(buffer, 0, readLength);
            }
            return new String(outputStream.toByteArray(), Charset.forName("UTF-8"));
        } catch (Exception ignored) {
        }finally {
            fileLock.readLock().unlock();
        }
        return null;
    }

    /**
     * 写入文件
     *
     * @param file       文件名
     * @param content    写入的数据内容
     * @param isAppended 是否追加 true:追加； false:覆盖
     */
    public static boolean writeFile(File file, String content, boolean isAppended) {
        // Null arguments or a failing ensureFile return false before the lock is taken, so the
        // unlocks below cover only paths that hold it.
        if (file == null || content == null) return false;
        if (!ensureFile(file)) return false;
        fileLock.writeLock().lock();
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, isAppended))) {
            writer.write(content);
        } catch (IOException e) {
            fileLock.writeLock().unlock();
            e.printStackTrace();
            return false;
        }
        fileLock.writeLock().unlock();
        return true;
    }

    public static boolean ensureDir(File dir) {
        if (dir == null) return false;
        if (dir.exists()) return dir.isDirectory();
        return dir.mkdirs();
    }

    /**
     * Returns true for an existing regular file and false for an existing directory; otherwise it
     * creates the parent directories and then the file, and returns false if either step fails.
     */
    public static boolean ensureFile(File file) {
        if (file == null) return false;
        if (file.exists()) return file.isFile();
        if (!ensureDir(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
