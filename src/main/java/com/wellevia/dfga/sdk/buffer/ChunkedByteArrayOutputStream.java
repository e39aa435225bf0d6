/*
 * Collects written bytes in a list of separately allocated chunks instead of one array that is
 * copied on growth, and joins them only in toByteArray. count is the total number of bytes
 * written, currentBuffer is the chunk being filled, and bufferStartOffset is the combined length
 * of the chunks before it, so count minus bufferStartOffset is the next write position inside
 * currentBuffer. Both write methods call needNewBuffer when that position reaches the chunk's end,
 * and they lock on the stream just as toByteArray does.
 */
package com.wellevia.dfga.sdk.buffer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Output stream that collects the written bytes in a list of growing chunks.
 */
public class ChunkedByteArrayOutputStream extends OutputStream {

    public static final byte[] EMPTY_BUFFER = new byte[0];
    public final List<byte[]> buffers = new ArrayList<>();
    public byte[] currentBuffer;
    public int bufferIndex;
    public int count;
    public int bufferStartOffset;

    public ChunkedByteArrayOutputStream() {
        this(1024);
    }

    /**
     * A size of zero is allowed: the first chunk is then empty, and the first write calls
     * needNewBuffer(1), which allocates max(0 << 1, 1 - 0) = 1 byte.
     */
    public ChunkedByteArrayOutputStream(int size) {
        if (size < 0) {
            throw new IllegalArgumentException("Negative initial size: "
                    + size);
        }

        synchronized (this) {
            needNewBuffer(size);
        }
    }

    private void needNewBuffer(int newCount) {
        if (bufferIndex < buffers.size() - 1) {
            // Recycling old buffer
            //account the fallout buffers
            bufferStartOffset += currentBuffer.length;
            currentBuffer = buffers.get(++bufferIndex);
        } else {
            // tricky: base the buffer size on a ratio of the total size (iow, arraylist growth func)
            int newBufferSize;
            if (currentBuffer == null) {
                // first buffer gets exactly the requested size
                newBufferSize = newCount;
                bufferStartOffset = 0;
            } else {
                // The new chunk is at least double the previous one, or larger when one write
                // needs more; bufferStartOffset still holds the old value here. Example: with a
                // 1024-byte first chunk, writing 3000 bytes copies 1024, then asks for max(2048,
                // 3000 - 0) = 3000 bytes for the 1976 still to copy.
                newBufferSize = Math.max(currentBuffer.length << 1, newCount - bufferStartOffset);
                bufferStartOffset += currentBuffer.length;
            }
            bufferIndex++;
            currentBuffer = new byte[newBufferSize];
            buffers.add(currentBuffer);
        }
    }

    public synchronized byte[] toByteArray() {
        // An empty stream returns the shared EMPTY_BUFFER rather than allocating.
        if (count == 0) {
            return EMPTY_BUFFER;
        }
        byte[] newBuffer = new byte[count];
        int pos = 0;
        int remaining = count;
        for (byte[] buf : buffers) {
            // Chunks are copied in order, and only the last one used can be partly filled, so each
            // copy is capped at the bytes still owed.
            int c = Math.min(buf.length, remaining);
            System.arraycopy(buf, 0, newBuffer, pos, c);
            pos += c;
            remaining -= c;
            if (remaining == 0) {
                break;
            }
        }
        return newBuffer;
    }

    @Override
    public void close() throws IOException {

    }

    @Override
    public String toString() {
        // Decodes the bytes with the platform default charset.
        return new String(this.toByteArray());
    }

    @Override
    public synchronized void write(int oneByte) {
        int adjustedCount = count - bufferStartOffset;
        // A full chunk means this byte starts a new chunk at position 0.
        if (adjustedCount == currentBuffer.length) {
            needNewBuffer(count + 1);
            adjustedCount = 0;
        }
        currentBuffer[adjustedCount] = (byte) oneByte;
        count++;
    }

    @Override
    public void write(byte[] buffer, int offset, int len) {
        // avoid int overflow with '+' on left side
        if (offset < 0 || offset > buffer.length || len < 0 || offset + len > buffer.length
                || offset + len < 0) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return;
        }

        synchronized (this) {
            int newCount = count + len;
            int remaining = len;
            int inBufferPos = count - bufferStartOffset;
            while (remaining > 0) {
                int part = Math.min(remaining, currentBuffer.length - inBufferPos);
                // offset + len - remaining is the source index of the first byte not yet copied.
                System.arraycopy(buffer, offset + len - remaining, currentBuffer, inBufferPos,
                        part);
                remaining -= part;
                if (remaining > 0) {
                    needNewBuffer(newCount);
                    inBufferPos = 0;
                }
            }
            // count is set once, after the whole copy; the loop tracks its own position until
            // then.
            count = newCount;
        }
    }
}
