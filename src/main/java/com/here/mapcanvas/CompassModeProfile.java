package com.here.mapcanvas;

/**
 * Holds compass-mode targets and the saved map location; subclasses supply the tilt correction.
 */
public abstract class CompassModeProfile {
    /**
     * Target tilt in compass mode.
     */
    public float targetTilt;

    /**
     * Target zoom in compass mode.
     */
    public double targetZoom;

    /**
     * Map location that was before user has switched to compass mode.
     */
    public MapLocation savedMapLocation;

    /**
     * Values are stored as given, without checks.
     */
    public CompassModeProfile(float targetTilt, double targetZoom, MapLocation savedMapLocation) {
        this.targetTilt = targetTilt;
        this.targetZoom = targetZoom;
        this.savedMapLocation = savedMapLocation;
    }

    /**
     * Get compass map rotation ratio depending on specified map tilt angle.
     *
     * As MapRenderer transformation center is affected by the tilt angle,
     * we need compensate that when rotating the map. This method returns the correction
     * value to be applied when setting the map orientation. If correction is not needed,
     * then the default correction value "1.0" should be returned.
     *
     * @param tiltRadians tilt angle, i.e. world perspective (in radians).
     * @return camera pitch-to-center ratio. It compensates the map center shift
     *         according to tilt angle.
     */
    public abstract float getTiltToTransformCenterRatio(float tiltRadians);
}
