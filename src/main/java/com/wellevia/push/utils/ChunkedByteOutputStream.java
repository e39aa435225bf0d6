package com.wellevia.push.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * <p> This class implements an output stream in which the data is
 * written into a list of <tt>byte</tt> arrays. The buffers automatically grow as data
 * is written to it.
 *
 * <p> The data can be retrieved using <tt>toByteArray()</tt> and
 * <tt>toString()</tt>.
 * <p>
 * Closing this stream has no effect. The methods in
 * this class can be called after the stream has been closed without
 * generating an <tt>IOException</tt>.
 */

public class ChunkedByteOutputStream extends OutputStream {

    /** list of byte[] */
    public final List<byte[]> buffers;

    /** The current buffer. */
    public byte[] currentBuffer;
    /** The number of valid bytes in <strong>all</strong> buffers */
    public int count;

    /** The index of the current buffer in the buffers list */
    public int bufferIndex;
    /** The total number of bytes in all the previous buffers */
    public int bufferOffset;

    /**
     * Shared zero-length result returned by toByteArray when nothing has been written, so callers
     * must not write into it.
     */
    public static final byte[]    EMPTY_BYTES = new byte[] {};

    public ChunkedByteOutputStream(){
        this(1024);
    }

    /**
     * A size of zero is accepted; the first write then fills an empty buffer and immediately
     * grows, because max(0 << 1, count + 1 - 0) gives 1.
     */
    public ChunkedByteOutputStream(int initialSize){
        this.buffers = new ArrayList<byte[]>();

        if (initialSize < 0) {
            throw new IllegalArgumentException("Negative initial size: " + initialSize);
        }
        synchronized (this) {
            addBuffer(initialSize);
        }
    }

    /**
     * Set up buffer with an initial size.
     * @param size Size of the buffer to add.
     */
    private void addBuffer(int size) {
        // Buffers already in the list beyond bufferIndex are reused in order rather than
        // reallocated; bufferOffset must advance by the full length of the buffer being left.
        if (bufferIndex < buffers.size() - 1) { //-1 to account for the current buffer
            //Reuse the next buffer that is already allocated
            bufferOffset += currentBuffer.length;
            currentBuffer = buffers.get(++bufferIndex);
        } else {
            //This is the first time we are adding a buffer or all other
            //buffers are filled up
            final int newBufferSize;

            if (currentBuffer == null) {
                newBufferSize = size;
                bufferOffset = 0;
            } else {
                //Double the size of the new buffer
                newBufferSize = Math.max(
                        currentBuffer.length << 1,
                        size - bufferOffset);
                //this will be the offset of the newly added buffer
                bufferOffset += currentBuffer.length;
            }
            bufferIndex++;
            currentBuffer = new byte[newBufferSize];
            buffers.add(currentBuffer);
        }
    }

    /**
     * Writes the specified byte to this stream.
     *
     * @param   b   the byte to be written.
     */
    public synchronized void write(int b) {
        // count minus bufferOffset is the write position inside currentBuffer; it equals the
        // buffer length exactly when the buffer is full.
        int inBufferPos = count - bufferOffset;
        //Check if there is enough space, if not create a new buffer
        if (inBufferPos == currentBuffer.length) {
            addBuffer(count + 1);
            inBufferPos = 0;
        }
        currentBuffer[inBufferPos] = (byte) b;
        count++;
    }

    /**
     * Writes <tt>len</tt> bytes from the specified byte array
     * starting at offset <tt>off</tt> to this stream.
     *
     * @param   b     the data.
     * @param   off   the start offset in the data.
     * @param   len   the number of bytes to write.
     */
    public void write(byte[] b, int off, int len) {
        // The sum checks also catch int overflow of off + len, which would otherwise pass the
        // upper bound test.
        if ((off < 0) || (off > b.length) || (len < 0) ||
                ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return;
        }
        synchronized (this) {
            // newcount is both the final count and the size hint passed to addBuffer, so the new
            // chunk is big enough for the whole remaining write.
            int newcount = count + len;
            int inBufferPos = count - bufferOffset;
            //Check if there is enough space, if not create a new buffer.
            int remain = len;
            int inBufferOffset = off;
            while (remain > 0) {

                int min = Math.min(remain, currentBuffer.length - inBufferPos);
                // The source position is off plus the bytes already copied, which is what
                // inBufferOffset + len - remain computes.
                System.arraycopy(b, inBufferOffset + len - remain, currentBuffer, inBufferPos, min);
                remain -= min;

                if (remain > 0) {
                    addBuffer(newcount);
                    inBufferPos = 0;
                }

            }
            // count is only updated after all chunks are filled, so the write position stays
            // computed from the old count during the loop.
            count = newcount;
        }
    }

    /**
     * Creates a newly allocated byte array. Its size is the current
     * size of this output stream and the valid contents of the buffer
     * have been copied into it.
     *
     * @return  the current contents of this output stream, as a byte array.
     */
    public synchronized byte toByteArray()[] {
        if (count == 0)
            return EMPTY_BYTES;
        byte newbuf[] = new byte[count];
        int remaining = count;
        int pos = 0;
        for (byte[] buf : buffers) {
            // Every buffer except the last in use is full, so copying buffer lengths in list order
            // until count is reached yields the bytes in write order.
            int c = Math.min(buf.length, remaining);
            System.arraycopy(buf, 0, newbuf, pos, c);
            pos += c;
            remaining -= c;
            if (remaining == 0)
                break;
        }
        return newbuf;
    }

    /**
     * Converts the buffer's contents into a string decoding bytes using the
     * platform's default character set. The length of the new <tt>String</tt>
     * is a function of the character set, and hence may not be equal to the
     * size of the buffer.
     *
     * @return String decoded from the buffer's contents.
     */
    public String toString(){
        // Decodes with the platform default charset.
        return new String(toByteArray());
    }

    /**
     * Closing this stream has no effect. The methods in
     * this class can be called after the stream has been closed without
     * generating an <tt>IOException</tt>.
     */
    public void close() throws IOException {
    }
}
