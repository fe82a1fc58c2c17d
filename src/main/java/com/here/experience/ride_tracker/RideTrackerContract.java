/*
 * Defines both sides of the ride tracker's model-view-presenter split. The View lists the screen
 * changes a presenter can request: markers, the drawer, loading, failure dialogs, completion,
 * closing and route planning. The Presenter takes user events back from the view, along with the
 * ride id it should follow. MobilityRideTrackerState implements the View and attaches to the
 * presenter through attachView and detachView.
 */
package com.here.experience.ride_tracker;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.mobility.model.DriverPosition;
import com.here.components.mobility.model.RideNotification;
import com.here.components.mvp.view.HereContract;

public interface RideTrackerContract {

    interface View extends HereContract.View {

        void close();

        void expandDrawer();

        void hidePickupMarker();

        void setLoadingVisible(boolean visible);

        void setUserPositionVisible(boolean visible);

        void showCancelled();

        void showDestinationMarker(@NonNull GeoCoordinate coordinate);

        void showDrawer();

        void showPickupMarker(@NonNull GeoCoordinate coordinate);

        void showRejected();

        void showRideCompleted();

        void showRideDetails(RideNotification rideNotification);

        void showRideOngoing();

        void showRoutePlanner();

        void updateDriverPosition(DriverPosition driverPosition);
    }

    interface Presenter extends HereContract.Presenter<View> {

        /**
         * Called whenever a failure dialog shown for a cancellation or rejection is dismissed.
         */
        void failureDialogDismissed();

        void onCloseClick();

        void onMapObjectSelected();

        void onPlanNextTrip();

        void onRefreshOffers();

        /**
         * The tracker state calls this during onCreate, before attachView, with the ride id taken
         * from its state intent.
         */
        void setLatestRideId(String rideId);
    }
}
