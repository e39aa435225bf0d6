/*
 * Reads whole streams into memory. readBytes copies an InputStream into a ChunkedByteOutputStream
 * and returns the collected bytes. readString decodes the stream into a StringBuilderWriter. Both
 * use copy loops with a 4096-unit buffer that count what they move.
 */
package com.wellevia.push.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;

public class StreamUtils {



    static {

        char file_separa=File.separatorChar;
        StringBuilderWriter buf = new StringBuilderWriter(4);
        PrintWriter out = new PrintWriter(buf);
        out.println();
        buf.toString();

        out.close();
    }




    /**
     * Reads until end of stream; the input stream is not closed here.
     */
    public static byte[] readBytes(InputStream stream) throws IOException {
        ChunkedByteOutputStream out = new ChunkedByteOutputStream();
        copy(stream, out);
        return out.toByteArray();
    }

    public static String readString(InputStream input) throws IOException {
        StringBuilderWriter sw = new StringBuilderWriter();
        copyToWriter(input, sw);
        return sw.toString();
    }

    public static int copy(InputStream inputStream, OutputStream outputStream)
            throws IOException {
        long count = copyLarge(inputStream, outputStream);
        // All bytes are still copied, but a total above Integer.MAX_VALUE is reported as -1; call
        // copyLarge when the size may exceed that.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static long copyLarge(InputStream inputStream, OutputStream outputStream)
            throws IOException {
        byte[] buffer = new byte[1024 * 4];
        long count = 0;
        int n = 0;
        // read blocks until it returns at least one byte or -1 at end of stream. Each pass writes
        // exactly the n bytes read, so a 10,000-byte stream is copied as 4096, 4096 and 1808.
        while (-1 != (n = inputStream.read(buffer))) {
            outputStream.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static void copyToWriter(final InputStream input, Writer output) throws IOException {
        // With no charset given, InputStreamReader decodes using the platform default, so
        // readString's text depends on that default.
        final InputStreamReader in = new InputStreamReader(input);
        copyChars(in, output);
    }

    public static long copyLargeChars(Reader reader, Writer writer)
            throws IOException {
        char buffer[] = new char[1024 * 4];
        long count = 0;
        int n = 0;
        while (-1 != (n = reader.read(buffer))) {
            writer.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static int copyChars(Reader reader, Writer writer)
            throws IOException {
        long count = copyLargeChars(reader, writer);
        // Same overflow rule as copy, applied to a character count.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }


}
