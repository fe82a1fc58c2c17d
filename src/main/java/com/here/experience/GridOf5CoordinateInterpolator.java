package com.here.experience;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.layer.AnimatableMapLayer;
import com.here.sdk.utils.MapUtils;
import com.here.utils.Preconditions;

/**
 * <p>Interpolates between two coordinates with additional handling of the grid-of-5 area
 * of the map renderer.</p>
 *
 * <p>If the target lies outside the grid of 5, the interpolation ratio is scaled down so the
 * movement stays close to the start: by the screen width in meters relative to the travel
 * distance, or by FALLBACK_GRID_OF_5_RATIO when the screen width could not be measured and
 * the zoom level is at least GLOBE_ZOOM_LEVEL.</p>
 */
public class GridOf5CoordinateInterpolator {
    /**
     * Fraction of the travel distance used when the screen width is unknown and the zoom is at
     * least GLOBE_ZOOM_LEVEL.
     */
    public final static float FALLBACK_GRID_OF_5_RATIO = 0.15f;

    public final static float GLOBE_ZOOM_LEVEL = 3.0f;
    @NonNull
    public HereMap m_map;

    public GeoCoordinate m_targetCoordinate;

    public GeoCoordinate m_startCoordinate;

    /**
     * Factor applied to the interpolation ratio; below 1 when the target is outside
     * the grid of 5.
     */
    public float m_outsideGridOf5Ratio = 1.0f;

    public boolean m_isWithinGridOf5 = false;

    /**
     * Starts at 0 rather than -1, so a target outside the grid before startScroll gets a ratio of
     * 0.
     */
    public double m_screenPointDistanceInMeters;

    public GridOf5CoordinateInterpolator(@NonNull final HereMap map) {
        m_map = map;
    }

    private void updateMovementFactor() {
        // Nothing changes until both endpoints are set; the ratio keeps its last value.
        if (m_startCoordinate != null && m_targetCoordinate != null) {
            GeoCoordinate targetGeoCoordinate = Preconditions.checkNotNull(m_targetCoordinate);

            m_isWithinGridOf5 = AnimatableMapLayer.isWithinGridOf5(m_map,
                targetGeoCoordinate);

            if (m_isWithinGridOf5) {
                // The next target is inside grid of 5 ; which is already rendered.
                m_outsideGridOf5Ratio = 1.0f;
            } else {
                // Measured from the start coordinate, so moving the start changes the ratio.
                double travelDistance = m_startCoordinate.distanceTo(targetGeoCoordinate);

                // -1 marks a failed screen distance measurement, see startScroll()
                if (m_screenPointDistanceInMeters != -1) {
                    // Guards the division when start and target coincide.
                    if (travelDistance != 0) {
                        // E.g. a 2,000 m screen width over 10,000 m of travel gives 0.2. Travel
                        // shorter than the screen width gives a ratio above 1.
                        m_outsideGridOf5Ratio = (float) (m_screenPointDistanceInMeters / travelDistance);
                    } else {
                        m_outsideGridOf5Ratio = 1.0f;
                    }
                } else {
                    // Screen distance unavailable ; fall back to a fixed ratio.

                    if (m_map.getZoomLevel() < GLOBE_ZOOM_LEVEL) {
                        // No limitation by distance at globe zoom levels
                        m_outsideGridOf5Ratio = 1.0f;
                    } else {
                        // Limit the movement to a fixed part of the travel distance.
                        m_outsideGridOf5Ratio = FALLBACK_GRID_OF_5_RATIO;
                    }
                }
            }
        }
    }

    /**
     * @param ratio of easing as interpreted from 0 to 1.0f advancement.
     * @return a geolocation between m_startCoordinate and m_targetCoordinate. Null if not calculated.
     */
    @Nullable
    public GeoCoordinate getInterpolatedCoordinate(final float ratio) {
        // E.g. an easing ratio of 0.5 with a ratio of 0.15 gives 0.075 of the way to the target.
        final double adjustedRatio = ratio * m_outsideGridOf5Ratio;

        // Throws if either endpoint has not been set.
        return MapUtils.calculateGeoCoordinateBetweenGeoCoordinates(
                Preconditions.checkNotNull(m_startCoordinate),
                Preconditions.checkNotNull(m_targetCoordinate),
                adjustedRatio);
    }

    /**
     * @return The factor used to adjust the interpolation in/out of grid.
     */
    public float getOutsideGridOf5Ratio() {
        return m_outsideGridOf5Ratio;
    }

    public GeoCoordinate getStartCoordinate() {
        return m_startCoordinate;
    }

    public GeoCoordinate getTargetCoordinate() {
        return m_targetCoordinate;
    }

    /**
     * @return True, if ratio was adjusted and therefore we are outside grid of 5 rendering.
     */
    public boolean isTargetOutsideGridOf5() {
        // A ratio of exactly 1, or above 1 for short travel, counts as inside.
        return m_outsideGridOf5Ratio < 1.0f;
    }

    /**
     * @param startCoordinate The geolocation from which the easing must start from.
     */
    public void setStartCoordinate(@NonNull final GeoCoordinate startCoordinate) {
        m_startCoordinate = startCoordinate;

        // The ratio is recomputed whenever either endpoint changes.
        updateMovementFactor();
    }

    /**
     * @param targetCoordinate The geolocation which the easing is to end.
     */
    public void setTargetCoordinate(@NonNull final GeoCoordinate targetCoordinate) {
        m_targetCoordinate = targetCoordinate;

        updateMovementFactor();
    }

    public void startScroll() {
        // Measure the screen width in meters along the vertical center; -1 marks a failed
        // measurement.
        final PointF leftPointAtScreenEdge = new PointF(0, m_map.getHeight() / 2.0f);
        // Both points lie on the horizontal center line, so the distance spans the full screen
        // width.
        final PointF rightPointAtScreenEdge = new PointF(m_map.getWidth(), m_map.getHeight() / 2.0f);

        final GeoCoordinate leftDisplayAreaCoordinate =
                m_map.pixelToGeo(leftPointAtScreenEdge);
        final GeoCoordinate rightDisplayAreaCoordinate =
                m_map.pixelToGeo(rightPointAtScreenEdge);

        if (leftDisplayAreaCoordinate != null && rightDisplayAreaCoordinate != null) {
            m_screenPointDistanceInMeters =
                    leftDisplayAreaCoordinate.distanceTo(rightDisplayAreaCoordinate);
        } else {
            // Reset here, but updateMovementFactor below may still set the fallback ratio.
            m_outsideGridOf5Ratio = 1.0f;

            m_screenPointDistanceInMeters = -1;
        }

        updateMovementFactor();
    }
}
