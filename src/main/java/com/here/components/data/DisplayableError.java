package com.here.components.data;

/**
 * An enum describing different kind of user displayable errors.
 *
 * This can be used to display error messages in the UI.
 */
public enum DisplayableError {
    /**
     * Means there is no error to show; the other values describe connectivity states or other
     * failures.
     */
    NONE,

    /** Device and the NLP are online */
    DEVICE_ONLINE_AND_APP_ONLINE,


    /** Device is online and NLP is offline (Offline Maps Off) */
    DEVICE_ONLINE_AND_APP_OFFLINE,

    /** Device is offline */
    DEVICE_OFFLINE,

    /** Maps section has no map data for the viewed area (no offline maps downloaded). */
    NO_CONTENT_AVAILABLE_IN_THE_AREA,

    /** Other kind of error */
    OTHER
}
