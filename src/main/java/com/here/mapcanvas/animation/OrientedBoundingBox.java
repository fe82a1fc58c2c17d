package com.here.mapcanvas.animation;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.mapcanvas.MapViewport;
import com.here.sdk.utils.MapUtils;

/**
 * An oriented bounding box representation. These settings can be used to easier calculate Bounding
 * boxes for rotated cameras, routes for example. This class will derive the coordinates from the
 * provided viewport.
 */
public class OrientedBoundingBox {
    public final MapViewport m_viewport;
    /** (North/West) corner position, in 2D reference frame. */
    public GeoCoordinate     m_topLeft;
    /** (South/East) corner position, in 2D reference frame. */
    public GeoCoordinate     m_bottomRight;
    /** (North/East) corner position, in 2D reference frame. */
    public GeoCoordinate     m_topRight;
    /** (South/West) corner position, in 2D reference frame. */
    public GeoCoordinate     m_bottomLeft;
    /**
     * Set to false only by the constructor when it returns early; the four corners then stay null.
     */
    public boolean           m_isValid = true;

    /**
     * Constructor
     * @param viewport viewport to use for calculations
     * @param boundingBoxCenter center of the boudingbox
     * @param margins horizontal (x) and vertical (y) margin
     * @param viewWidth viewport width
     * @param viewHeight viewport height
     */
    public OrientedBoundingBox(
            MapViewport viewport,
            GeoCoordinate boundingBoxCenter,
            PointF margins,
            int viewWidth,
            int viewHeight
    ) {
        // Top and bottom both use the vertical margin. The right edge is derived from viewWidth
        // minus the left margin, not from a separate right margin.
        m_viewport = viewport;
        float marginTop = margins.y;
        float marginBottom = margins.y;
        float marginLeft = margins.x;

        int width = m_viewport.getPaddedWidth();
        int height = m_viewport.getHeight();
        // The width and height checks keep the divisions below from dividing by zero. If the map
        // vectors cannot be refreshed there is nothing to scale, so the box is marked invalid
        // instead.
        if ((width <= 0) || (height <= 0) || !m_viewport.updateMapVectors()) {
            m_isValid = false;
            return;
        }

        // Offsets are fractions of the viewport size. For example, marginLeft 20, width 400 and
        // viewWidth 360 give left -0.05 and right 0.85. marginTop 30, height 600 and viewHeight
        // 500 give top 0.05 and bottom about 0.783.
        double leftOffset = -(marginLeft / (double) width);
        double rightOffset = (viewWidth - marginLeft) / (double) width;
        double topOffset = marginTop / (double) height;
        double bottomOffset = (viewHeight - marginBottom) / (double) height;
        final LatLonVector vectorX = m_viewport.getMapVectorX();
        final LatLonVector vectorY = m_viewport.getMapVectorY();
        // Each corner is the X map vector scaled by its horizontal fraction plus the Y map vector
        // scaled by its vertical fraction. This is a lat/lon offset that is added to
        // boundingBoxCenter below.
        final LatLonVector topLeft = vectorX.multiply(leftOffset).add(vectorY.multiply(topOffset));
        final LatLonVector bottomRight =
                vectorX.multiply(rightOffset).add(vectorY.multiply(bottomOffset));
        final LatLonVector topRight =
                vectorX.multiply(rightOffset).add(vectorY.multiply(topOffset));
        final LatLonVector bottomLeft =
                vectorX.multiply(leftOffset).add(vectorY.multiply(bottomOffset));

        m_topLeft = MapUtils.createClampedGeoCoordinate(
                boundingBoxCenter.getLatitude() + topLeft.getLatitudeSpan(),
                boundingBoxCenter.getLongitude() + topLeft.getLongitudeSpan());
        m_bottomRight = MapUtils.createClampedGeoCoordinate(
                boundingBoxCenter.getLatitude() + bottomRight.getLatitudeSpan(),
                boundingBoxCenter.getLongitude() + bottomRight.getLongitudeSpan());
        m_topRight = MapUtils.createClampedGeoCoordinate(
                boundingBoxCenter.getLatitude() + topRight.getLatitudeSpan(),
                boundingBoxCenter.getLongitude() + topRight.getLongitudeSpan());
        m_bottomLeft = MapUtils.createClampedGeoCoordinate(
                boundingBoxCenter.getLatitude() + bottomLeft.getLatitudeSpan(),
                boundingBoxCenter.getLongitude() + bottomLeft.getLongitudeSpan());
    }

    /**
     * Projects every coordinate onto the current map X and Y vectors and keeps the extremes on
     * each axis. It rebuilds all four corners from those extremes. When expand is true the
     * existing corners are prepended, so the result covers both the old box and the new points. It
     * returns false, leaving the corners untouched, if the map vectors cannot be refreshed or no
     * extremes were found.
     */
    private boolean doMerge(
            GeoCoordinate[] coordinates,
            boolean expand
    ) {
        if (!m_viewport.updateMapVectors()) {
            return false;
        }
        final LatLonVector vectorX = m_viewport.getMapVectorX();
        final LatLonVector vectorY = m_viewport.getMapVectorY();
        final GeoCoordinate vectorXOrigin = vectorX.getOrigin();

        // Include the current corners in the merge.
        if (expand) {
            GeoCoordinate[] newCoordinates = new GeoCoordinate[coordinates.length + 4];
            newCoordinates[0] = m_topLeft;
            newCoordinates[1] = m_topRight;
            newCoordinates[2] = m_bottomLeft;
            newCoordinates[3] = m_bottomRight;
            // Applying the new coordinates to merge with the existing box.
            for (int n = 4; n < newCoordinates.length; ++n) {
                newCoordinates[n] = coordinates[n - 4];
            }
            coordinates = newCoordinates;
        }

        final int coordinateCount = coordinates.length;
        // Starting at the opposite extremes lets the first coordinate set all four minimum and
        // maximum values.
        double maxScreenspaceX = -Double.MAX_VALUE;
        double minScreenspaceX = +Double.MAX_VALUE;
        double maxScreenspaceY = -Double.MAX_VALUE;
        double minScreenspaceY = +Double.MAX_VALUE;
        LatLonVector minX = null;
        LatLonVector maxX = null;
        LatLonVector minY = null;
        LatLonVector maxY = null;
        for (int i = 0; i < coordinateCount; ++i) {
            final GeoCoordinate coordinate = coordinates[i];
            final LatLonVector projectedX = vectorX.project(coordinate);
            final LatLonVector projectedY = vectorY.project(coordinate);
            double screenspaceX = projectedX.getLength();
            double screenspaceY = projectedY.getLength();

            // We need signed values to be able to compare below. The projection always returns a
            // non-negative length, but it doesn't reveal which side of the vector origin we actually
            // are. Negating when the scale factor is negative reveals that.
            if (projectedX.getScaleFactor(vectorX) < 0.0) {
                screenspaceX *= -1.0;
            }
            if (projectedY.getScaleFactor(vectorY) < 0.0) {
                screenspaceY *= -1.0;
            }

            if (screenspaceX < minScreenspaceX) {
                minScreenspaceX = screenspaceX;
                minX = projectedX;
            }
            if (screenspaceY > maxScreenspaceY) {
                maxScreenspaceY = screenspaceY;
                maxY = projectedY;
            }
            if (screenspaceX > maxScreenspaceX) {
                maxScreenspaceX = screenspaceX;
                maxX = projectedX;
            }
            if (screenspaceY < minScreenspaceY) {
                minScreenspaceY = screenspaceY;
                minY = projectedY;
            }
        }

        // These stay null when there are no coordinates, so an empty input changes nothing.
        if ((minX == null) || (maxY == null) || (maxX == null) || (minY == null)
                || (maxX == null) || (maxY == null) || (minX == null) || (minY == null)) {
            return false;
        }
        // Apply new corner coordinates after merge
        final LatLonVector topLeft = minX.add(maxY);
        final LatLonVector bottomRight = maxX.add(minY);
        final LatLonVector topRight = maxX.add(maxY);
        final LatLonVector bottomLeft = minX.add(minY);
        // Unlike the constructor, which offsets from the box center, merged corners are offsets
        // from the origin of the X map vector, because the projections were measured from there.
        m_topLeft = MapUtils.createClampedGeoCoordinate(
                vectorXOrigin.getLatitude() + topLeft.getLatitudeSpan(),
                vectorXOrigin.getLongitude() + topLeft.getLongitudeSpan());
        m_bottomRight = MapUtils.createClampedGeoCoordinate(
                vectorXOrigin.getLatitude() + bottomRight.getLatitudeSpan(),
                vectorXOrigin.getLongitude() + bottomRight.getLongitudeSpan());
        m_topRight = MapUtils.createClampedGeoCoordinate(
                vectorXOrigin.getLatitude() + topRight.getLatitudeSpan(),
                vectorXOrigin.getLongitude() + topRight.getLongitudeSpan());
        m_bottomLeft = MapUtils.createClampedGeoCoordinate(
                vectorXOrigin.getLatitude() + bottomLeft.getLatitudeSpan(),
                vectorXOrigin.getLongitude() + bottomLeft.getLongitudeSpan());

        return true;
    }

    /**
     * Needs all four corners to be non-null, as do the other min and max helpers below.
     */
    private double getMaxLatitude() {
        double maximumLatitude = m_topLeft.getLatitude();
        if (maximumLatitude < m_topRight.getLatitude()) {
            maximumLatitude = m_topRight.getLatitude();
        }
        if (maximumLatitude < m_bottomRight.getLatitude()) {
            maximumLatitude = m_bottomRight.getLatitude();
        }
        if (maximumLatitude < m_bottomLeft.getLatitude()) {
            maximumLatitude = m_bottomLeft.getLatitude();
        }
        return maximumLatitude;
    }

    private double getMaxLongitude() {
        double maximumLongitude = m_topLeft.getLongitude();
        if (maximumLongitude < m_topRight.getLongitude()) {
            maximumLongitude = m_topRight.getLongitude();
        }
        if (maximumLongitude < m_bottomRight.getLongitude()) {
            maximumLongitude = m_bottomRight.getLongitude();
        }
        if (maximumLongitude < m_bottomLeft.getLongitude()) {
            maximumLongitude = m_bottomLeft.getLongitude();
        }
        return maximumLongitude;
    }

    private double getMinLatitude() {
        double minimumLatitude = m_topLeft.getLatitude();
        if (minimumLatitude > m_topRight.getLatitude()) {
            minimumLatitude = m_topRight.getLatitude();
        }
        if (minimumLatitude > m_bottomRight.getLatitude()) {
            minimumLatitude = m_bottomRight.getLatitude();
        }
        if (minimumLatitude > m_bottomLeft.getLatitude()) {
            minimumLatitude = m_bottomLeft.getLatitude();
        }
        return minimumLatitude;
    }

    private double getMinLongitude() {
        double minimumLongitude = m_topLeft.getLongitude();
        if (minimumLongitude > m_topRight.getLongitude()) {
            minimumLongitude = m_topRight.getLongitude();
        }
        if (minimumLongitude > m_bottomRight.getLongitude()) {
            minimumLongitude = m_bottomRight.getLongitude();
        }
        if (minimumLongitude > m_bottomLeft.getLongitude()) {
            minimumLongitude = m_bottomLeft.getLongitude();
        }
        return minimumLongitude;
    }

    /**
     * Aligns the bounding for default north to top rotation.
     */
    public void alignWithDefaultMapOrientation() {
        // An invalid box has null corners and is left as it is.
        if ((m_topLeft != null) && (m_topRight != null) && (m_bottomLeft != null)
                && (m_bottomRight != null)) {
            // All four extremes are read before any corner is written. Writing m_topLeft first
            // would change the values that later min and max calls see.
            double minLongitude = getMinLongitude();
            double maxLongitude = getMaxLongitude();

            double minLatitude = getMinLatitude();
            double maxLatitude = getMaxLatitude();

            // Only the top-left and bottom-right corners are rewritten, in place. Anyone holding
            // these GeoCoordinate objects from the getters sees the change, and the other two
            // corners keep their rotated positions.
            m_topLeft.setLongitude(minLongitude);
            m_topLeft.setLatitude(maxLatitude);
            m_bottomRight.setLongitude(maxLongitude);
            m_bottomRight.setLatitude(minLatitude);
        }
    }

    public GeoCoordinate getBottomLeft() {
        return m_bottomLeft;
    }

    public GeoCoordinate getBottomRight() {
        return m_bottomRight;
    }

    public GeoCoordinate getTopLeft() {
        return m_topLeft;
    }

    public GeoCoordinate getTopRight() {
        return m_topRight;
    }

    public boolean isValid() {
        return m_isValid;
    }

    /**
     * Merge another bounding box into the current
     * @param boundingBox bounding box to merge
     * @return true if successful
     */
    public boolean merge(OrientedBoundingBox boundingBox) {
        // If either box is invalid, this returns false without touching this one.
        if (boundingBox.isValid() && m_isValid) {
            return doMerge(new GeoCoordinate[] {
                    boundingBox.getTopLeft(),
                    boundingBox.getTopRight(),
                    boundingBox.getBottomLeft(),
                    boundingBox.getBottomRight()
            }, true);
        }
        return false;
    }

    /**
     * Converts to a BoundingBox
     * @return bounding box based on the current settings
     */
    @NonNull
    public GeoBoundingBox toGeoBoundingBox() {
        // Uses only the top-left and bottom-right corners, so call alignWithDefaultMapOrientation
        // first for a rotated box.
        return new GeoBoundingBox(m_topLeft, m_bottomRight);
    }
}
