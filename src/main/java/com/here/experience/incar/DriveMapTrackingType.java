package com.here.experience.incar;

/**
 * List of valid Map Tracking modes during Drive.
 */
public enum DriveMapTrackingType {
    /**
     * TRACKUP_3D is the default stored for DriveMapTrackingMode.
     */
    TRACKUP_3D,
    TRACKUP_2D,
    NORTHUP_2D
}
