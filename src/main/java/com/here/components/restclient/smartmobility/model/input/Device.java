/*
 * Device kinds that Gson writes and reads as the lowercase names in their annotations.
 */
package com.here.components.restclient.smartmobility.model.input;

import com.google.gson.annotations.SerializedName;

public enum Device {
    @SerializedName("mobile")
    MOBILE,
    @SerializedName("android")
    ANDROID,
    @SerializedName("ios")
    IOS,
    @SerializedName("pc")
    PC
}
