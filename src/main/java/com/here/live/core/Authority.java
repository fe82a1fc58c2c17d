/*
 * Works out the content-provider authority when the class loads. It reflectively reads the static
 * field LIVE_BASE_AUTHORITY from BaseAuthority in this package, falls back to the package name on
 * any failure, and appends ".provider".
 */
package com.here.live.core;

import android.util.Log;

import java.lang.reflect.Field;

public class Authority {
    private static final String DEFAULT_BASE_AUTHORITY = "com.here.live.core";
    private static final String BASE_AUTHORITY_DECLARED_FIELD = "LIVE_BASE_AUTHORITY";

    /**
     * TAG must be declared before BASE_AUTHORITY: static fields initialise in textual order, and
     * initBaseAuthority logs with TAG.
     */
    private static final String TAG = Authority.class.getCanonicalName();

    /**
     * Must come before LIVE_PROVIDER_PROVIDER_AUTHORITY, which concatenates it during the same
     * static initialisation.
     */
    private static final String BASE_AUTHORITY = initBaseAuthority();

    public static final String LIVE_PROVIDER_PROVIDER_AUTHORITY = BASE_AUTHORITY + ".provider";

    private static String initBaseAuthority() {
        String baseAuthority = DEFAULT_BASE_AUTHORITY;

        try {
            final Class authorityClass = Authority.class.getClassLoader()
                    .loadClass(DEFAULT_BASE_AUTHORITY + ".BaseAuthority");

            final Field baseAuthorityField = authorityClass.getDeclaredField(BASE_AUTHORITY_DECLARED_FIELD);
            // get(null) works because the field is static. A missing class, a missing field or a
            // null value all end in the catch and keep the default.
            baseAuthority = baseAuthorityField.get(null).toString();
        } catch (Exception e) {
            Log.e(TAG, "initBaseAuthority failed", e);
        }

        return baseAuthority;
    }
}
