/*
 * Holds shared zoom, tilt and orientation values for map camera animations, with zoom levels
 * bounded by MIN_ZOOM_LEVEL and MAX_ZOOM_LEVEL.
 */
package com.here.components.utils;

public class MapAnimationConstants {

    // Centimeters per inch
    public static final double ONE_INCH = 2.54 ;

    public static final double ROUTE_NEARBY_ZOOM_LEVEL = 15.0;
    public static final double FOCUSED_ZOOM_LEVEL = 17.5;

    public static final double RESET_ZOOM_THRESHOLD = 4;

    public static final double DEFAULT_ZOOM_LEVEL = 16.0;

    public static final double ROUTING_3D_ZOOM_LEVEL = 18.5;

    public static final float TILT_2D = 0f;

    /**
     * Since ROUTING_3D_ZOOM_LEVEL is 18.5, which is above 18, this evaluates to 72 rather than 60.
     */
    public static final float TILT_3D = ROUTING_3D_ZOOM_LEVEL > 18 ? 72 : 60;

    public static final float TILT_3D_THRESHOLD = 10;

    public static final float TILT_COMPASS_MODE = 45;

    /**
     * By the same test on 18.5, this is 67, not 55.
     */
    public static final float ROUTING_3D_TILT = ROUTING_3D_ZOOM_LEVEL > 18 ? 67 : 55;

    public static final float NORTH_ORIENTATION = 360f;

    public static final double MIN_ZOOM_LEVEL = 0.0;

    public static final double MAX_ZOOM_LEVEL = 20.0;

    public static final double HELICOPTER_VIEW_ZOOM_LEVEL = 13.0;

    public static final double COUNTRY_ZOOM_LEVEL = 7.0;

    public static final double GLOBE_ZOOM_LEVEL = 4.0;

    public static final double GLOBE_MIN_ZOOM_LEVEL=2.0;
}
