/*
 * Gson-mapped transit operator whose links map is keyed by link kind; getAgency picks the "agency"
 * entry from it.
 */
package com.here.placedetails.transit.models;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PTOperator {
    public static final String AGENCY = "agency";

    @SerializedName("id")
    public String m_id;
    @SerializedName("title")
    public String m_title;
    @SerializedName("links")
    public Map<String, OperatorLink> m_links;

    /**
     * Returns null when the links map is absent or has no agency key.
     */
    public OperatorLink getAgency(){
        return getLinks() != null && getLinks().containsKey(AGENCY) ? getLinks().get(AGENCY) : null;
    }

    public Map<String, OperatorLink> getLinks(){
        return m_links;
    }
}
