/*
 * Declares the route-overview MVP contract. The Presenter exposes view models for routes,
 * maneuvers and traffic, and receives selections and actions from the view. The View lists the
 * screens and map states the presenter can ask it to show. PositionProvider reports the current
 * position, which may be null, and whether GPS is available.
 */
package com.here.routeplanner.routeview.inpalm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.mvp.view.HereContract;
import com.here.components.navigation.NavigationLicenseResolver;
import com.here.components.routing.Maneuver;
import com.here.components.routing.Route;
import com.here.components.routing.TransportMode;
import com.here.components.traffic.MapTrafficEvent;
import com.here.components.widget.Action;
import com.here.mapcanvas.mapobjects.MapObjectView;

import java.util.List;

public final class RouteOverviewContract {

    /**
     * Besides the base presenter contract, the presenter also acts as a GearConnectionSendAdapter.
     */
    public interface Presenter extends HereContract.Presenter<View>, GearConnectionSendAdapter {

        @NonNull
        RouteViewModel getRouteViewModel();

        @NonNull
        ManeuverViewModel getManeuverViewModel();

        @NonNull
        TrafficViewModel getTrafficViewModel();

        void onActionSimulated(@NonNull Action action);

        void onActionSelected(@NonNull Action action);

        void onManeuverCardSelected(@NonNull Maneuver maneuver);

        void onManeuverListSelected(@NonNull Maneuver maneuver);

        void onTrafficCardSelected(@NonNull MapTrafficEvent event);

        void onMapObjectsSelected(@NonNull List<MapObjectView<?>> mapObjectViews);

        void onRouteCardSelected(@NonNull Route route);

        void onCancelResolveNavigationLicense();

        void onEditRoute();

        void onShareRoute();

        interface PositionProvider {

            /**
             * May return null, so callers must handle a missing position.
             */
            @Nullable
            GeoCoordinate getCurrentPosition();

            boolean isGpsAvailable();
        }

    }

    /**
     * Each show method is a presenter-driven request for the view to switch to a screen, dialog or
     * map state.
     */
    public interface View extends HereContract.View {

        void showActivateGpsForTransportMode(@NonNull TransportMode mode);

        void showResolveNavigationLicense(@NonNull NavigationLicenseResolver.LicenseCheckState licenseCheckState);

        void showGearConnected(boolean active);

        void showRouteOnMap();

        void showTrafficView();

        void showTrafficOnMap();

        void showManeuverView();

        void showManeuverOnMap();

        void showEditRoute();

        void showShareRoute();

    }

}
