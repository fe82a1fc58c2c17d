/*
 * Notification view contract: a details card and an upcoming-alert card, each given a
 * DtiCard.Listener for dismissal. One distance setter serves both cards, and map markers are
 * selected by link.
 */
package com.here.automotive.dticlient.state.driving;

import com.here.automotive.dticlient.custom.DtiCard;
import com.here.components.data.DtiLink;
import com.here.components.mvp.view.MvpDti;

public interface DtiNotificationsView extends MvpDti.View {
    void showDtiAlertDetails(String title, String status, String distance, String address,
                             DtiCard.Listener listener);

    void hideDtiAlertDetails();

    void setDtiAlertDistance(String distance);

    void showDtiUpcomingAlert(DtiLink reachableLink, String distance, DtiCard.Listener listener);

    void hideUpcomingDtiAlert();

    void selectMarker(DtiLink link);

    void deselectMarker(DtiLink link);
}
