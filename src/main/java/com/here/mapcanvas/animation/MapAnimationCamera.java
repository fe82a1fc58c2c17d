/*
 * Caches the map state (center, zoom, tilt, viewport diameter) and the target values that
 * animators read, so they need not query the map on every frame. The setters for target position,
 * start position, target orientation, 3D mode and north lock call updateValues, which refreshes
 * the cached center and recomputes the distance to the target, the angle from start to target, the
 * start-to-target bounding box and the north-locked orientation. The tilt, zoom, transform-center
 * and bow setters only store their value. With setUpdateValuesOnChange(false) these recomputations
 * are deferred and flagged as pending, then run once when updates are turned back on.
 */
package com.here.mapcanvas.animation;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.animation.InterpolationUtils;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.layer.AnimatableMapLayer;
import com.here.sdk.utils.MapUtils;

/**
 * This class contains commonly used values for animator classes. This is to avoid calling
 * map getCenter, getZoomLevel and similar repeatedly in animation loop
 */
public class MapAnimationCamera {
    public static final String LOG_TAG = "MapAnimationCamera";

    /**
     * Diagonal of the visible map in meters; it is the divisor in getDistanceRatio and is only set
     * in the constructor.
     */
    public double m_viewportDiameterInM;
    /**
     * In degrees; set only by updateValues.
     */
    public double m_angleBetweenStartAndTarget;
    @Nullable
    public GeoCoordinate m_position;
    @Nullable
    public GeoCoordinate m_targetPosition;
    @Nullable
    public GeoCoordinate m_startPosition;
    public double m_targetZoomLevel;
    public float m_targetOrientation;
    public float m_targetTilt;
    public PointF m_targetTransformCenter;
    public double m_distanceToTarget;
    public boolean m_lockOrientationToNorthIn2D;
    public boolean m_is3d;
    public boolean m_updateValuesOnChange = true;
    public boolean m_hasPendingChanges;
    /**
     * Boxed so that null means not yet computed; updateValues resets it to null and the first
     * isInsideFiveGrid call fills it.
     */
    public Boolean m_isInsideFiveGrid;
    public boolean m_bowEnabled = false;
    /**
     * Box spanning the start and target positions; updateValues rebuilds it only when both are
     * non-null, and until then it stays null.
     */
    public GeoBoundingBox m_boundingBox;
    @NonNull
    public final HereMap m_map;

    /**
     * @param map Map instance.
     */
    public MapAnimationCamera(@NonNull HereMap map) {
        m_map = map;
        // A tilt of 10 or more counts as 3D.
        m_is3d = m_map.getTilt() >= 10;
        m_viewportDiameterInM = getMapViewportDiameter(m_map);
        m_position = m_map.getCenter();
        m_distanceToTarget = 0;
        m_lockOrientationToNorthIn2D = false;
        m_startPosition = m_map.getCenter();
        // The targets start equal to the current map state, so an animator that sets nothing
        // targets no change in zoom or tilt.
        m_targetZoomLevel = getCurrentZoomLevel();
        m_targetTilt = getCurrentTilt();
        m_targetTransformCenter = null;
    }

    /**
     * Calculates the distance from upper left to bottom right of map.
     *
     * @return Map viewport diameter in meters.
     */
    public static double getMapViewportDiameter(HereMap map) {
        GeoCoordinate topLeft = map.pixelToGeo(new PointF(0, 0));
        GeoCoordinate bottomRight = map.pixelToGeo(new PointF((float) map.getWidth(), (float) map.getHeight()));

        // If either corner does not map to a valid coordinate, the diameter is reported as 0
        // instead of a distance.
        if (topLeft == null || !topLeft.isValid() || bottomRight == null || !bottomRight.isValid()) {
            return 0;
        }

        return topLeft.distanceTo(bottomRight);
    }

    public GeoBoundingBox getBoundingBox() {
        return m_boundingBox;
    }

    public float getCurrentOrientation() {
        return m_map.getOrientation();
    }

    @Nullable
    public GeoCoordinate getCurrentPosition() {
        // Returns the center cached at construction or by the last updateValues, not the live map
        // value that the other getCurrent methods read.
        return m_position;
    }

    public PointF getCurrentTransformCenter() {
        return m_map.getTransformCenter();
    }

    public float getCurrentTilt() {
        return m_map.getTilt();
    }

    public double getCurrentZoomLevel() {
        return m_map.getZoomLevel();
    }

    /**
     * @return Distance to target normalized by map width
     */
    public double getDistanceRatio() {
        // For example, 500 m to the target over a 2000 m diameter gives 0.25.
        return m_distanceToTarget / m_viewportDiameterInM;
    }

    public double getDistanceToTarget() {
        return m_distanceToTarget;
    }

    /**
     * @return {@link #getZoomLevelRatio()} of decelerate interpolator
     */
    public double getInterpolatedZoomLevelRatio() {
        return InterpolationUtils.decelerate(getZoomLevelRatio());
    }

    public boolean getBowEnabled() {
        return m_bowEnabled;
    }

    public double getOrientationFromStartToTarget() {
        return m_angleBetweenStartAndTarget;
    }

    public float getTargetOrientation() {
        return m_targetOrientation;
    }

    @Nullable
    public GeoCoordinate getTargetPosition() {
        return m_targetPosition;
    }

    public float getTargetTilt() {
        return m_targetTilt;
    }

    public PointF getTargetTransformCenter() {
        return m_targetTransformCenter;
    }

    public double getTargetZoomLevel() {
        return m_targetZoomLevel;
    }

    public double getViewportDiameter() {
        return m_viewportDiameterInM;
    }

    /**
     * @return Current zoom level relative to target zoom level. Normalized to range
     *         [0 1].
     */
    public double getZoomLevelRatio() {
        // use middle level 8 for 2D mode with bow.
        return m_bowEnabled
                ? Math.max(0, Math.min(1, (m_targetZoomLevel - getCurrentZoomLevel()) / (m_targetZoomLevel - 8f)))
                : Math.max(0, Math.min(1, Math.abs(m_targetZoomLevel - getCurrentZoomLevel()) / 19));
    }

    public boolean is3d() {
        return m_is3d;
    }

    public boolean isInsideFiveGrid() {
        // Computed at most once between updates; a null target gives false without querying the
        // layer.
        if (m_isInsideFiveGrid == null) {
            if (m_targetPosition != null) {
                m_isInsideFiveGrid = AnimatableMapLayer.isWithinGridOf5(m_map, m_targetPosition);
            } else {
                m_isInsideFiveGrid = false;
            }
        }
        return m_isInsideFiveGrid;
    }

    /**
     * Only stores the flag; unlike most setters it does not recompute derived values.
     */
    public void setBowEnabled(boolean enable) {
        m_bowEnabled = enable;
    }

    public void setIs3d(boolean is3d) {
        m_is3d = is3d;
        updateValues();
    }

    public void setLockOrientationToNorthIn2D(boolean lockOrientationToNorthIn2D) {
        m_lockOrientationToNorthIn2D = lockOrientationToNorthIn2D;
        updateValues();
    }

    public void setStartPosition(GeoCoordinate startPosition) {
        m_startPosition = startPosition;
        updateValues();
    }

    public void setTargetOrientation(float targetOrientation) {
        m_targetOrientation = targetOrientation;
        updateValues();
    }

    /**
     * Set the target position and update the derived values.
     *
     * @param targetPosition Target position.
     */
    public void setTargetPosition(GeoCoordinate targetPosition) {
        m_targetPosition = targetPosition;
        updateValues();
    }

    /**
     * Only stores the value; no recomputation follows.
     */
    public void setTargetTilt(float tilt) {
        m_targetTilt = tilt;
    }

    public void setTargetTransformCenter(PointF targetTransformCenter) {
        m_targetTransformCenter = targetTransformCenter;
    }

    public void setTargetZoomLevel(double targetZoomLevel) {
        // Capped at 20 with no lower bound, so 22 becomes 20 while 3 stays 3.
        m_targetZoomLevel = Math.min(20, targetZoomLevel);
    }

    /**
     * When enabled values are updated when pushed to this class. Otherwise they
     * updated only when setUpdateValuesOnChange(true) is called.
     *
     * @param update Value.
     */
    public void setUpdateValuesOnChange(boolean update) {
        // Acts only when the flag changes; turning updates back on runs one updateValues if any
        // setter was deferred, and turning them off just defers later ones.
        if (m_updateValuesOnChange != update) {
            m_updateValuesOnChange = update;

            if (m_updateValuesOnChange && m_hasPendingChanges) {
                updateValues();
            }
        }
    }

    /**
     * Recalculates the derived values.
     * Note: call "setUpdateValuesOnChange(false)" first to prevent automatic
     * update.
     */
    public void updateValues() {
        // While updates are deferred, only the pending flag is recorded and the derived values
        // stay stale.
        if (!m_updateValuesOnChange) {
            m_hasPendingChanges = true;
            return;
        }

        m_hasPendingChanges = false;
        // The center is refreshed first so that the distance below is measured from the current
        // map center.
        m_position = m_map.getCenter();

        // A missing or invalid target, or a missing center, gives zero distance and zero angle.
        if (m_targetPosition == null || !m_targetPosition.isValid() || m_position == null) {
            m_distanceToTarget = 0;
            m_angleBetweenStartAndTarget = 0;
        } else {
            m_distanceToTarget = m_position.distanceTo(m_targetPosition);
        }

        // The next block overrides this reset whenever start and target are both non-null,
        // whatever their validity.
        if (m_startPosition == null || !m_startPosition.isValid() || m_position == null) {
            m_angleBetweenStartAndTarget = 0;
        }

        if (m_startPosition != null && m_targetPosition != null) {
            m_angleBetweenStartAndTarget =
                    Math.toDegrees(MapUtils.preciseAngleBetweenCoordinates(m_startPosition, m_targetPosition));

            // The box starts as a single point at the start position and then grows to include the
            // target.
            m_boundingBox = new GeoBoundingBox(m_startPosition, m_startPosition);
            MapUtils.mergeCoordinateToBoundingBox(m_boundingBox, m_targetPosition, true);
        }

        // In 2D with the north lock, the target snaps to 0 or 360 depending on the current
        // heading: 270 gives 360, while 90 or exactly 180 gives 0.
        if (!m_is3d && m_lockOrientationToNorthIn2D) {
            float orientation = getCurrentOrientation();

            if (orientation > 180) {
                m_targetOrientation = 360;
            } else {
                m_targetOrientation = 0;
            }
        }

        // Calculated lazily in isInsideFiveGrid().
        m_isInsideFiveGrid = null;
    }
}
