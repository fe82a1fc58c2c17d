package com.here.sdk.mapdata.ocm;

/**
 * @defgroup RoadSurfaceMarkingAttributeNames Road Surface Marking attribute names
 * Names and values of Road Surface Marking model attributes.
 */
public final class RoadSurfaceMarkingAttributeNames {

    /**
     * @~English
     * @ingroup RoadSurfaceMarkingAttributeNames
     * String key that references Classification type of the marking
     */
    public static final String CLASSIFICATION_TYPE = "classification_type";

    /**
     * @~English
     * @ingroup RoadSurfaceMarkingAttributeNames
     * String key that references Orientation yaw
     */
    public static final String ORIENTATION_YAW = "orientation.yaw";

    /**
     * @~English
     * @ingroup RoadSurfaceMarkingAttributeNames
     * String key that references Orientation pitch
     */
    public static final String ORIENTATION_PITCH = "orientation.pitch";

    /**
     * @~English
     * @ingroup RoadSurfaceMarkingAttributeNames
     * String key that references Orientation roll
     */
    public static final String ORIENTATION_ROLL = "orientation.roll";

    /**
     * @~English
     * @ingroup RoadSurfaceMarkingAttributeNames
     * String key that references Length in centimeters
     */
    public static final String LENGTH_IN_CENTIMETERS = "length_cm";

    /**
     * @~English
     * @ingroup RoadSurfaceMarkingAttributeNames
     * String key that references Width in centimeters
     */
    public static final String WIDTH_IN_CENTIMETERS = "width_cm";

    /**
     * @~English
     * @ingroup RoadSurfaceMarkingAttributeNames
     * String key that references Z level
     */
    public static final String Z_LEVEL = "z_level";

    /**
     * @~English
     * @ingroup RoadSurfaceMarkingAttributeNames
     * String key that references Tunnel attribute
     */
    public static final String IS_TUNNEL = "is_tunnel";

    /**
     * @~English
     * Road Surface Marking classification types.
     */
    public static final class ClassificationTypeAttributeValues {

        /**
         * @~English
         * Road cover, Drain Grate
         */
        public static final String COVER_DRAIN_GRATE = "COVER_DRAIN_GRATE";

        /**
         * @~English
         * Road cover, Manhole cover
         */
        public static final String COVER_MANHOLE_COVER = "COVER_MANHOLE_COVER";

        /**
         * @~English
         * Stop
         */
        public static final String TEXT_STOP = "TEXT_STOP";

        /**
         * @~English
         * Bus
         */
        public static final String TEXT_BUS = "TEXT_BUS";

        /**
         * @~English
         * Taxi
         */
        public static final String TEXT_TAXI = "TEXT_TAXI";

        /**
         * @~English
         * English: "Yield" , German: "Vorfahrt achten"
         */
        public static final String TEXT_YIELD = "TEXT_YIELD";

        /**
         * @~English
         * German: "LKW"
         */
        public static final String TEXT_LKW = "TEXT_LKW";

        /**
         * @~English
         * Speed limit sign
         */
        public static final String TEXT_SPEED_LIMIT = "TEXT_SPEED_LIMIT";

        /**
         * @~English
         * Other text content
         */
        public static final String TEXT_OTHER = "TEXT_OTHER";

        /**
         * @~English
         * Bicycle symbol
         */
        public static final String SYMBOL_BICYCLE = "SYMBOL_BICYCLE";

        /**
         * @~English
         * Bus symbol
         */
        public static final String SYMBOL_BUS = "SYMBOL_BUS";

        /**
         * @~English
         * Symbol of a diamond with "HOV" inside
         */
        public static final String SYMBOL_HOV_DIAMOND = "SYMBOL_HOV_DIAMOND";

        /**
         * @~English
         * Other symbol
         */
        public static final String SYMBOL_OTHER = "SYMBOL_OTHER";

        /**
         * @~English
         * Yield indication
         */
        public static final String YIELD_INDICATION = "YIELD_INDICATION";

        /**
         * @~English
         * Arrow, Turn Left and Turn Right
         */
        public static final String ARROW_LEFT_AND_RIGHT = "ARROW_LEFT_AND_RIGHT";

        /**
         * @~English
         * Arrow, Straight and Left
         */
        public static final String ARROW_STRAIGHT_AND_LEFT = "ARROW_STRAIGHT_AND_LEFT";

        /**
         * @~English
         * Arrow, Straight and Right
         */
        public static final String ARROW_STRAIGHT_AND_RIGHT = "ARROW_STRAIGHT_AND_RIGHT";

        /**
         * @~English
         * Arrow, Straight
         */
        public static final String ARROW_STRAIGHT = "ARROW_STRAIGHT";

        /**
         * @~English
         * Arrow, Turn Left
         */
        public static final String ARROW_LEFT = "ARROW_LEFT";

        /**
         * @~English
         * Arrow, Turn Right
         */
        public static final String ARROW_RIGHT = "ARROW_RIGHT";

        /**
         * @~English
         * Arrow, Hard Left
         */
        public static final String ARROW_HARD_LEFT = "ARROW_HARD_LEFT";

        /**
         * @~English
         * Arrow, Hard Right
         */
        public static final String ARROW_HARD_RIGHT = "ARROW_HARD_RIGHT";

        /**
         * @~English
         * Arrow, Slight Left
         */
        public static final String ARROW_SLIGHT_LEFT = "ARROW_SLIGHT_LEFT";

        /**
         * @~English
         * Arrow, Slight Right
         */
        public static final String ARROW_SLIGHT_RIGHT = "ARROW_SLIGHT_RIGHT";

        /**
         * @~English
         * Arrow, U Turn Left
         */
        public static final String ARROW_U_TURN_LEFT = "ARROW_U_TURN_LEFT";

        /**
         * @~English
         * Arrow, U Turn Right
         */
        public static final String ARROW_U_TURN_RIGHT = "ARROW_U_TURN_RIGHT";

        /**
         * @~English
         * Arrow, Second Left
         */
        public static final String ARROW_SECOND_LEFT = "ARROW_SECOND_LEFT";

        /**
         * @~English
         * Arrow, Second Right
         */
        public static final String ARROW_SECOND_RIGHT = "ARROW_SECOND_RIGHT";

        /**
         * @~English
         * Arrow for Merge Lanes
         */
        public static final String ARROW_MERGE_LANES = "ARROW_MERGE_LANES";

        /**
         * @~English
         * Arrow for Merge Left
         */
        public static final String ARROW_MERGE_LEFT = "ARROW_MERGE_LEFT";

        /**
         * @~English
         * Arrow for Merge Right
         */
        public static final String ARROW_MERGE_RIGHT = "ARROW_MERGE_RIGHT";

        /**
         * @~English
         * Arrow, other
         */
        public static final String ARROW_OTHER = "ARROW_OTHER";

        /**
         * @~English
         * Other
         */
        public static final String OTHER = "OTHER";

        /**
         * @~English
         * Unknown
         */
        public static final String CLASSIFICATION_TYPE_UNKNOWN = "CLASSIFICATION_TYPE_UNKNOWN";
    }

}
