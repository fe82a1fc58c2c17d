package com.here.dti.view.countdown;

import android.graphics.drawable.GradientDrawable;

/**
 * Keeps track of the stroke width and color set on a {@link GradientDrawable}.
 */
public class StrokeGradientDrawable {
    /**
     * GradientDrawable sets stroke width and color only together. This wrapper remembers both so
     * that one can be changed while keeping the other.
     */
    private final GradientDrawable m_gradientDrawable;

    /**
     * Both start at 0. Setting only the color leaves a zero-width stroke until the width is set.
     */
    private int m_strokeWidth;
    private int m_strokeColor;

    /**
     * Constructor that requires the {@link GradientDrawable} instance to be set.
     * @param drawable to set the stroke information.
     */
    public StrokeGradientDrawable(GradientDrawable drawable) {
        m_gradientDrawable = drawable;
    }

    /**
     * Gets the current stroke width set for the drawable.
     * @return the stroke width amount in pixels.
     */
    public int getStrokeWidth() {
        return m_strokeWidth;
    }

    /**
     * Sets the stroke width for the drawable.
     * @param strokeWidth in pixels.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.m_strokeWidth = strokeWidth;
        // Reapplies the stored color, because setStroke always takes both values.
        m_gradientDrawable.setStroke(strokeWidth, getStrokeColor());
    }

    /**
     * Gets the current stroke color set for the drawable.
     * @return the int value for the stroke color.
     */
    public int getStrokeColor() {
        return m_strokeColor;
    }

    /**
     * Sets the color to be used in the drawable stroke.
     * @param strokeColor the int value for the color to be used as stroke (frame in some cases).
     */
    public void setStrokeColor(int strokeColor) {
        this.m_strokeColor = strokeColor;
        // Reapplies the stored width for the same reason.
        m_gradientDrawable.setStroke(getStrokeWidth(), strokeColor);
    }

    /**
     * Gets the current GradientDrawable being modified to change the stroke properties.
     * @return a {@link GradientDrawable} that can be modified by a convenience class.
     */
    public GradientDrawable getGradientDrawable() {
        return m_gradientDrawable;
    }
}
