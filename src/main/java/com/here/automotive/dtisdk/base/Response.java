package com.here.automotive.dtisdk.base;

import java.util.concurrent.Future;

/**
 * A response is returned when an asynchronous request executes.
 *
 * <p/>
 * The {@link #addCallback(RequestCallback)} adds listeners to deliver the response after is received.
 */
public interface Response<V> extends Future<V> {
    /**
     * Adds a listener that receives the value returned by this response.
     *
     * @param callback The RequestCallback to be executed.
     */
    void addCallback(RequestCallback<V> callback);

    /**
     * Removes a previously added listener from this response.
     */
    void removeCallback(RequestCallback<V> callback);

    /**
     * Sets an arbitrary tag to this response.
     */
    void setTag(Object tag);

    /**
     * Gets the tag set using {@link Response#setTag(Object)}, or null if wasn't set yet.
     */
    Object getTag();
}
