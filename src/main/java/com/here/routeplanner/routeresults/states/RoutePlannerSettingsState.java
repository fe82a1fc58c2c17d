/*
 * Opens the route planner preferences screen for a result while listening to the six
 * transport-mode enabled values of the shared singleton group. onEnter creates one listener per
 * mode, registers it and then starts the screen. onExit removes those same listener instances and
 * clears the result transition. onReturn transitions only if m_resultTransition was assigned while
 * the state was active. Because removal uses the stored listener fields, onEnter must run before
 * onExit.
 */
package com.here.routeplanner.routeresults.states;

import androidx.annotation.NonNull;

import com.here.components.core.BaseActivity;
import com.here.components.preferences.data.PreferencesIntent;
import com.here.components.states.StateIntent;
import com.here.routeplanner.TransportModePersistentValueListener;
import com.here.routeplanner.preferences.TransportModePersistentValueGroup;
import com.here.routeplanner.routeresults.states.transitions.RouteStateTransition;

/**
 * State for showing route planner settings screen.
 */
public class RoutePlannerSettingsState extends ExternalState {
    /**
     * Request code passed to startForResult when the preferences screen is opened.
     */
    public static final int REQUEST_CODE_ROUTE_PLANNER_OPTIONS = 0x102;

    public TransportModePersistentValueListener m_driveModeListener;
    public TransportModePersistentValueListener m_transitModeListener;
    public TransportModePersistentValueListener m_walkModeListener;
    public TransportModePersistentValueListener m_carShareModeListener;
    public TransportModePersistentValueListener m_taxiModeListener;
    public TransportModePersistentValueListener m_bicycleModeListener;
    /**
     * Run by onReturn; nothing in this class sets it, and onExit resets it to null, so each
     * assignment applies to one visit only.
     */
    public RouteStateTransition m_resultTransition;

    public RoutePlannerSettingsState(@NonNull SubStateContext subStateContext) {
        super(subStateContext);
    }

    /**
     * Builds a preferences intent limited to the route category with the menu hidden; it is
     * static, so callers need no state instance.
     */
    @NonNull
    public static StateIntent createRoutePlannerPreferencesIntent() {
        PreferencesIntent intent = new PreferencesIntent();
        intent.addCategory("com.here.intent.preferences.category.ROUTE");
        intent.setShowMenu(false);
        return intent;
    }

    @Override
    public void onEnter() {
        TransportModePersistentValueGroup transportModeGroup = TransportModePersistentValueGroup
                .getInstance();
        // Each listener wraps the same persistent value it is then registered on, one listener per
        // mode.
        m_driveModeListener = new TransportModePersistentValueListener(
                transportModeGroup.DriveEnabled);
        m_transitModeListener = new TransportModePersistentValueListener(
                transportModeGroup.TransitEnabled);
        m_walkModeListener = new TransportModePersistentValueListener(
                transportModeGroup.WalkEnabled);
        m_carShareModeListener = new TransportModePersistentValueListener(
                transportModeGroup.CarShareEnabled);
        m_taxiModeListener = new TransportModePersistentValueListener(
                transportModeGroup.TaxiEnabled);
        m_bicycleModeListener = new TransportModePersistentValueListener(
                transportModeGroup.BicycleEnabled);

        // Listeners are registered before the screen starts, so changes made on that screen are
        // observed.
        transportModeGroup.DriveEnabled.addListener(m_driveModeListener);
        transportModeGroup.TransitEnabled.addListener(m_transitModeListener);
        transportModeGroup.WalkEnabled.addListener(m_walkModeListener);
        transportModeGroup.CarShareEnabled.addListener(m_carShareModeListener);
        transportModeGroup.TaxiEnabled.addListener(m_taxiModeListener);
        transportModeGroup.BicycleEnabled.addListener(m_bicycleModeListener);

        BaseActivity.preventSetWasInBackground();
        getActivity().startForResult(createRoutePlannerPreferencesIntent(),
                REQUEST_CODE_ROUTE_PLANNER_OPTIONS);
    }

    @Override
    public void onExit() {
        TransportModePersistentValueGroup transportModeGroup = TransportModePersistentValueGroup
                .getInstance();
        // Removal passes the exact instances registered in onEnter; since each onEnter creates
        // fresh ones, skipping this would leave earlier listeners attached to the singleton
        // values.
        transportModeGroup.DriveEnabled.removeListener(m_driveModeListener);
        transportModeGroup.TransitEnabled.removeListener(m_transitModeListener);
        transportModeGroup.WalkEnabled.removeListener(m_walkModeListener);
        transportModeGroup.CarShareEnabled.removeListener(m_carShareModeListener);
        transportModeGroup.TaxiEnabled.removeListener(m_taxiModeListener);
        transportModeGroup.BicycleEnabled.removeListener(m_bicycleModeListener);
        m_resultTransition = null;
    }

    /**
     * The result is whatever the transition reports, so a set transition can still give false.
     */
    @Override
    public boolean onReturn() {
        // Only transitions when a result transition has been set
        return m_resultTransition != null && m_resultTransition.transition();
    }
}
