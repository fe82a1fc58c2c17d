package com.here.mapcanvas.animation;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.mapcanvas.MapViewport;
import com.here.mapcanvas.mapobjects.MapMarkerView;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory for AbstractMapAnimator animations.
 */
public class RouteAnimatorFactory {
    /**
     * The start transition types animations can start with.
     */
    public enum StartTransitionType {
        PAN_2D,                  ///< Only pans the map towards the route properties specified.
        FIT_ROUTE_AND_MARKERS,   ///< Animation which positions the route and markers.
    }

    @NonNull
    public final MapGlobalCamera m_mapGlobalCamera;

    /** The list of markers to be fitted into the viewport. */
    public List<MapMarkerView<?>> m_markers;

    /** The route overview to be fitted into the viewport. */
    public GeoBoundingBox         m_boundingBox;

    /** The camera used by the animators to read from. */
    @NonNull
    public final MapAnimationCamera m_camera;

    /** The Canvas's viewport used by all animators to reference into. */
    @NonNull
    public final MapViewport        m_viewport;

    public StartTransitionType      m_startTransitionType = StartTransitionType.PAN_2D;

    public GeoCoordinate[]         m_maneuverGeometry;

    /**
     * Constructor
     * @param viewport viewport reference
     * @param mapGlobalCamera global map camera
     */
    public RouteAnimatorFactory(
            @NonNull MapViewport viewport,
            @NonNull MapGlobalCamera mapGlobalCamera
    ) {
        m_mapGlobalCamera = mapGlobalCamera;
        m_viewport = viewport;
        // The factory owns this camera. It is handed to Pan2DAnimator but not to FitRouteAnimator.
        m_camera = new MapAnimationCamera(m_viewport.getMap());
        // Do not update values of destination until done.
        m_camera.setUpdateValuesOnChange(false);
    }

    private AbstractMapAnimator createFitRouteAnimation() {
        final FitRouteAnimator animator = new FitRouteAnimator(m_viewport, m_mapGlobalCamera);
        animator.setRouteBoundingBox(m_boundingBox);
        animator.setRouteMarkers(m_markers);
        return animator;
    }

    /**
     * setManeuverGeometry must have been called before create() chooses PAN_2D.
     */
    private AbstractMapAnimator createPan2DAnimation() {
        Preconditions.checkNotNull(m_maneuverGeometry);
        final Pan2DAnimator animator = new Pan2DAnimator(m_viewport, m_mapGlobalCamera, m_camera);
        animator.setManeuverGeometry(m_maneuverGeometry);
        animator.setRouteBoundingBox(m_boundingBox);
        return animator;
    }

    private void determineStartTransitionType() {
        // FIT_ROUTE_AND_MARKERS needs both markers and a route box; anything else falls back to
        // PAN_2D. The type is recomputed on every create(), so a value set beforehand is
        // overwritten.
        if ((m_markers != null) && (m_boundingBox != null)) {
            m_startTransitionType = StartTransitionType.FIT_ROUTE_AND_MARKERS;
        } else {
            m_startTransitionType = StartTransitionType.PAN_2D;
        }
    }

    /**
     * Create an animator.
     * @return the animation
     */
    public AbstractMapAnimator create() {
        // From now on the camera updates its values on change.
        m_camera.setUpdateValuesOnChange(true);

        determineStartTransitionType();
        switch (m_startTransitionType) {
            case PAN_2D:
            // Unknown types are handled like PAN_2D.
            default:
                return createPan2DAnimation();

            case FIT_ROUTE_AND_MARKERS:
                return createFitRouteAnimation();
        }
    }

    /**
     * Sets whether the 2D camera orientation is locked to north.
     * @param isNorthOriented true if north oriented
     */
    public void set2dModeIsNorthOriented(boolean isNorthOriented) {
        m_camera.setLockOrientationToNorthIn2D(isNorthOriented);
    }

    /**
     * Sets the destination position of the animator.
     * @param destination position to set
     */
    public void setDestination(GeoCoordinate destination) {
        m_camera.setTargetPosition(destination);
    }

    /**
     * Sets if target camera is in 3D mode.
     * @param is3d true if the camera is 3D, false in 2D
     */
    public void setIsCamera3d(boolean is3d) {
        m_camera.setIs3d(is3d);
    }

    /**
     * Sets the position of the maneuver geometry. Used to calculate the bounding box of what to
     * fit in view. Only used for Pan2DAnimation.
     * @param maneuverGeometry WGS84 positions
     */
    public void setManeuverGeometry(@NonNull GeoCoordinate[] maneuverGeometry) {
        // Cloning keeps later writes to the caller's array from reaching the animator. The clone
        // is shallow, so the GeoCoordinate elements are still shared.
        m_maneuverGeometry = maneuverGeometry.clone();
    }

    /**
     * Sets the route overview to animate the zoom level towards.
     * @param routeBoundingBox the route bounding box
     * @return factory instance
     */
    public RouteAnimatorFactory setRouteBoundingBox(GeoBoundingBox routeBoundingBox) {
        // Passing null clears the overview. For PAN_2D that means the zoom starts from the default
        // level only.
        m_boundingBox = routeBoundingBox;
        return this;
    }

    /**
     * Sets the route markers to fit with the overview
     * @param markers route markers that can be visible possibly
     * @return factory instance
     */
    public RouteAnimatorFactory setRouteMarkers(@NonNull List<MapMarkerView<?>> markers) {
        // Copies the list so later changes to the caller's list do not apply; the marker views
        // themselves are shared.
        m_markers = new ArrayList<>();
        m_markers.addAll(markers);
        return this;
    }

    /**
     * Sets target camera orientation.
     * @param orientation orientation, in degrees.
     */
    public void setTargetOrientation(float orientation) {
        m_camera.setTargetOrientation(orientation);
    }
}
