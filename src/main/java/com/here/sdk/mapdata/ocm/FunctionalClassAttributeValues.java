package com.here.sdk.mapdata.ocm;

/**
 * @ingroup LaneMarkingAttributeNames
 * Available functional classes values.
 */
public final class FunctionalClassAttributeValues {

    /**
     * @~English
     * Functional class 1, or an arterial road, is an "MAJOR ROAD", meaning the most important traffic
     * carrier, other than a freeway, within its area. Interchange type IC/1, IC/2, IC/3 or IC/4.
     * Normally, only freeway is assigned to functional class 1.
     */
    public static final String FUNCTIONAL_CLASS_1 = "FUNCTIONAL_CLASS_1";

    /**
     * @~English
     * Functional class 2, or a highway, is an "OTHER MAJOR ROAD", meaning the major roads, connecting
     * cities etc. Interchange type IC/2, IC/3 or IC/4.
     */
    public static final String FUNCTIONAL_CLASS_2 = "FUNCTIONAL_CLASS_2";

    /**
     * @~English
     * Functional class 3, or a local road, is an "SECONDARY ROAD", meaning the other roads within its
     * area. Interchange type IC/3 or IC/4.
     */
    public static final String FUNCTIONAL_CLASS_3 = "FUNCTIONAL_CLASS_3";

    /**
     * @~English
     * Functional class 4, or a local street, is an "LOCAL/NEIGHBOURHOOD ROAD", meaning roads
     * within urban areas and access to local (rural) traffic area. Interchange type IC/4
     */
    public static final String FUNCTIONAL_CLASS_4 = "FUNCTIONAL_CLASS_4";

    /**
     * @~English
     * Functional class 5, or a street, is an "OTHER ROAD", meaning the lowest attribute used for all
     * streets not already classified as functional class 1 to 4 including alleys and pedestrian
     * areas.
     */
    public static final String FUNCTIONAL_CLASS_5 = "FUNCTIONAL_CLASS_5";

    /**
     * @~English
     * Functional class is not known.
     */
    public static final String FUNCTIONAL_CLASS_UNKNOWN = "FUNCTIONAL_CLASS_UNKNOWN";
}
