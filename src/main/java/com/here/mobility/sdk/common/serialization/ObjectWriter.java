package com.here.mobility.sdk.common.serialization;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Provides methods for writing objects.
 *
 * @param <T> type of the coder
 * @see ObjectReader
 */
public interface ObjectWriter<T> {

    /**
     * Called to write a version of the object data layout. If an object is serialized without explicit
     * version of the layout, this method should not write anything to {@code output}. Generally, in
     * cases where this method is called, writer must know version number of the data layout.
     *
     * @param output stream the data is written to
     */
    void writeVersion(@NonNull Output output) throws IOException;

    /**
     * Writes an object without version to {@code output}.
     *
     * @param val    object to write
     * @param output to write the object to
     */
    void writeUnversioned(@NonNull T val, @NonNull Output output) throws IOException;

    /**
     * Writes an object together with its version to {@code output}.
     *
     * @param val    object to write
     * @param output to write the object to
     */
    void write(@NonNull T val, @NonNull Output output) throws IOException;

}
