/*
 * Mutable value that bundles a distance in meters, a list of Signpost objects and a DistanceType,
 * and is passed to SignpostWarningListener. Equality and hashing cover all three fields.
 */
package com.here.sdk.navigation;

import java.util.List;

public final class SignpostWarning
{

    public double distanceToSignpostsInMeters;

    public List<Signpost> signposts;

    public DistanceType distanceType;

    public SignpostWarning(double distanceToSignpostsInMeters, List<Signpost> signposts, DistanceType distanceType) {
        this.distanceToSignpostsInMeters = distanceToSignpostsInMeters;
        this.signposts = signposts;
        this.distanceType = distanceType;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SignpostWarning)) {
            return false;
        }
        SignpostWarning other = (SignpostWarning) o;
        // List equality compares elements in order, so the same signposts in a different order are
        // unequal. The double compares by bit pattern, so NaN equals NaN but 0.0 differs from
        // -0.0.
        return ((java.util.Objects.equals(this.distanceToSignpostsInMeters, other.distanceToSignpostsInMeters)) && (java.util.Objects.equals(this.signposts, other.signposts)) && (java.util.Objects.equals(this.distanceType, other.distanceType)));
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Hashes the double's bits by XORing its halves, which stays consistent with the bit-based
        // equality above.
        hash = 31 * hash + ((int) (Double.doubleToLongBits(this.distanceToSignpostsInMeters) ^ (Double.doubleToLongBits(this.distanceToSignpostsInMeters) >>> 32)));
        hash = 31 * hash + (this.signposts != null ? this.signposts.hashCode() : 0);
        hash = 31 * hash + (this.distanceType != null ? this.distanceType.hashCode() : 0);
        return hash;
    }
}
