package com.here.placedetails.datalayer;

/**
 * defines the source of the response. This might become useful if the response
 * requires information from different sources.
 */
public enum ResponseSource {
    /**
     * response is from the cache .
     */
    CACHE,
    /**
     * the response is from the indend source.
     */
    NETWORK
}
