/*
 * Adds a text value, mapped by Gson to the key text, to a coordinate. Equality, hashing and the
 * text form first apply the coordinate's own versions and then fold in the text.
 */
package com.here.components.publictransit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data structure to represent geographical coordinates in decimal degree notation and additional
 * text.
 *
 */
@SuppressWarnings("NonFinalFieldReferenceInEquals")
public class CoordinateWithText extends Coordinate implements Serializable {

    @SerializedName("text")
    private String m_text;

    public CoordinateWithText(final double lat, final double lon, final String text) {
        super(lat, lon);
        this.m_text = text;
    }

    public String getText() {
        return m_text;
    }

    @Override
    public boolean equals(final Object other) {
        boolean ret;
        if (this == other) {
            ret = true;
        } else if (other == null || getClass() != other.getClass()) {
            ret = false;
        } else {
            final CoordinateWithText other2 = (CoordinateWithText) other;
            // Because both classes compare getClass, a plain Coordinate never equals one of these,
            // in either direction; a null text equals only another null text.
            ret = super.equals(other) && SimpleObjects.equal(m_text, other2.m_text);
        }
        return ret;
    }

    @Override
    public int hashCode() {
        return SimpleObjects.hashCode(super.hashCode(), m_text);
    }

    @Override
    public String toString() {
        // A null text is appended as the word null, so lat 1.0, lon 2.0 and no text give
        // 1.0,2.0,null.
        return super.toString() + "," + m_text;
    }

}
