/*
 * Produces the map zoom level for each animation frame. Without the bow, the level eases straight
 * from start to target; with the bow enabled, it dips to a lower peak level midway and then climbs
 * to the target. Callers set the start, target and peak levels and the travel distance, then call
 * calculateValues, which caches the deltas the frame update reads and resets the current level to
 * the start. The travel distance and the bow flag choose the exponent that shapes the first half
 * of the bow.
 */
package com.here.mapcanvas.animation;

import android.graphics.PointF;
import android.util.DisplayMetrics;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.mapcanvas.MapViewport;
import com.here.sdk.utils.MapUtils;

import java.util.Locale;

public class ZoomAnimation extends MapBaseAnimation {

    public static final double MAX_ZOOM_LEVEL = 20;
    public static final double MIN_ZOOM_LEVEL = 1;

    public static final double MAX_BOW_ZOOM_LEVEL = 8.0;

    // Travel distance (meters) above which the bow curve gets steeper
    public static final double MIN_STEEP_ZOOM_DISTANCE = 30000.0;

    public final double m_zoomLevelDelta;

    /**
     * Integer.MAX_VALUE marks a level that is not yet set; setStartZoomLevel uses it to default
     * the target to the start.
     */
    public double m_startZoomLevel = Integer.MAX_VALUE;
    public double m_currentZoomLevel;
    public double m_targetZoomLevel = Integer.MAX_VALUE;
    public double m_peakZoomLevel;

    public double m_zoomLevelDeltaStart;
    public double m_zoomLevelDeltaEnd;
    public double m_zoomLevelOverallDelta;

    public int m_steepnessExponent = 2;
    /** Travel distance. */
    public double m_distance;
    public boolean m_bowEnabled = false;
    public final MapViewport m_viewport;

    public ZoomAnimation(MapViewport viewport) {
        m_viewport = viewport;
        m_zoomLevelDelta = 10.5;

        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setToDefaults();
        PointF dpi = new PointF();
        dpi.x = metrics.xdpi;
        dpi.y = metrics.ydpi;
    }

    public void calculateValues() {
        m_zoomLevelDeltaStart = m_startZoomLevel - m_peakZoomLevel;
        m_zoomLevelDeltaEnd = m_targetZoomLevel - m_peakZoomLevel;
        m_zoomLevelOverallDelta = m_targetZoomLevel - m_startZoomLevel;
        m_currentZoomLevel = m_startZoomLevel;
        updateSteepnessExponent();
    }

    /**
     * Keeps the peak no higher than either end level; for example, start 14, target 12 and peak 16
     * give a peak of 12.
     */
    public void clampPeakZoomLevel() {
        m_peakZoomLevel =
            Math.min(m_peakZoomLevel, Math.min(m_startZoomLevel, m_targetZoomLevel));
    }

    public double getCurrentZoomLevel() {
        return m_currentZoomLevel;
    }

    /**
     * Gives the larger distance from the peak to either end as a fraction of 10.5 levels; for
     * example, start 14, peak 6 and a closer target give 8 / 10.5 ≈ 0.76.
     */
    public double getPeakRatio() {
        return Math.max(Math.abs(getPeakStartDelta() / m_zoomLevelDelta),
            Math.abs(getPeakTargetDelta() / m_zoomLevelDelta));
    }

    public double getPeakStartDelta() {
        return m_startZoomLevel - m_peakZoomLevel;
    }

    public double getPeakTargetDelta() {
        return m_targetZoomLevel - m_peakZoomLevel;
    }

    public double getPeakZoomLevel() {
        return m_peakZoomLevel;
    }

    public double getStartZoomLevel() {
        return m_startZoomLevel;
    }

    public double getTargetZoomLevel() {
        return m_targetZoomLevel;
    }

    public void setBowAnimationEnabled(boolean enabled) {
        m_bowEnabled = enabled;
        updateSteepnessExponent();
    }

    /**
     * Update travel distance (in meters).
     *
     * @param distance traveled, or set to zero if moving between zoom boundings on the screen.
     */
    public void setDistance(double distance) {
        m_distance = distance;
        updateSteepnessExponent();
    }

    public void setPeakZoomLevelFromBoundingBox(GeoBoundingBox peakBox) {
        GeoBoundingBox copy = MapUtils.copyBoundingBox(peakBox);
        if (copy != null && !copy.isEmpty()) {
            int extraZoom = 0;
            m_peakZoomLevel =
                MapViewportUtils.getZoomLevelForBoundingBox(m_viewport, copy, extraZoom);
        } else {
            m_peakZoomLevel = MAX_ZOOM_LEVEL;
            clampPeakZoomLevel();
        }
    }

    public void setStartZoomLevel(double zoomLevel) {
        m_startZoomLevel = zoomLevel;

        if (m_targetZoomLevel == Integer.MAX_VALUE) {
            m_targetZoomLevel = m_startZoomLevel;
        }

        // Without the bow, the peak follows the start level, so enable the bow before this call if
        // a separately set peak must survive it.
        if (!m_bowEnabled) {
            m_peakZoomLevel = m_startZoomLevel;
        }
    }

    public void setTargetZoomLevel(double zoomLevel) {
        m_targetZoomLevel = zoomLevel;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%s (duration %d, delay %d, zoom %f -> %f, peak %f, steep %d, peak ratio %f)",
            ZoomAnimation.class.getSimpleName(),
            getDuration(), getStartDelay(),
            m_startZoomLevel, m_targetZoomLevel, m_peakZoomLevel, m_steepnessExponent, getPeakRatio());
    }

    @Override
    public void updateAnimationFrame(long timestamp) {
        double t = getProgressAt(timestamp);

        if (m_bowEnabled) {
            // The first half moves from start to peak using deltaStart, and the second half moves
            // from peak to target using deltaEnd; at t 0.5 both halves give the peak.
            boolean firstStage = t < 0.5;
            double deltaStart = (firstStage ? m_zoomLevelDeltaStart : m_zoomLevelDeltaEnd);
            // Second stage: always move over to target zoom / end of animation as fast as possible
            int exponent = (firstStage) ? m_steepnessExponent : 4;

            if (exponent > 2) {
                // (2t-1)^n with an even n behaves like |2t-1|^n
                double x = 2*t - 1;
                m_currentZoomLevel = m_peakZoomLevel +
                    deltaStart * Math.pow(x, exponent);
            } else {
                m_currentZoomLevel = m_peakZoomLevel +
                    deltaStart * (1 - Math.sin(t * Math.PI));
            }
        } else {
            // A quarter sine eases out from start to target; for example, start 10 and target 14
            // at t 0.5 give about 12.83.
            m_currentZoomLevel = m_startZoomLevel + m_zoomLevelOverallDelta * Math.sin(t / 2 * Math.PI);
        }
    }

    private void updateSteepnessExponent() {
        // Otherwise the exponent keeps its last value. Here d always exceeds 30, so one of the
        // three branches always applies; for example, 250000 m gives 250 and an exponent of 6.
        if (m_bowEnabled && m_distance > MIN_STEEP_ZOOM_DISTANCE) {
            // Large distances: steeper curve
            double d = (m_distance / 1000.0);
            int exponent = 0;
            if (d > 400.0) {
                exponent = 8;
            } else if (d > 200.0) {
                exponent = 6;
            } else if (d > 30.0) {
                exponent = 4;
            }
            m_steepnessExponent = exponent;
        }
    }
}
