/*
 * Mutable value that bundles a distance in meters, a JunctionView and a DistanceType, and is the
 * argument passed to JunctionViewWarningListener. Equality and hashing cover all three fields, and
 * the nested JunctionView is compared by its own string content.
 */
package com.here.sdk.navigation;

public final class JunctionViewWarning
{

    public double distanceToJunctionViewInMeters;

    public JunctionView junctionView;

    public DistanceType distanceType;

    public JunctionViewWarning(double distanceToJunctionViewInMeters, JunctionView junctionView, DistanceType distanceType) {
        this.distanceToJunctionViewInMeters = distanceToJunctionViewInMeters;
        this.junctionView = junctionView;
        this.distanceType = distanceType;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof JunctionViewWarning)) {
            return false;
        }
        JunctionViewWarning other = (JunctionViewWarning) o;
        // Objects.equals boxes each double and uses Double.equals, which compares bit patterns:
        // NaN equals NaN, but 0.0 and -0.0 are unequal, unlike with ==.
        return ((java.util.Objects.equals(this.distanceToJunctionViewInMeters, other.distanceToJunctionViewInMeters)) && (java.util.Objects.equals(this.junctionView, other.junctionView)) && (java.util.Objects.equals(this.distanceType, other.distanceType)));
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Folds the 64-bit pattern into an int by XORing its high and low halves, as
        // Double.hashCode does, matching the bit-based equality above.
        hash = 31 * hash + ((int) (Double.doubleToLongBits(this.distanceToJunctionViewInMeters) ^ (Double.doubleToLongBits(this.distanceToJunctionViewInMeters) >>> 32)));
        hash = 31 * hash + (this.junctionView != null ? this.junctionView.hashCode() : 0);
        hash = 31 * hash + (this.distanceType != null ? this.distanceType.hashCode() : 0);
        return hash;
    }
}
