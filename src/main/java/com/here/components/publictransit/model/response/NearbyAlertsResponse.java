/*
 * Outermost Gson target for a nearby alerts reply; the Res key's object becomes a nearbyalerts
 * Res, null if the reply lacks that key.
 */
package com.here.components.publictransit.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.components.publictransit.model.response.nearbyalerts.Res;

public class NearbyAlertsResponse {

    @SerializedName("Res")
    @Expose
    private Res m_res;

    public Res getRes() {
        return m_res;
    }

    public void setRes(final Res res) {
        this.m_res = res;
    }

}
