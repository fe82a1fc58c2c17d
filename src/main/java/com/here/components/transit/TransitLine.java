/*
 * Holds the display data for one transit line of a route: name, direction, operator id, fill and
 * text colors, transit type and optional car details. Fields are public and mutable and are filled
 * through plain setters. The string getters return an empty string for null, and the type getter
 * returns UNKNOWN for null, so callers need no null checks.
 */
package com.here.components.transit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TransitLine {
    public static final int TEXT_DEFAULT_COLOR = -1;

    /**
     * WALK and CHANGE are single shared instances, so a setter called on one of them changes it
     * for every holder.
     */
    public static final TransitLine WALK = new TransitLine(TransitType.WALK);
    public static final TransitLine CHANGE = new TransitLine(TransitType.WAIT);

    @Nullable
    public CarDetails m_carDetails;
    public int m_color;
    public String m_direction;
    public String m_name;
    public String m_operatorId;
    public int m_textColor;
    public TransitType m_transitType;

    public TransitLine() {
        this(TransitType.UNKNOWN);
    }

    @Nullable
    public CarDetails getCarDetailsModel() {
        return m_carDetails;
    }

    public int getColor() {
        return m_color;
    }

    @NonNull
    public String getDirection() {
        return m_direction == null ? "" : m_direction;
    }

    @NonNull
    public String getName() {
        return m_name == null ? "" : m_name;
    }

    @NonNull
    public String getOperatorId() {
        return m_operatorId == null ? "" : m_operatorId;
    }

    public int getTextColor() {
        return m_textColor;
    }

    @NonNull
    public TransitType getTransitType() {
        // setTransitType accepts null, so the fallback keeps the @NonNull promise.
        return m_transitType == null ? TransitType.UNKNOWN : m_transitType;
    }

    public void setCarDetails(@Nullable CarDetails carDetailsModel) {
        m_carDetails = carDetailsModel;
    }

    public void setColor(int color) {
        m_color = color;
    }

    public void setDirection(String direction) {
        m_direction = direction;
    }

    public void setName(String name) {
        m_name = name;
    }

    public void setOperatorId(String operatorId) {
        m_operatorId = operatorId;
    }

    public void setTextColor(int textColor) {
        m_textColor = textColor;
    }

    public void setTransitType(TransitType transitType) {
        m_transitType = transitType;
    }

    /**
     * The color always starts as the walk color whatever the type, so new TransitLine(BUS) shows
     * WALK_DEFAULT_COLOR until setColor is called.
     */
    public TransitLine(@NonNull TransitType type) {
        m_transitType = type;
        m_color = TransitType.WALK.getColor();
        m_textColor = TEXT_DEFAULT_COLOR;
    }
}
