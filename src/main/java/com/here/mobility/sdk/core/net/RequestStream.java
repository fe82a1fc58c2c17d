package com.here.mobility.sdk.core.net;

import androidx.annotation.NonNull;

/**
 * Interface for a stream of messages to the network.
 *
 * @param <Request> the type of the request we're sending.
 */
public interface RequestStream<Request> {
    /** Send a request to the network. */
    void sendRequest(@NonNull Request request);

    /** Send a collection of requests to the network. */
    void sendRequests(@NonNull Iterable<Request> requests);

    /** Indicate that no more requests will be sent. */
    void finish();
}
