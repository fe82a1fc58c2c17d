/*
 * Maps the JSON fare reasons "parking" and "ride" to enum constants via Gson.
 */
package com.here.components.restclient.common.model.response.common;

import com.google.gson.annotations.SerializedName;

public enum FareReason {

    @SerializedName("parking")
    PARKING,

    @SerializedName("ride")
    RIDE
}
