package com.here.automotive.dtisdk.model;

import com.here.automotive.dtisdk.base.internal.Preconditions;
import com.here.automotive.dtisdk.util.GeoCalc;

/**
 * Latitude/longitude box with a south-west min corner and a north-east max corner. Every extend
 * returns a new box and leaves this one unchanged.
 */
public class CoordinateBox {
    private static final double SQRT_2 = Math.sqrt(2);

    final Coordinate m_min;
    final Coordinate m_max;

    public CoordinateBox(final Coordinate min, final Coordinate max) {
        // Both corners are required, and a null corner throws here.
        m_min = Preconditions.checkNotNull(min, "min");
        m_max = Preconditions.checkNotNull(max, "max");
    }

    public Coordinate getMin() {
        return m_min;
    }

    public Coordinate getMax() {
        return m_max;
    }

    /**
     * Grows each axis independently so the coordinate lies on or inside the box.
     */
    public CoordinateBox extend(Coordinate coordinate) {
        Coordinate min = new Coordinate(Math.min(m_min.getLatitude(), coordinate.getLatitude()),
                Math.min(m_min.getLongitude(), coordinate.getLongitude()));
        Coordinate max = new Coordinate(Math.max(m_max.getLatitude(), coordinate.getLatitude()),
                Math.max(m_max.getLongitude(), coordinate.getLongitude()));

        return new CoordinateBox(min, max);
    }

    /**
     * Extends this bounding box by the given distance in each of the four diagonal directions.
     * The result is in most cases not a minimal bounding box of the area that is in
     * the given distance of every point in the original box.
     * <p>
     * For a more accurate solution (but which has more than four corner points) compute
     * {code.B(c, distance)} for every corner {code.c} of this box and extend by them.
     * </p>
     *
     * @param distance distance to change in meters
     * @return extended box
     */
    public CoordinateBox extend(double distance) {
        // Moving distance * sqrt(2) diagonally shifts each axis by about distance. For 100 m, min
        // moves 141.4 m at bearing 225 (south-west) and max moves 141.4 m at bearing 45
        // (north-east).
        double diagonal = SQRT_2 * distance;
        return new CoordinateBox(
                GeoCalc.destinationPoint(m_min, 225, diagonal),
                GeoCalc.destinationPoint(m_max, 45, diagonal));
    }

    /**
     * The result is the minimal bounding box containing this bounding box and the given bounding
     * box.
     *
     * @param other the bounding box to include
     * @return extended bounding box
     */
    public CoordinateBox extend(CoordinateBox other) {
        // The boxes are axis-aligned, so including both corners of the other box includes all of
        // it.
        return this.extend(other.getMin()).extend(other.getMax());
    }

    /**
     * Returns if the {@code singleton} is inside this {@code CoordinateBox}
     *
     * @param singleton {@code Coordinate} to test
     * @return if it is inside
     */
    public boolean isInside(Coordinate singleton) {
        return isInside(singleton.getLatitude(), singleton.getLongitude());
    }

    /**
     * Returns if the point defined by the given {@code latitude} and {@code longitude} is inside
     * this {@code CoordinateBox}
     *
     * @param latitude  latitude of the point to test
     * @param longitude longitude of the point to test
     * @return if the point is inside
     */
    public boolean isInside(double latitude, double longitude) {
        // All four edges are inclusive, so points on the border count as inside.
        return latitude >= m_min.getLatitude()
                && latitude <= m_max.getLatitude()
                && longitude >= m_min.getLongitude()
                && longitude <= m_max.getLongitude();
    }


    @Override
    public String toString() {
        return "CoordinateBox{" +
                "m_min=" + m_min +
                ", m_max=" + m_max +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof CoordinateBox) {
            CoordinateBox ob = (CoordinateBox) o;
            return m_min.equals(ob.m_min) && m_max.equals(ob.m_max);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, keeping equal boxes at equal hashes.
        return m_min.hashCode() * 31 + m_max.hashCode();
    }

}
