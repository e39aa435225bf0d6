package com.wellevia.push.utils;

import java.io.Serializable;
import java.io.Writer;

/**
 * {@link Writer} implementation that outputs to a {@link StringBuilder}.
 * <p>
 * <strong>NOTE:</strong> This implementation, as an alternative to
 * <code>java.io.StringWriter</code>, provides an <b>un-synchronized</b>
 * <i>(not thread-safe)</i> <code>Writer</code>.
 * </p>
 */
public class StringBuilderWriter extends Writer implements Serializable {

    /**
     * Exposed directly; writes through other paths change the same text toString returns.
     */
    public final StringBuilder buffer;

    /**
     * Construct a new {@link StringBuilder} instance with the default capacity.
     */
    public StringBuilderWriter() {

        this.buffer = new StringBuilder();
    }

    /**
     * Construct a new {@link StringBuilder} instance with the specified
     * capacity.
     *
     * @param capacity
     *            The initial capacity of the underlying {@link StringBuilder}
     */
    public StringBuilderWriter(int capacity) {

        this.buffer = new StringBuilder(capacity);
    }

    @Override
    public Writer append(char value) {

        buffer.append(value);
        return this;
    }

    @Override
    public Writer append(CharSequence value) {

        buffer.append(value);
        return this;
    }

    @Override
    public Writer append(CharSequence value, int start, int end) {

        buffer.append(value, start, end);
        return this;
    }

    /**
     * Closing keeps the buffer, so writing after close still appends.
     */
    @Override
    public void close() {

        // do nothing
    }

    @Override
    public void flush() {

        // do nothing
    }

    @Override
    public void write(String value) {

        // A null string is skipped rather than written as "null", unlike the append overloads,
        // which pass it straight to StringBuilder.
        if (value != null) {
            buffer.append(value);
        }
    }

    @Override
    public void write(char[] value, int offset, int length) {

        // A null array is skipped; bad offset or length still throw from StringBuilder.
        if (value != null) {
            buffer.append(value, offset, length);
        }
    }

    /**
     * Return the text written so far.
     *
     * @return The contents of the underlying builder
     */
    @Override
    public String toString() {

        return buffer.toString();
    }
}
