/*
 * Describes one directed segment used in a probable path, with start and end offsets in meters, a
 * parent path index and a list of side path indexes, all compared and hashed field by field.
 */
package com.here.sdk.electronichorizon;

import com.here.sdk.mapdata.DirectedOCMSegmentId;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Structure describing segment used in a probable path.
 */
public final class ProbablePathSegment {
    public DirectedOCMSegmentId id;
    public int parentPathIndex;
    public double startOffsetInMeters;
    public double endOffsetInMeters;
    /**
     * Starts as a new empty list for each instance, so callers can add indexes without creating it
     * first.
     */
    public List<Integer> sidePathIndexes;

    public ProbablePathSegment(DirectedOCMSegmentId id,
                               int parentPathIndex,
                               double startOffsetInMeters,
                               double endOffsetInMeters) {
        this.id = id;
        this.parentPathIndex = parentPathIndex;
        this.startOffsetInMeters = startOffsetInMeters;
        this.endOffsetInMeters = endOffsetInMeters;
        this.sidePathIndexes = new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProbablePathSegment)) return false;
        ProbablePathSegment other = (ProbablePathSegment)o;
        // Side path index lists must hold the same values in the same order, so adding an index
        // changes both equality and the hash; add indexes before storing the segment in a
        // hash-based collection, or lookups will miss it.
        return Objects.equals(this.id, other.id) &&
                this.parentPathIndex == other.parentPathIndex &&
                Double.compare(this.startOffsetInMeters, other.startOffsetInMeters) == 0 &&
                Double.compare(this.endOffsetInMeters, other.endOffsetInMeters) == 0 &&
                Objects.equals(this.sidePathIndexes, other.sidePathIndexes);
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 31 * hash + (this.id != null ? this.id.hashCode() : 0);
        hash = 31 * hash + this.parentPathIndex;
        hash = 31 * hash + (int) (Double.doubleToLongBits(this.startOffsetInMeters) ^ (Double.doubleToLongBits(this.startOffsetInMeters) >>> 32));
        hash = 31 * hash + (int) (Double.doubleToLongBits(this.endOffsetInMeters) ^ (Double.doubleToLongBits(this.endOffsetInMeters) >>> 32));
        hash = 31 * hash + (this.sidePathIndexes != null ? this.sidePathIndexes.hashCode() : 0);
        return hash;
    }
}
