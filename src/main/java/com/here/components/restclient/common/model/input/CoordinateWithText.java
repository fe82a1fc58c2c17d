/*
 * A Coordinate with a text label that Gson maps to "text". Equality, hashing and the string form
 * each extend the parent's with the text.
 */
package com.here.components.restclient.common.model.input;

import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public class CoordinateWithText extends Coordinate implements Serializable {

    @SerializedName("text") public String m_text;

    public CoordinateWithText(double lat, double lon, String text) {
        super(lat, lon);
        m_text = text;
    }

    public String getText() {
        return m_text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The exact class check means a subclass of this type never equals it.
        if (CoordinateWithText.class != o.getClass()) return false;

        CoordinateWithText that = (CoordinateWithText) o;
        // The parent's check compares the class and both numbers, and areEqual compares the texts
        // so that two null texts are equal.
        return super.equals(o) && Intrinsics.areEqual(m_text, that.m_text);
    }

    @Override
    public int hashCode() {

        // The parent's hash is combined with the text, and Objects.hash accepts a null text.
        return java.util.Objects.hash(new Object[]{super.hashCode(), m_text});
    }

    @Override
    public String toString() {
        // For example, (52.5, 13.4, "Home") gives "52.5,13.4,Home", and a null text prints as
        // "null".
        return super.toString() + "," + m_text;
    }
}
