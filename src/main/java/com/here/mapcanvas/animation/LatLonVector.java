package com.here.mapcanvas.animation;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.sdk.utils.MapUtils;

import java.util.Locale;

/**
 * Class represents Vector in GeoCoordinates space (lat/lon)
 * Vector is given as a (latitude span, longitude span) pair (delta lat, delta lon)
 *
 */
public class LatLonVector {

    public GeoCoordinate m_origin;
    public double m_latitudeSpan;
    public double m_longitudeSpan;

    /**
     * Create vector with given span
     *
     * @param origin Origin point of the vector on the map
     * @param latitudeSpan latitude span
     * @param longitudeSpan longitude span
     */
    public LatLonVector(GeoCoordinate origin, double latitudeSpan, double longitudeSpan) {
        m_origin = origin;
        m_latitudeSpan = latitudeSpan;
        m_longitudeSpan = longitudeSpan;
    }

    /**
     * Create new vector
     *
     * @param origin Origin point of the vector on the map
     * @param latitudeSpan latitude span
     * @param longitudeSpan longitude span
     */
    public static LatLonVector createVector(GeoCoordinate origin, double latitudeSpan, double longitudeSpan) {
        return new LatLonVector(origin, latitudeSpan, longitudeSpan);
    }

    /**
     * Subtract given vector
     * @param vector to subtract
     * @return resulting vector
     */
    public LatLonVector subtract(LatLonVector vector) {

        // The result keeps this vector's origin; the other vector's origin is ignored.
        double langSpan = m_latitudeSpan - vector.getLatitudeSpan();
        double lonSpan = m_longitudeSpan - vector.getLongitudeSpan();

        return createVector(m_origin, langSpan, lonSpan);
    }

    /**
     * Add given vector
     *
     * @param vector to add
     * @return resulting vector
     */
    public LatLonVector add(LatLonVector vector) {

        double langSpan = m_latitudeSpan + vector.getLatitudeSpan();
        double lonSpan = m_longitudeSpan + vector.getLongitudeSpan();

        return createVector(m_origin, langSpan, lonSpan);
    }

    /**
     * Creates end point coordinate of this vector
     *
     * @return End point coordinate of this vector
     */
    public GeoCoordinate createEndpointCoordinate() {
        // The spans are added without wrapping, so longitude 179 plus 2 gives 181. getLength()
        // returns 0 for such invalid endpoints.
        return new GeoCoordinate(
                m_origin.getLatitude() + m_latitudeSpan,
                m_origin.getLongitude() + m_longitudeSpan);
    }

    public double getAngle() {
        return MapUtils.preciseAngleBetweenCoordinates(m_origin, createEndpointCoordinate());
    }

    public double getAngleToCoordinate(GeoCoordinate point) {

        LatLonVector pointVector = createVector(
                m_origin,
                point.getLatitude() - m_origin.getLatitude(),
                point.getLongitude() - m_origin.getLongitude());

        // The difference is not normalised and may fall outside a single turn.
        return (pointVector.getAngle() - this.getAngle());
    }

    public double getLatitudeSpan() {
        return m_latitudeSpan;
    }

    public double getLength() {
        GeoCoordinate endpoint = createEndpointCoordinate();
        return (endpoint.isValid())? m_origin.distanceTo(endpoint) : 0f;
    }

    public double getLongitudeSpan() {
        return m_longitudeSpan;
    }

    public GeoCoordinate getOrigin() {
        return m_origin;
    }

    /**
     * Averages the ratios over the non-zero spans of the other vector. For example, (2, 4) against
     * (1, 2) gives (2 + 2) / 2 = 2. If both of its spans are 0, the result is 0 / 0, which is NaN.
     */
    public double getScaleFactor(LatLonVector vector) {

        double result = 0;
        int size = 0;

        if (vector.getLatitudeSpan() != 0) {
            result = result + (m_latitudeSpan / vector.getLatitudeSpan());
            size++;
        }

        if (vector.getLongitudeSpan() != 0) {
            result = result + (m_longitudeSpan / vector.getLongitudeSpan());
            size++;
        }

        result = result / size;

        return result;
    }

    /**
     * Multiplies both spans by the given factor
     *
     * @param factor scale factor
     * @return scaled vector
     */
    public LatLonVector multiply(double factor) {
        return createVector(m_origin, m_latitudeSpan * factor, m_longitudeSpan * factor);
    }

    public LatLonVector project(GeoCoordinate point) {
        if (!point.isValid()) {
            throw new IllegalArgumentException("Point is not valid!");
        }

        double angle = this.getAngleToCoordinate(point);
        double vectorLength = this.getLength();
        double pointLength = m_origin.distanceTo(point);

        // This simplifies to pointLength * cos(angle) / vectorLength, and Math.cos treats the
        // angle as radians. For example, 100 and 50 at angle 0 give 2, so the result is twice this
        // vector. A zero-length vector divides by zero.
        double len = pointLength * vectorLength * Math.cos(angle) / (vectorLength * vectorLength);

        return this.multiply(len);
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "LatLonVector (lat: %f, lon: %f)", m_latitudeSpan, m_longitudeSpan);
    }
}
