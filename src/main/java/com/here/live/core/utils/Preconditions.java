package com.here.live.core.utils;

import com.google.common.a.o;

/**
 * Non-instantiable. Each overload passes its arguments unchanged to o.a and returns that result.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        return o.a(reference);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return o.a(reference, errorMessage);
    }

    public static <T> T checkNotNull(T reference, String errorMessage, Object... errorMessageArgs) {
        return o.a(reference, errorMessage, errorMessageArgs);
    }

}
