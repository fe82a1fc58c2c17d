/*
 * Base for preference row views that show a speed limit on a seekbar, converting between stored
 * speeds in meters per second and whole seekbar steps in km/h or mph. configureProgressBarFactors
 * must run before the conversions, since m_factor is null until then. setData stores the item and
 * then has the subclass apply it.
 */
package com.here.components.preferences.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.here.components.units.UnitSystem;

abstract public class SpeedLimitPreferenceItemViewBase<T>
        extends FrameLayout
        implements DataAssignableView<T> {

    public static final float METRIC_TO_IMPERIAL_FACTOR = 1.6093f;

    // Fixed conversion factor from meters-per-second to kilometers-per-hour.
    public static final float METERS_PER_SEC_TO_KILOMETERS_PER_HOUR_FACTOR = 3.6f;

    // Speed limit scale on imperial system, expressed as miles-per-hour.
    public static final float SPEED_ALLOW_SCALE_IMPERIAL = 18.641645F;

    // Speed limit scale on metric system, expressed as km-per-hour.
    public static final float SPEED_ALLOW_SCALE_METRIC = 30;

    public static final float ALPHA_ENABLED = 1.0f;
    public static final float ALPHA_DISABLED = 0.6f;
    public Float m_factor;
    public float m_speedLimitScale;
    public long m_delay = 1000;

    public T m_setting;

    public SpeedLimitPreferenceItemViewBase(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void configureProgressBarFactors(@NonNull final UnitSystem unitSystem) {
        if (unitSystem == UnitSystem.METRIC) {
            m_speedLimitScale = SPEED_ALLOW_SCALE_METRIC;
            m_factor = 1.0f;
        } else {
            m_speedLimitScale = SPEED_ALLOW_SCALE_IMPERIAL;
            m_factor = METRIC_TO_IMPERIAL_FACTOR;
        }
    }

    public T getData() {
        return m_setting;
    }

    /**
     * Converts m/s to km/h and then to the active unit, rounding to a whole step: 10 m/s gives 36
     * in metric and round(36 / 1.6093) = 22 in imperial.
     */
    public int getProgressFromValue(Float value) {
        return Math.round(value * METERS_PER_SEC_TO_KILOMETERS_PER_HOUR_FACTOR / m_factor);
    }

    /**
     * Inverse of getProgressFromValue without rounding, so a round trip may drift: imperial step
     * 22 gives 22 * 1.6093 / 3.6 ≈ 9.83 m/s, not 10.
     */
    public Float getValueFromProgress(int progress) {
        return (m_factor * progress) / METERS_PER_SEC_TO_KILOMETERS_PER_HOUR_FACTOR;
    }

    abstract public void applyData(@NonNull T setting);

    @Override
    public void setData(@NonNull T data) {
        m_setting = data;
        applyData(data);
    }
}
