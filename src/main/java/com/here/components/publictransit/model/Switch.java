package com.here.components.publictransit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Enum to define a Switch.
 *
 */
public enum Switch {

    /**
     * The switch is enabled.
     */
    @SerializedName("1")
    ENABLED,

    /**
     * The switch is disabled.
     */
    @SerializedName("0")
    DISABLED

}
