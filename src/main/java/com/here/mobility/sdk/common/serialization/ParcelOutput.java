package com.here.mobility.sdk.common.serialization;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.util.AppBugException;
import com.here.mobility.sdk.common.util.CodeConditions;

import java.io.IOException;

/** Selection of {@link Output} for an android {@link Parcel}. */
public class ParcelOutput extends Output {
    /**
     * Writes through Parcel's native encodings rather than the big-endian bytes of Output. The
     * result is readable only by ParcelInput.
     */
    @NonNull public final Parcel target;

    /** Creates a new stream around the given {@link Parcel}. */
    public ParcelOutput(@NonNull Parcel aTarget) {
        this.target = CodeConditions.requireNonNull(aTarget, "target");
    }

    /**
     * Encodes an object of arbitrary type to {@link Parcel} using the
     * specified {@link ObjectWriter}. Note that this will append any encoded data directly after
     * any existing elements in the {@link Parcel} without any additional marker symbols.
     */
    public static <T> void writeTo(
            @NonNull Parcel target, @NonNull T value, @NonNull ObjectWriter<? super T> writer) {
        try {
            new ParcelOutput(target).writeNonNullObject(value, writer);
        } catch (IOException cause) {
            // The writes here do not throw IOException, so one reaching this point is rethrown
            // unchecked.
            throw new AppBugException(cause); // Should not occur
        }
    }

    @Override
    public void writeByte(int value) {
        // Only the low 8 bits of value are kept.
        target.writeByte((byte) (value & 0xFF));
    }

    @Override
    public void writeByteArrayImpl(@NonNull byte[] buffer, int offset, int length) {
        // Parcel stores its own length before the bytes, in addition to the prefix from
        // writeNonNullByteArray. ParcelInput's readByteArray consumes it.
        target.writeByteArray(buffer, offset, length);
    }

    @Override
    public void writeDouble(double value) {
        target.writeDouble(value);
    }

    @Override
    public void writeFloat(float value) {
        target.writeFloat(value);
    }

    @Override
    public void writeInt(int value) {
        target.writeInt(value);
    }

    @Override
    public void writeLong(long value) {
        target.writeLong(value);
    }

    @Override
    public void writeNonNullString(@NonNull String value) {
        CodeConditions.requireNonNull(value, "value");
        // Parcel writes the string with its own null handling, so NULL_LENGTH is not used for
        // strings here.
        target.writeString(value);
    }

    @Override
    public void writeString(@Nullable String value) {
        target.writeString(value);
    }
}
