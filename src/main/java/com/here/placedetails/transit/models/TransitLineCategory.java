package com.here.placedetails.transit.models;

import com.google.gson.annotations.SerializedName;

/**
 * The kind of vehicle a transit line runs: its id is the ordinal of TransitType, its icon the id
 * of the matching icon.
 */
public class TransitLineCategory {
    @SerializedName("id")
    public String m_id;
    @SerializedName("icon")
    public String m_icon;

    public String getId() {
        return m_id;
    }

    public String getIcon() {
        return m_icon;
    }
}
