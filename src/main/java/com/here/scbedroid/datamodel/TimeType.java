/*
 * Time types, each read and written by Gson as the annotated lower-case name.
 */
package com.here.scbedroid.datamodel;

import com.google.gson.annotations.SerializedName;

public enum TimeType {
    @SerializedName("departure")
    DEPARTURE,
    @SerializedName("arrival")
    ARRIVAL,
    @SerializedName("relative")
    RELATIVE,
    @SerializedName("pause")
    PAUSE
}
