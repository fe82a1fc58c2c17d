package com.here.mobility.sdk.common.serialization;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Simplification for using an {@link ObjectCoder} without any version support. This implementation
 * can be used if it is not anticipated that the underlying object ever changes (i.e. it is a very
 * stable data model or format). If this will change, then it is highly recommended to use a {@link
 * VersionedObjectCoder} instead.
 */
public abstract class UnversionedObjectCoder<T> implements ObjectCoder<T> {
    /**
     * No version is ever stored, so every version is accepted.
     */
    @Override
    public boolean isVersionSupported(int version) {
        return true;
    }

    @Override
    @NonNull
    public final T read(@NonNull Input stream) throws IOException {
        return readObject(stream);
    }

    @Override
    @NonNull
    public final T read(@NonNull Input stream, int version) throws IOException {
        // The version is ignored, and readObject alone defines the layout.
        return readObject(stream);
    }

    /** Unversioned implementation of {@link #read(Input)}. */
    @NonNull
    public abstract T readObject(@NonNull Input stream) throws IOException;

    @Override
    public int readVersion(@NonNull Input stream) throws IOException {
        // Nothing is consumed from the stream. Zero is returned so callers that expect a version
        // still get a value.
        return 0;
    }

    @Override
    public final void write(@NonNull T value, @NonNull Output stream) throws IOException {
        writeObject(value, stream);
    }

    /** Unversioned implementation of {@link #write(Object, Output)}. */
    public abstract void writeObject(@NonNull T value, @NonNull Output stream)
            throws IOException;

    @Override
    public final void writeUnversioned(@NonNull T value, @NonNull Output stream)
            throws IOException {
        // Identical to write, because this coder has no header.
        writeObject(value, stream);
    }

    @Override
    public void writeVersion(@NonNull Output stream) throws IOException {}
}
