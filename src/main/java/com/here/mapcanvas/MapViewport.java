package com.here.mapcanvas;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.ViewRect;
import com.here.android.mpa.mapping.Map;
import com.here.components.mapcanvas.R;
import com.here.components.navigation.MapMarkerSizeProvider;
import com.here.components.navigation.RouteMapMarkerFactory;
import com.here.mapcanvas.animation.LatLonVector;
import com.here.sdk.utils.MapUtils;
import com.here.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * MapViewport can be used for telling to the map where to put the transform center
 * after the viewport has been extended by margin, e.g. by top menu on top of the map.
 */
public class MapViewport {

    public static final String LOG_TAG = "MapViewport";
    public static final boolean DEBUG = false;

    public interface OnChangedListener {
        /**
         * Called when the map size, the margins or the transform center change.
         */
        void onMapViewportChanged();
    }

    /**
     * Returns a ratio calculated from given numeration and denominator:
     * - a zero denominator returns 0 instead of NaN or infinity
     * - negative results will always result to 0
     * - floating point number can be used as arguments.
     */
    public static double computeRatio(double numeration, double denominator) {
        // A zero denominator returns 0 instead of dividing. Negative and NaN results also become
        // 0, because NaN >= 0 is false. For example, computeRatio(120, 1920) = 0.0625 and
        // computeRatio(-5, 100) = 0.
        if (denominator == 0) {
            return 0;
        }
        double ratio = numeration / denominator;
        return ratio >= 0 ? ratio : 0;
    }

    public enum MarginSize {
        SMALL,
        LARGE,
    }

    public static final float BASE_MARGIN_RATIO = 1.f / 12.f;

    @NonNull
    public final HereMap m_map;
    public LatLonVector m_mapVectorX;
    public LatLonVector m_mapVectorY;
    public LatLonVector m_mapVectorYRight;
    public LatLonVector m_mapVectorXTop;
    public int m_mapWidth;
    public int m_mapHeight;
    public int m_leftMarginPx;
    public int m_topMarginPx;
    public int m_rightMarginPx;
    public int m_bottomMarginPx;

    public final int m_marginSmall;
    public final int m_marginLarge;
    public int m_margin;

    @NonNull
    public final MapMarkerSizeProvider m_markerSizeProvider;

    public final List<OnChangedListener> m_listeners = new CopyOnWriteArrayList<>();

    @Nullable
    public PointF m_transformCenter;
    @Nullable
    public TransformCenterCalculator m_currentCalculator;

    public boolean m_isChangingTransformCenterAllowed = true;

    /**
     * Constructs object.
     *
     * @param map     map that sets new value for transform center. See {@link Map#setTransformCenter(PointF)}
     * @param context application context
     */
    public MapViewport(@NonNull final HereMap map, @NonNull Context context) {
        m_map = map;
        // createMarkerSizeProvider is public and called here, before the margin fields below are
        // assigned. An override must not depend on them.
        m_markerSizeProvider = createMarkerSizeProvider(context);

        Resources res = context.getResources();
        m_marginSmall = res.getDimensionPixelSize(R.dimen.mapcanvas_viewport_margin_small);
        m_marginLarge = res.getDimensionPixelSize(R.dimen.mapcanvas_viewport_margin_large);
        m_margin = m_marginLarge;

        // m_margin must be set before reset() runs, because reset copies it into all four margins.
        reset();
    }

    /**
     * Use this to get notified if margins change.
     */
    public void addListener(@NonNull OnChangedListener listener) {
        // Duplicates are ignored. The copy-on-write list lets listeners add or remove listeners
        // while being notified.
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    /**
     * Writes the transform center computed by the given calculator into the point,
     * or (0, 0) if the map has no size.
     */
    private void calculateTransformCenter(@NonNull PointF pointF, @NonNull TransformCenterCalculator calculator) {
        // The check uses the size cached by reset or setMapSize, not the live map size, so a stale
        // zero size yields (0, 0) even if the map has since been laid out.
        if (getMapWidth() != 0 && getMapHeight() != 0) {
            calculator.calculateTransformCenter(pointF);
            return;
        }
        pointF.x = 0f;
        pointF.y = 0f;
    }

    /**
     * Same as {@link MapViewport#calculateTransformCenter(PointF, MapViewport.TransformCenterCalculator)}
     * using the center of the whole map area.
     *
     * @param pointF Center coordinates relative to the map view will be written here.
     */
    public void calculateMapAreaTransformCenter(final @NonNull PointF pointF) {
        calculateTransformCenter(pointF, m_mapAreaTransformCenterCalculator);
    }

    /**
     * Same as {@link MapViewport#calculateTransformCenter(PointF, MapViewport.TransformCenterCalculator)}
     * using the center of the area inside the margins, i.e.
     * {@code (getLeftMarginPx() + getWidth() / 2f, getTopMarginPx() + getHeight() / 2f)}.
     *
     * @param pointF Center coordinates relative to the map view will be written here.
     */
    public void calculateVisibleAreaTransformCenter(final @NonNull PointF pointF) {
        calculateTransformCenter(pointF, m_visibleAreaTransformCenterCalculator);
    }

    @NonNull
    @VisibleForTesting
    public MapMarkerSizeProvider createMarkerSizeProvider(@NonNull Context context) {
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return new RouteMapMarkerFactory(displayMetrics, context);
    }

    public int getBaseHorizontalPadding() {
        // Truncated to whole pixels. For example, a width of 1080 gives (int) (1080 / 12) = 90.
        return (int) (BASE_MARGIN_RATIO * getMap().getWidth());
    }

    public int getBottomMarginPx() {
        return m_bottomMarginPx;
    }

    public double getBottomMarginRatio() {
        return computeRatio(getBottomMarginPx(), getMap().getHeight());
    }

    /**
     * Returns last set margin size of the ones provided by setMarginSize.
     *
     * @return margin size in pixels
     */
    public int getDefaultMargin() {
        return m_margin;
    }

    /**
     * Convenience method for getting viewport height.
     * It is a shorthand for getMap().getHeight() - topMarginPx - bottomMarginPx
     *
     * @return viewport height
     */
    public int getHeight() {
        return getMap().getHeight() - getTopMarginPx() - getBottomMarginPx();
    }

    public int getLeftMarginPx() {
        return m_leftMarginPx;
    }

    public double getLeftMarginRatio() {
        return getLeftMarginRatio(true);
    }

    @NonNull
    public HereMap getMap() {
        return m_map;
    }

    /**
     * @return the map height last set by {@link #reset()} or {@link #setMapSize(int, int)}
     */
    public int getMapHeight() {
        return m_mapHeight;
    }

    public LatLonVector getMapVectorX() {
        return m_mapVectorX;
    }

    public LatLonVector getMapVectorXTop() {
        return m_mapVectorXTop;
    }

    public LatLonVector getMapVectorY() {
        return m_mapVectorY;
    }

    public LatLonVector getMapVectorYRight() {
        return m_mapVectorYRight;
    }

    /**
     * @return the map width last set by {@link #reset()} or {@link #setMapSize(int, int)}
     */
    public int getMapWidth() {
        return m_mapWidth;
    }

    public int getPaddedBottomMarginPx() {
        return m_bottomMarginPx + m_markerSizeProvider.getMaxBottomHeight();
    }

    public double getPaddedBottomMarginRatio() {
        return computeRatio(getPaddedBottomMarginPx(), getMap().getHeight());
    }

    public int getPaddedLeftMarginPx() {
        // Margin plus base padding plus the widest marker part. For example, 48 + 90 + 40 = 178
        // px.
        return getLeftMarginPx() + getLeftPaddingPx()
                + m_markerSizeProvider.getMaxLeftWidth();
    }

    public double getPaddedLeftMarginRatio() {
        return computeRatio(getPaddedLeftMarginPx(), getMap().getWidth());
    }

    public int getPaddedRightMarginPx() {
        return getRightMarginPx() + getRightPaddingPx()
                + m_markerSizeProvider.getMaxRightWidth();
    }

    public double getPaddedRightMarginRatio() {
        return computeRatio(getPaddedRightMarginPx(), getMap().getWidth());
    }

    public int getPaddedTopMarginPx() {
        return m_topMarginPx + m_markerSizeProvider.getMaxTopHeight();
    }

    public double getPaddedTopMarginRatio() {
        return computeRatio(getPaddedTopMarginPx(), getMap().getHeight());
    }

    /**
     * Calculates the map visible bounding box taking margins, horizontal paddings and
     * marker sizes into account.
     *
     * @return padded map visible bounding box.
     */
    @Nullable
    public GeoBoundingBox getPaddedViewportBoundingBox() {
        return getViewportBoundingBox(getPaddedTopMarginRatio(), getPaddedLeftMarginRatio(),
                getPaddedBottomMarginRatio(), getPaddedRightMarginRatio());
    }

    /**
     * Convenience method for getting padded viewport width.
     * It is a shorthand for getWidth() - leftPaddingPx - rightPaddingPx
     *
     * @return padded viewport width
     */
    public int getPaddedWidth() {
        // Base padding is removed on both sides. For example, (1080 - 48 - 48) - 90 - 90 = 804.
        return getWidth() - getLeftPaddingPx() - getRightPaddingPx();
    }

    /**
     * Return a point in viewport based on relative percent values.
     * Top-left corner is 0, 0 and bottom-right corner is 1, 1
     *
     * @param percentX x position [0, 1]
     * @param percentY y position [0, 1]
     * @return the point, or null if the viewport has no size
     */
    public PointF getPositionInViewport(float percentX, float percentY) {
        PointF point = null;
        if (getWidth() > 0 && getHeight() > 0) {
            // Offsets are truncated to whole pixels. For example, with a width of 984, a left
            // margin of 48 and percentX 0.5, x = 48 + 492 = 540. Percent values are not clamped
            // here.
            point = new PointF(getLeftMarginPx() + (int) (percentX * getWidth()),
                    getTopMarginPx() + (int) (percentY * getHeight()));
        }
        return point;
    }

    public int getRightMarginPx() {
        return m_rightMarginPx;
    }

    public double getRightMarginRatio() {
        return getRightMarginRatio(true);
    }

    public int getTopMarginPx() {
        return m_topMarginPx;
    }

    public double getTopMarginRatio() {
        return computeRatio(getTopMarginPx(), getMap().getHeight());
    }

    /**
     * @return the current transform center of the map.
     */
    public PointF getTransformCenter() {
        // Reads the map's current value, which may differ from m_transformCenter after
        // restoreTransformCenter or changes made directly on the map.
        return m_map.getTransformCenter();
    }

    /**
     * @return viewport bounding box.
     */
    @Nullable
    public GeoBoundingBox getViewportBoundingBox() {
        return getViewportBoundingBox(true);
    }

    /**
     * @return viewport bounding box without taking left and right paddings into account.
     */
    @Nullable
    public GeoBoundingBox getViewportBoundingBoxWithoutHorizontalPadding() {
        return getViewportBoundingBox(false);
    }

    /**
     * Convenience method for getting viewport width.
     * It is a shorthand for getMap().getWidth() - leftMarginPx - rightMarginPx
     *
     * @return viewport width
     */
    public int getWidth() {
        return getMap().getWidth() - getLeftMarginPx() - getRightMarginPx();
    }

    private boolean isChangingTransformCenterAllowed() {
        return m_isChangingTransformCenterAllowed;
    }

    /**
     * Uses the cached size, not the live map size.
     */
    public boolean hasZeroMapWidthOrHeight() {
        return m_mapHeight == 0 || m_mapWidth == 0;
    }

    /**
     * An easy-to-use location inside viewport check.
     *
     * Returns true only if given location is:
     * - inside the map bounding box adjusted by margins
     * - in front of the camera
     *
     * @param location location to check
     */
    public boolean isLocationInViewport(@NonNull GeoCoordinate location) {
        GeoBoundingBox mapBounds = getPaddedViewportBoundingBox();

        // Short-circuits, so the camera projection only runs for locations already inside the
        // padded box.
        return mapBounds != null && mapBounds.contains(location) && checkLocationVisibility(getMap(), location);
    }

    public void removeListener(@NonNull OnChangedListener listener) {
        m_listeners.remove(listener);
    }

    /**
     * Assign this transformCenter as new transform center for the map.
     *
     * @param transformCenter The view area center to be used.
     */
    public void setTransformCenterInternal(PointF transformCenter) {
        // An explicit point replaces any calculator, so later margin changes no longer move the
        // center on their own.
        m_currentCalculator = null;
        m_transformCenter = transformCenter;
        // The orientation is read before the transform center is set and written back afterwards,
        // so the heading stays the same across the call.
        float keepOrientationAngle = m_map.getOrientation();
        Map mapView = m_map.getMpaMap();
        mapView.setTransformCenter(m_transformCenter);
        m_map.setOrientation(keepOrientationAngle);
        notifyOnChanged();
    }

    private int getLeftPaddingPx() {
        return getBaseHorizontalPadding();
    }

    private int getRightPaddingPx() {
        return getBaseHorizontalPadding();
    }

    /**
     * m_currentCalculator is read before resetTransformCenter, which may call setTransformCenter
     * and re-enter this method through setTransformCenterInternal. That nested call finds the
     * calculator cleared, so the recursion stops after one level, and listeners may be called both
     * there and in the loop below.
     */
    private void notifyOnChanged() {
        TransformCenterCalculator calculator = m_currentCalculator;
        resetTransformCenter(calculator);
        for (OnChangedListener listener : m_listeners) {
            listener.onMapViewportChanged();
        }
    }

    /**
     * Reset the transformCenter to the one computed by the given calculator if it changed.
     */
    private void resetTransformCenter(@Nullable TransformCenterCalculator calculator) {
        if (calculator == null) {
            return;
        }

        PointF newTransformCenterPoint = new PointF();
        calculateTransformCenter(newTransformCenterPoint, calculator);
        PointF oldTransformCenter = getTransformCenter();

        // Exact float comparison against the map's live transform center, not m_transformCenter.
        // Only a real difference triggers a change and the notification that follows it.
        if (newTransformCenterPoint.x != oldTransformCenter.x
                || newTransformCenterPoint.y != oldTransformCenter.y) {
            setTransformCenter(newTransformCenterPoint);
        }
        // This assignment must come after setTransformCenter, because setTransformCenterInternal
        // clears m_currentCalculator. It is kept even when the point was unchanged or the change
        // was refused, so later margin or size changes recompute the center with this calculator.
        m_currentCalculator = calculator;
    }

    public void reset() {
        m_leftMarginPx = m_margin;
        m_rightMarginPx = m_margin;
        m_topMarginPx = m_margin;
        m_bottomMarginPx = m_margin;

        m_mapWidth = m_map.getWidth();
        m_mapHeight = m_map.getHeight();

        // The vectors depend on the old camera and margins, so they stay null until
        // updateMapVectors runs again. reset notifies no listeners.
        m_mapVectorX = null;
        m_mapVectorY = null;
        m_mapVectorYRight = null;
        m_mapVectorXTop = null;
    }

    /**
     * Reset last set transformCenter if it changed.
     */
    public void resetTransformCenterToMapArea() {
        resetTransformCenter(m_mapAreaTransformCenterCalculator);
    }

    /**
     * Reset last set transformCenter if it changed.
     */
    public void resetTransformCenterToVisibleArea() {
        resetTransformCenter(m_visibleAreaTransformCenterCalculator);
    }

    /**
     * Restore last set transform center.
     */
    public void restoreTransformCenter() {
        // transform center may not have been set yet.
        if (m_transformCenter != null) {
            // This goes straight to the map: it ignores m_isChangingTransformCenterAllowed, keeps
            // no orientation and notifies no listeners.
            m_map.getMpaMap().setTransformCenter(m_transformCenter);
        }
    }

    /**
     * Allows or disallows changes of the map transform center.
     */
    public void setIsChangingTransformCenterAllowed(boolean newValue) {
        m_isChangingTransformCenterAllowed = newValue;
    }

    /**
     * Sets map width and height
     *
     * @deprecated MapViewport cannot really control the size of the map.
     */
    @Deprecated
    public void setMapSize(int width, int height) {
        if (m_mapWidth != width || m_mapHeight != height) {
            m_mapWidth = width;
            m_mapHeight = height;

            // don't restore old transform center
            m_transformCenter = null;
            notifyOnChanged();
        }
    }

    /**
     * Set margins for each side.
     *
     * @param left   margin in pixels
     * @param top    margin in pixels
     * @param right  margin in pixels
     * @param bottom margin in pixels
     */
    public void setMarginPx(int left, int top, int right, int bottom) {
        boolean dirty = false;

        // Each side is compared separately, so listeners are notified at most once per call, and
        // not at all when nothing changed. Values are not range-checked, so getWidth and getHeight
        // can become zero or negative.
        if (m_leftMarginPx != left) {
            m_leftMarginPx = left;
            dirty = true;
        }
        if (m_topMarginPx != top) {
            m_topMarginPx = top;
            dirty = true;
        }
        if (m_rightMarginPx != right) {
            m_rightMarginPx = right;
            dirty = true;
        }
        if (m_bottomMarginPx != bottom) {
            m_bottomMarginPx = bottom;
            dirty = true;
        }
        if (!dirty) {
            return;
        }
        notifyOnChanged();
    }

    /**
     * Sets margin size to be used with subsequent calls to reset.
     *
     * @param marginSize margin size to set.
     */
    public void setMarginSize(@NonNull MarginSize marginSize) {
        // Only changes the value used by the next reset(). The current margins and listeners are
        // left untouched. Any constant added to MarginSize without a case here throws.
        switch (marginSize) {
            case SMALL:
                m_margin = m_marginSmall;
                break;
            case LARGE:
                m_margin = m_marginLarge;
                break;
            default:
                throw new IllegalArgumentException("Unsupported case " + marginSize);
        }
    }

    /**
     * Sets the transform center of the map if changing it is allowed.
     *
     * @param transformCenterAfterCameraUpdate the new transform center in screen coordinates.
     *
     * @return true if allowed to change transform center.
     */
    public boolean setTransformCenter(PointF transformCenterAfterCameraUpdate) {
        if (isChangingTransformCenterAllowed()) {
            setTransformCenterInternal(transformCenterAfterCameraUpdate);
        }
        // Returns whether changing is allowed, not whether the point actually differed from the
        // current one.
        return m_isChangingTransformCenterAllowed;
    }

    /**
     * Sets a new transform center of the map with coordinates relative to the viewport size.
     *
     * Each value will be clamped between 0 and 1. So 0x0 corresponds top left and 1x1 corresponds
     * bottom right of the viewport.
     * @param relativeX Relative X position in the viewport
     * @param relativeY Relative Y position in the viewport
     */
    public void setTransformCenterRelative(float relativeX, float relativeY) {
        if (!isChangingTransformCenterAllowed()) {
            return;
        }

        relativeX = MathUtils.clamp(relativeX, 0f, 1f);
        relativeY = MathUtils.clamp(relativeY, 0f, 1f);

        PointF newCenter = getPositionInViewport(relativeX, relativeY);

        // A viewport with zero or negative width or height gives no position, and the call then
        // does nothing.
        if (newCenter != null) {
            setTransformCenterInternal(newCenter);
        }
    }

    public Rect toRect() {
        // The right edge equals the map width minus the right margin, and the bottom edge equals
        // the map height minus the bottom margin.
        return new Rect(getLeftMarginPx(), getTopMarginPx(),
                getLeftMarginPx() + getWidth(), getTopMarginPx() + getHeight());
    }

    @Override
    public String toString() {
        // Left and right are padded values turned back into pixels through the ratios, so they are
        // truncated and show 0 when negative.
        return String.format(Locale.US, "MapViewport: %d top, %d bottom, left %d, right %d, map (w %d, h %d)",
                getTopMarginPx(), getBottomMarginPx(),
                (int) (getPaddedLeftMarginRatio() * getMap().getWidth()),
                (int)(getPaddedRightMarginRatio() * getMap().getWidth()),
                getMap().getWidth(), getMap().getHeight());
    }

    public ViewRect toViewRect() {
        return new ViewRect(getLeftMarginPx(), getTopMarginPx(), getWidth(), getHeight());
    }

    /**
     * Updates map point vectors.
     *
     * @return true on success, false on failure.
     */
    public boolean updateMapVectors() {
        float tilt = getMap().getTilt();

        float topPixelY;
        // With a strong tilt the top edge is derived from the tilt angle instead of the top margin.
        if (tilt > 15.f) {
            // With a strong tilt the top edge is taken as half the height times (1 - cos(tilt)),
            // ignoring the top margin. For example, tilt 60 and height 1920 give (1 - 0.5) * 0.5 *
            // 1920 = 480. A tilt of exactly 15 still uses the padded top margin.
            topPixelY = (float) ((1 - Math.cos(Math.toRadians(tilt))) * 0.5 * getMap().getHeight());
        } else {
            topPixelY = getPaddedTopMarginPx();
        }
        int bottomPixelY = getPaddedBottomMarginPx();
        int leftPixelX = getPaddedLeftMarginPx();
        int rightPixelX = getPaddedRightMarginPx();

        // The order is upper-left, lower-right, lower-left, upper-right, and the results are read
        // back by index below, so both lists must change together. Right and bottom use size - 1
        // because the last pixel index is size - 1.
        List<PointF> pixelPointsList = new ArrayList<>(4);
        pixelPointsList.add(new PointF(leftPixelX, topPixelY));
        pixelPointsList.add(new PointF(getMap().getWidth() - 1 - rightPixelX, getMap().getHeight() - 1 - bottomPixelY));
        pixelPointsList.add(new PointF(leftPixelX, getMap().getHeight() - 1 - bottomPixelY));
        pixelPointsList.add(new PointF(getMap().getWidth() - 1 - rightPixelX, topPixelY));

        List<GeoCoordinate> gpsList = getMap().pixelToGeo(pixelPointsList);

        GeoCoordinate upperLeftCoordinate = gpsList.get(0);
        GeoCoordinate lowerRightCoordinate = gpsList.get(1);
        GeoCoordinate lowerLeftCoordinate = gpsList.get(2);
        GeoCoordinate upperRightCoordinate = gpsList.get(3);

        // If any corner cannot be projected, all four vectors are cleared together, so callers
        // never see a mix of new and stale vectors.
        if (upperLeftCoordinate == null
                || lowerRightCoordinate == null
                || lowerLeftCoordinate == null
                || upperRightCoordinate == null) {

            m_mapVectorX = null;
            m_mapVectorY = null;
            m_mapVectorYRight = null;
            m_mapVectorXTop = null;
            return false;
        }

        // X runs lower-left to lower-right, Y runs lower-left to upper-left, YRight runs
        // lower-right to upper-right, and XTop runs upper-left to upper-right, each given as a
        // latitude and longitude delta.
        m_mapVectorX = LatLonVector.createVector(
                lowerLeftCoordinate,
                lowerRightCoordinate.getLatitude() - lowerLeftCoordinate.getLatitude(),
                lowerRightCoordinate.getLongitude() - lowerLeftCoordinate.getLongitude());

        m_mapVectorY = LatLonVector.createVector(
                lowerLeftCoordinate,
                upperLeftCoordinate.getLatitude() - lowerLeftCoordinate.getLatitude(),
                upperLeftCoordinate.getLongitude() - lowerLeftCoordinate.getLongitude());

        m_mapVectorYRight = LatLonVector.createVector(
                lowerRightCoordinate,
                upperRightCoordinate.getLatitude() - lowerRightCoordinate.getLatitude(),
                upperRightCoordinate.getLongitude() - lowerRightCoordinate.getLongitude());

        m_mapVectorXTop = LatLonVector.createVector(
                upperLeftCoordinate,
                upperRightCoordinate.getLatitude() - upperLeftCoordinate.getLatitude(),
                upperRightCoordinate.getLongitude() - upperLeftCoordinate.getLongitude());
        return true;
    }

    /**
     * Checks if given location is in front of the map cam.
     *
     * @param map map
     * @param location location to check
     * @return true if location is in front of map cam, false otherwise
     */
    public static boolean checkLocationVisibility(HereMap map, @NonNull GeoCoordinate location) {
        //set location altitude to 0 to have same altitude as camera to get meaningful result
        GeoCoordinate workingCoordinate = new GeoCoordinate(location);
        workingCoordinate.setAltitude(0);

        //Make sure current location is in camera
        Map.PixelResult pixelResult = map.projectToPixel(workingCoordinate);
        // projectToPixel may give no result, and that counts as not visible.
        PointF pixel = pixelResult != null ? pixelResult.getResult() : null;
        final float viewWidth = map.getWidth();
        final float viewHeight = map.getHeight();
        // The bounds are strict, so a point exactly on an edge pixel counts as outside.
        return pixel != null
                && pixel.x > 0.f
                && pixel.x < viewWidth
                && pixel.y > 0.f
                && pixel.y < viewHeight;
    }

    @VisibleForTesting
    public double getLeftMarginRatio(boolean includeMarginEnd) {
        int horizontalMargins = getLeftMarginPx();
        if (includeMarginEnd) {
            horizontalMargins += getLeftPaddingPx();
        }
        return computeRatio(horizontalMargins, getMap().getWidth());
    }

    @VisibleForTesting
    public double getRightMarginRatio(boolean includeMarginEnd) {
        int rightMargin = getRightMarginPx();
        if (includeMarginEnd) {
            rightMargin += getRightPaddingPx();
        }
        return computeRatio(rightMargin, getMap().getWidth());
    }

    @Nullable
    private GeoBoundingBox getViewportBoundingBox(boolean usePadding) {
        // Top and bottom never include padding. usePadding adds only the base horizontal padding,
        // while the padded variant also adds marker sizes.
        return getViewportBoundingBox(getTopMarginRatio(), getLeftMarginRatio(usePadding),
                getBottomMarginRatio(), getRightMarginRatio(usePadding));
    }

    @NonNull
    public final TransformCenterCalculator m_mapAreaTransformCenterCalculator = new TransformCenterCalculator() {
        @Override
        public void calculateTransformCenter(@NonNull PointF pointF) {
            // Uses the cached map size, so the result is only as current as the last reset or
            // setMapSize.
            pointF.x = (getMapWidth() / 2f);
            pointF.y = (getMapHeight() / 2f);
        }
    };

    @NonNull
    public final TransformCenterCalculator m_visibleAreaTransformCenterCalculator = new TransformCenterCalculator() {
        @Override
        public void calculateTransformCenter(@NonNull PointF pointF) {
            // For example, a 1080x1920 map with margins of 48 left, 48 right, 200 top and 48
            // bottom gives x = 48 + 984 / 2 = 540 and y = 200 + 1672 / 2 = 1036.
            pointF.x = getLeftMarginPx() + (getWidth() / 2f);
            pointF.y = getTopMarginPx() + (getHeight() / 2f);
        }
    };

    @Nullable
    public GeoBoundingBox getViewportBoundingBox(double marginTopRatio, double marginStartRatio,
                                                 double marginBottomRatio, double marginEndRatio) {
        final GeoBoundingBox boundingBox = getMap().getBoundingBox();
        // Returns null when MapUtils rejects the box, so every bounding box getter here can return
        // null.
        if (MapUtils.isInvalidBoundingBox(boundingBox)) {
            return null;
        }

        final GeoCoordinate topLeft = boundingBox.getTopLeft();
        final GeoCoordinate bottomRight = boundingBox.getBottomRight();

        // Each edge moves inward by its ratio of the box span. For example, a top latitude of
        // 52.6, a box height of 0.2 and a top ratio of 0.1 give 52.58. The corners are then
        // clamped through MapUtils.createClampedGeoCoordinate.
        final double calculatedLatMax = topLeft.getLatitude() -
                (boundingBox.getHeight() * marginTopRatio);
        final double calculatedLonMin = topLeft.getLongitude() +
                (boundingBox.getWidth() * marginStartRatio);
        final double calculatedLatMin = bottomRight.getLatitude() +
                (boundingBox.getHeight() * marginBottomRatio);
        final double calculatedLonMax = bottomRight.getLongitude() -
                (boundingBox.getWidth() * marginEndRatio);

        final GeoCoordinate newTopLeft = MapUtils.createClampedGeoCoordinate(calculatedLatMax, calculatedLonMin);
        final GeoCoordinate newBottomRight = MapUtils.createClampedGeoCoordinate(calculatedLatMin, calculatedLonMax);

        // The box obtained from getMap().getBoundingBox() is modified in place and returned.
        boundingBox.setTopLeft(newTopLeft);
        boundingBox.setBottomRight(newBottomRight);

        return boundingBox;
    }

    /**
     * This is a function interface to implement calculation of transform center point specific
     * to this {@link MapViewport} and the current {@link Map} area. The calculation may vary
     * depending of how the margins are set and how the map is used.
     *
     * Calculates a map center based on a coordinate system (map width and height) where top-left
     * is (0,0) and bottom right is same as map width and height.
     */
    public interface TransformCenterCalculator {
        /**
         * Writes into the given point instead of returning one, so callers can reuse a PointF.
         */
        void calculateTransformCenter(@NonNull PointF pointF);
    }
}
