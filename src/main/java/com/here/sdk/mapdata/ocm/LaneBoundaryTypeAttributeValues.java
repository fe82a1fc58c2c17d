package com.here.sdk.mapdata.ocm;

/**
 * @ingroup LaneMarkingAttributeNames
 * Available lane boundary type values.
 */
public final class LaneBoundaryTypeAttributeValues {

    /**
     * @~English
     * Unmarked edge of road surface.
     */
    public static final String UNMARKED_EDGE_OF_ROAD_SURFACE = "UNMARKED_EDGE_OF_ROAD_SURFACE";

    /**
     * @~English
     * Curb.
     */
    public static final String CURB = "CURB";

    /**
     * @~English
     * Gore.
     */
    public static final String GORE = "GORE";

    /**
     * @~English
     * Unknown.
     */
    public static final String LANE_BOUNDARY_TYPE_UNKNOWN = "LANE_BOUNDARY_TYPE_UNKNOWN";
}
