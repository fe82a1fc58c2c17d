package com.here.sdk.mapdata.ocm;

/**
 * @ingroup LaneMarkingAttributeNames
 * Available lane type values.
 */
public final class LaneTypeAttributeValues {

    /**
     * @~English
     * Regular traffic lane.
     */
    public static final String REGULAR = "REGULAR";

    /**
     * @~English
     * Traffic lane with restricted access.
     */
    public static final String REGULATED_ACCESS = "REGULATED_ACCESS";

    /**
     * @~English
     * Traffic lane for high-occupancy vehicles.
     */
    public static final String HOV = "HOV";

    /**
     * @~English
     * Traffic lane with variable driving direction.
     */
    public static final String VARIABLE_DRIVING = "VARIABLE_DRIVING";

    /**
     * @~English
     * Traffic lane that can change driving direction.
     */
    public static final String REVERSIBLE = "REVERSIBLE";

    /**
     * @~English
     * Auxiliary lane.
     */
    public static final String AUXILIARY = "AUXILIARY";

    /**
     * @~English
     * Shoulder.
     */
    public static final String SHOULDER = "SHOULDER";

    /**
     * @~English
     * Turning lane.
     */
    public static final String TURN = "TURN";

    /**
     * @~English
     * Central turning lane.
     */
    public static final String CENTRE_TURN = "CENTRE_TURN";

    /**
     * @~English
     * Acceleration lane.
     */
    public static final String ACCELERATION = "ACCELERATION";

    /**
     * @~English
     * Deceleration lane.
     */
    public static final String DECELERATION = "DECELERATION";

    /**
     * @~English
     * Parking lane.
     */
    public static final String PARKING = "PARKING";

    /**
     * @~English
     * Bus lane.
     */
    public static final String BUS = "BUS";

    /**
     * @~English
     * Bicycle lane.
     */
    public static final String BICYCLE = "BICYCLE";

    /**
     * @~English
     * Lorry parking lane.
     */
    public static final String TRUCK_PARKING = "TRUCK_PARKING";

    /**
     * @~English
     * Lane used for passing traffic, passing in terms of traffic passing other traffic.
     */
    public static final String PASSING = "PASSING";

    /**
     * @~English
     * Slow lane.
     */
    public static final String SLOW = "SLOW";

    /**
     * @~English
     * Driveable shoulder.
     */
    public static final String DRIVABLE_SHOULDER = "DRIVABLE_SHOULDER";

    /**
     * @~English
     * Driveable parking lane.
     */
    public static final String DRIVABLE_PARKING = "DRIVABLE_PARKING";

    /**
     * @~English
     * Express or fast lane.
     */
    public static final String EXPRESS = "EXPRESS";

    /**
     * @~English
     * Other value.
     */
    public static final String OTHER = "OTHER";

    /**
     * @~English
     * Unknown.
     */
    public static final String LANE_TYPE_UNKNOWN = "LANE_TYPE_UNKNOWN";
}
