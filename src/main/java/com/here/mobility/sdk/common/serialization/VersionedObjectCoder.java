package com.here.mobility.sdk.common.serialization;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.common.util.CodeConditions;

import java.io.IOException;

/**
 * Simplification for using an {@link ObjectCoder} with applicable version support. The class allows
 * an implementation to specify the maximum data format version to support.
 */
public abstract class VersionedObjectCoder<T> implements ObjectCoder<T> {
    /**
     * The highest format version this coder can read, and the version it writes.
     */
    public final int version;

    /**
     * Creates a new coder which may decode data of any up to specified {@link #version}.
     *
     * @param aVersion a non-negative version number.
     */
    public VersionedObjectCoder(int aVersion) {
        // A negative version is rejected.
        this.version = CodeConditions.requireNonNegative(aVersion, "version");
    }

    @Override
    public boolean isVersionSupported(int version) {
        // All older versions are accepted, so readObject must handle every version from 0 up to
        // version. Data from a newer version fails in read.
        return version <= this.version;
    }

    @Override
    @NonNull
    public final T read(@NonNull Input stream) throws IOException {
        // The stored header is read first, and the check runs against that value.
        final int aVersion = readVersion(stream);
        if (!isVersionSupported(aVersion)) {
            throw new IOException("format version " + aVersion + " is not supported");
        }
        return readObject(stream, aVersion);
    }

    @Override
    @NonNull
    public final T read(@NonNull Input stream, int version) throws IOException {
        // No check is made here. The caller has already read the version, as the collection and
        // map readers do once for all entries.
        return readObject(stream, version);
    }

    /** Versioned implementation of {@link #read(Input)}, given the version that was read. */
    @NonNull
    public abstract T readObject(@NonNull Input stream, int version) throws IOException;

    @Override
    public final int readVersion(@NonNull Input stream) throws IOException {
        // The version is read as a signed 16-bit short, matching writeVersion.
        return stream.readShort();
    }

    @Override
    public final void write(@NonNull T value, @NonNull Output stream) throws IOException {
        // The version goes before the data, and read expects this order.
        writeVersion(stream);
        writeObject(value, stream);
    }

    /**
     * Versioned implementation of {@link #write(Object, Output)}. Writes the object data only; the
     * version number itself is not available explicitly.
     */
    public abstract void writeObject(@NonNull T value, @NonNull Output stream)
            throws IOException;

    @Override
    public final void writeUnversioned(@NonNull T value, @NonNull Output stream)
            throws IOException {
        writeObject(value, stream);
    }

    @Override
    public final void writeVersion(@NonNull Output stream) throws IOException {
        // writeShort keeps only the low 16 bits of version.
        stream.writeShort(version);
    }
}
