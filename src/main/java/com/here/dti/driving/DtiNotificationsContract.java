package com.here.dti.driving;

import com.here.components.data.DtiMapObject;
import com.here.components.mvp.view.MvpDti;
import com.here.mapcanvas.mapobjects.MapObjectView;

import java.util.List;

/**
 * Contract for DTI guidance notifications.
 */
public interface DtiNotificationsContract {

    /**
     * View showing alerts and DTI details drawer.
     */
    interface View extends MvpDti.View {
        /**
         * Show DTI upcoming alert.
         *
         * @param dtiMapObject The closest DtiMapObject
         */
        void showDtiUpcomingAlert(DtiMapObject dtiMapObject);

        /**
         * Hide DTI alert.
         */
        void hideUpcomingDtiAlert();

        /**
         * Show DTI alert details.
         *
         * @param cause           Nature of the event.
         * @param confidence      Confidence of the event.
         * @param distance        Distance to the event.
         * @param nearbyStreet    Nearby street description.
         * @param isUserGenerated Displays the DTI as a congestion. DTIs from the HERE platform won't display it.
         */
        void showDtiAlertDetails(String cause, String confidence, String distance,
                                 String nearbyStreet, boolean isUserGenerated);

        /**
         * Hide DTI alert details.
         */
        void hideDtiAlertDetails();

        /**
         * Show DTI alert distance.
         *
         * @param distance formatted distance to the nearest object
         */
        void setDtiAlertDistance(String distance);
    }

    /**
     * Presenter managing alerts and DTI details drawer.
     */
    interface Presenter extends MvpDti.Presenter<View> {

        /**
         * Open or close the DTI upcoming alert.
         */
        boolean onMapObjectsSelected(List<MapObjectView<?>> mapObjects);

        /**
         * Use with an overlay view in the report page to capture touches which should only close it.
         * This view should reside directly under the page.
         */
        void onReportScreenClicked();

        /**
         * Handles the system Back button to support event propagation to the owner.
         *
         * @return true if the system Back button was consumed by the view
         */
        boolean onBackPressed();

        /**
         * Propagate the alert dismiss update to the fragment
         */
        void onAlertDismissed();

        /**
         * Notify when DTI Report drawer opens
         *
         * @param acquireFocus {@code true} if talkback focus should be steered towards report screen
         */
        void onOpenReportView(boolean acquireFocus);
    }
}
