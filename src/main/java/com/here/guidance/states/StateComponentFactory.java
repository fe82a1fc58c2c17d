/*
 * Builds the components and animators that a guidance state plugs into its lifecycle. It wires
 * each one to services taken from three places: the owning state (context and map canvas view),
 * the lifecycle manager (guidance, speed warning, statistics, street names, positioning observable
 * and tunnel extrapolation), and shared singletons. The factory keeps no state beyond its three
 * constructor arguments. Each create call builds a new instance and looks its services up at that
 * moment, so two calls never share a component.
 */
package com.here.guidance.states;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.PositioningManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.guidance.DriveTransformCenterAnimator;
import com.here.guidance.GpsNotAvailableNotifier;
import com.here.guidance.StateEnterAnimator;
import com.here.guidance.drive.assistance.DestinationMapMarkerController;
import com.here.guidance.drive.dashboard.DriveDashboardController;
import com.here.guidance.drive.dashboard.DriveDashboardDrawer;
import com.here.guidance.drive.dashboard.settings.DashboardPersistentValueGroup;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.utils.DistanceStringFormatter;
import com.here.guidance.widget.MapModeTextView;
import com.here.guidance.widget.locationbar.DriveLocationBarController;
import com.here.guidance.widget.maneuverpanel.DriveManeuverPanelPresenter;
import com.here.guidance.widget.maneuverpanel.DriveManeuverPanelView;

/**
 * Factory class for all kind of state components.
 */
public class StateComponentFactory {

    /**
     * State whose context and map canvas view feed most created components; the destination marker
     * is the one component that takes its state as a parameter instead.
     */
    @NonNull
    public final AbstractGuidanceState m_state;

    /**
     * Source of the shared guidance services; they are fetched on every create call rather than
     * cached here, so a component receives whatever instance the manager holds at creation time.
     */
    @NonNull
    public final GuidanceLifecycleManager m_lifecycleManager;

    @NonNull
    public final PositioningManager m_positioningManager;

    public StateComponentFactory(@NonNull AbstractGuidanceState state,
                                 @NonNull GuidanceLifecycleManager lifecycleManager,
                                 @NonNull PositioningManager positioningManager) {
        m_state = state;
        m_lifecycleManager = lifecycleManager;
        m_positioningManager = positioningManager;
    }

    /**
     * The mode is used twice: once as the controller's own mode, and once to pick the
     * DashboardPersistentValueGroup instance for that mode, so each dashboard mode gets its own
     * stored settings.
     */
    public StateComponent createDashboardController(@NonNull DriveDashboardDrawer dashboardDrawer,
                                                    @NonNull DriveDashboardController.Mode mode) {
        return new DriveDashboardController(m_state.getContext(),
                mode,
                dashboardDrawer,
                GeneralPersistentValueGroup.getInstance(),
                DashboardPersistentValueGroup.getInstance(mode),
                m_positioningManager,
                m_lifecycleManager.getGuidanceManager(),
                m_lifecycleManager.getSpeedWarningManager(),
                m_lifecycleManager.getDriveStatisticsTracker(),
                m_lifecycleManager.getTunnelExtrapolationUpdater(),
                NetworkManager.getInstance());
    }

    /**
     * Uses the state passed in rather than m_state, so the marker can be bound to a different
     * state than the one this factory serves.
     */
    public StateComponent createDestinationMapMarkerController(
            @NonNull AbstractGuidanceState state) {
        return new DestinationMapMarkerController(state);
    }

    public StateEnterAnimator createEnterStateAnimator() {
        return new StateEnterAnimator(m_state.getMapCanvasView());
    }

    public StateComponent createGpsNotAvailableNotifier() {
        return new GpsNotAvailableNotifier(m_state, m_positioningManager);
    }

    /**
     * The map scheme is read once here, so the controller starts with the scheme that is current
     * when it is created.
     */
    public StateComponent createLocationBarController(@NonNull MapModeTextView view) {
        return new DriveLocationBarController(
                m_state.getContext(),
                view,
                m_lifecycleManager.getStreetNameManager(),
                m_lifecycleManager.getTunnelExtrapolationUpdater(),
                m_state.getMapCanvasView().getMapScheme());
    }

    /**
     * Builds a fresh DistanceStringFormatter bound to the general preferences, so distances on the
     * panel follow the user's unit system.
     */
    public StateComponent createManeuverPanelPresenter(@NonNull DriveManeuverPanelView panelView) {
        return new DriveManeuverPanelPresenter(
                m_state.getContext(),
                panelView,
                m_lifecycleManager.getGuidanceManager(),
                m_positioningManager,
                m_lifecycleManager.getPositioningObservable(),
                new DistanceStringFormatter(m_state.getContext(),
                        GeneralPersistentValueGroup.getInstance()),
                m_lifecycleManager.getTunnelExtrapolationUpdater());
    }

    /**
     * Shares the dashboard drawer with the dashboard controller so the map's transform center can
     * be animated to account for it.
     */
    public DriveTransformCenterAnimator createTransformCenterAnimator(
            @NonNull DriveDashboardDrawer dashboardDrawer) {
        return new DriveTransformCenterAnimator(m_state.getMapCanvasView(), dashboardDrawer);
    }
}
