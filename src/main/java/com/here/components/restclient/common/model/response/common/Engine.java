/*
 * Maps the JSON engine codes "CE" and "EV" to combustion and electric constants when Gson parses a
 * response.
 */
package com.here.components.restclient.common.model.response.common;

import com.google.gson.annotations.SerializedName;

public enum Engine {

    /**
     * combustion engine
     */
    @SerializedName("CE")
    COMBUSTION_ENGINE,

    /**
     * electric vehicle
     */
    @SerializedName("EV")
    ELECTRIC_VEHICLE
}
