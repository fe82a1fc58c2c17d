package com.here.sdk.surroundings;

/**
 * @brief Type of a road edge
 */
public enum SurroundingRoadEdge {
    /**
     * @brief Edge not detected
     */
    NOT_DETECTED(0),

    /**
     * @brief Edge type cannot be recognized
     */
    UNRECOGNIZED(1),

    /**
     * @brief Edge is a boundary
     */
    BOUNDARY(2),

    /**
     * @brief Edge is curb
     */
    CURB(3);

    /**
     * @brief The value of this SurroundingRoadEdge.
     */
    public final int value;

    /**
     * value is fixed for each constant, independent of declaration order. NOT_DETECTED is 0, not
     * UNRECOGNIZED.
     */
    SurroundingRoadEdge(int value) {
        this.value = value;
    }
}
