/*
 * Declares a single build method that produces an object of type P.
 */
package com.here.live.core.utils;

public interface Builder<P> {
    P build();
}
