package com.here.sdk.mapdata.ocm;

/**
 * @ingroup LaneMarkingAttributeNames
 * Available lane boundary marking color values.
 */
public final class LaneBoundaryMarkingColorAttributeValues {

    /**
     * @~English
     * White.
     */
    public static final String WHITE = "WHITE";

    /**
     * @~English
     * Yellow.
     */
    public static final String YELLOW = "YELLOW";

    /**
     * @~English
     * Red.
     */
    public static final String RED = "RED";

    /**
     * @~English
     * Orange.
     */
    public static final String ORANGE = "ORANGE";

    /**
     * @~English
     * Unknown.
     */
    public static final String LANE_BOUNDARY_MARKING_COLOR_UNKNOWN = "LANE_BOUNDARY_MARKING_COLOR_UNKNOWN";
}
