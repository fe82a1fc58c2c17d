package com.here.sdk.mapdata.ocm;

/**
 * @defgroup StoplineAttributeNames Stopline attribute names
 * Names and values of Stopline model attributes.
 */
public final class StoplineAttributeNames {

    /**
     * @~English
     * @ingroup StoplineAttributeNames
     * String key that references Classification type of the Stopline
     */
    public static final String CLASSIFICATION_TYPE = "classification_type";

    /**
     * @~English
     * @ingroup StoplineAttributeNames
     * String key that references Width
     */
    public static final String WIDTH_IN_CENTIMETERS = "width_cm";

    /**
     * @~English
     * @ingroup StoplineAttributeNames
     * String key that references Tunnel attribute. Possible values are true, false, and undefined.
     */
    public static final String IS_TUNNEL = "is_tunnel";

    /**
     * @~English
     * @ingroup StoplineAttributeNames
     * String key that references Z level
     */
    public static final String Z_LEVEL = "z_level";

    /**
     * @~English
     * Stopline classification types.
     */
    public static final class ClassificationTypeAttributeValues {

        /**
         * @~English
         * Other.
         */
        public static final String OTHER = "OTHER";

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
         * Triangles.
         */
        public static final String TRIANGLES = "TRIANGLES";

        /**
         * @~English
         * Unknown.
         */
        public static final String CLASSIFICATION_TYPE_UNKNOWN = "CLASSIFICATION_TYPE_UNKNOWN";
    }
}
