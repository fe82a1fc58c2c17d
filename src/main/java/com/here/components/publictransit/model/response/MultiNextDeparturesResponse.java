/*
 * Outermost Gson target for a multi next departures reply, keeping the object found under key Res
 * as a Res from the multinextdepartures package.
 */
package com.here.components.publictransit.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.components.publictransit.model.response.multinextdepartures.Res;

public class MultiNextDeparturesResponse {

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
