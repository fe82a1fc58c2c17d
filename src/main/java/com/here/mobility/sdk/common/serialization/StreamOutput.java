package com.here.mobility.sdk.common.serialization;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.util.CodeConditions;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Selection of {@link Output} for an {@link OutputStream}. */
public class StreamOutput extends Output {
    /**
     * writeUTF allows at most 65535 encoded bytes per part. Modified UTF-8 uses at most 3 bytes
     * per char, so 21504 * 3 = 64512 always fits.
     */
    public static final int MAX_STRING_PART_LENGTH = 0x5400; // 21504 characters max.

    @NonNull public final DataOutputStream target;

    /** Creates a new stream around the given {@link OutputStream}. */
    public StreamOutput(@NonNull OutputStream aTarget) {
        CodeConditions.requireNonNull(aTarget, "target");
        // An existing DataOutputStream is used as-is instead of being wrapped a second time.
        this.target =
                aTarget instanceof DataOutputStream
                        ? (DataOutputStream) aTarget
                        : new DataOutputStream(aTarget);
    }

    /**
     * Encodes an object of arbitrary type to {@link OutputStream} using the specified {@link
     * ObjectWriter}. Note that this will NOT close the given stream. It is also required to flush
     * the stream if buffered by calling {@link #flush()}. Call {@link #writeInto(OutputStream,
     * Object, ObjectWriter, boolean)} if closing is required.
     */
    public static <T> void writeInto(
            @NonNull OutputStream target,
            @NonNull T value,
            @NonNull ObjectWriter<? super T> writer)
            throws IOException {
        // This variant does not flush, so the caller must flush a buffered target.
        new StreamOutput(target).writeNonNullObject(value, writer);
    }

    /**
     * Encodes an object of arbitrary type to {@link OutputStream} using the specified {@link
     * ObjectWriter}.
     */
    public static <T> void writeInto(
            @NonNull OutputStream target,
            @NonNull T value,
            @NonNull ObjectWriter<? super T> writer,
            boolean closeStream)
            throws IOException {
        try {
            final StreamOutput output = new StreamOutput(target);
            output.writeNonNullObject(value, writer);
            // The flush happens before the optional close, so a buffered wrapper passes its data
            // on.
            output.flush();
        } finally {
            if (closeStream) {
                // The target is closed even when encoding throws.
                target.close();
            }
        }
    }

    @Override
    public void close() throws IOException {
        target.close();
    }

    @Override
    public void flush() throws IOException {
        target.flush();
    }

    @Override
    public void writeBoolean(boolean value) throws IOException {
        // DataOutputStream stores true as 1 and false as 0, matching the base layout.
        target.writeBoolean(value);
    }

    @Override
    public void writeByte(int value) throws IOException {
        target.writeByte(value);
    }

    @Override
    public void writeByteArrayImpl(@NonNull byte[] buffer, int offset, int length)
            throws IOException {
        target.write(buffer, offset, length);
    }

    @Override
    public void writeChar(char value) throws IOException {
        target.writeChar(value);
    }

    @Override
    public void writeDouble(double value) throws IOException {
        target.writeDouble(value);
    }

    @Override
    public void writeFloat(float value) throws IOException {
        target.writeFloat(value);
    }

    @Override
    public void writeInt(int value) throws IOException {
        target.writeInt(value);
    }

    @Override
    public void writeLong(long value) throws IOException {
        target.writeLong(value);
    }

    @Override
    public void writeNonNullString(@NonNull String value) throws IOException {
        // There is no null check, so a null here is written as a null string with part count -1.
        writeString(value);
    }

    @Override
    public void writeShort(int value) throws IOException {
        target.writeShort(value);
    }

    @Override
    public void writeString(@Nullable String value) throws IOException {
        // Note: 0 is a valid number of parts to write out.
        final int parts = value != null ? (value.length() + MAX_STRING_PART_LENGTH - 1) / MAX_STRING_PART_LENGTH : -1;
        // The part count is a ceiling division: 21505 chars gives (21505 + 21503) / 21504 = 2, ""
        // gives 0 and null gives -1. The count is written as a signed short, where a negative
        // value means null, so it is capped at 32767.
        if (parts > 32767) {
            throw new IOException("Encoded string too long: " + value.length() + " bytes");
        }
        target.writeShort(parts);
        for (int i = 0; i < parts; i++) {
            final int start = i * MAX_STRING_PART_LENGTH;
            final int end = Math.min(start + MAX_STRING_PART_LENGTH, value.length());
            // A part boundary may split a surrogate pair. Modified UTF-8 encodes each surrogate on
            // its own, and the reader concatenates the parts, so the string round-trips.
            target.writeUTF(value.substring(start, end));
        }
    }
}
