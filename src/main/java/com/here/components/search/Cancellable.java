package com.here.components.search;

/**
 * RequestProxy returns whatever the wrapped request's cancel returns.
 */
public interface Cancellable {

    /**
     * Cancels a search request
     *
     */
    boolean cancel();
}
