/*
 * Maps the JSON strings "wait", "setup" and "parking" to enum constants through @SerializedName.
 */
package com.here.components.restclient.common.model.response.common;

import com.google.gson.annotations.SerializedName;

public enum ActivityType {
    @SerializedName("wait")
    WAIT,
    @SerializedName("setup")
    SETUP,
    @SerializedName("parking")
    PARKING,
}
