/*
 * Links the in-palm route overview view to its view models: card, list and map selections update
 * the selected index of the route, maneuver or traffic model and then ask the view to show the
 * result. Starting guidance for a pedestrian or car route first checks GPS and then resolves a
 * navigation license. The pending check is kept in m_resolveLicense so that attachView runs it
 * again until it resolves or is cancelled. The gear connection is opened on attach and closed on
 * detach, and its status goes to the view.
 */
package com.here.routeplanner.routeview.inpalm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.mvp.presenter.HerePresenter;
import com.here.components.navigation.NavigationLicenseResolver;
import com.here.components.routing.Maneuver;
import com.here.components.routing.Route;
import com.here.components.routing.TransportMode;
import com.here.components.traffic.MapTrafficEvent;
import com.here.components.widget.Action;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.mapcanvas.mapobjects.MapObjectView;

import java.util.ArrayList;
import java.util.List;

public final class RouteOverviewPresenter extends HerePresenter<RouteOverviewContract.View>
        implements RouteOverviewContract.Presenter {

    @NonNull
    public final GearConnectionAdapter.StatusListener m_connectionListener =
            connectionState -> getView().showGearConnected(connectionState);

    @NonNull
    public final RouteViewModel m_routeViewModel;

    @NonNull
    public TrafficViewModel m_trafficViewModel;

    @NonNull
    public ManeuverViewModel m_maneuverViewModel;

    @NonNull
    public final TrafficViewModelConverter m_trafficViewModelConverter;

    @NonNull
    public final RouteOverviewContract.Presenter.PositionProvider m_positionProvider;

    @NonNull
    public final NavigationLicenseResolver m_licenseResolver;

    /**
     * Pending license check for the last guidance action. It stays non-null until the resolver
     * reports a result or the user cancels, so attachView can run it again after a detach.
     */
    @Nullable
    public Runnable m_resolveLicense;

    /**
     * Listener currently registered on m_licenseResolver, or null if none is; clearLicenseResolver
     * removes it before a new one is added.
     */
    @Nullable
    public NavigationLicenseResolver.Listener m_licenseResolverListener;

    @NonNull
    public final GearConnectionAdapter m_gearConnectionAdapter;

    public RouteOverviewPresenter(@NonNull RouteViewModel routeViewModel,
                           @NonNull TrafficViewModelConverter trafficViewModelConverter,
                           @NonNull NavigationLicenseResolver licenseResolver,
                           @NonNull GearConnectionAdapter gearConnectionAdapter,
                           @NonNull PositionProvider positionProvider) {
        m_routeViewModel = routeViewModel;
        // Starts with empty traffic and maneuver models, so the getters never return null before
        // the first selection.
        m_trafficViewModel = TrafficViewModel.fromEvents(new ArrayList<>());
        m_maneuverViewModel = new ManeuverViewModel(0);
        m_trafficViewModelConverter = trafficViewModelConverter;
        m_licenseResolver = licenseResolver;
        m_gearConnectionAdapter = gearConnectionAdapter;
        m_positionProvider = positionProvider;
    }

    /**
     * Unregisters the current listener and clears the resolver, so a new request starts without
     * the old listener receiving its result.
     */
    private void clearLicenseResolver() {
        m_licenseResolver.removeListener(m_licenseResolverListener);
        m_licenseResolverListener = null;
        m_licenseResolver.clear();
    }

    @NonNull
    private Runnable createResolveNavigationLicense(
            @NonNull Route route, @NonNull Action onLicenseResolved) {
        return () -> {
            final TransportMode transportMode = route.getTransportMode();
            final boolean isGpsRequired =
                    transportMode == TransportMode.PEDESTRIAN || transportMode == TransportMode.CAR;
            // Pedestrian and car routes need a position fix. Without GPS the view is asked to
            // activate it and the resolver is not touched, so m_resolveLicense stays set and runs
            // again on the next attach.
            if (isGpsRequired && !m_positionProvider.isGpsAvailable()) {
                getView().showActivateGpsForTransportMode(transportMode);
            } else {
                clearLicenseResolver();
                // On a result, the pending check is dropped and the listener is removed before
                // onLicenseResolved runs. The guidance action therefore runs once per result, and
                // only when the license is valid.
                m_licenseResolverListener = isValid -> {
                    m_resolveLicense = null;
                    getView().showResolveNavigationLicense(m_licenseResolver.getState());
                    clearLicenseResolver();
                    if (isValid) {
                        onLicenseResolved.execute();
                    }
                };
                m_licenseResolver.addListener(m_licenseResolverListener);
                m_licenseResolver.resolveNavigationLicense(
                        ((LocationPlaceLink) route.getArrivalLocation()));
                // The view gets the resolver state right after the request starts, and again when
                // the listener fires.
                getView().showResolveNavigationLicense(m_licenseResolver.getState());
            }
        };
    }

    @Override
    public void attachView(@NonNull RouteOverviewContract.View view) {
        super.attachView(view);
        m_gearConnectionAdapter.connect(m_connectionListener);
        if (m_resolveLicense != null) {
            m_resolveLicense.run();
        }
    }

    @Override
    public void detachView() {
        // Only the listener is removed here, and m_resolveLicense is kept. When it runs again on
        // the next attach, it clears the resolver and starts a new request.
        m_licenseResolver.removeListener(m_licenseResolverListener);
        m_gearConnectionAdapter.disconnect();
        super.detachView();
    }

    @NonNull
    @Override
    public ManeuverViewModel getManeuverViewModel() {
        return m_maneuverViewModel;
    }

    @NonNull
    @Override
    public RouteViewModel getRouteViewModel() {
        return m_routeViewModel;
    }

    @NonNull
    @Override
    public TrafficViewModel getTrafficViewModel() {
        return m_trafficViewModel;
    }

    @Override
    public void onActionSelected(@NonNull Action action) {
        action.accept(new Action.SimpleVisitor() {
            @Override
            public void visitExternalApp() {
                action.execute();
            }

            @Override
            public void visitGuidance(@NonNull Route route) {
                // Every guidance start from a selection turns simulation off. Bicycle routes skip
                // the GPS and license checks and start directly.
                GuidancePersistentValueGroup.getInstance().SimulationEnabled.setAsync(false);
                if (route.getTransportMode() == TransportMode.BICYCLE) {
                    action.execute();
                } else {
                    m_resolveLicense = createResolveNavigationLicense(route, action);
                    m_resolveLicense.run();
                }
            }

            @Override
            public void visitPhoneCall() {
                action.execute();
            }

            @Override
            public void visitSendToGear() {
                action.execute();
            }

            @Override
            public void visitWebLink() {
                action.execute();
            }
        });
    }

    @Override
    public void onActionSimulated(@NonNull Action action) {
        action.accept(new Action.SimpleVisitor() {
            @Override
            public void visitGuidance(@NonNull Route route) {
                TransportMode transportMode = route.getTransportMode();
                // Simulation is offered only for car and pedestrian routes; other transport modes
                // and non-guidance actions are ignored.
                if (transportMode == TransportMode.CAR || transportMode == TransportMode.PEDESTRIAN) {
                    GuidancePersistentValueGroup.getInstance().SimulationEnabled.setAsync(true);
                    action.execute();
                }
            }
        });
    }

    @Override
    public void onCancelResolveNavigationLicense() {
        m_resolveLicense = null;
        clearLicenseResolver();
    }

    @Override
    public void onEditRoute() {
        getView().showEditRoute();
    }

    @Override
    public void onManeuverCardSelected(@NonNull Maneuver maneuver) {
        m_maneuverViewModel.selectedIndex = m_maneuverViewModel.indexOf(maneuver);
        getView().showManeuverOnMap();
    }

    @Override
    public void onManeuverListSelected(@NonNull Maneuver maneuver) {
        // Each time the list is opened, a new maneuver model is built from the current route's
        // hash code, which replaces the previous selection.
        m_maneuverViewModel = new ManeuverViewModel(m_routeViewModel.getCurrent().hashCode());
        m_maneuverViewModel.selectedIndex = m_maneuverViewModel.indexOf(maneuver);
        getView().showManeuverView();
    }

    @Override
    public void onMapObjectsSelected(@NonNull List<MapObjectView<?>> list) {
        // The position must be set before converting, because each traffic event is built relative
        // to it. Selection and display happen only when at least one event was found, starting
        // with the first.
        m_trafficViewModelConverter.setGeoCoordinate(m_positionProvider.getCurrentPosition());
        m_trafficViewModel = m_trafficViewModelConverter.convert(list);
        if (m_trafficViewModel.getSize() > 0) {
            m_trafficViewModel.selectedIndex = 0;
            getView().showTrafficOnMap();
            getView().showTrafficView();
        }
    }

    @Override
    public void onRouteCardSelected(@NonNull Route route) {
        m_routeViewModel.selectedIndex = m_routeViewModel.indexOf(route);
        getView().showRouteOnMap();
    }

    @Override
    public void onShareRoute() {
        // Guarded because sharing can be requested while no view is attached.
        if (isAttached()) {
            getView().showShareRoute();
        }
    }

    @Override
    public void onTrafficCardSelected(@NonNull MapTrafficEvent event) {
        m_trafficViewModel.selectedIndex = m_trafficViewModel.indexOf(event);
        getView().showTrafficOnMap();
    }

    @Override
    public void send() {
        m_gearConnectionAdapter.send();
    }
}
