package com.here.automotive.dtisdk.util;

import com.here.automotive.dtisdk.model.Coordinate;

/**
 * Geographical utility functions.
 *
 */
public class GeoCalc {

    /**
     * Radius of the Earth in meters.
     */
    public static final double EARTH_RADIUS_METERS = 6372797.6;
    public static final double MIN_LATITUDE_RAD = Math.toRadians(-90);
    public static final double MAX_LATITUDE_RAD = Math.toRadians(90);
    public static final double MIN_LONGITUDE_RAD = Math.toRadians(-180);
    public static final double MAX_LONGITUDE_RAD = Math.toRadians(180);
    /**
     * Scale between degrees and the integer unit of tenths of a microdegree: 1 degree is
     * 10,000,000 units.
     */
    public static final double DEGREE_TO_TENTH_OF_MICRODEGREE = 1.0e7;

    /**
     * Initial great-circle bearing from the first point to the second, with inputs in degrees. The
     * result comes straight from atan2, so it lies in -180..180, unlike bearingTo's 0..360. Due
     * west is -90 here but 270 there.
     */
    public static double angleFromCoordinate(double lat1, double long1, double lat2, double long2) {
        final double dLon = long2 - long1;

        final double y = Math.sin(Math.toRadians(dLon)) * Math.cos(Math.toRadians(lat2));
        final double x = Math.cos(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2))
                - Math.sin(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(dLon));
        final double brng = Math.atan2(y, x);

        return Math.toDegrees(brng);
    }

    public static double angleFromCoordinate(final Coordinate first, final Coordinate second) {
        return angleFromCoordinate(first.getLatitude(), first.getLongitude(), second.getLatitude(), second.getLongitude());
    }

    /**
     * Returns the cross track distance between a point P and a Great Circle line defined by points A - B
     * @param lineA Start node of line
     * @param lineB End node of line
     * @param point Point to check distance
     * @return Cross track distance in meters
     */
    public static double crossTrackDistance(final Coordinate lineA, final Coordinate lineB, final Coordinate point) {
        final double distAP = lineA.distanceTo(point) / EARTH_RADIUS_METERS;  // angular distance of A to P, in radians
        final double angleAOP = Math.toRadians(bearingTo(lineA, point));  // bearing of A to P, converted to radians
        final double angleAOB = Math.toRadians(bearingTo(lineA, lineB));  // bearing of A to B, converted to radians

        // The spherical cross-track formula is asin(sin(dAP) * sin(bearingAP - bearingAB)) * R.
        // Its sign tells which side of A to B the point lies on. Math.abs drops the sign, so the
        // result is never negative.
        return Math.abs(Math.asin(Math.sin(distAP) * Math.sin(angleAOP - angleAOB)) * EARTH_RADIUS_METERS);
    }

    /**
     * Returns the destination point from this {@link Coordinate} having travelled the given distance on the
     * given initial bearing (bearing normally varies around path followed).
     *
     * @param startPoint start position
     * @param degInitial Degree (0-360 - North is 0) of the initial bearing to take towards the destination point
     * @param meters Distance to the destination point
     * @return Destination of the route
     */
    public static Coordinate destinationPoint(final Coordinate startPoint, final double degInitial, final double meters) {
        // Angular distance in radians. For example, 1000 m over the 6372797.6 m radius is about
        // 0.000157 rad.
        final double angularDistance = meters / EARTH_RADIUS_METERS;
        final double radBearing = Math.toRadians(degInitial);

        final double startLat = Math.toRadians(startPoint.getLatitude());
        final double startLon = Math.toRadians(startPoint.getLongitude());

        final double endLat = Math.asin(Math.sin(startLat) * Math.cos(angularDistance) + Math.cos(startLat) * Math.sin(angularDistance) * Math.cos(radBearing));
        // Adding 3π, taking the remainder by 2π and subtracting π wraps the longitude into [-π,
        // π). A path crossing the antimeridian therefore comes back on the other side instead of
        // passing 180 degrees.
        final double endLon = (startLon + Math.atan2(Math.sin(radBearing) * Math.sin(angularDistance) * Math.cos(startLat), Math.cos(angularDistance) - Math.sin(startLat) * Math.sin(endLat)) + 3 * Math.PI) % (2 * Math.PI) - Math.PI;

        return new Coordinate(Math.toDegrees(endLat), Math.toDegrees(endLon));
    }

    /**
     * Returns the distance from a point to a great-circle line defined by its two end points
     * @param circleStart Start of great-circle line
     * @param circleEnd End of great-circle line
     * @param point Point to test
     * @return The distance to the line in meters
     */
    public static double distanceFromLine(Coordinate circleStart, Coordinate circleEnd, Coordinate point) {
        // This check treats latitude and longitude as flat coordinates in degrees. It decides only
        // which distance formula applies; the returned distances are still spherical.
        double dLat = circleEnd.getLatitude() - circleStart.getLatitude();
        double dLon = circleEnd.getLongitude() - circleStart.getLongitude();
        double dSq = dLat * dLat + dLon * dLon;

        double distance;

        // The 1e-7 threshold is in squared degrees. Endpoints closer than about 0.0003 degrees are
        // therefore treated as a single point.
        if (dSq < 1e-7) {
            // start and end points of the line are too close, just compare distances
            distance = circleStart.distanceTo(point);
        } else {
            // find if the point is in one of the two cones
            double t = ((point.getLatitude() - circleStart.getLatitude()) * (circleEnd.getLatitude() - circleStart.getLatitude()) +
                    (point.getLongitude() - circleStart.getLongitude()) * (circleEnd.getLongitude() - circleStart.getLongitude()))/dSq;
            // t is the fraction along A to B of the point's projection. Outside 0..1 the
            // projection lies beyond an endpoint, so the nearer endpoint is used rather than the
            // great circle, which extends past the segment.
            if (t < 0 || t > 1) {
                distance =  Math.min(circleStart.distanceTo(point), circleEnd.distanceTo(point));
            } else {
                distance = crossTrackDistance(circleStart, circleEnd, point);
            }
        }
        return distance;
    }

    /**
     * Calculates the initial or final bearing between two points
     *
     * @param startPoint start position
     * @param endPoint end position
     * @return Initial or final bearing between the two points
     */
    public static double bearingTo(final Coordinate startPoint, final Coordinate endPoint) {
        final double startLatRad = Math.toRadians(startPoint.getLatitude());
        final double endLatRad = Math.toRadians(endPoint.getLatitude());
        final double longDiffRad = Math.toRadians(endPoint.getLongitude() - startPoint.getLongitude());

        final double y = Math.sin(longDiffRad) * Math.cos(endLatRad);
        final double x = Math.cos(startLatRad) * Math.sin(endLatRad) - Math.sin(startLatRad) * Math.cos(endLatRad) * Math.cos(longDiffRad);
        // Atan2 returns result in radians (from -pi to +pi)
        // Need to convert to range 0-360 degrees, starting from North 0
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}
