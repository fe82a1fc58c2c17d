package com.here.sdk.mapdata.ocm;

/**
 * @ingroup LaneMarkingAttributeNames
 * Available lane boundary marking style values.
 */
public final class LaneBoundaryMarkingStyleAttributeValues {

    /**
     * @~English
     * Dashed.
     */
    public static final String DASHED = "DASHED";

    /**
     * @~English
     * Solid.
     */
    public static final String SOLID = "SOLID";

    /**
     * @~English
     * Alternate dashed.
     */
    public static final String ALTERNATE_DASHED = "ALTERNATE_DASHED";

    /**
     * @~English
     * Unknown.
     */
    public static final String LANE_BOUNDARY_MARKING_STYLE_UNKNOWN = "LANE_BOUNDARY_MARKING_STYLE_UNKNOWN";
}
