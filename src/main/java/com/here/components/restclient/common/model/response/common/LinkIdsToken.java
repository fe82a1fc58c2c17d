/*
 * Maps link type strings from JSON to constants and can return each constant's JSON string again
 * by reading its annotation.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public enum LinkIdsToken {

    @SerializedName("agency")
    AGENCY,

    @SerializedName("booking")
    BOOKING,

    @SerializedName("logo")
    LOGO,

    @SerializedName("tariff")
    TARIFF,

    @SerializedName("website")
    WEBSITE,

    @SerializedName("opIcon")
    OP_ICON,

    @SerializedName("productIcon")
    PRODUCT_ICON,

    @SerializedName("rideIcon")
    RIDE_ICON;

    /** Returns the value of this constant's {@link SerializedName} annotation. */
    @NonNull
    public String getSerializedName() {
        try {
            // Looks up the public static field that backs this constant and reads its
            // @SerializedName value, so OP_ICON gives "opIcon"; a new constant without that
            // annotation would make this throw a NullPointerException.
            return getClass().getField(name()).getAnnotation(SerializedName.class).value();
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }
}
