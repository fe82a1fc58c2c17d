/*
 * Gson-mapped transit line with direction, name, a numeric transit type code and an attribute list
 * from "At". equals and hashCode use only direction, name and type, so lines that differ only in
 * attributes act as the same key when MultiDeparture groups departures in a HashMap.
 */
package com.here.components.transit.nearby;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Line {

    @SerializedName("@dir")
    public String m_direction;
    @SerializedName("@name")
    public String m_name;
    @SerializedName("@code")
    public int m_transitType;
    @SerializedName("At")
    public List<At> m_at;

    public Line(String direction, String name, int transitType) {
        m_direction = direction;
        m_name = name;
        m_transitType = transitType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Line.class != obj.getClass()) {
            return false;
        }

        Line line = (Line) obj;
        // Direction and name are dereferenced directly, so both must be non-null here; hashCode
        // calls hashCode on them in the same way.
        return m_direction.equals(line.getDirection())
            && m_name.equals(line.getName())
            && m_transitType == line.getTransitType();
    }

    public List<At> getAts() {
        return m_at;
    }

    public String getColor() {
        // Returns the value of the first attribute whose id is "color", or an empty string when
        // none matches; m_at must be set, because the loop iterates it without a null check.
        for (At attribute : m_at) {
            if (attribute.getId().equals("color")) {
                return attribute.getValue();
            }
        }
        return "";
    }

    public String getDirection() {
        return m_direction;
    }

    public String getName() {
        return m_name;
    }

    public int getTransitType() {
        return m_transitType;
    }

    @Override
    public int hashCode() {
        int result = getDirection().hashCode();
        result = 31 * result + getName().hashCode();
        result = 31 * result + getTransitType();
        return result;
    }

    public void setAts(List<At> ats) {
        m_at = ats;
    }

    public void setDirection(String direction) {
        m_direction = direction;
    }

    public void setName(String name) {
        m_name = name;
    }

    public void setTransitType(int transitType) {
        m_transitType = transitType;
    }
}
