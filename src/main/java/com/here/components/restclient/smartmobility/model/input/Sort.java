package com.here.components.restclient.smartmobility.model.input;

import com.google.gson.annotations.SerializedName;

/**
 * Sort orders whose Gson names, "transport" and "time", differ from the constant names.
 */
public enum Sort {
    @SerializedName("transport")
    BY_TRANSPORT_NAME,
    @SerializedName("time")
    BY_TIME
}
