package com.here.mobility.sdk.core.net;

/**
 * Public interface for network clients.
 */
@SuppressWarnings("RedundantInterface") // We want a public version of NetworkClient
public interface INetworkClient {

    /** Cancel all pending and active requests issued by this client. */
    void cancelAllActiveRequests();

    /**
     * Orderly shuts down this client, waiting for current calls to finish. New calls are rejected.
     */
    void shutdown();

    /**
     * Forcefully shuts down this client, cancelling any active RPCs. New calls are rejected.
     */
    void shutdownNow();
}
