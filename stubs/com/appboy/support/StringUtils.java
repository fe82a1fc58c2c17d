// Stand-in for the Appboy SDK's string helpers (see com.appboy.Appboy here).
package com.appboy.support;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
