/*
 * Holds plain values for one lane group: an Id made of tileId and index, a length, recommended
 * lane indexes, one highly recommended lane index, a geometry-flip flag, optional start and end
 * offsets, and a map of lane connections. equals and hashCode cover all eight fields, so two
 * groups are equal only when every field matches. Id has its own field-wise equality so that this
 * comparison works by value.
 */
package com.here.sdk.navigation;

import java.util.List;

public final class LaneGroup {
    public LaneGroup(Id id, int lengthInCentimeters,
            List<Integer> recommendedLaneIndexes, int highlyRecommendedLaneIndex,
            boolean isGeometryFlipped) {
        this.id = id;
        this.lengthInCentimeters = lengthInCentimeters;
        this.recommendedLaneIndexes = recommendedLaneIndexes;
        this.highlyRecommendedLaneIndex = highlyRecommendedLaneIndex;
        this.isGeometryFlipped = isGeometryFlipped;
        // The constructor takes no offsets, so both stay null until they are assigned.
        this.startOffsetInCentimeters = null;
        this.endOffsetInCentimeters = null;
        // laneConnections starts as an empty mutable HashMap rather than null. hashCode still
        // treats a null map as 0 if one is assigned later.
        this.laneConnections = new java.util.HashMap<Integer, List<Integer>>();
    }

    public static final class Id {
        public Id(int tileId, int index) {
            this.tileId = tileId;
            this.index = index;
        }

        public int tileId;

        public int index;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Id)) {
                return false;
            } else {
                Id rhs = (Id) obj;
                if (tileId != rhs.tileId || index != rhs.index)
                    return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Worked example: for Id(3, 5), hash goes 7, then 31*7+3 = 220, then 31*220+5 = 6825.
            // Equal ids always give equal hashes.
            int hash = 7;

            hash = 31 * hash + tileId;
            hash = 31 * hash + index;

            return hash;
        }
    }

    /**
     * All fields are public and mutable. Changing one after the object is stored in a hash-based
     * collection changes its hashCode.
     */
    public Id id;

    public int lengthInCentimeters;

    public List<Integer> recommendedLaneIndexes;

    public int highlyRecommendedLaneIndex;

    public boolean isGeometryFlipped;

    public Integer startOffsetInCentimeters;

    public Integer endOffsetInCentimeters;

    public java.util.Map<Integer, List<Integer>> laneConnections;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof LaneGroup)) {
            return false;
        } else {
            LaneGroup rhs = (LaneGroup) obj;
            // Objects.equals treats two nulls as equal. The list comparison is element by element
            // and in order.
            if (!java.util.Objects.equals(id, rhs.id)
                    || lengthInCentimeters != rhs.lengthInCentimeters
                    || !java.util.Objects.equals(recommendedLaneIndexes, rhs.recommendedLaneIndexes)
                    || highlyRecommendedLaneIndex != rhs.highlyRecommendedLaneIndex
                    || isGeometryFlipped != rhs.isGeometryFlipped
                    || !java.util.Objects.equals(startOffsetInCentimeters,
                            rhs.startOffsetInCentimeters)
                    || !java.util.Objects.equals(endOffsetInCentimeters,
                            rhs.endOffsetInCentimeters)
                    || !java.util.Objects.equals(laneConnections, rhs.laneConnections))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;

        // A null field adds 0, which matches equals treating two null fields as equal.
        hash = 31 * hash + (null == id ? 0 : id.hashCode());
        hash = 31 * hash + lengthInCentimeters;
        hash = 31 * hash + (null == recommendedLaneIndexes ? 0 : recommendedLaneIndexes.hashCode());
        hash = 31 * hash + highlyRecommendedLaneIndex;
        // A boolean adds a fixed nonzero value: 79 for true and 97 for false.
        hash = 31 * hash + (isGeometryFlipped ? 79 : 97);
        hash = 31 * hash + (null == startOffsetInCentimeters ? 0 : startOffsetInCentimeters.hashCode());
        hash = 31 * hash + (null == endOffsetInCentimeters ? 0 : endOffsetInCentimeters.hashCode());
        hash = 31 * hash + (null == laneConnections ? 0 : laneConnections.hashCode());

        return hash;
    }
}
