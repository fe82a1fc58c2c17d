/*
 * Turns a list of geo coordinates into a distance/altitude profile, where x is the running
 * distance from the first coordinate and y is the altitude, and then measures that profile. The
 * ascent and descent sums and the flatness check all read such a profile. isFlat cuts the profile
 * into segments of at least a given length and fails as soon as one is too steep; the short
 * remainder is merged into the last full segment.
 */
package com.here.routeplanner.routeview;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to create elevation points from geo coordinates and to check
 * elevation profile for minimal slope criteria
 */
public class ElevationUtils {

    /**
     * Default minimum segment length for isFlat, in the profile's x units.
     */
    public static final float ELEVATION_SEGMENT_LENGTH = 1000;
    /**
     * Default steepest allowed slope in percent: height/length*100 may not exceed it.
     */
    public static final float MAX_FLATNESS_GRADIENT = 2;

    public static final int FIRST_POINT_INDEX = 0;
    public static final int SECOND_POINT_INDEX = 1;

    @NonNull
    public static List<PointF> geoCoordinatesToElevationPoints(
            @NonNull final List<GeoCoordinate> geoCoordinates) {
        // Fewer than two coordinates, or an invalid first altitude, give an empty profile; later
        // invalid altitudes reuse the previous altitude instead.
        if (geoCoordinates.size() < 2) {
            return new ArrayList<>();
        }
        final List<PointF> elevationPoints = new ArrayList<>(geoCoordinates.size());
        GeoCoordinate previousGeoCoordinate = geoCoordinates.get(FIRST_POINT_INDEX);
        if (hasInvalidElevation(previousGeoCoordinate)) {
            return new ArrayList<>();
        }
        PointF elevationPoint = new PointF(0, (float) previousGeoCoordinate.getAltitude());
        elevationPoints.add(elevationPoint);
        float xOffset = 0;
        for (int i = SECOND_POINT_INDEX; i < geoCoordinates.size(); i++) {
            final GeoCoordinate geoCoordinate = geoCoordinates.get(i);
            if (hasInvalidElevation(geoCoordinate)) {
                // Writes into the caller's coordinate, so the input list is changed.
                geoCoordinate.setAltitude(previousGeoCoordinate.getAltitude());
            }
            // Example: neighbours 300 and 200 apart give x values 0, 300 and 500.
            final float distance = (float) geoCoordinate.distanceTo(previousGeoCoordinate);
            elevationPoint = new PointF(elevationPoint.x + distance,
                    (float) geoCoordinate.getAltitude());
            elevationPoints.add(elevationPoint);
            previousGeoCoordinate = geoCoordinate;
            xOffset += distance;
        }
        // When all coordinates are at one position, there is no usable profile, so an empty list
        // is returned.
        if (xOffset == 0) {
            return new ArrayList<>();
        }
        return elevationPoints;
    }

    /** Returns true if the coordinate carries the invalid altitude marker */
    public static boolean hasInvalidElevation(GeoCoordinate geoCoordinate) {
        // The altitude is truncated to int before it is compared with the marker.
        return (int) geoCoordinate.getAltitude() == 1073741824;
    }

    /*
     * Follows the elevation points structure to provide overall ascent
     */
    public static float calculateOverallAscent(@NonNull final List<PointF> elevationPoints) {
        if (elevationPoints.isEmpty()) {
            return 0.0f;
        }
        float ascent = 0.0f;
        // Starting from the first height makes the first loop step a zero delta; for example,
        // heights 100, 120, 110, 130 give ascent 40 and descent 10.
        float previousHeight = elevationPoints.get(0).y;
        for (PointF elevationPoint : elevationPoints) {
            float delta;
            if ((delta = elevationPoint.y - previousHeight) > 0) {
                ascent += delta;
            }
            previousHeight = elevationPoint.y;
        }
        return ascent;
    }

    /*
     * Follows the elevation points structure to provide overall descent
     */
    public static float calculateOverallDescent(@NonNull final List<PointF> elevationPoints) {
        if (elevationPoints.isEmpty()) {
            return 0.0f;
        }
        float descent = 0.0f;
        float previousHeight = elevationPoints.get(0).y;
        for (PointF elevationPoint : elevationPoints) {
            float delta;
            if ((delta = elevationPoint.y - previousHeight) < 0) {
                descent += -delta;
            }
            previousHeight = elevationPoint.y;
        }
        return descent;
    }

    public static boolean isFlat(@NonNull final List<PointF> elevationPoints) {
        return isFlat(elevationPoints, ELEVATION_SEGMENT_LENGTH, MAX_FLATNESS_GRADIENT);
    }

    public static boolean isFlat(@NonNull final List<PointF> elevationPoints,
            float segmentLength,
            float maxFlatnessGradient) {
        // Example with the defaults: points (0,100), (600,105), (1200,110), (1500,130); the
        // segment closes at 1200 with height 10, so the ratio is 120 ≥ 50 and it is flat; the
        // 300-long rest merges into it, giving length 1500, height 30 and ratio 50, which is still
        // flat.
        Preconditions.checkArgument(elevationPoints.size() >= 2,
                "at least 2 points are required, has only " + elevationPoints.size());
        Preconditions.checkArgument(segmentLength > 0, "segment length must be positive");
        Preconditions.checkArgument(maxFlatnessGradient > 0, "flatness gradient must be positive");
        Segment currentSegment = new Segment(elevationPoints.get(FIRST_POINT_INDEX));
        Segment remaining = currentSegment;
        for (PointF elevationPoint: elevationPoints) {
            currentSegment.add(elevationPoint);
            if (currentSegment.length() >= segmentLength) {
                if (!currentSegment.isFlat(maxFlatnessGradient)) {
                    return false;
                }
                remaining = currentSegment;
                // The next segment starts at the closing point, so neighbouring segments share
                // that point.
                currentSegment = new Segment(elevationPoint);
            }
        }
        // If no segment ever reached the length, remaining is currentSegment itself and adding it
        // changes nothing, so the whole profile is judged as one segment.
        remaining.add(currentSegment);
        return remaining.isFlat(maxFlatnessGradient);
    }

    /**
     * Tracks a run of profile points by its first and last point and its lowest and highest
     * altitude; length is the x span and height is the altitude range.
     */
    public static class Segment {

        public static final float EPSILON = 0.01F;

        @NonNull
        public final PointF m_firstPoint;
        public float m_localMinimum;
        public float m_localMaximum;
        @NonNull
        public PointF m_lastPoint;

        private Segment(@NonNull final PointF firstPoint) {
            m_localMaximum = m_localMinimum = (m_firstPoint = firstPoint).y;
            m_lastPoint = firstPoint;
        }

        /**
         * Extends this segment to end where other ends and widens the altitude range; the first
         * point stays.
         */
        private void add(@NonNull Segment other) {
            m_lastPoint = other.m_lastPoint;
            if (other.m_localMinimum < m_localMinimum) {
                m_localMinimum = other.m_localMinimum;
            }
            if (other.m_localMaximum > m_localMaximum) {
                m_localMaximum = other.m_localMaximum;
            }
        }

        private void add(@NonNull final PointF pt) {
            if ((m_lastPoint = pt).y < m_localMinimum) {
                m_localMinimum = pt.y;
            } else if (pt.y > m_localMaximum) {
                m_localMaximum = pt.y;
            }
        }

        private float length() {
            return m_lastPoint.x - m_firstPoint.x;
        }

        private float height() {
            return m_localMaximum - m_localMinimum;
        }

        private boolean isFlat(float maxFlatnessGradient) {
            // A near-zero length or height counts as flat, which also avoids dividing by zero;
            // otherwise length/height must be at least 100/gradient, so gradient 2 needs at least
            // 50 units of length per unit of height.
            return length() < EPSILON
                    || height() < EPSILON
                    || length() / height() >= 100 / maxFlatnessGradient;
        }
    }
}
