/*
 * Gson model of a logos response body: the "Logos" key is read into the common Logos object and is
 * null when absent.
 */
package com.here.components.restclient.smartmobility.model.response.logos;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.components.restclient.common.model.response.common.Logos;

/**
 * Body of a branding logos response.
 */
public class Res {

    @SerializedName("Logos")
    @Expose
    @Nullable
    public Logos m_logos;

    @Nullable
    public Logos getLogos() {
        return m_logos;
    }
}
