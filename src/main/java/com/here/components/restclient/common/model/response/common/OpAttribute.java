package com.here.components.restclient.common.model.response.common;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Optional attributes of a transit operator or station, read from its "At" key.
 */
public class OpAttribute {
    @Expose
    @SerializedName("phone")
    @Nullable
    public String m_phone;

    @Nullable
    public String getPhone() {
        return m_phone;
    }
}
