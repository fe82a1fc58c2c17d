package com.here.app.states.nearby;

import com.here.android.mpa.mapping.Map;
import com.here.components.models.HereGeoCoordinate;
import com.here.components.mvp.view.HereContract;
import com.here.components.transit.nearby.NearbyStation;
import com.here.components.widget.DrawerState;

import java.util.List;

/**
 * Contract between the nearby view and its presenter.
 */
public interface NearbyContract {
    /**
     * The view exposes the map center and map transform listeners, moves the drawer, and shows
     * result, coverage, error, loading and offline states.
     */
    interface View extends HereContract.View {

        /**
         * Gets information about map's center point in geo coordinates
         *
         * @return the center point
         */
        HereGeoCoordinate getCenterPoint();

        /**
         * Adds transition listener to the map
         *
         * @param listener transition listener
         */
        void addMapTransformListener(Map.OnTransformListener listener);

        /**
         * Removes transition listener from the map
         *
         * @param listener transition listener
         */
        void removeMapTransformListener(Map.OnTransformListener listener);

        /**
         * Moves to the {@link DrawerState} in the drawer with animation.
         *
         * @param state target {@link DrawerState} to move to
         */
        void moveToStateWithAnimation(DrawerState state);

        /**
         * Binds nearby stations to the view.
         *
         * @param nearbyStations nearby stations list
         */
        void bindNearbyStation(List<NearbyStation> nearbyStations);

        /**
         * Shows no coverage area to the user.
         */
        void showNoCoverageArea();

        /**
         * Shows error message to the user.
         */
        void showError();

        /**
         * Shows loading indicator to user
         */
        void showLoader();

        /**
         * Hides loading indicator
         */
        void hideLoader();

        /**
         * Updates text in cached badge and shows one
         *
         * @param lastUpdate last update time string
         */
        void applicationOfflineCachedData(String lastUpdate);

        /**
         * Called when application is offline.
         */
        void applicationOffline();

        /**
         * Updates text in cached badge when the device is offline and shows cached badge
         *
         * @param lastUpdate last update string
         */
        void deviceOfflineCachedData(String lastUpdate);

        /**
         * Called when the device is offline.
         */
        void deviceOffline();
    }

    /**
     * The presenter handles back presses, the initial position and saving of the drawer, based on
     * the drawer state the view reports.
     */
    interface Presenter extends HereContract.Presenter<View> {
        /**
         * Method handling the back button press for a given {@link DrawerState}.
         *
         * @param state Current drawer state.
         * @return True if state transition has been handled.
         */
        boolean onBackPressed(DrawerState state);

        /**
         * Initial drawer start state position.
         *
         * @param screenHeight initial screen height
         * @return DrawerState in which the drawer should start.
         */
        DrawerState initialDrawerPosition(int screenHeight);

        /**
         * Sets the current state of the drawer
         *
         * @param state current state of the drawer
         */
        void setCurrentDrawerState(DrawerState state);

        /**
         * Saves instance state of the drawer
         *
         * @param state current state to save
         * @return id of the saved state
         */
        int saveInstanceDrawerState(DrawerState state);
    }
}
