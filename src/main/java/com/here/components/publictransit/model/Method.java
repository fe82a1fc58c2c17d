package com.here.components.publictransit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Method of search algorithm.
 *
 */
public enum Method {

    /**
     * All stations that start (or end) with 'value' parameter.
     */
    @SerializedName("fuzzy")
    FUZZY,

    /**
     * All stations that match 'value' parameter.
     */
    @SerializedName("strict")
    STRICT

}
