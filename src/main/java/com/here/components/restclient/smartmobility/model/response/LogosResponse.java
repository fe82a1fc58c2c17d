/*
 * Gson target for the logo reply: the top-level "Res" JSON member is read into m_res, which the
 * getter, setter and toString expose.
 */
package com.here.components.restclient.smartmobility.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.components.restclient.smartmobility.model.response.logos.Res;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

public class LogosResponse {

    @SerializedName("Res")
    @Expose
    public Res m_res;

    /**
     * 
     * @return
     *     The m_res
     */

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
