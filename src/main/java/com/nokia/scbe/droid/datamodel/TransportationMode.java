/*
 * Transport modes whose @SerializedName strings, such as "publicTransport" for PUBLIC_TRANSPORT,
 * are what Gson writes and reads in place of the constant names.
 */
package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.SerializedName;

public enum TransportationMode {
    @SerializedName("car") CAR,
    @SerializedName("walk") WALK,
    @SerializedName("publicTransport") PUBLIC_TRANSPORT,
    @SerializedName("bike") BIKE,
    @SerializedName("truck") TRUCK,
    @SerializedName("straightLine") STRAIGHT_LINE
}
