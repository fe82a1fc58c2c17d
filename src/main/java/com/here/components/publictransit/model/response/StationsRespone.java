/*
 * Outermost Gson target for a stations reply; the object under key Res is read into a stations Res
 * and handed out as is.
 */
package com.here.components.publictransit.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.components.publictransit.model.response.stations.Res;

public class StationsRespone {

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
