/*
 * Traffic setting with three states, serialized by Gson under their annotated names.
 */
package com.here.scbedroid.datamodel;

import com.google.gson.annotations.SerializedName;

public enum TrafficMode {
    @SerializedName("enabled")
    ENABLED,
    @SerializedName("disabled")
    DISABLED,
    @SerializedName("default")
    DEFAULT
}
