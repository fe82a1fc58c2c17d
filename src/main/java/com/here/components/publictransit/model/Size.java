package com.here.components.publictransit.model;

import com.google.gson.annotations.SerializedName;

/**
 * The amount of information returned.
 *
 */
public enum Size {

    /**
     * The only constant; Gson maps it to and from "small".
     */
    @SuppressWarnings("checkstyle:linelength")
    @SerializedName("small")
    SMALL

}
