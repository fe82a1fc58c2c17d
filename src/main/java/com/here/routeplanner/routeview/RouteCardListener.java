package com.here.routeplanner.routeview;

import androidx.annotation.NonNull;

import com.here.components.routing.Route;
import com.here.routeplanner.ManeuverItemData;

/**
 * Receives actions from route cards. The scroll callback fires once when the list comes to rest,
 * with the last visible positions before and after.
 */
public interface RouteCardListener {

    /** Called when the route action button is tapped */
    void onRouteActionButtonClicked(@NonNull Route route);

    /** Called when the route action button is long pressed */
    boolean onRouteActionButtonLongClicked(@NonNull Route route);

    /** Called when the maneuver list is scrolled */
    void onManeuverListScrolled(@NonNull Route route, int oldLastVisible, int newLastVisible);

    /** Called when user clicks on "Change route settings" */
    void onChangeRouteSettingsClick();

    /** Called when a maneuver row of the card's list is tapped */
    void onManeuverItemClick(@NonNull ManeuverItemData item);

    /** Called when the send-to-Gear button of the card is tapped */
    void onSendToGDClick(@NonNull Route route);
}
