package com.here.components.restclient.smartmobility.model.response.routes;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.components.restclient.common.model.response.common.Connections;
import com.here.components.restclient.common.model.response.common.Guidance;

/**
 * Body of a routes response: the connections found and, when maneuvers were asked for, their
 * guidance.
 */
public class Res {

    @SerializedName("Connections")
    @Expose
    @Nullable
    public Connections m_connections;

    @SerializedName("Guidance")
    @Expose
    @Nullable
    public Guidance m_guidance;

    @Nullable
    public Connections getConnections() {
        return m_connections;
    }

    @Nullable
    public Guidance getGuidance() {
        return m_guidance;
    }
}
