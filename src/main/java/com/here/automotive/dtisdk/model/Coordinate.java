package com.here.automotive.dtisdk.model;

import android.location.Location;

import com.here.automotive.dtisdk.model.its.DENM;
import com.here.automotive.dtisdk.model.its.ReferencePosition;
import com.here.automotive.dtisdk.util.GeoCalc;

import java.util.Locale;

/**
 * A trivial container for a latitude-longitude pair in decimal degrees.
 */
public class Coordinate {

    private final double m_lat;
    private final double m_lng;

    /**
     * Creates a new geo coordinate (latitude/longitude)
     * in decimal degree coordinates.
     *
     * @param lat latitude
     * @param lng longitude
     */
    public Coordinate(double lat, double lng) {
        m_lat = lat;
        m_lng = lng;
    }

    /**
     * Creates a new geo coordinate (latitude/longitude)
     * from a {@link Location}.
     *
     * @param location the location to convert
     */
    public Coordinate(Location location) {
        this(location.getLatitude(), location.getLongitude());
    }

    /**
     * DENM positions are integers in units of 1e-7 degree. For example, 525000000 / 1e7 = 52.5
     * degrees.
     */
    public Coordinate(DENM denm) {
        ReferencePosition eventPosition = denm.getDecentralizedEnvironmentalNotificationMessage()
                .getManagementContainer()
                .getEventPosition();
        m_lat = eventPosition.getLatitude() / 1e7;
        m_lng = eventPosition.getLongitude() / 1e7;

    }

    /**
     * Returns the latitude in decimal degrees.
     *
     * @return the latitude in decimal degrees
     */
    public double getLatitude() {
        return m_lat;
    }

    /**
     * Returns the longitude in decimal degrees.
     *
     * @return the longitude in decimal degrees
     */
    public double getLongitude() {
        return m_lng;
    }

    /**
     * Calculates the distance to another coordinate.
     *
     * @param to the coordinate to calculate the distance to
     * @return the earths surface distance in meters
     */
    public double distanceTo(Coordinate to) {
        // Location.distanceBetween writes the distance to element 0. A third element lets it also
        // store the initial and final bearings, which are ignored here.
        final float[] distanceResults = new float[3];
        Location.distanceBetween(m_lat, m_lng, to.m_lat, to.m_lng, distanceResults);
        return distanceResults[0];
    }

    /**
     * Calculate the smallest coordinate box containing every point within the given distance of this
     * coordinate.
     *
     * @param distance distance in meters, 0 for just this point, must be non-negative
     * @return the boundary of every point within the given distance
     */
    public CoordinateBox boundingBox(double distance) {
        if (distance < 0) {
            throw new IllegalArgumentException("Illegal distance: " + distance);
        }

        //Angular distance in radians on a great circle;
        double radDist = distance / GeoCalc.EARTH_RADIUS_METERS;

        // radDist is the distance divided by the Earth radius in meters. For example, 1000 m gives
        // about 1.569e-4 rad.
        double latRadMin = Math.toRadians(m_lat) - radDist;
        double latRadMax = Math.toRadians(m_lat) + radDist;
        double lngRadMin;
        double lngRadMax;

        // The longitude spread asin(sin d / cos lat) is only valid when no pole lies within the
        // distance. Near a pole cos lat approaches 0 and the asin argument exceeds 1.
        if (latRadMin > GeoCalc.MIN_LATITUDE_RAD && latRadMax < GeoCalc.MAX_LATITUDE_RAD) {
            double deltaLng = Math.asin(Math.sin(radDist) / Math.cos(Math.toRadians(m_lat)));

            lngRadMin = Math.toRadians(m_lng) - deltaLng;
            // This wraps across the antimeridian. The minimum longitude then ends up greater than
            // the maximum.
            if (lngRadMin < GeoCalc.MIN_LONGITUDE_RAD) {
                lngRadMin += 2d * Math.PI;
            }
            lngRadMax = Math.toRadians(m_lng) + deltaLng;
            if (lngRadMax > GeoCalc.MAX_LONGITUDE_RAD) {
                lngRadMax -= 2d * Math.PI;
            }
        } else {
            // a pole is within the distance
            latRadMin = Math.max(latRadMin, GeoCalc.MIN_LATITUDE_RAD);
            latRadMax = Math.min(latRadMax, GeoCalc.MAX_LATITUDE_RAD);
            // When a pole is covered, every longitude is within the distance.
            lngRadMin = GeoCalc.MIN_LONGITUDE_RAD;
            lngRadMax = GeoCalc.MAX_LONGITUDE_RAD;
        }
        Coordinate min = new Coordinate(Math.toDegrees(latRadMin), Math.toDegrees(lngRadMin));
        Coordinate max = new Coordinate(Math.toDegrees(latRadMax), Math.toDegrees(lngRadMax));
        return new CoordinateBox(min, max);
    }

    /**
     * Creates a new {@link Location} from this instance.
     *
     * @return a location with this latitude and longitude
     */
    public Location toLocation() {
        // Location requires a provider name, and an empty one is used.
        Location location = new Location("");
        location.setLatitude(m_lat);
        location.setLongitude(m_lng);
        return location;
    }

    @Override
    public String toString() {
        // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale is.
        return String.format(Locale.ENGLISH, "MiniLocation{lat=%.6f, lng=%.6f}", m_lat, m_lng);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Coordinate)) return false;

        Coordinate that = (Coordinate) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // the doubleToLongBits hash below.
        if (Double.compare(that.m_lat, m_lat) != 0) return false;
        return Double.compare(that.m_lng, m_lng) == 0;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(m_lat);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(m_lng);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
