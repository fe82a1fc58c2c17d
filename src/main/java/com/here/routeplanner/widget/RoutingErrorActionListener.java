package com.here.routeplanner.widget;

/**
 * Recovery actions that can be requested when routing fails.
 */
public interface RoutingErrorActionListener {
    /**
     * The user wants to retry routing.
     */
    void onRetryRequested();

    /**
     * The user wants to edit the device offline settings.
     */
    void onEditDeviceOfflineSettingsRequested();

    /**
     * The user wants to cancel routing.
     */
    void onCancelled();

    /**
     * The user wants to edit the route settings.
     */
    void onEditRouteSettingsRequested();

    /**
     * The user wants to retry routing online.
     */
    void onRetryOnlineRequested();
}
