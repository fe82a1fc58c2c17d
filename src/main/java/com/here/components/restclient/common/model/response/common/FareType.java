package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * The kind of a fare's price; Gson gives null for any other value.
 */
public enum FareType {

    @SerializedName("range")
    RANGE,

    @SerializedName("hourly")
    HOURLY,

    @SerializedName("daily")
    DAILY;

    /** Returns the value of this constant's {@link SerializedName} annotation. */
    @NonNull
    public String getSerializedName() {
        try {
            return getClass().getField(name()).getAnnotation(SerializedName.class).value();
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }
}
