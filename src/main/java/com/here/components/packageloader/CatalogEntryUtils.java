/*
 * Converts an entry's disc size to kilobytes by truncating division, so 2047 bytes gives 1 and the
 * unset value -1 gives 0.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;

public class CatalogEntryUtils {
    public static final int BYTES_PER_KILOBYTES = 1024;

    public static int getDiscSizeKiloBytes(@NonNull CatalogEntry catalogEntry) {
        return (int) (catalogEntry.getDiscSizeBytes() / BYTES_PER_KILOBYTES);
    }
}
