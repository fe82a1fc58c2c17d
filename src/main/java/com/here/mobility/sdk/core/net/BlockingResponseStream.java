package com.here.mobility.sdk.core.net;

import androidx.annotation.WorkerThread;

/**
 * A blocking response listener interface. Similar to `ResponseStreamListener`, but instead of
 * reacting when a new response arrives, it can be polled for new responses.
 */
public interface BlockingResponseStream<Response> {
    /**
     * Gets the next response in the stream. Will block until a response is available, an error
     * occurs, or the stream completed. This method should not be called from the main thread.
     *
     * @return The next response in the stream, or null if the stream has completed
     */
    @WorkerThread
    Response getNext() throws ResponseException;
}
