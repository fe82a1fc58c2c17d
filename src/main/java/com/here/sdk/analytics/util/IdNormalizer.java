package com.here.sdk.analytics.util;

import com.here.sdk.analytics.internal.OptionalString;

/**
 * Turns a user or anonymous id into the optional form the analytics core takes: surrounding
 * blanks are dropped, and a missing or blank id counts as not set.
 */
public final class IdNormalizer {
    private IdNormalizer() {
    }

    public static OptionalString normalize(String id) {
        String trimmed = id == null ? "" : id.trim();
        return trimmed.isEmpty() ? new OptionalString(false, null)
                : new OptionalString(true, trimmed);
    }
}
