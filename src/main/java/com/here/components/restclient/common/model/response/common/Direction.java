/*
 * Maps the one-letter direction codes "B", "F" and "N" in JSON to enum constants through Gson's
 * @SerializedName.
 */
package com.here.components.restclient.common.model.response.common;

import com.google.gson.annotations.SerializedName;

public enum Direction {

    @SerializedName("B")
    BACKWARD,

    @SerializedName("F")
    FORWARD,

    /**
     * no direction
     */
    @SerializedName("N")
    NONE
}
