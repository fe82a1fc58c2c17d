/*
 * Profile choices that Gson maps to the lowercase or snake_case name in each annotation.
 */
package com.here.components.restclient.smartmobility.model.input;

import com.google.gson.annotations.SerializedName;

public enum Profile {
    @SerializedName("default")
    DEFAULT,
    @SerializedName("restricted")
    RESTRICTED,
    @SerializedName("park_and_ride")
    PARK_AND_RIDE
}
