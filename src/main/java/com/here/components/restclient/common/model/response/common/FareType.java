package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * The rate a fare is charged at (car share, bike share). Any other value becomes null.
 */
public enum FareType {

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
