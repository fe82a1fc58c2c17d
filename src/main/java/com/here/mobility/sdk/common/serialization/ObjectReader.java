package com.here.mobility.sdk.common.serialization;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Provides a method for reading objects.
 *
 * <p>Classes implementing this interface must handle data layout versions: the ones on the read-side "older" than the
 * ones serialized on the write side. There are two possible ways to do that: either upgrading the older data on-the-fly,
 * or upgrading it after deserialization.<br>
 * In the case no explicit data versions are used, readers must not modify the order or number of bytes the data is
 * serialized into.
 *
 * @param <T> type of the coder
 */
public interface ObjectReader<T> {
    /**
     * Reads the object version from {@code input}.
     *
     * @param input object to read data from
     * @return the object version
     * @throws IOException when underlying IO problem occurs
     */
    int readVersion(@NonNull Input input) throws IOException;

    /**
     * Checks whether serialized format version is supported by the coder for upgrade. If
     * not, a coder should not be able to read the corresponding value.
     * @param version serialized data version
     * @return true if this coder can read the data with the given {@code version}, false otherwise
     */
    boolean isVersionSupported(int version);

    /**
     * Reads the object from {@code input} using given version. It's neither recursive nor
     * "container"-like. Only single object is read from {@code input}. If {@code input} is used
     * inside this method, stream boundaries must be preserved.
     *
     * @param input object to read data from
     * @param version arbitrary serialized data version
     * @return the object read from the {@code input}
     * @throws CorruptedStreamException if something goes wrong during deserialization
     * @throws IOException when underlying IO problem occurs
     */
    @NonNull
    T read(@NonNull Input input, int version) throws IOException;

    /**
     * Reads the object together with its version from {@code input}.
     *
     * @param input object to read data from
     * @return the object read from the {@code input}
     * @throws CorruptedStreamException if something goes wrong during deserialization
     * @throws IOException when underlying IO problem occurs
     * @see #read(Input, int)
     */
    @NonNull
    T read(@NonNull Input input) throws IOException;
}
