/*
 * Fits a route's bounding box, and then its markers, onto the screen as a chain of map zooms.
 * onAnimationStarted flattens the tilt, registers m_listener and calls zoom(); each end of a map
 * transform calls zoomToFit(), which zooms again to the route box widened by the markers'
 * on-screen extents, up to MAX_ZOOM_ATTEMPTS times. The frame callback works as a timeout that
 * forces the same step when m_maxPlayTime passes. The animation has no duration stop, so it runs
 * until zoomToFit stops it or it is cancelled. The route box and the markers must both be set
 * before it starts.
 */
package com.here.mapcanvas.animation;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.ViewRect;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapState;
import com.here.mapcanvas.MapViewport;
import com.here.mapcanvas.mapobjects.MapMarkerView;
import com.here.sdk.utils.MapUtils;
import com.here.utils.MathUtils;

import java.util.List;

/**
 * Fits route to the screen
 */
public class FitRouteAnimator extends AbstractMapAnimator {

    /**
     * The time budgets are in the same units as the elapsed time passed to updateAnimationFrame,
     * and EPSILON is the zoom-level tolerance used by zoom().
     */
    public static final int MAX_ZOOM_ATTEMPTS = 2;
    public static final long MAX_ZOOM_PLAY_TIME = 2500L;
    public static final long MAX_FIT_ZOOM_PLAY_TIME = 1500L;
    public static final double EPSILON = 0.03d;

    public GeoBoundingBox m_boundingBox;
    public List<MapMarkerView<?>> m_markers;
    public MapBaseAnimation m_animation;
    public PointF m_markerMargin;
    public int m_maxZoomAttempts;
    public long m_maxPlayTime;
    /**
     * Zoom level reached by the last fit; zero means no remembered fit.
     */
    public double m_zoomLevel = 0;

    /**
     * Each completed map transform moves the fit on by one step.
     */
    public final Map.OnTransformListener m_listener = new Map.OnTransformListener() {

        @Override
        public void onMapTransformEnd(MapState mapState) {
            zoomToFit();
        }

        @Override
        public void onMapTransformStart() {
        }
    };

    /**
     * Creates a new animator and sets the viewport and map camera.
     *
     * @param viewport
     *            The {@code MapViewport} to animate.
     * @param mapCamera
     *            The {@code MapCamera} to use to store state information for
     *            the animation.
     */
    public FitRouteAnimator(@NonNull MapViewport viewport, @NonNull MapGlobalCamera mapCamera) {
        super(viewport, mapCamera);
    }

    /**
     * Measures the marker boxes at the current map zoom, so the result changes after every zoom.
     * It returns null when the marker list is empty or no marker rectangle maps to coordinates.
     */
    @Nullable
    private GeoBoundingBox getBoundingBoxWithMarkers() {
        // The route box is copied so merging the marker corners does not grow m_boundingBox.
        GeoBoundingBox markerBBox = new GeoBoundingBox(
                m_boundingBox.getTopLeft(),
                m_boundingBox.getBottomRight());

        boolean merged = false;

        for (MapMarkerView<?> markerView : m_markers) {

            GeoBoundingBox bbox = getMarkerBoundingBox(markerView);

            if (bbox != null) {

                MapUtils.mergeCoordinateToBoundingBox(markerBBox, bbox.getTopLeft());
                MapUtils.mergeCoordinateToBoundingBox(markerBBox, bbox.getBottomRight());

                merged = true;
            }
        }

        return merged ? markerBBox : null;
    }

    /**
     * Removes the listener and zeroes the time budget, which stops the frame timeout from firing
     * zoomToFit again.
     */
    private void onAnimationDone() {
        m_map.removeTransformListener(m_listener);
        m_animation = null;
        m_maxPlayTime = 0;
        m_maxZoomAttempts = 0;
    }

    private void zoom() {
        GeoBoundingBox box = m_boundingBox;
        GeoBoundingBox boxWithMarkers = getBoundingBoxWithMarkers();

        ViewRect viewRect = m_viewport.toViewRect();

        // If the map still sits at the zoom of a previous fit, the marker extents are already
        // measured at the right scale, so the zoom goes straight to the box with markers.
        // Otherwise it fits the plain route box, reserving the tallest marker anchor's height at
        // the bottom of the view.
        if (boxWithMarkers != null &&
                MathUtils.fuzzyEquals(m_zoomLevel, m_map.getZoomLevel(), EPSILON)) {
            box = boxWithMarkers;
        } else {
            m_zoomLevel = 0;
            viewRect.setHeight(viewRect.getHeight() - (int) m_markerMargin.y);
        }

        m_map.zoomTo(box, viewRect, Map.Animation.BOW, 0f);
    }

    private void zoomToFit() {
        GeoBoundingBox boxWithMarkers = getBoundingBoxWithMarkers();

        // With two attempts: the first transform end raises the budget from 2500 to 4000 with one
        // attempt left, the second raises it to 5500 with none left, and the third stops the
        // animation.
        if (m_maxZoomAttempts > 0 && boxWithMarkers != null) {
            m_maxPlayTime += MAX_FIT_ZOOM_PLAY_TIME;
            m_maxZoomAttempts--;
            m_map.zoomTo(boxWithMarkers, m_viewport.toViewRect(), Map.Animation.LINEAR, 0f);
            // Remembering the reached zoom lets a later run take the marker box at once through
            // zoom().
            m_zoomLevel = m_map.getZoomLevel();
        } else {
            if (m_animation != null) {
                m_animation.stop();
            }
            m_maxPlayTime = 0;
        }
    }

    @Override
    public MapBaseAnimation constructAnimation() {
        // updateAnimationFrame fires zoomToFit when the elapsed time passes the budget, even if no
        // transform end has arrived. Because the budget grows with each attempt, only a stalled
        // step triggers it.
        return setAnimation(new MapBaseAnimation() {
            @Override
            public void updateAnimationFrame(long timeElapsed) {
                // Delayed zoom to the updated bbox with markers
                if (timeElapsed >= m_maxPlayTime && m_maxPlayTime > 0) {
                    zoomToFit();
                }
            }
        });
    }

    @Override
    public boolean isValid() {
        return true;
    }

    /**
     * Gets marker's bbox on the map surface
     *
     * @param markerView marker to get bbox of
     *
     * @return bbox of the marker
     */
    @Nullable
    public GeoBoundingBox getMarkerBoundingBox(MapMarkerView<?> markerView) {

        // Screen corners are converted to coordinates, and pixelToGeo can return null for a pixel
        // that has no map position.
        Rect markerRect = markerView.toScreenRect(m_map);

        GeoCoordinate topLeft = m_map.pixelToGeo(new PointF(markerRect.left, markerRect.top));
        GeoCoordinate bottomRight = m_map.pixelToGeo(new PointF(markerRect.right, markerRect.bottom));

        if (topLeft != null && bottomRight != null) {
            double minLatitude = Math.min(topLeft.getLatitude(), bottomRight.getLatitude());
            double minLongitude = Math.min(topLeft.getLongitude(), bottomRight.getLongitude());
            double maxLatitude = Math.max(topLeft.getLatitude(), bottomRight.getLatitude());
            double maxLongitude = Math.max(topLeft.getLongitude(), bottomRight.getLongitude());

            // The corners are reordered so that topLeft holds the larger latitude and smaller
            // longitude, whatever way the screen axes map to coordinates.
            topLeft.setLatitude(maxLatitude);
            topLeft.setLongitude(minLongitude);

            bottomRight.setLatitude(minLatitude);
            bottomRight.setLongitude(maxLongitude);

            return new GeoBoundingBox(topLeft, bottomRight);
        }

        return null;
    }

    @Override
    public void onAnimationCanceled() {
        super.onAnimationCanceled();
        onAnimationDone();
    }

    @Override
    public void onAnimationFinished() {
        super.onAnimationFinished();
        // Recording the final zoom level here lets the next start skip the route-only pass when
        // the map has not been zoomed in between.
        m_zoomLevel = m_map.getZoomLevel();
        onAnimationDone();
    }

    @Override
    public void onAnimationStarted() {
        super.onAnimationStarted();

        m_map.setTilt(0f);
        m_map.addTransformListener(m_listener);
        m_maxZoomAttempts = MAX_ZOOM_ATTEMPTS;
        m_maxPlayTime = MAX_ZOOM_PLAY_TIME;
        zoom();
    }

    @Override
    public void render() {

    }

    @NonNull
    public MapBaseAnimation setAnimation(@NonNull MapBaseAnimation animation) {
        m_animation = animation;
        // Without this, the player could stop the animation on a duration before the zoom attempts
        // are done.
        m_animation.setAutoStopOnDuration(false);
        return m_animation;
    }

    /**
     * Set route bounding box
     *
     * @param boundingBox route bounding box
     */
    public FitRouteAnimator setRouteBoundingBox(@NonNull GeoBoundingBox boundingBox) {
        m_boundingBox = boundingBox;
        return this;
    }

    /**
     * Set route markers
     *
     * @param markers list of markers to fit into screen
     */
    public FitRouteAnimator setRouteMarkers(@NonNull List<MapMarkerView<?>> markers) {
        m_markers = markers;

        // The margins start at zero, so an empty list or negative anchors give a zero margin.
        float xMarginMax = 0;
        float yMarginMax = 0;

        for (MapMarkerView<?> marker : m_markers) {
            PointF anchorPoint = marker.getAnchorPoint();

            xMarginMax = Math.max(anchorPoint.x, xMarginMax);
            yMarginMax = Math.max(anchorPoint.y, yMarginMax);
        }

        m_markerMargin = new PointF(xMarginMax, yMarginMax);

        return this;
    }
}
