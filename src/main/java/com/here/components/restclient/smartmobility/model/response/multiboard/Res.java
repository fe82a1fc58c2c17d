package com.here.components.restclient.smartmobility.model.response.multiboard;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.components.restclient.common.model.response.common.MultiNextDepartures;

/**
 * Body of a multiboard response: the next departures of the stations around the center.
 */
public class Res {

    @SerializedName("MultiNextDepartures")
    @Expose
    @Nullable
    public MultiNextDepartures m_multiNextDepartures;

    @Nullable
    public MultiNextDepartures getMultiNextDepartures() {
        return m_multiNextDepartures;
    }
}
