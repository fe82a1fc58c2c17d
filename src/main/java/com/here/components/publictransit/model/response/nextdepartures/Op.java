/*
 * Gson model of a transit operator in a next departures response: code, name, short name, type and
 * its links.
 */
package com.here.components.publictransit.model.response.nextdepartures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A transit operator.
 */
public class Op {

    @SerializedName("code")
    @Expose
    public String m_code;

    @SerializedName("name")
    @Expose
    public String m_name;

    @SerializedName("short_name")
    @Expose
    public String m_shortName;

    @SerializedName("type")
    @Expose
    public String m_type;

    /**
     * Null rather than empty when the response has no "Link" key.
     */
    @SerializedName("Link")
    @Expose
    public List<Link> m_links;
}
