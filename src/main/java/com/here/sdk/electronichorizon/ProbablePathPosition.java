/*
 * Locates a point as a path index, a segment index within that path and a meter offset into that
 * segment, compared and hashed by all three fields.
 */
package com.here.sdk.electronichorizon;

/**
 * Structure describing the position on Path.
 */
public final class ProbablePathPosition {
    public int pathIndex;
    public int pathSegmentIndex;
    public double pathSegmentOffsetInMeters;

    public ProbablePathPosition(int pathIndex, int pathSegmentIndex, double pathSegmentOffsetInMeters) {
        this.pathIndex = pathIndex;
        this.pathSegmentIndex = pathSegmentIndex;
        this.pathSegmentOffsetInMeters = pathSegmentOffsetInMeters;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProbablePathPosition)) return false;
        ProbablePathPosition other = (ProbablePathPosition)o;
        return this.pathIndex == other.pathIndex &&
                this.pathSegmentIndex == other.pathSegmentIndex &&
                Double.compare(this.pathSegmentOffsetInMeters, other.pathSegmentOffsetInMeters) == 0;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 31 * hash + this.pathIndex;
        hash = 31 * hash + this.pathSegmentIndex;
        // Folds the 64-bit offset into an int; for (0, 0, 0.0) the hash runs 7, 217, 6727, then
        // 208537, while -0.0 has its sign bit set and gives a different value, matching equals,
        // which also keeps the two apart.
        hash = 31 * hash + (int) (Double.doubleToLongBits(this.pathSegmentOffsetInMeters) ^ (Double.doubleToLongBits(this.pathSegmentOffsetInMeters) >>> 32));
        return hash;
    }
}
