/*
 * Measurement systems that Gson names "metric" and "imperial".
 */
package com.here.components.restclient.smartmobility.model.input;

import com.google.gson.annotations.SerializedName;

public enum Units {
    @SerializedName("metric")
    METRIC,
    @SerializedName("imperial")
    IMPERIAL
}
