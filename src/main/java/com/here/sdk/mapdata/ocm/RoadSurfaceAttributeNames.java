package com.here.sdk.mapdata.ocm;

/**
 * @defgroup RoadSurfaceAttributeNames Road Surface attribute names
 * Names and values of Road Surface model attributes.
 */
public final class RoadSurfaceAttributeNames {

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references the local identifier for this road surface. This identifier is only
     * unique within this dataset, not across multiple datasets.
     */
    public static final String LOCAL_ID = "local_id";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references a flag indicating whether the element is part of a link element that
     * passes over another link element at a different Z-level.
     */
    public static final String ELEVATED = "elevated";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references the specification compliance type of the surface.
     * See SpecificationComplianceTypeAttributeValues for details.
     */
    public static final String COMPLIANT_WITH_SPECIFICATION = "compliant_with_specification";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references country code according to ISO 3166-1 Alpha-3 standard.
     */
    public static final String COUNTRY_CODE = "country_code";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references functional class of the surface.
     */
    public static final String FUNCTIONAL_CLASS = "functional_class";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references lane type of the surface.
     */
    public static final String LANE_TYPE = "lane_type";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Z level of the surface.
     */
    public static final String Z_LEVEL = "z_level";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references the direction of travel allowed on this road surface in relation to
     * the original geometry.
     */
    public static final String TRAVEL_DIRECTION = "travel_direction";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Paved attribute.
     */
    public static final String IS_PAVED = "PAVED";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Multiply digitized attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_MULTIPLY_DIGITIZED = "MULTIPLY_DIGITIZED";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Boat ferry attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_BOAT_FERRY = "BOAT_FERRY";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Rail ferry attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_RAIL_FERRY = "RAIL_FERRY";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Tollway attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_TOLLWAY = "TOLLWAY";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Tunnel attribute.
     */
    public static final String IS_TUNNEL = "TUNNEL";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Bridge attribute.
     */
    public static final String IS_BRIDGE = "BRIDGE";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Ramp attribute.
     */
    public static final String IS_RAMP = "RAMP";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Movable bridge attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_MOVABLE_BRIDGE = "MOVABLE_BRIDGE";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Carpool road attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_CARPOOL_ROAD = "CARPOOL_ROAD";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Express lane attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_EXPRESS_LANE = "EXPRESS_LANE";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Reversible road attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_REVERSIBLE = "REVERSIBLE";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Priority road attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_PRIORITY_ROAD = "PRIORITY_ROAD";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Diminished priority attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_DIMINISHED_PRIORITY = "DIMINISHED_PRIORITY";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Public access attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_PUBLIC_ACCESS = "PUBLIC_ACCESS";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Controlled access road attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_CONTROLLED_ACCESS = "CONTROLLED_ACCESS";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Limited access road attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_LIMITED_ACCESS = "LIMITED_ACCESS";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Private access road attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_PRIVATE = "PRIVATE";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Delivery road attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_DELIVERY_ROAD = "DELIVERY_ROAD";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Truck toll road attribute.
     * @note This attribute may not be defined.
     */
    public static final String TRUCK_TOLL = "truck_toll";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Under construction attribute.
     * @note This attribute can be undefined (null value).
     */
    public static final String UNDER_CONSTRUCTION = "under_construction";

    /**
     * @~English
     * @ingroup RoadSurfaceAttributeNames
     * String key that references Gore attribute.
     */
    public static final String GORE = "gore";

    /**
     * @~English
     * Road surface specification compliance types.
     */
    public static final class SpecificationComplianceTypeAttributeValues {

        /**
         * @~English
         * Road surface specification compliance type 1.
         */
        public static final String SPECIFICATION_COMPLIANCE_1 = "SPECIFICATION_COMPLIANCE_1";

        /**
         * @~English
         * Road surface specification compliance type 2.
         */
        public static final String SPECIFICATION_COMPLIANCE_2 = "SPECIFICATION_COMPLIANCE_2";

        /**
         * @~English
         * Road surface specification compliance type 3.
         */
        public static final String SPECIFICATION_COMPLIANCE_3 = "SPECIFICATION_COMPLIANCE_3";

        /**
         * @~English
         * Road surface specification compliance type 4.
         */
        public static final String SPECIFICATION_COMPLIANCE_4 = "SPECIFICATION_COMPLIANCE_4";

        /**
         * @~English
         * Road surface specification compliance type 5.
         */
        public static final String SPECIFICATION_COMPLIANCE_5 = "SPECIFICATION_COMPLIANCE_5";

        /**
         * @~English
         * Road surface specification compliance type is not known.
         */
        public static final String SPECIFICATION_COMPLIANCE_TYPE_UNKNOWN =
                "SPECIFICATION_COMPLIANCE_TYPE_UNKNOWN";
    }
}
