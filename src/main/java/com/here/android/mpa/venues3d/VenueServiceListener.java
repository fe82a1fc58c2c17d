package com.here.android.mpa.venues3d;

/**
 * The interface specifies the VenueService interactions for the application.
 */
public interface VenueServiceListener {

    /**
     * The event is triggered when a venue request is completed.
     * @param venue the retrieved venue
     */
    void onGetVenueCompleted(Venue venue);

    /**
     * The event is triggered on completion of VenueService initialization process
     * @param initStatus status of initialization process
     */
    void onInitializationCompleted(InitStatus initStatus);

    /**
     * NOT_STARTED and IN_PROGRESS are the states before completion. ONLINE_SUCCESS and
     * OFFLINE_SUCCESS are the success outcomes. Each of the others names the step that failed.
     */
    enum InitStatus {
        /**
         * Init Success online
         */
        ONLINE_SUCCESS,
        /**
         * Init Success offline
         */
        OFFLINE_SUCCESS,
        /**
         * Auth failed
         */
        AUTH_FAILED,
        /**
         * Failed to init styles
         */
        INIT_STYLES_FAILED,
        /**
         * Failed to init icons
         */
        INIT_ICONS_FAILED,
        /**
         * Failed to init index
         */
        INIT_INDEX_FAILED,
        /**
         * initial value
         */
        NOT_STARTED,
        /**
         * initialization in progress
         */
        IN_PROGRESS
    }
}
