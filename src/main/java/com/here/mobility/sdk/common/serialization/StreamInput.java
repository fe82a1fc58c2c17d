/*
 * Decodes values from a byte stream through a DataInputStream, whose big-endian primitive reads
 * match what StreamOutput writes with a DataOutputStream. The static readFrom methods wrap a
 * stream, decode one non-null object and optionally close the stream; the instance reads all
 * advance the same underlying stream, so they must run in the order the data was written.
 */
package com.here.mobility.sdk.common.serialization;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.util.CodeConditions;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Selection of {@link Input} for an {@link InputStream}. */
public class StreamInput extends Input {
    @NonNull public final DataInputStream source;

    /** Creates a new stream around the given {@link InputStream}. */
    public StreamInput(@NonNull InputStream aSource) {
        CodeConditions.requireNonNull(aSource, "source");
        // An existing DataInputStream is reused rather than wrapped again, so reads go straight to
        // the caller's stream object.
        this.source =
                aSource instanceof DataInputStream
                        ? (DataInputStream) aSource
                        : new DataInputStream(aSource);
    }

    /**
     * Decodes an object of arbitrary type from {@link InputStream} using the
     * specified {@link ObjectReader}. Note that this will NOT close the given stream, call {@link
     * #readFrom(InputStream, ObjectReader, boolean)} if closing is required.
     */
    @NonNull
    public static <T> T readFrom(
            @NonNull InputStream source, @NonNull ObjectReader<? extends T> reader)
            throws IOException {
        return readFrom(source, reader, false);
    }

    /**
     * Decodes an object of arbitrary type from {@link InputStream} using the
     * specified {@link ObjectReader}.
     */
    @NonNull
    public static <T> T readFrom(
            @NonNull InputStream source,
            @NonNull ObjectReader<? extends T> reader,
            boolean closeStream)
            throws IOException {
        try {
            return new StreamInput(source).readNonNullObject(reader);
        } finally {
            // Runs in the finally block, so the stream is closed when asked even if decoding
            // throws.
            if (closeStream) {
                source.close();
            }
        }
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public boolean readBoolean() throws IOException {
        return source.readBoolean();
    }

    @Override
    public byte readByte() throws IOException {
        return source.readByte();
    }

    @Override
    public void readByteArrayImpl(byte[] buffer, int offset, int length) throws IOException {
        // readFully blocks until all length bytes have arrived and throws EOFException if the
        // stream ends first.
        source.readFully(buffer, offset, length);
    }

    @Override
    public char readChar() throws IOException {
        return source.readChar();
    }

    @Override
    public double readDouble() throws IOException {
        return source.readDouble();
    }

    @Override
    public float readFloat() throws IOException {
        return source.readFloat();
    }

    @Override
    public int readInt() throws IOException {
        return source.readInt();
    }

    @Override
    public long readLong() throws IOException {
        return source.readLong();
    }

    @Override
    @NonNull
    public String readNonNullString() throws IOException {
        String string = readString();
        if (string != null) {
            return string;
        }
        throw new IllegalStateException("Non-null string expected");
    }

    @Override
    public short readShort() throws IOException {
        return source.readShort();
    }

    @Override
    @Nullable
    public String readString() throws IOException {
        // Strings arrive as a short part count, negative meaning null, then each part in readUTF's
        // length-prefixed modified UTF-8; StreamOutput splits at 21504 chars so that each part
        // stays under writeUTF's 65535-byte limit even at 3 bytes per char. For example, a
        // 30000-char string arrives as 2 parts of 21504 and 8496 chars, and an empty string
        // arrives as 0 parts, giving "" rather than null.
        final short parts = source.readShort();
        if (parts < 0) {
            return null;
        }
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts; i++) {
            builder.append(source.readUTF());
        }
        return builder.toString();
    }
}
