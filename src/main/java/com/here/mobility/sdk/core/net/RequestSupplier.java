package com.here.mobility.sdk.core.net;

/**
 * Return a request to the network.
 *
 * @param <Output> the type of the request we're sending.
 */
public interface RequestSupplier<Output> {
    /**
     * Gets a request to be sent to the network. In case the request object cannot be created it throws exception.
     */
    Output get() throws HMExceptionInternal;
}
