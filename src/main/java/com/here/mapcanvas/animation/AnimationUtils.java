package com.here.mapcanvas.animation;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapViewport;
import com.here.utils.Preconditions;

public final class AnimationUtils {

    public static final double MAX_GRID_OF5_TILT = 20.0;     /* Maximum tilt angle for animation to use the grid of 5 algorithm*/
    public static final double MIN_GRID_OF5_ZOOM_LEVEL = 7.0; /* Minimum zoom level to allow grid of 5 animation*/

    /**
     * True only when tilt < 20 and zoom >= 7. For example, tilt 20.0 or zoom 6.9 gives false.
     */
    public static boolean canAnimateGridOf5(@NonNull HereMap map) {
        boolean tiltNearOrAboveMax = map.getTilt() >= MAX_GRID_OF5_TILT;
        boolean zoomBelowMin = map.getZoomLevel() < MIN_GRID_OF5_ZOOM_LEVEL;
        return !tiltNearOrAboveMax && !zoomBelowMin;
    }


    /**
     *  Calculate the best center for animation taking into account:
     *      - Current center
     *      - Destination bounds
     *
     *  When the grid of 5 animation is possible and the map has a center, the center is moved
     *  relative to the current viewport so the destination fits; otherwise the center of the
     *  destination bounds is used.
     *
     * @param bounds the containing bounding box to fit-in
     * @return A desired center which will also fit the destinationBounds.
     */

    @NonNull
    public static GeoCoordinate getBestCenterToFitBoundingBox(@NonNull MapViewport mapViewport,
                                               @NonNull HereMap map,
                                               @NonNull OrientedBoundingBox bounds) {
        GeoCoordinate result;
        GeoCoordinate mapCenter = map.getCenter();
        // A map without a center falls back to the center of the destination bounds.
        if (canAnimateGridOf5(map) && mapCenter!= null ) {
            result = getNextCenterToFitBoundingBox(mapViewport, mapCenter, bounds);
        } else {
            result = bounds.toGeoBoundingBox().getCenter();
        }
        return result;
    }

    @NonNull
    public static GeoCoordinate getNextCenterToFitBoundingBox(@NonNull MapViewport mapViewport,
                                                       @NonNull GeoCoordinate center,
                                                       @NonNull OrientedBoundingBox destinationObb) {
        // Deltas start at zero, so when no corner lies outside an edge the current center is
        // returned unchanged.
        double destinationDeltaLatitude = 0.0;
        double destinationDeltaLongitude = 0.0;
        double centerLongitude = center.getLongitude();
        double centerLatitude = center.getLatitude();

        // grab the current viewport vectors, updating them if not yet available
        LatLonVector latLonVectorX = mapViewport.getMapVectorX();
        LatLonVector latLonVectorY = mapViewport.getMapVectorY();
        // The vectors may not be computed yet. They are refreshed once, and checkNotNull fails if
        // they are still missing.
        if (latLonVectorX == null || latLonVectorY == null) {
            mapViewport.updateMapVectors();
            latLonVectorX = mapViewport.getMapVectorX();
            latLonVectorY = mapViewport.getMapVectorY();
        }
        Preconditions.checkNotNull(latLonVectorX);
        Preconditions.checkNotNull(latLonVectorY);

        LatLonVector latLonVectorY2 = mapViewport.getMapVectorYRight();
        LatLonVector latLonVectorX2 = mapViewport.getMapVectorXTop();

        // Each angle, in radians, tells on which side of a viewport edge a destination corner
        // lies.
        double topLeftAngleVectorY = latLonVectorY.getAngleToCoordinate(destinationObb.getTopLeft());
        double bottomRightAngleVectorY2 = latLonVectorY2.getAngleToCoordinate(destinationObb.getBottomRight());
        double bottomRightAngleVectorX = latLonVectorX.getAngleToCoordinate(destinationObb.getBottomRight());
        double topLeftAngleVectorX2 = latLonVectorX2.getAngleToCoordinate(destinationObb.getTopLeft());

        // the angles tell on which side of the viewport edges the destination corners lie;
        // the resulting offsets are added to the current center.
        if ((topLeftAngleVectorY > Math.PI)
                || (topLeftAngleVectorY < 0.0) && (topLeftAngleVectorY > -Math.PI)) {
            LatLonVector nextVectorX = latLonVectorX.project(destinationObb.getTopLeft());
            destinationDeltaLatitude += nextVectorX.getLatitudeSpan();
            destinationDeltaLongitude += nextVectorX.getLongitudeSpan();
        } else if ((bottomRightAngleVectorY2 > 0.0) && (bottomRightAngleVectorY2 < Math.PI)
                || (bottomRightAngleVectorY2 < -Math.PI)
                && (bottomRightAngleVectorY2 > -2.0 * Math.PI)) {
            // project the destination and subtract the current vector
            LatLonVector nextVectorX = latLonVectorX.project(destinationObb.getBottomRight());
            // Subtracting the current vector leaves only the part of the projection that reaches
            // past the far edge.
            destinationDeltaLatitude += (nextVectorX.getLatitudeSpan() - latLonVectorX.getLatitudeSpan());
            destinationDeltaLongitude += (nextVectorX.getLongitudeSpan() - latLonVectorX.getLongitudeSpan());
        }
        // The shifts along X and along Y are independent. In each, at most one of the top-left or
        // bottom-right cases applies.
        if ((topLeftAngleVectorX2 > Math.PI)
                && (topLeftAngleVectorX2 < 2.0 * Math.PI)
                || (topLeftAngleVectorX2 < 0.0)
                && (topLeftAngleVectorX2 > -Math.PI)) {
            LatLonVector nextVectorY = latLonVectorY.project(destinationObb.getTopLeft());
            destinationDeltaLatitude += (nextVectorY.getLatitudeSpan() - latLonVectorY.getLatitudeSpan());
            destinationDeltaLongitude += (nextVectorY.getLongitudeSpan() - latLonVectorY.getLongitudeSpan());
        } else if ((bottomRightAngleVectorX > 0.0) && (bottomRightAngleVectorX < Math.PI)
                || (bottomRightAngleVectorX < -Math.PI)
                && (bottomRightAngleVectorX > -2.0 * Math.PI)) {
            LatLonVector nextVectorY = latLonVectorY.project(destinationObb.getBottomRight());
            destinationDeltaLatitude += nextVectorY.getLatitudeSpan();
            destinationDeltaLongitude += nextVectorY.getLongitudeSpan();
        }

        // create the new center location
        return new GeoCoordinate(centerLatitude + destinationDeltaLatitude,
                centerLongitude + destinationDeltaLongitude);
    }
}
