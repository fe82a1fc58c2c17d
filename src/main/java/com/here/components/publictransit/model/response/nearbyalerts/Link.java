/*
 * Same shape as the multinextdepartures Link: Gson maps the "@href", "@id" and "@req" attributes
 * and the "$" text of one alert link.
 */
package com.here.components.publictransit.model.response.nearbyalerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Link {
    @SerializedName("@href")
    @Expose
    private String m_href;
    @SerializedName("@id")
    @Expose
    private String m_id;
    @SerializedName("@req")
    @Expose
    private String m_req;
    /**
     * Filled from the literal "$" key. The field order differs from the other Link class, which
     * has no effect because Gson matches fields by key name.
     */
    @SerializedName("$")
    @Expose
    private String m_value;

    public String getValue() {
        return m_value;
    }

    public void setValue(final String value) {
        this.m_value = value;
    }

    public String getHref() {
        return m_href;
    }

    public void setHref(final String href) {
        this.m_href = href;
    }

    public String getId() {
        return m_id;
    }

    public void setId(final String id) {
        this.m_id = id;
    }

    public String getReq() {
        return m_req;
    }

    public void setReq(final String req) {
        this.m_req = req;
    }

}
