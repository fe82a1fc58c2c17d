/*
 * Gson target for the route reply: the top-level "Res" member is read into m_res, typed as the
 * routes package's Res, with the usual getter, setter and toString.
 */
package com.here.components.restclient.smartmobility.model.response;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.components.restclient.smartmobility.model.response.routes.Res;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

public class RoutesResponse {

    @SerializedName("Res")
    @Expose
    public Res m_res;

    /**
     * 
     * @return
     *     The m_res
     */
    @NonNull
    public Res getRes() {
        return m_res;
    }

    /**
     * 
     * @param res
     *     The m_res
     */
    public void setRes(Res res) {
        this.m_res = res;
    }

    @Override
    public String toString() {
        ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_res", m_res);
        return helper.toString();
    }
}
