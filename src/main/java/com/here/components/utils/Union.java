/*
 * Holds one of two alternative values and dispatches to a function for whichever side is set.
 */
package com.here.components.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Function;

/**
 * Union type.
 * @param <L> left type
 * @param <R> right type
 */
public final class Union<L, R> {
    @Nullable
    public final L m_left;
    @Nullable
    public final R m_right;

    public Union(@Nullable L left, @Nullable R right) {
        m_left = left;
        m_right = right;
    }

    public static <L, R> Union<L, R> left(@NonNull L left) {
        return new Union<>(left, null);
    }

    public static <L, R> Union<L, R> right(@NonNull R right) {
        return new Union<>(null, right);
    }

    public <T> T match(Function<L, T> l, Function<R, T> r) {
        // The side is chosen only by whether m_left is null. If both are null, r receives null. If
        // the constructor sets both, only l runs.
        return m_left == null ? r.apply(m_right) : l.apply(m_left);
    }
}
