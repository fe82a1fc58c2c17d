package com.here.sdk.mapdata.ocm;

/**
 * @defgroup Building Attribute Names
 * Names and values of Extended Building Footprint model attributes.
 */
public final class BuildingAttributeNames {

    /**
     * @~English
     * @ingroup BuildingAttributeNames
     * String key that references bounding box height in meters.
     */
    public static final String HEIGHT_IN_METERS = "height";

    /**
     * @~English
     * @ingroup BuildingAttributeNames
     * String key that references bounding box elevation above reference ellipsoid in meters.
     */
    public static final String MIN_ELEVATION_IN_METERS = "min_elevation";

    /**
     * @~English
     * @ingroup BuildingAttributeNames
     * String key that references bounding box elevation above reference ellipsoid in meters.
     */
    public static final String MAX_ELEVATION_IN_METERS = "max_elevation";

    /**
     * @~English
     * @ingroup BuildingAttributeNames
     * String key that references ground clearance in meters.
     */
    public static final String GROUND_CLEARANCE_IN_METERS = "ground_clearance";

    /**
     * @~English
     * @ingroup BuildingAttributeNames
     * String key that references Z index.
     */
    public static final String Z_INDEX = "z_index";

    /**
     * @~English
     * @ingroup BuildingAttributeNames
     * String key that references category identifier.
     */
    public static final String CATEGORY_ID = "category_id";

    /**
     * @~English
     * @ingroup BuildingAttributeNames
     * String key that may reference building's 3D model.
     */
    public static final String HAS_3D_MODEL = "has_3d_model";

    /**
     * @~English
     * @ingroup BuildingAttributeNames
     * String key that references boolean flag that indicates if the model has a landmark.
     */
    public static final String HAS_LANDMARK = "has_landmark";
}
