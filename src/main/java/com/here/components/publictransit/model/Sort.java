package com.here.components.publictransit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Defines the sorting of the response results.
 *
 */
public enum Sort {

    /**
     * Sorted by time and transport.
     */
    @SuppressWarnings("checkstyle:linelength")
    @SerializedName("time")
    TIME,

    /**
     * Sorted by transport name, time and transport.
     */
    @SerializedName("transport")
    TRANSPORT

}
