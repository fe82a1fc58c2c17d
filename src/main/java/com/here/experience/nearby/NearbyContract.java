/*
 * Declares the presenter and view roles of the nearby-stations screen. The presenter handles back
 * presses and drawer positions, including the starting state for a given screen height and saving
 * the current state, and it supplies a drawer listener. The view exposes map transform listeners,
 * animated drawer moves, binding of the station list and the map center point. It also shows the
 * loading, no-coverage and offline states, the last with or without cached data.
 */
package com.here.experience.nearby;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.mapping.Map;
import com.here.components.models.HereGeoCoordinate;
import com.here.components.mvp.view.HereContract;
import com.here.components.transit.nearby.NearbyStation;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerListener;

import java.util.List;

public interface NearbyContract {
    interface Presenter extends HereContract.Presenter<View> {
        boolean onBackPressed(@NonNull DrawerState drawerState);

        @NonNull
        DrawerState initialDrawerPosition(int screenHeight);

        int saveInstanceDrawerState(@Nullable DrawerState currentState);

        void setCurrentDrawerState(@NonNull DrawerState currentState);

        void showFullScreen();

        @NonNull
        HereDrawerListener getDrawerListener();
    }

    interface View extends HereContract.View {
        boolean stopAutoRequest();

        void addMapTransformListener(@NonNull Map.OnTransformListener transformListener);

        void removeMapTransformListener(@NonNull Map.OnTransformListener transformListener);

        void moveToStateWithAnimation(@NonNull DrawerState drawerState);

        void hideHeaderStatus();

        void bindNearbyStation(@NonNull List<NearbyStation> nearbyStationList);

        /**
         * May return null, so a caller has to cope with no center point.
         */
        @Nullable
        HereGeoCoordinate getCenterPoint();

        void showNoCoverageArea();

        void showLoader();

        void hideLoader();

        void applicationOffline();

        void deviceOffline();

        /**
         * The cached-data variants take a time-ago text to show alongside the offline state.
         */
        void applicationOfflineCachedData(String timeAgo);

        void deviceOfflineCachedData(String timeAgo);
    }
}
