/*
 * Logo sizes; SMALL is the only constant, named "small" for Gson.
 */
package com.here.components.restclient.smartmobility.model.input;

import com.google.gson.annotations.SerializedName;

public enum Size {
    @SerializedName("small")
    SMALL
}
