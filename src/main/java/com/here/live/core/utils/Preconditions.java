package com.here.live.core.utils;

/**
 * Non-instantiable. Each overload passes its arguments unchanged to Guava's checkNotNull and returns that result.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        return com.google.common.base.Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return com.google.common.base.Preconditions.checkNotNull(reference, errorMessage);
    }

    public static <T> T checkNotNull(T reference, String errorMessage, Object... errorMessageArgs) {
        return com.google.common.base.Preconditions.checkNotNull(reference, errorMessage, errorMessageArgs);
    }

}
