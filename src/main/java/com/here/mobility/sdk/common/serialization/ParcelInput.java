/*
 * Reads serialized values back out of an Android Parcel, passing each primitive and string read
 * straight to the Parcel's matching typed read so that it mirrors what ParcelOutput writes. The
 * static readFrom builds a one-off wrapper and decodes a single non-null object, while every
 * instance read advances the shared Parcel position, so reads must follow the same order as the
 * writes.
 */
package com.here.mobility.sdk.common.serialization;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.util.AppBugException;
import com.here.mobility.sdk.common.util.CodeConditions;

import java.io.IOException;

/** Selection of {@link Input} for an android {@link Parcel}. */
public class ParcelInput extends Input {
    @NonNull public final Parcel source;

    /** Creates a new stream around the given {@link Parcel}. */
    public ParcelInput(@NonNull Parcel aSource) {
        this.source = CodeConditions.requireNonNull(aSource, "source");
    }

    /**
     * Decodes an object of arbitrary type from {@link Parcel} using the
     * specified {@link ObjectReader}.
     */
    @NonNull
    public static <T> T readFrom(@NonNull Parcel source, @NonNull ObjectReader<? extends T> reader) {
        try {
            // Parcel reads here declare no IOException, so any that surfaces from the reader is
            // wrapped as the unchecked AppBugException.
            return new ParcelInput(source).readNonNullObject(reader);
        } catch (IOException cause) {
            throw new AppBugException(cause); // Should not occur
        }
    }

    @Override
    public byte readByte() {
        return source.readByte();
    }

    @Override
    public void readByteArrayImpl(byte[] buffer, int offset, int length) {
        // Parcel.readByteArray fills a whole array, so a read into only part of the buffer goes
        // through a temporary array of exactly length bytes, which is then copied in at offset.
        if (offset == 0 && length == buffer.length) {
            source.readByteArray(buffer);
        } else {
            final byte[] copy = new byte[length]; // Unlikely case
            source.readByteArray(copy);
            System.arraycopy(copy, 0, buffer, offset, length);
        }
    }

    @Override
    public double readDouble() {
        return source.readDouble();
    }

    @Override
    public float readFloat() {
        return source.readFloat();
    }

    @Override
    public int readInt() {
        return source.readInt();
    }

    @Override
    public long readLong() {
        return source.readLong();
    }

    @Override
    @NonNull
    public String readNonNullString() {
        String string = source.readString();
        if (string != null) {
            return string;
        }
        throw new IllegalStateException(
                "Attempting to read a non-null string, but the actual value read is null");
    }

    @Override
    @Nullable
    public String readString() {
        return source.readString();
    }
}
