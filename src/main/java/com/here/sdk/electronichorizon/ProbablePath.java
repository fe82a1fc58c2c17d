/*
 * Holds one probable path as a mutable value, with equals and hashCode built from its segments,
 * probability, level and optional parent path index.
 */
package com.here.sdk.electronichorizon;

import java.util.List;
import java.util.Objects;

/**
 * Structure containing required information about a probable path.
 */
public final class ProbablePath {
    public List<ProbablePathSegment> segments;
    /**
     * Not set by the constructor, so it stays null until assigned; equals matches null only
     * against null, and hashCode counts it as 0.
     */
    public Integer parentPathIndex = null;
    public double probability;
    public int level;

    public ProbablePath(List<ProbablePathSegment> segments, double probability, int level) {
        this.segments = segments;
        this.probability = probability;
        this.level = level;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProbablePath)) return false;
        ProbablePath other = (ProbablePath)o;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, so paths that
        // differ only in the sign of a zero probability are not equal.
        return Objects.equals(this.parentPathIndex, other.parentPathIndex) &&
                Objects.equals(this.segments, other.segments) &&
                Double.compare(this.probability, other.probability) == 0 &&
                this.level == other.level;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 31 * hash + (this.parentPathIndex != null ? this.parentPathIndex.hashCode() : 0);
        hash = 31 * hash + (this.segments != null ? this.segments.hashCode() : 0);
        hash = 31 * hash + (int) (Double.doubleToLongBits(this.probability) ^ (Double.doubleToLongBits(this.probability) >>> 32));
        hash = 31 * hash + this.level;
        return hash;
    }
}
