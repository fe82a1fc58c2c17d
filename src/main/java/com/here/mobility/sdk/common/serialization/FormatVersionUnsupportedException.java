/*
 * An IllegalStateException for a serialized format version that cannot be read.
 */
package com.here.mobility.sdk.common.serialization;

import androidx.annotation.NonNull;

public class FormatVersionUnsupportedException extends IllegalStateException {

    /**
     * Class Foo in package a with version 3 gives "a.Foo format version 3 is not supported".
     */
    public FormatVersionUnsupportedException(@NonNull final Class<?> serializableClass, final int unsupportedVersion) {
        this(
                serializableClass.getName() + " format version " + unsupportedVersion + " is not supported"
        );
    }

    public FormatVersionUnsupportedException(final String message) {
        super(message);
    }
}
