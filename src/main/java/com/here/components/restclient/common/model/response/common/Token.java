/*
 * Gson maps each lowercase JSON string in a response to the constant carrying that SerializedName.
 */
package com.here.components.restclient.common.model.response.common;

import com.google.gson.annotations.SerializedName;

public enum Token {
    @SerializedName("redirected")
    REDIRECTED,

    @SerializedName("replaced")
    REPLACED,

    @SerializedName("cancelled")
    CANCELLED,

    @SerializedName("additional")
    ADDITIONAL,

}
