/*
 * Gson-mapped transit line that departures refer to by key; TransitUtils reads its name, operator
 * key, style colours and icon shape, and its category, whose id becomes a TransitType by ordinal
 * index.
 */
package com.here.placedetails.transit.models;

import com.google.gson.annotations.SerializedName;

public class TransitLine {

    @SerializedName("operator")
    public String m_operator;
    @SerializedName("style")
    public TransitLineStyle m_style;
    @SerializedName("name")
    public String m_name;
    @SerializedName("category")
    public TransitLineCategory m_transitLineCategory;

    public String getName() {
        return m_name;
    }

    public String getOperator() {
        return m_operator;
    }

    public TransitLineStyle getStyle() {
        return m_style;
    }

    public TransitLineCategory getTransitLineCategory() {
        return m_transitLineCategory;
    }
}
