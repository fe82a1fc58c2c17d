package com.here.mapcanvas.animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapViewport;
import com.here.sdk.utils.MapUtils;
import com.here.utils.MathUtils;

/**
 * Utility class for performing calculations with MapViewport and GeoBoundingBox parameters.
 */
public class MapViewportUtils {
    public static final String LOG_TAG = MapViewportUtils.class.getSimpleName();

    public static final int MAGIC_VIEWPORT_APPROX_WIDTH_ON_GLOBE = 5_000_000;
    public static final int MAGIC_WIDTH_TO_ZOOM_LEVEL_FACTOR_GLOBE = 48;
    public static final float MAGIC_WIDTH_TO_ZOOM_LEVEL_FACTOR_NORMAL = 69f;

    /**
     * Get the zoom level that the bounding box would require inside this map viewport to satisfy it.
     * Viewport margins are included.
     *
     * @param viewport The map viewport for which to perform calculations.
     * @param box The bounding box that the zoom to fit is calculated for.
     *
     * @return A zoom level within a viewport that satisfies the bounding box.
     */
    public static double getZoomLevelForBoundingBox(MapViewport viewport, GeoBoundingBox box) {
        // Passing 1 sets bit 1 of modes, so viewport margins are added.
        return getZoomLevelForBoundingBox(viewport, box, 1);
    }

    /**
     * Same as getZoomLevelForBoundingBox, but clamps the result to valid range.
     *
     * @param box The bounding box that the zoom to fit is calculated for.
     * @return A zoom level within a viewport that satisfies the bounding box. Guaranteed to be
     *         in the range (0.0D, 18.5D).
     */
    public static double getZoomLevelForBoundingBoxClamped(
            MapViewport viewport, GeoBoundingBox box) {
        // Work on a copy so that the caller's box is left unchanged.
        box = MapUtils.copyBoundingBox(box);
        // The copy matters because this overload resizes the box it is given in place.
        final double rawZoom = getZoomLevelForBoundingBox(viewport, box, 1);
        return MathUtils.clamp(rawZoom, 0.0, 18.5);
    }

    /**
     * Resize the bounding box so that its ratio matches the map view ratio perfectly. To leave only
     * one of the bounding box's dimensions intact. Also enlarge to fit the viewport margins if
     * flags are set to do that.
     *
     * @param viewport The map viewport for which to perform calculations.
     * @param boundingBox The bounding box that is going to be resized. The method reads the input,
     * resizes it and writes the result as output to the same bounding box.
     * @param addViewportMargins If set, adjust the bounding box to include margins.
     *
     * @return Returns the resized box, or null if the input box was null.
     */
    @Nullable
    public static GeoBoundingBox resizeBoundingBoxToView(MapViewport viewport,
            @Nullable GeoBoundingBox boundingBox, boolean addViewportMargins) {
        // No copy is made: the box passed in is changed and the same instance is returned.
        final GeoBoundingBox adjustedBoundingBox = boundingBox;
        if (adjustedBoundingBox == null) {
            return null;
        }
        // The ratio is fixed first; addMarginsToBoundingBox() fixes it again after adding margins.
        growBoundingBoxToMapRatio(viewport, adjustedBoundingBox);
        if (addViewportMargins) {
            addMarginsToBoundingBox(viewport, adjustedBoundingBox);
        }

        return adjustedBoundingBox;
    }

    /**
     * Calculates the zoom level based on horizontal world size in m.
     *
     * @param widthM Width of the GeoBoundingBox in meters.
     * @param latMid Reference latitude of the GeoBoundingBox.
     *
     * @return Zoom level of the given width.
     */
    public static double zoomLevelForWidth(double widthM, double latMid) {
        double latRad = Math.toRadians(latMid);
        double magicFactor = MAGIC_WIDTH_TO_ZOOM_LEVEL_FACTOR_NORMAL;
        // The globe factor applies only when latMid is exactly 0 and the width exceeds 5,000,000.
        if (latMid == 0 && widthM > MAGIC_VIEWPORT_APPROX_WIDTH_ON_GLOBE) {
            magicFactor = MAGIC_WIDTH_TO_ZOOM_LEVEL_FACTOR_GLOBE;
        }
        // Each doubling of the width lowers the zoom by one. At latitude 0, a width of 69 * 1024 =
        // 70656 gives 20 - log2(1024) = 10.
        return 20 - MathUtils.log2(widthM / (magicFactor * Math.cos(latRad)));
    }

    /**
     * Adds vertical and horizontal margins to a bounding box, of dimensions proportional to the
     * bounding box and to the margin ratios set for the viewport.
     *
     * @param viewport The map viewport for which to perform calculations.
     * @param box The bounding box that is to be enlarged to include margins.
     */
    public static void addMarginsToBoundingBox(MapViewport viewport, GeoBoundingBox box) {
        // The margins are computed so that the margin ratios hold for the enlarged box,
        // hence the extra ratio / (1 - ratio) terms.
        double leftMargin = viewport.getLeftMarginRatio();
        double rightMargin = viewport.getRightMarginRatio();
        double width = box.getWidth();
        // Both margin ratios must be below 1, or the divisions below fail or change sign. With
        // left and right at 0.1, horizontalMargin is about 0.1111 and horizontalMarginM is width *
        // 0.125. A width of 8 gets a left margin of 1, and deltaX below is (0.1 * 1 + 8 * 0.1) /
        // 0.9 = 1. The new width of 10 then has 10% on each side.
        double horizontalMargin = ((leftMargin * rightMargin) / (1 - rightMargin)) + leftMargin;
        double horizontalMarginM = (width * horizontalMargin)
                / (1 - leftMargin - (leftMargin * rightMargin / (1 - rightMargin)));

        double topMargin = viewport.getPaddedTopMarginRatio();
        double bottomMargin = viewport.getPaddedBottomMarginRatio();
        double height = box.getHeight();
        double verticalMargin = ((topMargin * bottomMargin) / (1 - bottomMargin)) + topMargin;
        double verticalMarginM =
                (height * verticalMargin)
                        / (1 - topMargin - (topMargin * bottomMargin / (1 - bottomMargin)));

        final GeoCoordinate topLeft = box.getTopLeft();
        final GeoCoordinate bottomRight = box.getBottomRight();

        // The margins are added straight to latitude and longitude, so they share the units of
        // getWidth() and getHeight().
        GeoCoordinate newTopLeft = MapUtils.createClampedGeoCoordinate(
                topLeft.getLatitude() + verticalMarginM,
                topLeft.getLongitude() - horizontalMarginM
        );
        box.setTopLeft(newTopLeft);

        // The bottom margin is measured against the height that already includes the top margin.
        double deltaY = (height + verticalMarginM) * bottomMargin / (1 - bottomMargin);
        double deltaX = (rightMargin * horizontalMarginM + width * rightMargin)
                / (1 - rightMargin);
        GeoCoordinate newBottomRight = MapUtils.createClampedGeoCoordinate(
                bottomRight.getLatitude() - deltaY,
                bottomRight.getLongitude() + deltaX
        );
        box.setBottomRight(newBottomRight);
        // Different horizontal and vertical margins change the ratio, so it is restored here.
        growBoundingBoxToMapRatio(viewport, box);
    }

    /**
     * Computes the width of the bounding box in meters along the given latitude.
     *
     * @param box The bounding box whose width is to be computed
     * @param latRef The latitude to use as reference for the width calculation.
     * @return The width in meters, or 0 if the right edge is not a valid coordinate.
     */
    public static double getWidthInMAtLatitude(GeoBoundingBox box, double latRef) {
        // Both ends sit on latRef, so the distance is purely east-west at that latitude.
        final GeoCoordinate left = new GeoCoordinate(latRef, box.getTopLeft().getLongitude());
        final GeoCoordinate right = new GeoCoordinate(latRef, box.getBottomRight().getLongitude());
        double width = 0.0;
        // An invalid right edge leaves the width at 0.
        if (right.isValid()) {
            width = left.distanceTo(right);
        }
        return width;
    }

    /**
     * Ensures that the dimensions of the given bounding box match the ratio of the viewport.
     * Enlarges whichever side of the bounding box is too short, leaving the other side untouched.
     *
     * @param viewport The map viewport for which to perform calculations.
     * @param box The bounding box to modify to match the viewport ratio.
     */
    public static void growBoundingBoxToMapRatio(MapViewport viewport, GeoBoundingBox box) {
        final HereMap map = viewport.getMap();
        double mapDisplayRatio = ((double) map.getWidth()) / map.getHeight();

        final GeoCoordinate topLeft = box.getTopLeft();
        final GeoCoordinate bottomRight = box.getBottomRight();
        final GeoCoordinate center = box.getCenter();

        double latitudeAtWidestPoint = MapUtils.getLatitudeAtWidestPoint(box);
        double boundingBoxWidth = box.getWidth();
        // The width is scaled by cos of the widest latitude so that it compares with the height.
        // At 60 degrees, a box 2 wide and 1 high has a ratio of 1.0.
        double boundingBoxRatio = Math.cos(Math.toRadians(latitudeAtWidestPoint)) * boundingBoxWidth / box.getHeight();
        double ratioScale = boundingBoxRatio / mapDisplayRatio;
        // A zero-width box gives 0 and a zero-height box gives infinity or NaN. With a scale of 1,
        // both branches below keep the box's own extent.
        if(ratioScale == 0.0 || Double.isNaN(ratioScale) || Double.isInfinite(ratioScale)){
            // Fall back to the default ratio scale for degenerate values.
            ratioScale = 1;
        }

        // Only the short side grows. With a map ratio of 0.5 and a box ratio of 1.0, ratioScale is
        // 2 and the height doubles around the center.
        if (boundingBoxRatio > mapDisplayRatio) {
            // The box's width is large enough, set the top and bottom.
            double boundingBoxHeight = box.getHeight() * ratioScale;
            double boundingBoxHalfHeight = boundingBoxHeight / 2;
            // Latitudes are capped at 90 and -90, so near the poles the box can stay short of the
            // map ratio.
            box.setTopLeft(new GeoCoordinate(
                    Math.min(90, center.getLatitude() + boundingBoxHalfHeight),
                    topLeft.getLongitude()));
            box.setBottomRight(new GeoCoordinate(
                    Math.max(-90, center.getLatitude() - boundingBoxHalfHeight),
                    bottomRight.getLongitude()));
        } else {
            // Here ratioScale is at most 1, so dividing widens the box. Longitudes are capped at
            // -180 and 180 without wrapping.
            double boundingBoxWidthHalf = (box.getWidth()/ratioScale) / 2;
            box.setTopLeft(new GeoCoordinate(
                    topLeft.getLatitude(),
                    Math.max(-180, center.getLongitude() - boundingBoxWidthHalf)));
            box.setBottomRight(new GeoCoordinate(
                    bottomRight.getLatitude(),
                    Math.min(180, center.getLongitude() + boundingBoxWidthHalf)));
        }
    }

    /**
     * Returns true if any edge of the box lies within one degree of the world's border.
     */
    public static boolean isWholeWorld(@NonNull GeoBoundingBox box) {
        // Any single edge within one degree of the border is enough; the other edges are not
        // checked.
        return box.getTopLeft().getLatitude() > 89 || box.getTopLeft().getLongitude() < -179 ||
                box.getBottomRight().getLatitude() < -89 || box.getBottomRight().getLongitude() > 179;
    }

    /**
     * Calculates a desired zoom level that would fit the given box inside a viewport with the given
     * margins.
     *
     * @param viewport The map viewport for which to perform calculations.
     * @param box Bounding box to consider.
     * @param modes Flags; if bit 1 is set, the bounding box is adjusted to include margins.
     *
     * @return Desired zoom level.
     */
    public static double getZoomLevelForBoundingBox(MapViewport viewport,
            GeoBoundingBox box, int modes) {

        if (box == null) {
            return 0;
        }

        // Returns before any resizing, so a whole-world or null box is left unmodified.
        if (isWholeWorld(box)) {
            return 2;
        }

        // From here on, the caller's box is modified in place.
        box = resizeBoundingBoxToView(viewport, box, (modes & 1) != 0);
        final double latRef = MapUtils.getLatitudeAtWidestPoint(box);
        final double widthM = getWidthInMAtLatitude(box, latRef);
        return zoomLevelForWidth(widthM, latRef);
    }
}
