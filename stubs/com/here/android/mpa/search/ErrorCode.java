/*
 * Stand-in for the map SDK's search errors (outside code that can't be had).
 */
package com.here.android.mpa.search;

public enum ErrorCode {
    NONE, UNKNOWN, CANCELLED, INVALID_PARAMETER, BAD_LOCATION, BAD_REQUEST, INCOMPLETE, NETWORK_COMMUNICATION,
    NETWORK_REQUIRED, NOT_FOUND, NO_CONTENT, QUERY_LOCATION_CONTEXT_MISSING
}
