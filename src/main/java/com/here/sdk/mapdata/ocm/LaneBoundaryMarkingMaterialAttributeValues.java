package com.here.sdk.mapdata.ocm;

/**
 * @ingroup LaneMarkingAttributeNames
 * Available lane boundary marking material values.
 */
public final class LaneBoundaryMarkingMaterialAttributeValues {

    /**
     * @~English
     * Paint.
     */
    public static final String PAINT = "PAINT";

    /**
     * @~English
     * Botts dots.
     */
    public static final String BOTTS_DOTS = "BOTTS_DOTS";

    /**
     * @~English
     * Unknown.
     */
    public static final String LANE_BOUNDARY_MARKING_MATERIAL_UNKNOWN = "LANE_BOUNDARY_MARKING_MATERIAL_UNKNOWN";
}
