package com.here.sdk.mapdata.ocm;

/**
 * @defgroup Crosswalk Attribute Names
 * Names and values of Crosswalk model attributes.
 */
public final class CrosswalkAttributeNames {

    /**
     * @~English
     * @ingroup CrosswalkAttributeNames
     * String key that references x value of Crosswalk origin point
     */
    public static final String ORIGIN_POINT_X = "origin_point.x";

    /**
     * @~English
     * @ingroup CrosswalkAttributeNames
     * String key that references y value of Crosswalk origin point
     */
    public static final String ORIGIN_POINT_Y = "origin_point.y";

    /**
     * @~English
     * @ingroup CrosswalkAttributeNames
     * String key that references z value of Crosswalk origin point
     */
    public static final String ORIGIN_POINT_Z_VALUE = "origin_point.z.value";

    /**
     * @~English
     * @ingroup CrosswalkAttributeNames
     * String key that references of Crosswalk orientation yaw
     */
    public static final String PEDESTRIAN_ORIENTATION_YAW = "pedestrian_orientation.yaw";

    /**
     * @~English
     * @ingroup CrosswalkAttributeNames
     * String key that references of Crosswalk orientation pitch
     */
    public static final String PEDESTRIAN_ORIENTATION_PITCH = "pedestrian_orientation.pitch";

    /**
     * @~English
     * @ingroup CrosswalkAttributeNames
     * String key that references of Crosswalk orientation roll
     */
    public static final String PEDESTRIAN_ORIENTATION_ROLL = "pedestrian_orientation.roll";

    /**
     * @~English
     * @ingroup CrosswalkAttributeNames
     * String key that references of Crosswalk orientation yaw of the crossed road
     */
    public static final String CROSSED_ROAD_ORIENTATION_YAW = "crossed_road_orientation.yaw";

    /**
     * @~English
     * @ingroup CrosswalkAttributeNames
     * String key that references of Crosswalk orientation pitch of the crossed road
     */
    public static final String CROSSED_ROAD_ORIENTATION_PITCH = "crossed_road_orientation.pitch";

    /**
     * @~English
     * @ingroup CrosswalkAttributeNames
     * String key that references of Crosswalk orientation roll of the crossed road
     */
    public static final String CROSSED_ROAD_ORIENTATION_ROLL = "crossed_road_orientation.roll";

    /**
     * @~English
     * @ingroup CrosswalkAttributeNames
     * String key that references of Crosswalk Z level
     */
    public static final String Z_LEVEL = "z_level";

    /**
     * @~English
     * @ingroup CrosswalkAttributeNames
     * String key that references of Crosswalk classification type
     */
    public static final String CLASSIFICATION_TYPE = "classification_type";

    /**
     * @~English
     * @ingroup CrosswalkAttributeNames
     * Crosswalk classification types.
     */
    public static final class ClassificationTypeAttributeValues {

        /**
         * @~English
         * Other.
         */
        public static final String OTHER = "OTHER";

        /**
         * @~English
         * Zebra.
         */
        public static final String ZEBRA = "ZEBRA";

        /**
         * @~English
         * Solid.
         */
        public static final String SOLID = "SOLID";

        /**
         * @~English
         * Dashed.
         */
        public static final String DASHED = "DASHED";

        /**
         * @~English
         * Unknown.
         */
        public static final String CLASSIFICATION_TYPE_UNKNOWN = "CLASSIFICATION_TYPE_UNKNOWN";
    }
}
