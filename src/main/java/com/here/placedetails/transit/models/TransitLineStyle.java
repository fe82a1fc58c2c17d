package com.here.placedetails.transit.models;

import com.google.gson.annotations.SerializedName;

/**
 * How a transit line is drawn: its colours and the shape of its icon, as the places service sends
 * them (colours as "#RRGGBB" strings).
 */
public class TransitLineStyle {
    @SerializedName("color")
    public String m_color;
    @SerializedName("textColor")
    public String m_textColor;
    @SerializedName("iconShape")
    public String m_iconShape;

    public String getColor() {
        return m_color;
    }

    public String getTextColor() {
        return m_textColor;
    }

    public String getIconShape() {
        return m_iconShape;
    }
}
