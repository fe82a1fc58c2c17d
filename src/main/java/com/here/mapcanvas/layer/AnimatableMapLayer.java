package com.here.mapcanvas.layer;

import com.here.utils.Preconditions;
import static com.here.utils.Preconditions.checkNotNull;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.components.data.MapObjectData;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapViewport;
import com.here.mapcanvas.MapViewportManager;
import com.here.mapcanvas.animation.AbstractMapAnimator;
import com.here.mapcanvas.animation.AnimationUtils;
import com.here.mapcanvas.animation.Map2DOverviewAnimator;
import com.here.mapcanvas.animation.MapAnimatorListener;
import com.here.mapcanvas.animation.MapGlobalCamera;
import com.here.mapcanvas.animation.MapViewportUtils;
import com.here.mapcanvas.animation.OrientedBoundingBox;
import com.here.mapcanvas.mapobjects.MapMarkerDelegate;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.sdk.utils.MapUtils;
import com.here.utils.MathUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Map layer that can move and zoom the map to its objects. All camera moves go through
 * m_viewportAnimator except focusWithCenter.
 */
public class AnimatableMapLayer<T extends MapObjectView<? extends MapObjectData>>
        extends MapLayer<T> {
    /** Minimum share of the grid-of-5 results that has to be visible in the viewport. */
    public static final float VIEWPORT_GRID_RATIO = 0.125F;
    /**
     * Sentinel zoom level meaning "derive the zoom from the bounding box". DefaultViewportAnimator
     * compares against it with != so it has to be passed exactly.
     */
    public static final double MOVE_ADJUST_ZOOM_LEVEL = Double.MAX_VALUE;
    /**
     * Upper limit on the value of MapUtils.getBoundingBoxDiameter for a box that is fitted whole.
     * Larger result sets are cut down to the nearest results.
     */
    public static final int MAX_BBOX_DIAMETER = 15000000;

    public ViewportAnimator m_viewportAnimator;

    @NonNull
    public final HereMap m_map;
    public final MapViewportManager m_viewportManager;

    /**
     * <code>FocusListener</code> can be passed to commands such as
     * {@link #focus(MapObjectView, TransitionOptions, FocusListener)} to receive an update
     * once the command is finished.
     */
    public interface FocusListener {
        /**
         * Called when the animation is finished
         * @param cancelled true if the animation was cancelled
         */
        void onFinished(boolean cancelled);
    }

    /**
     * How focus moves the map to an object. NONE returns before any move and does not call the
     * listener.
     */
    public enum TransitionStrategy {
        /**
         * Keeps the center of the viewport intact; but zooms in or out according to the bounding
         * boxes.
         */
        KEEP_CENTER,
        /**
         * Keeps objects in view, zooming to level 16 if no zoom level is given.
         * If the object is already in view and no tilt, orientation or transform center
         * change is needed, the position is kept unchanged.
         */
        KEEP_VIEWPORT,
        /**
         * Keeps the default position & orientation but centers on the object
         */
        CENTER,
        /**
         * No animation is performed
         */
        NONE
    }

    public AnimatableMapLayer(@NonNull HereMap map,
                              @NonNull MapViewportManager contentScreenArea,
                              @NonNull MapGlobalCamera globalCamera) {
        this.m_map = map;
        this.m_viewportManager = contentScreenArea;

        // The default animator drives Map2DOverviewAnimator. setViewportAnimator can replace it.
        m_viewportAnimator = new DefaultViewportAnimator(m_map, m_viewportManager, globalCamera);
    }

    public static class TransitionOptions {
        @NonNull
        public TransitionStrategy strategy = TransitionStrategy.KEEP_VIEWPORT;
        /**
         * For zoomLevel, tilt and orientation, -1 means "keep the current value". A real value of
         * -1 cannot be requested.
         */
        public double zoomLevel = -1;
        public float tilt = -1;
        public float orientation = -1;
        @Nullable
        public PointF transformCenter;

        public TransitionOptions(@NonNull TransitionStrategy strategy) {
            this.strategy = strategy;
        }
    }

    /**
     * Moves the view so that the given MapObjectView is visible.
     *
     * The map view is moved only if such object is not yet in view. The transition depends on the
     * TransitionStrategy.
     *
     * @param mapObjectView the object that needs to be in view
     * @param options see TransitionOptions
     * @param listener the listener to receive focus complete updates
     */
    public void focus(@NonNull T mapObjectView,
                      @NonNull TransitionOptions options,
                      @Nullable final FocusListener listener) {
        final MapViewport contentViewport = m_viewportManager.getContentViewport();
        GeoCoordinate position = checkNotNull(mapObjectView.getData().getPosition());
        GeoBoundingBox contentViewportBoundingBox = contentViewport.getViewportBoundingBox();
        GeoBoundingBox boundingBox = mapObjectView.getData().getBoundingBox();

        PointF targetTransformCenter = options.transformCenter;
        if (targetTransformCenter != null) {
            // The point is copied so that adding the object's transform origin does not change the
            // caller's options.transformCenter.
            targetTransformCenter = new PointF(targetTransformCenter.x, targetTransformCenter.y);

            PointF comCorrection = mapObjectView.getTransformOrigin();
            targetTransformCenter.x += comCorrection.x;
            targetTransformCenter.y += comCorrection.y;
        }

        double targetZoom = options.zoomLevel != -1 ? options.zoomLevel : m_map.getZoomLevel();

        if (options.strategy == TransitionStrategy.NONE) {
            return;
        }

        // A non-empty object bounding box wins over every strategy except NONE. KEEP_CENTER has no
        // branch of its own here, so it behaves like KEEP_VIEWPORT.
        if (boundingBox != null && !boundingBox.isEmpty()) {
            focusOnBoundingBox(boundingBox, options.tilt, options.orientation,
                    targetTransformCenter, listener);
        } else if (contentViewportBoundingBox == null) {
            m_viewportAnimator.animateViewport(position, targetZoom,
                    options.tilt, options.orientation, targetTransformCenter, listener);
        } else if (options.strategy == TransitionStrategy.CENTER) {
            m_viewportAnimator.animateViewport(position, targetZoom,
                    options.tilt, options.orientation, targetTransformCenter, listener);
        } else if (contentViewport.isLocationInViewport(position)) {
            if (isAnimationNeeded(options)) {
                m_viewportAnimator.animateViewport(position, targetZoom,
                        options.tilt, options.orientation, targetTransformCenter, listener);
            } else if (listener != null) {
                listener.onFinished(false);
            }
        } else {
            // Off-screen with no requested zoom, it zooms to 16 rather than keeping the current
            // level.
            if (options.zoomLevel == -1) {
                targetZoom = 16.0;
            }
            m_viewportAnimator.animateViewport(position, targetZoom,
                    options.tilt, options.orientation, targetTransformCenter, listener);
        }
    }

    /**
     * Focuses to the map objects, while keeping the center of original boundingBox intact.
     * Performs a transitional animation from current view to the new bounding box.
     */
    public void focusKeepCenter(@NonNull Collection<T> mapObjectViews) {
        // Nothing to focus on. The view is left unchanged.
        if (mapObjectViews.size() == 0) {
            return;
        }

        GeoBoundingBox boundingBox = m_viewportManager.
                getContentViewport().getViewportBoundingBox();

        // An invalid viewport box has no usable center, so nothing moves.
        if (MapUtils.isInvalidBoundingBox(boundingBox)) {
            return;
        }

        focusWithCenter(mapObjectViews, boundingBox.getCenter());
    }

    /**
     * Moves the map so that all map objects are in view; a single object is centered
     * at the current zoom level.
     * Performs a transitional animation from current view to the view containing all markers.
     * See also, {@link #focusKeepCenter(Collection)}
     */
    public void focusOnAll(@NonNull Collection<T> mapObjectViews) {
        final List<GeoCoordinate> positions = getViewCoordinates(mapObjectViews);
        GeoBoundingBox boundingBox = MapUtils.createGeoBoundingBox(positions);
        MapViewportUtils.resizeBoundingBoxToView(
                m_viewportManager.getContentViewport(), boundingBox, true);

        if (boundingBox == null) {
            return;
        }

        // A single object is centered at the current zoom instead of fitting a point-sized box.
        if (positions.size() == 1) {
            final GeoCoordinate coordinate = positions.get(0);
            if (coordinate != null && coordinate.isValid()) {
                final double zoom = m_map.getZoomLevel();
                m_viewportAnimator.animateViewport(
                        coordinate, zoom, -1, -1, null, null);
            }
        } else {
            m_viewportAnimator.animateViewport(
                    boundingBox,
                    MOVE_ADJUST_ZOOM_LEVEL,
                    -1.0F,
                    -1.0F,
                    null,
                    null);
        }
    }

    /**
     * Same as {@link #focusOnAll(Collection)}, but instead of centering to the original bounding
     * box, will center to the given center. This can be considered useful when considering the
     * current user position is independent from current map content.
     */
    public void focusWithCenter(@NonNull Collection<T> mapObjectViews,
                                @NonNull GeoCoordinate focusPoint) {
        if (mapObjectViews.size() == 0) {
            return;
        }

        final MapViewport contentViewport = m_viewportManager.getContentViewport();
        final List<GeoCoordinate> positions = getViewCoordinates(mapObjectViews);
        // The focus point is added so the box always contains it before it is re-centered on that
        // point.
        positions.add(focusPoint);
        GeoBoundingBox boundingBox = MapUtils.createGeoBoundingBox(positions);

        if (MapUtils.isInvalidBoundingBox(boundingBox)) {
            return;
        }

        MapUtils.resizeToCenter(boundingBox, focusPoint);
        // This zooms the map directly rather than through m_viewportAnimator, so an animator set
        // with setViewportAnimator does not see this move. The current orientation is kept.
        m_map.zoomTo(
                boundingBox,
                contentViewport.toViewRect(),
                Map.Animation.BOW,
                m_map.getOrientation());
    }

    /**
     * Method considers the map 2d position, current screen and objects visible on the screen.
     */
    public void focusWithNoTransitionStrategy(@NonNull Collection<T> results) {
        final MapViewport contentViewport = m_viewportManager.getContentViewport();
        final GeoBoundingBox viewportBoundingBox = contentViewport.getViewportBoundingBox();
        if (viewportBoundingBox == null) {
            focusOnAll(results);
            return;
        }

        final List<GeoCoordinate> coordinatesInsideMap = getViewCoordinates(results);
        final GeoBoundingBox gridOf5 = getGridOf5BoundingBox(m_map);
        final GeoCoordinate center = m_map.getCenter();

        // The map center is required by every branch below, so a null center is an error rather
        // than a no-op.
        if (center == null) {
            throw new IllegalStateException("Map center is null");
        }

        // A coordinate counts as visible only if it is inside the viewport box and also passes
        // MapViewport.checkLocationVisibility.
        final List<GeoCoordinate> coordinatesInsideViewport =
                getCoordinatesInsideViewport(
                        getCoordinatesInsideBoundingBox(coordinatesInsideMap, viewportBoundingBox));
        final List<GeoCoordinate> coordinatesInsideGrid5BoundingBox =
                getCoordinatesInsideBoundingBox(coordinatesInsideMap, gridOf5);

        // These are floats so the ratio below is not integer division. For example, 1 visible of
        // 10 in the grid gives 0.1, which is below 0.125, so the grid results are refocused.
        final float viewportItemCount = coordinatesInsideViewport.size();
        final float gridOf5ItemCount = coordinatesInsideGrid5BoundingBox.size();

        // None of the results are near the current view, so all results are fitted instead.
        if (gridOf5ItemCount == 0) {
            GeoBoundingBox boundingBox = MapUtils.createGeoBoundingBox(coordinatesInsideMap);
            MapViewportUtils.resizeBoundingBoxToView(contentViewport, boundingBox, true);

            if (boundingBox == null) {
                return;
            }

            // A single result keeps the current zoom, because a one-point box has no size to fit.
            if (coordinatesInsideMap.size() == 1) {
                final GeoCoordinate coordinate = coordinatesInsideMap.get(0);
                if (coordinate != null && coordinate.isValid()) {
                    final double zoom = m_map.getZoomLevel();
                    m_viewportAnimator.animateViewport(
                            coordinate, zoom, -1, -1, null, null);
                }
            } else if (MapUtils.getBoundingBoxDiameter(boundingBox) < MAX_BBOX_DIAMETER) {
                m_viewportAnimator.animateViewport(boundingBox, MOVE_ADJUST_ZOOM_LEVEL,
                        -1.0f, -1.0f, null, null);
            } else {
                final GeoBoundingBox optimalBoundingBox =
                        getOptimalBoundingBox(center, coordinatesInsideMap);
                MapViewportUtils.resizeBoundingBoxToView(contentViewport, optimalBoundingBox, true);
                m_viewportAnimator.animateViewport(optimalBoundingBox, MOVE_ADJUST_ZOOM_LEVEL,
                        -1.0f, -1.0f, null, null);
            }

        } else if (viewportItemCount == 0) {
            focusOnGridOf5Results(center, coordinatesInsideGrid5BoundingBox);
        } else if ((viewportItemCount / gridOf5ItemCount) < VIEWPORT_GRID_RATIO) {
            focusOnGridOf5Results(center, coordinatesInsideGrid5BoundingBox);
        } else {
            /* Adjust zoom level depending if map is already zoomed
            to the correct zoom level. */
            if (m_map.getZoomLevel() >= 4) {
                return;
            } else {
                /* Keep center, and adjust zoom level */
                m_viewportAnimator.animateViewport(center, 4,
                        -1, -1, null, null);
            }
        }
    }

    /**
     * Brings the object into view with KEEP_VIEWPORT and no completion callback.
     */
    public void browse(@NonNull T mapObjectView) {
        focus(mapObjectView, new TransitionOptions(TransitionStrategy.KEEP_VIEWPORT), null);
    }

    private void focusOnBoundingBox(@NonNull GeoBoundingBox boundingBox,
                                     float tilt, float orientation,
                                     @Nullable PointF targetTransformCenter,
                                     @Nullable FocusListener listener) {

        final MapViewport contentViewport = m_viewportManager.getContentViewport();
        final GeoBoundingBox contentScreenBoundingBox = contentViewport.getViewportBoundingBox();

        // Animates only when the box is not fully inside the current viewport box, or tilt,
        // orientation or transform center differ. Otherwise nothing starts and the listener is not
        // called.
        if (contentScreenBoundingBox == null
                || (!(contentScreenBoundingBox.contains(boundingBox))
                || (tilt != -1 && m_map.getTilt() != tilt)
                || (orientation != -1 && m_map.getOrientation() != orientation)
                || (targetTransformCenter != null
                    && !m_map.getTransformCenter().equals(targetTransformCenter)))) {

            // The zoom is computed from a new box built from the same corners, and is always
            // explicit here (never the sentinel). For example, a small box that would need zoom 18
            // is animated at 16.
            double zoomLevel = MapViewportUtils.getZoomLevelForBoundingBox(
                    contentViewport,
                    new GeoBoundingBox(boundingBox.getTopLeft(), boundingBox.getBottomRight()));

            // The new zoom level is kept within the range 2..16
            zoomLevel = MathUtils.clamp(zoomLevel, 2.0, 16.0);
            m_viewportAnimator.animateViewport(boundingBox, zoomLevel,
                    tilt, orientation, targetTransformCenter, listener);
        }
    }

    /**
     * Scales the map view to properly display the coordinate
     *
     * The bounding box is scaled by the ratio of the distance between the map center and
     * the coordinate to half of the bounding box height.
     *
     * @param boundingBox Valid geobounding box
     * @param coordinate Valid geocoordinate
     * @return false if the resulting zoom level would be below 4, true otherwise
     */
    private boolean scaleViewportToFitResult(@NonNull GeoBoundingBox boundingBox,
                                             @NonNull GeoCoordinate coordinate,
                                             FocusListener listener) {
        final GeoCoordinate mapCenterCoordinate = m_map.getCenter();
        final double zoomLevel = m_map.getZoomLevel();

        double distance = 0;

        if (mapCenterCoordinate != null) {
            distance = mapCenterCoordinate.distanceTo(coordinate);
        }

        final double bboxScalingRatio =
                distance / (MapUtils.getBoundingBoxHeightInMeters(boundingBox) / 2);

        final double newZoomLevel = zoomLevel / bboxScalingRatio;

        if (newZoomLevel < 4) {
            // short circuit
            return false;
        }

        boundingBox = MapUtils.copyBoundingBox(boundingBox);
        MapUtils.scaleBoundingBox(boundingBox, bboxScalingRatio);
        MapViewportUtils.resizeBoundingBoxToView(
                m_viewportManager.getContentViewport(), boundingBox, true);

        m_viewportAnimator.animateViewport(boundingBox,
                MOVE_ADJUST_ZOOM_LEVEL, -1, -1, null, listener);

        return true;
    }

    @NonNull
    public static GeoBoundingBox getGridOf5BoundingBox(@NonNull HereMap map) {
        return getGridOfXBoundingBox(map, 5);
    }

    public static boolean isWithinGridOf5(@NonNull HereMap map,
                                          @NonNull GeoCoordinate coordinate) {
        return getGridOf5BoundingBox(map).contains(coordinate);
    }

    /**
     * Creates inner box of the map by depending on map's aspect ratio.
     *   _________________
     *  |_________________|  b i g geobbox : map
     *  |   |         |   |
     *  |___|         |___|
     *  |   |_________|   |
     *  |___|_________|___|
     *  |                 |
     *  |_________________|
     * 4:3 aspect ratio
     * @note There is possible case when e. g. aspectRatio is
     *       width / height =
     *       480 / 854 = 0.561 and coordinates of bbox will be
     *       invalid hence bbox is invalid
     * @param map
     *      The map instance to retrieve the bounding box from.
     * @param factor
     *      The factor of the bigger grid (to support 2-factor, etc. grids)
     *
     * @return
     *      The calculated grid of X big content viewport-"box".
     *      Will return world bounding box if calculation is not possible.
     */
    @NonNull
    public static GeoBoundingBox getGridOfXBoundingBox(@NonNull HereMap map, double factor) {
        double boxWidth;
        double boxHeight;
        final GeoBoundingBox mapBoundingBox = map.getBoundingBox();
        // won't take any action on invalid bounding boxes
        if (MapUtils.isInvalidBoundingBox(mapBoundingBox)) {
            return createDefaultBox();
        }
        final GeoCoordinate boxCenter = mapBoundingBox.getCenter();
        boxWidth = mapBoundingBox.getWidth();
        boxHeight = mapBoundingBox.getHeight();

        // The box is cut to a square on screen. For a 480x854 portrait map, the ratio is 0.562, so
        // the height shrinks to 0.562 of the map box and both sides cover 480 pixels. At a ratio
        // of exactly 1, the full map box is kept.
        final double aspectRatio = map.getWidth() / ((double) map.getHeight());
        if (aspectRatio < 1) {
            // portrait layout
            // stretch up && bottom edges
            boxWidth = mapBoundingBox.getWidth();
            boxHeight = mapBoundingBox.getHeight() * aspectRatio;
        } else if (aspectRatio > 1) {
            // landscape layout
            // stretch left && right edges
            boxWidth = mapBoundingBox.getWidth() / aspectRatio;
            boxHeight = mapBoundingBox.getHeight();
        }

        // box's topLeft coordinates:
        double topLeftLatitude = boxCenter.getLatitude() + boxHeight / 2;
        final double topLeftLongitude = boxCenter.getLongitude() - boxWidth / 2;

        // and bottomRight coordinates:
        final double bottomRightLatitude = boxCenter.getLatitude() - boxHeight / 2;
        final double bottomRightLongitude = boxCenter.getLongitude() + boxWidth / 2;

        // Clamped so the corners stay within valid latitude and longitude. If either corner is
        // still invalid, the whole-world box is used instead.
        final GeoCoordinate topLeft = MapUtils.createClampedGeoCoordinate(
            topLeftLatitude, topLeftLongitude);
        final GeoCoordinate bottomRight = MapUtils.createClampedGeoCoordinate(
            bottomRightLatitude, bottomRightLongitude);

        if (!(topLeft.isValid() && bottomRight.isValid())) {
            return createDefaultBox();
        }

        final GeoBoundingBox boundingBox = new GeoBoundingBox(topLeft, bottomRight);

        // The square is scaled by factor, e.g. 5 for the grid of 5.
        MapUtils.scaleBoundingBox(boundingBox, factor);
        return boundingBox;
    }

    private boolean isAnimationNeeded(@NonNull TransitionOptions options) {
        float tilt = options.tilt;
        float orientation = options.orientation;

        // Below zoom 4 an animation always runs, even if the object is in view.
        if (m_map.getZoomLevel() < 4
            || (tilt != -1 && m_map.getTilt() != tilt)
            || (orientation != -1 && m_map.getOrientation() != orientation)
                || (options.transformCenter != null
                && !m_map.getTransformCenter().equals(options.transformCenter))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Coordinates are merged into a new boundingbox as long as the diameter of the
     * box doesn't exceed MAX_BBOX_DIAMETER. The remaining coordinates are omitted.
     *
     * @param focusPoint point from where the nearest coordinate will be used as a start
     * @param coordinates list of coordinates to be handled
     */
    @NonNull
    private GeoBoundingBox getOptimalBoundingBox(@NonNull GeoCoordinate focusPoint,
                                                 @NonNull List<GeoCoordinate> coordinates) {
        // Works on a copy so the caller's list is not shortened.
        final List<GeoCoordinate> tmpSearchResultCoordinate = new ArrayList<>(coordinates);
        final GeoCoordinate closestCoordinate =
                checkNotNull(getClosestCoordinate(coordinates, focusPoint));
        GeoBoundingBox tmpBoundingBox = MapUtils.createGeoBoundingBox(closestCoordinate);
        tmpSearchResultCoordinate.remove(closestCoordinate);
        GeoBoundingBox boundingBox = tmpBoundingBox;

        while (!tmpSearchResultCoordinate.isEmpty()) {
            // The merge is tried on a copy, so a merge that exceeds the limit leaves the last
            // accepted box intact.
            tmpBoundingBox = MapUtils.copyBoundingBox(boundingBox);
            // Distance is always measured from the first picked coordinate, not from the growing
            // box. Coordinates are added nearest first, and the first one that pushes the diameter
            // over MAX_BBOX_DIAMETER ends the loop, so it and all farther ones are dropped.
            GeoCoordinate coordinate =
                    checkNotNull(getClosestCoordinate(tmpSearchResultCoordinate, closestCoordinate));
            MapUtils.mergeCoordinateToBoundingBox(tmpBoundingBox, coordinate);

            if (MapUtils.getBoundingBoxDiameter(tmpBoundingBox) > MAX_BBOX_DIAMETER) {
                break;
            }

            boundingBox = tmpBoundingBox;
            tmpSearchResultCoordinate.remove(coordinate);
        }

        return boundingBox;
    }

    @NonNull
    public static GeoBoundingBox createDefaultBox() {
        return new GeoBoundingBox(MapUtils.createClampedGeoCoordinate(90.0,
            -180.0), MapUtils.createClampedGeoCoordinate(
            -90.0, 180.0));
    }

    @Nullable
    private GeoCoordinate getClosestCoordinate(@NonNull List<GeoCoordinate> coordinates,
                                               @NonNull GeoCoordinate focusPoint) {
        if (coordinates.isEmpty()) {
            return null;
        }

        GeoCoordinate closestCoordinate = coordinates.get(0);
        double minimumDistance = focusPoint.distanceTo(closestCoordinate);
        for (GeoCoordinate coordinate : coordinates) {
            final double distance = focusPoint.distanceTo(coordinate);
            // Strict < keeps the earliest of equally distant coordinates. An empty list gives
            // null.
            if (distance < minimumDistance) {
                minimumDistance = distance;
                closestCoordinate = coordinate;
            }
        }
        return closestCoordinate;
    }

    @NonNull
    private List<GeoCoordinate> getCoordinatesInsideBoundingBox(
            @NonNull List<GeoCoordinate> coordinates, @NonNull GeoBoundingBox boundingBox) {
        final List<GeoCoordinate> coordinatesInsideBoundingBox = new ArrayList<>();

        for (GeoCoordinate coordinate : coordinates) {
            if (boundingBox.contains(coordinate)) {
                coordinatesInsideBoundingBox.add(coordinate);
            }
        }

        return coordinatesInsideBoundingBox;
    }

    @NonNull
    private List<GeoCoordinate> getCoordinatesInsideViewport(
            @NonNull List<GeoCoordinate> coordinates) {
        final List<GeoCoordinate> coordinatesInsideViewport = new ArrayList<>();

        for (GeoCoordinate coordinate : coordinates) {
            // A null coordinate throws here instead of being skipped.
            if (MapViewport.checkLocationVisibility(m_map, checkNotNull(coordinate))) {
                coordinatesInsideViewport.add(coordinate);
            }
        }

        return coordinatesInsideViewport;
    }

    private void focusOnGridOf5Results(GeoCoordinate mapCenterCoordinate,
                                       List<GeoCoordinate> coordinatesInsideBoundingBox) {
        GeoBoundingBox boundingBox =
                checkNotNull(MapUtils.createGeoBoundingBox(coordinatesInsideBoundingBox));

        // The current center is merged in so it stays in view after the move.
        MapUtils.mergeCoordinateToBoundingBox(boundingBox, mapCenterCoordinate);

        // Double.MAX_VALUE equals MOVE_ADJUST_ZOOM_LEVEL, so the zoom is fitted to the box.
        m_viewportAnimator.animateViewport(boundingBox, Double.MAX_VALUE, -1.0f, -1.0f,
                null, null);
    }

    public static List<GeoCoordinate> getViewCoordinates(
            @NonNull Collection<? extends MapObjectView<?>> mapObjectViews) {
        // One entry per view, in iteration order, as returned by getPosition. The list is mutable,
        // and focusWithCenter appends to it.
        List<GeoCoordinate> positions = new ArrayList<>(mapObjectViews.size());

        for (MapObjectView<?> mapObjectView : mapObjectViews) {
            positions.add(mapObjectView.getData().getPosition());
        }

        return positions;
    }

    /**
     * Moves the map so that the map object, including its icon, fits into the target
     * content viewport.
     */
    private void panMinimally(@NonNull T mapObject, @NonNull MapViewport targetContentViewport,
                              @NonNull GeoCoordinate fitCoordinate, double zoomLevel,
                              float tilt, float orientation,
                              @Nullable PointF targetTransformCenter,
                              FocusListener listener) {

        PointF oldSpriteCenterOnScreenPixels = new PointF();

        /* Currently, the only way to generalize a sprite's height to ignore overlapping
           sprites that are currently display, above the anchor point, is to get the pixel
           height of the sprite image, which may include blank pixels around the actual
           image data.
           See also the generalized spriteRectOnScreen below.
        */
        int iconWidth = 0;
        int iconHeight = 0;

        if(mapObject instanceof MapMarkerDelegate) {
            oldSpriteCenterOnScreenPixels
                    = ((MapMarkerDelegate) mapObject).getAnchorPoint();

            if(((MapMarkerDelegate) mapObject).getIcon() != null) {
                iconHeight = (int) ((MapMarkerDelegate) mapObject).getIcon().getHeight();
                iconWidth = (int) ((MapMarkerDelegate) mapObject).getIcon().getWidth();
            }
        }

        /* Screen rectangle of the icon around its anchor point. */
        OrientedBoundingBox spriteRectOnScreen = new OrientedBoundingBox(
                targetContentViewport,
                fitCoordinate, oldSpriteCenterOnScreenPixels,
                iconWidth, iconHeight);
        GeoCoordinate finalCoordinate = fitCoordinate;

        if(spriteRectOnScreen.isValid()) {
            spriteRectOnScreen.alignWithDefaultMapOrientation();
            finalCoordinate = AnimationUtils.getBestCenterToFitBoundingBox(targetContentViewport,
                    m_map, spriteRectOnScreen);
        }

         m_viewportAnimator.animateViewport(finalCoordinate,
                 zoomLevel, tilt, orientation,
                 targetTransformCenter, listener);
    }

    @NonNull
    public HereMap getMap() {
        return m_map;
    }

    @VisibleForTesting
    public void setViewportAnimator(@NonNull ViewportAnimator viewportAnimator) {
        m_viewportAnimator = viewportAnimator;
    }

    @VisibleForTesting
    public interface ViewportAnimator {
        public void animateViewport(@NonNull GeoBoundingBox boundingBox,
                                    double zoomLevel,
                                    float tilt,
                                    float orientation,
                                    @Nullable PointF targetTransformCenter,
                                    @Nullable FocusListener listener);

        public void animateViewport(@NonNull GeoCoordinate coordinate,
                                    double zoomLevel,
                                    float tilt,
                                    float orientation,
                                    @Nullable PointF targetTransformCenter,
                                    @Nullable FocusListener listener);
    }

    public static class DefaultViewportAnimator implements ViewportAnimator {

        public final HereMap m_map;
        public final MapViewportManager m_viewportManager;
        public final MapGlobalCamera m_mapCamera;

        public DefaultViewportAnimator(HereMap map,
                                       MapViewportManager viewportManager,
                                       MapGlobalCamera globalCamera) {
            m_map = map;
            m_viewportManager = viewportManager;
            m_mapCamera = globalCamera;
        }

        /**
         * Maps animator events onto FocusListener: cancel reports true, normal finish reports
         * false. Start is not reported.
         */
        private MapAnimatorListener createAnimatorListener(final FocusListener listener) {
            return new MapAnimatorListener() {
                @Override
                public void onAnimationStarted(AbstractMapAnimator animator) {

                }

                @Override
                public void onAnimationCanceled(AbstractMapAnimator animator) {
                    if (listener != null) {
                        listener.onFinished(true);
                    }
                }

                @Override
                public void onAnimationFinished(AbstractMapAnimator animator) {
                    if (listener != null) {
                        listener.onFinished(false);
                    }
                }
            };
        }

        /**
         * @param animator animator making the animation
         * @param tilt if -1 is ignored, otherwise tilt to defined angle
         * @param orientation if -1, is ignored, otherwise orient to set value
         * @param ignoreTiltOrientation if true, tilt and orientation are left unchanged
         */
        private void resetTiltOrientation(Map2DOverviewAnimator animator,
                                          float tilt,
                                          float orientation,
                                          boolean ignoreTiltOrientation) {
            // When ignored, the animator's own tilt and orientation are used, including any
            // explicit values passed.
            if (ignoreTiltOrientation) {
                return;
            }

            // At zoom 4 or more, the current orientation and tilt are set as targets first so the
            // animation keeps them. Explicit tilt or orientation below then overrides them. Below
            // zoom 4, only explicit values are set.
            if (m_map.getZoomLevel() >= 4) {
                animator.setTargetOrientation(m_map.getOrientation());
                animator.setTargetTilt(m_map.getTilt());
            }

            if (tilt != -1) {
                animator.setTargetTilt(tilt);
            }

            if (orientation != -1) {
                animator.setTargetOrientation(orientation);
            }
        }

        @Override
        public void animateViewport(@NonNull GeoBoundingBox boundingBox,
                                    double zoomLevel,
                                    float tilt,
                                    float orientation,
                                    @Nullable PointF targetTransformCenter,
                                    @Nullable FocusListener listener) {

            Map2DOverviewAnimator animator = Map2DOverviewAnimator.create(
                    m_viewportManager.getContentViewport(), m_mapCamera, boundingBox);

            animator.setBoundingBox(boundingBox);
            // The 2D overview is not forced to north, so the orientation targets below take
            // effect.
            animator.set2dModeIsNorthOriented(false);

            if (targetTransformCenter != null) {
                animator.setTargetTransformCenter(targetTransformCenter);
            }

            // The listener is attached only when given, so calls passing null get no callbacks.
            if (listener != null) {
                animator.addListener(createAnimatorListener(listener));
            }

            // MOVE_ADJUST_ZOOM_LEVEL is a sentinel compared by exact value: only when it is passed
            // is no target zoom set, so the animator picks the zoom that fits the box. Any other
            // value, including Double.MAX_VALUE written out, would be read as the same sentinel.
            if (zoomLevel != MOVE_ADJUST_ZOOM_LEVEL) {
                animator.setTargetZoomLevel(zoomLevel);
            }

            GeoBoundingBox gridOf5 = getGridOf5BoundingBox(m_map);
            // Tilt and orientation are only carried over or applied when the target box overlaps
            // or lies within the grid of 5 around the current view. For a far jump, the animator's
            // own defaults are left alone.
            boolean disableTiltOrientation = !(gridOf5.intersects(boundingBox)
                    || gridOf5.contains(boundingBox));
            resetTiltOrientation(animator, tilt, orientation, disableTiltOrientation);

            animator.start();
        }

        @Override
        public void animateViewport(@NonNull GeoCoordinate coordinate,
                                    double zoomLevel,
                                    float tilt,
                                    float orientation,
                                    @Nullable PointF targetTransformCenter,
                                    @Nullable FocusListener listener) {

            Map2DOverviewAnimator animator = Map2DOverviewAnimator.create(
                    m_viewportManager.getContentViewport(), m_mapCamera, zoomLevel, coordinate);

            if (targetTransformCenter != null) {
                animator.setTargetTransformCenter(targetTransformCenter);
            }

            if (listener != null) {
                animator.addListener(createAnimatorListener(listener));
            }

            GeoBoundingBox gridOf5 = getGridOf5BoundingBox(m_map);
            // A target point outside the grid of 5 keeps the animator's own tilt and orientation.
            resetTiltOrientation(animator, tilt, orientation, !gridOf5.contains(coordinate));

            animator.start();
        }
    }

}
