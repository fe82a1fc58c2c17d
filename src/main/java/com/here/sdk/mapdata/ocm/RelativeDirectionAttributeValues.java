package com.here.sdk.mapdata.ocm;

/**
 * @ingroup RoadSurfaceAttributeNames
 * Available values for relative directions.
 */
public final class RelativeDirectionAttributeValues {

    /**
     * @~English
     * Forward direction of travel.
     */
    public static final String FORWARD = "FORWARD";

    /**
     * @~English
     * Backward direction of travel.
     */
    public static final String BACKWARD = "BACKWARD";

    /**
     * @~English
     * Both directions of travel.
     */
    public static final String BOTH = "BOTH";

    /**
     * @~English
     * Unknown.
     */
    public static final String RELATIVE_DIRECTION_UNKNOWN = "RELATIVE_DIRECTION_UNKNOWN";
}
