package com.here.iot.dtisdk2;

import com.google.errorprone.annotations.Immutable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.here.iot.dtisdk2.internal.Constants;

import java.util.List;

@Immutable
public abstract class DtiArea {

    public abstract boolean isInside(double latitude, double longitude);

    /**
     * location must be non-null; only its latitude and longitude are used.
     */
    public boolean isInside(DtiLocation location){
        return isInside(location.latitude(), location.longitude());
    }

    /** Returns new {@link BoundingBox} from given list of {@link DtiLocation}s or null if list is null or empty. */
    public static DtiArea createBoundingBox(List<DtiLocation> locations) {
        if (locations == null || locations.isEmpty()) {
            return null;
        }

        // Start from opposite infinities so the first location sets all four sides.
        double top = Double.NEGATIVE_INFINITY;
        double right = Double.NEGATIVE_INFINITY;
        double bottom = Double.POSITIVE_INFINITY;
        double left = Double.POSITIVE_INFINITY;

        // calculate rectangle points for the holding area
        for (final DtiLocation p : locations) {
            if (Double.compare(p.latitude(), top) > 0) {
                top = p.latitude();
            }

            if (Double.compare(p.longitude(), right) > 0) {
                right = p.longitude();
            }

            if (Double.compare(p.latitude(), bottom) < 0) {
                bottom = p.latitude();
            }

            if (Double.compare(p.longitude(), left) < 0) {
                left = p.longitude();
            }
        }

        // Rejects a single point, and also points that share one latitude or one longitude, since
        // both spans must be positive. This overload is stricter than the four-side one, which
        // allows zero spans.
        if (Double.compare(top, bottom) <= 0 || Double.compare(right, left) <= 0) {
            throw new IllegalArgumentException("locations should contain at least two unique coordinates");
        }

        return createBoundingBox(top, right, bottom, left);
    }

    /**
     * Creates an instance of {@link BoundingBox}.
     *
     * @param top bounding box's top side (latitude, degrees)
     * @param right bounding box's right side (longitude, degrees)
     * @param bottom bounding box's bottom side (latitude, degrees)
     * @param left bounding box's left side (longitude, degrees)
     */
    public static BoundingBox createBoundingBox(double top, double right, double bottom, double left) {
        // Equal sides are allowed, so a zero-height or zero-width box is valid here. There is no
        // wrap across ±180° longitude: right must be numerically at least left.
        if (Double.compare(top, bottom) < 0) {
            throw new IllegalArgumentException("top should not be less than bottom.");
        }
        if (Double.compare(right, left) < 0) {
            throw new IllegalArgumentException("right should not be less than left.");
        }
        return new AutoValue_DtiArea_BoundingBox(top, right, bottom, left);
    }

    /**
     * Creates an instance of {@link BoundingBox}.
     * <p>
     * BoundingBox is a square centered in the given point with radius (half diagonal) equal to radius parameter.
     *
     * @param latitude latitude of the position (degrees)
     * @param longitude longitude of the position (degrees)
     * @param radius bounding box's radius (i.e. half diagonal in [m])
     *
     */
    public static BoundingBox createBoundingBox(double latitude, double longitude, double radius) {
        if (Double.compare(radius, 0.) < 0) {
            throw new IllegalArgumentException("radius should not be negative.");
        }
        // Earth radius in metres for a spherical model.
        final double mEarthRadius = Constants.EARTH_RADIUS_METERS;
        // b is the angular distance in radians from the centre to each corner. For example, a
        // radius of 1000 m gives b = 1000 / 6372797.6 ≈ 1.57e-4.
        final double b = radius / mEarthRadius;
        final double lat = Math.toRadians(latitude);
        final double lon = Math.toRadians(longitude);

        // Bearings of 45° and 225° place the corners north-east and south-west, which become
        // top/right and bottom/left.
        final double gamma1 = Math.toRadians(45.);
        final double gamma2 = Math.toRadians(225.);

        // Destination point on a sphere, given a start point, a bearing and an angular distance.
        final double lat1 = Math.asin(Math.sin(lat) * Math.cos(b) + Math.cos(lat) * Math.sin(b) * Math.cos(gamma1));
        final double lon1 = lon + Math.atan2(Math.sin(gamma1) * Math.sin(b) * Math.cos(lat), Math.cos(b) - Math.sin(lat) * Math.sin(lat1));

        final double lat2 = Math.asin(Math.sin(lat) * Math.cos(b) + Math.cos(lat) * Math.sin(b) * Math.cos(gamma2));
        final double lon2 = lon + Math.atan2(Math.sin(gamma2) * Math.sin(b) * Math.cos(lat), Math.cos(b) - Math.sin(lat) * Math.sin(lat2));

        // (lon + 3π) % 2π − π wraps longitude into [−π, π); for example, 3.2 rad becomes about
        // −3.083 rad. A radius of 0 gives a box with equal sides, which is accepted.
        return createBoundingBox(
            Math.toDegrees(lat1),
            Math.toDegrees((lon1 + 3 * StrictMath.PI) % (2 * StrictMath.PI) - StrictMath.PI),
            Math.toDegrees(lat2),
            Math.toDegrees((lon2 + 3 * StrictMath.PI) % (2 * StrictMath.PI) - StrictMath.PI));
    }

    /**
     * Defines non-rotated rectangular DTI area on the ground defined by four sides: top, right, bottom and left.
     * Used to set service area.
     */
    public abstract static class BoundingBox extends DtiArea {

        /** Returns geographic latitude (in degrees) of the center of this bounding box. */
        public double centerLatitude() {
            // This is the plain mean of the two sides; for example, top 52.6 and bottom 52.4 give
            // 52.5.
            return (top() + bottom()) * 0.5;
        }

        /** Returns geographic longitude (in degrees) of the center of this bounding box. */
        public double centerLongitude() {
            return (right() + left()) * 0.5;
        }

        public abstract double top();
        public abstract double right();
        public abstract double bottom();
        public abstract double left();

        @Override
        public boolean isInside(double latitude, double longitude) {
            // Edges count as inside. Double.compare ranks NaN above every value, so a NaN
            // coordinate is never inside.
            return (Double.compare(top(), latitude) >= 0 &&
                    Double.compare(right(), longitude) >= 0 &&
                    Double.compare(bottom(), latitude) <=0 &&
                    Double.compare(left(), longitude) <=0);
        }

        public static TypeAdapter<BoundingBox> typeAdapter(Gson gson) {
            return new AutoValue_DtiArea_BoundingBox.GsonTypeAdapter(gson);
        }
    }

}
