/*
 * Compresses a string with GZIP into an in-memory buffer, returning either the compressed bytes or
 * only their count. Both methods follow the same steps: encode the string with the platform
 * default charset, write it through a GZIPOutputStream into a ChunkedByteArrayOutputStream, and
 * close the gzip stream before reading the buffer.
 */
package com.wellevia.dfga.sdk.utils;

import android.text.TextUtils;

import com.wellevia.dfga.sdk.buffer.ChunkedByteArrayOutputStream;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPOutputStream;

public class ByteUtils {

    /**
     * Returns an empty array for null or empty input and null when an IOException is caught;
     * otherwise it returns the complete GZIP stream.
     */
    public static byte[] gzipCompress(String string) {
        if (TextUtils.isEmpty(string)) {
            return new byte[0];
        }
        byte[] bytes = null;
        try {
            ChunkedByteArrayOutputStream byteArrayOutputStream = new ChunkedByteArrayOutputStream();
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(string.getBytes());
            gzipOutputStream.flush();
            // Closing finishes the GZIP stream and writes its trailer, so the buffer must only be
            // read after this call or the output is truncated.
            gzipOutputStream.close();
            bytes = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            return bytes;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Returns 0 both for null or empty input and when compression fails, so a 0 does not tell the
     * two cases apart.
     */
    public static int getGzipLength(String string) {
        if (TextUtils.isEmpty(string)) {
            return 0;
        }
        try {
            ChunkedByteArrayOutputStream byteArrayOutputStream = new ChunkedByteArrayOutputStream();
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(string.getBytes());
            gzipOutputStream.flush();
            gzipOutputStream.close();
            byte[] bytes = byteArrayOutputStream.toByteArray();
            int gzipSize = bytes.length;
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            return gzipSize;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
