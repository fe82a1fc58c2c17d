package com.here.mobility.sdk.core.util;

/**
 * Interface for classes representing an element that can be cancelled.
 */
public interface Cancelable {

    /**
     * Cancels the loading.
     *
     * @return true, if the loading was successfully cancelled, otherwise false.
     */
    boolean cancel();
}
