package com.here.sdk.mapdata.ocm;

/**
 * @defgroup LaneMarkingAttributeNames Lane marking attribute names
 * Names and values of Lane Marking model attributes.
 */
public final class LaneMarkingAttributeNames {

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Boundary type.
     */
    public static final String BOUNDARY_TYPE = "boundary_type";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Marking color.
     */
    public static final String MARKING_COLOR = "marking_color";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Marking material.
     */
    public static final String MARKING_MATERIAL = "marking_material";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Marking style.
     * @note This attribute may not be defined.
     */
    public static final String MARKING_STYLE = "marking_style";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Marking width.
     */
    public static final String MARKING_WIDTH_IN_CENTIMETERS = "marking_width";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Marking color.
     */
    public static final String ELEMENT_1_MARKING_COLOR = "element_1.marking_color";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Marking material.
     */
    public static final String ELEMENT_1_MARKING_MATERIAL = "element_1.marking_material";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Marking style.
     * @note This attribute may not be defined.
     */
    public static final String ELEMENT_1_MARKING_STYLE = "element_1.marking_style";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Marking width.
     */
    public static final String ELEMENT_1_MARKING_WIDTH_IN_CENTIMETERS = "element_1.marking_width";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Marking color.
     */
    public static final String ELEMENT_2_MARKING_COLOR = "element_2.marking_color";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Marking material.
     */
    public static final String ELEMENT_2_MARKING_MATERIAL = "element_2.marking_material";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Marking style.
     * @note This attribute may not be defined.
     */
    public static final String ELEMENT_2_MARKING_STYLE = "element_2.marking_style";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Marking width.
     */
    public static final String ELEMENT_2_MARKING_WIDTH_IN_CENTIMETERS = "element_2.marking_width";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Functional class. See FunctionalClassAttributeValues for details.
     */
    public static final String FUNCTIONAL_CLASS = "functional_class";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Paved attribute.
     */
    public static final String IS_PAVED = "PAVED";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Multiply digitized attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_MULTIPLY_DIGITIZED = "MULTIPLY_DIGITIZED";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Boat ferry attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_BOAT_FERRY = "BOAT_FERRY";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Rail ferry attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_RAIL_FERRY = "RAIL_FERRY";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Tollway attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_TOLLWAY = "TOLLWAY";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Tunnel attribute.
     */
    public static final String IS_TUNNEL = "TUNNEL";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Bridge attribute.
     */
    public static final String IS_BRIDGE = "BRIDGE";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Ramp attribute.
     */
    public static final String IS_RAMP = "RAMP";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Movable bridge attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_MOVABLE_BRIDGE = "MOVABLE_BRIDGE";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Carpool road attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_CARPOOL_ROAD = "CARPOOL_ROAD";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Express lane attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_EXPRESS_LANE = "EXPRESS_LANE";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Reversible road attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_REVERSIBLE = "REVERSIBLE";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Priority road attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_PRIORITY_ROAD = "PRIORITY_ROAD";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Diminished priority attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_DIMINISHED_PRIORITY = "DIMINISHED_PRIORITY";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Public access attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_PUBLIC_ACCESS = "PUBLIC_ACCESS";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Controlled access road attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_CONTROLLED_ACCESS = "CONTROLLED_ACCESS";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Limited access road attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_LIMITED_ACCESS = "LIMITED_ACCESS";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Private access road attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_PRIVATE = "PRIVATE";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Delivery road attribute.
     * @note This attribute may not be defined.
     */
    public static final String IS_DELIVERY_ROAD = "DELIVERY_ROAD";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Truck toll road attribute.
     * @note This attribute may not be defined.
     */
    public static final String TRUCK_TOLL = "truck_toll";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Under construction attribute.
     * @note This attribute can be undefined (null value).
     */
    public static final String UNDER_CONSTRUCTION = "under_construction";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Country code according to ISO 3166-1 Alpha-3 standard.
     */
    public static final String COUNTRY_CODE = "country_code";

    /**
     * @~English
     * @ingroup LaneMarkingAttributeNames
     * String key that references Z level.
     */
    public static final String Z_LEVEL = "z_level";
}
