/*
 * Holds a color as clamped HSV components plus a derived HSL lightness, and makes lighter or
 * darker variants that contrast with a background. adjustForBackgroundColor lightens for dark
 * backgrounds (value below 0.2) and darkens for bright ones (above 0.8). In between, it moves away
 * from the background's value. Each variant is a new object built through the same clamping
 * constructor, so results stay in range and the source object is left unchanged.
 */
package com.here.components.utils;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.Locale;

/*
  Helper class for an HSV color conversion.

  Additionally lightness is computed from the HSV components.
 */
public class ConvertibleColor {

    public float m_hue;
    public float m_saturationForValue;
    public float m_value;
    /**
     * HSL lightness derived from HSV as L = V * (1 - S/2) in initialize.
     */
    public float m_lightness;

    public ConvertibleColor(float hue, float saturation, float value) {
        initialize(hue, saturation, value);
    }

    public ConvertibleColor(@ColorInt int colorRgb) {
        float[] hsv = new float[3];
        // colorToHSV ignores alpha, so any transparency in the input is lost.
        Color.colorToHSV(colorRgb, hsv);
        initialize(hsv[0], hsv[1], hsv[2]);
    }


    public float getHue() {
        return m_hue;
    }

    public float getSaturationForValue() {
        return m_saturationForValue;
    }

    public float getValue() {
        return m_value;
    }

    public float getLightness() {
        return m_lightness;
    }

    /**
     * Returns luma-709 component of the color.
     *
     * @see ColorUtils#getLuma709(int)
     */
    public float getLuma709() {
        return ColorUtils.getLuma709(toColor());
    }

    /**
     * Adjusts color for background.
     *
     * Returns this object unchanged when the background is fully transparent.
     */
    public ConvertibleColor adjustForBackgroundColor(final @ColorInt int background) {

        if (Color.alpha(background) == 0) {
            return this; // transparent background, do nothing;
        }

        ConvertibleColor bg = new ConvertibleColor(background);

        ConvertibleColor result;
        if (bg.getValue() < 0.2){
            result = lightenForBackgroundColor(background);
        } else if (bg.getValue() > 0.8){
            result = darkenForBackgroundColor(background);
        } else {
            // For a mid-range background, the color is darkened when the background is brighter
            // and lightened otherwise. For example, a background value of 0.5 with an own value of
            // 0.3 takes the darken branch.
            result = bg.getValue() > getValue()
                    ? darkenForBackgroundColor(background)
                    : lightenForBackgroundColor(background);
        }

        return result;
    }

    public ConvertibleColor darken(double scale, int iteration) {
        // Subtracts scale * e^(iteration * (V - 1)), so the shift is the full scale at V = 1 and
        // shrinks for darker colors. With iteration 1 and scale 0.25, V = 1 gives 0.75 and V = 0.5
        // gives about 0.35.
        float newV = (float) (m_value - scale * Math.pow(Math.E, iteration * m_value - iteration));
        return new ConvertibleColor(m_hue, m_saturationForValue, newV);
    }

    public ConvertibleColor darkenForBackgroundColor(final @ColorInt int background) {
        ConvertibleColor bg = new ConvertibleColor(background);
        // Scale is half of (1 - background value), with the background value capped at 0.9. A
        // background of 0.9 or more gives 0.05, and 0.5 gives 0.25.
        return darken(4d * (1f - Math.min(bg.getValue(), 0.9f)) / 8d, 1);
    }

    public ConvertibleColor lightenForBackgroundColor(final @ColorInt int background) {
        ConvertibleColor bg = new ConvertibleColor(background);
        // Scale is four times the background value, with a floor of 0.1. A background of 0 gives
        // 0.4 and 0.5 gives 2.0, which usually pushes the new value to 1 after clamping.
        return lighten(4f * Math.max(bg.getValue(), 0.1f), 1);
    }

    public @ColorInt int toColor(){
        return Color.HSVToColor(new float[] {m_hue, m_saturationForValue, m_value});
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.US, "HsvColor(h=%1$2f, s=%2$2f, v=%3$2f)",
                m_hue,
                m_saturationForValue,
                m_value);
    }

    private ConvertibleColor lighten(float scale, int iteration) {
        // Adds scale * e^(-iteration * V), so darker colors move further. For example, V = 0 with
        // scale 0.4 gives 0.4.
        float newV = (float) (m_value + scale * Math.pow(Math.E, -iteration * m_value));
        return new ConvertibleColor(m_hue, m_saturationForValue, newV);
    }

    private float clamp(final float value, final float min, final float max) {
        return Math.min(Math.max(value, min), max);
    }

    private void initialize(float hue, float saturationForValue, float value) {
        m_hue = clamp(hue, 0f, 360f);
        m_saturationForValue = clamp(saturationForValue, 0f, 1f);
        m_value = clamp(value, 0f, 1f);

        // Computes L = V * (2 - S) / 2. For example, V = 1 and S = 1 give 0.5, while V = 1 and S =
        // 0 give 1.
        final float c = m_value * 0.5f;
        final float v = 2f - m_saturationForValue; //just for purpose to see how we compute Lightness.
        m_lightness = c * v;
    }
}
