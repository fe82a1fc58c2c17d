/*
 * Builds the route-planner settings group: one switch per transport mode, plus six drive route
 * options whose enabled state follows the drive switch. The constructor creates the drive switch
 * first, wraps it in an anonymous enabler, hands that enabler to each drive option, and then adds
 * every item in a fixed sequence. Each item is made by a public static factory that binds a
 * boolean preference to a value from either the transport-mode group or the route group, so other
 * code can build the same items on their own.
 */
package com.here.app.menu.preferences.global;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.components.preferences.RoutePersistentValueGroup;
import com.here.components.preferences.data.BaseUIPreferenceItem;
import com.here.components.preferences.data.BooleanPreference;
import com.here.components.preferences.data.BooleanPreferenceBase;
import com.here.components.preferences.data.PreferenceEnabler;
import com.here.components.preferences.data.PreferenceGroup;
import com.here.components.preferences.data.PreferenceStatus;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.routeplanner.preferences.TransportModePersistentValueGroup;
import com.here.utils.Preconditions;

public class RoutePlannerPreferenceItem extends PreferenceGroup {

    /**
     * Sets the group's category key and uses the same string resource for both its header and its
     * title.
     */
    public RoutePlannerPreferenceItem() {
        super("com.here.intent.preferences.category.ROUTE");
        setGroupHeader(R.string.rp_consolidatedroutes_settingsheader);
        setTitle(R.string.rp_consolidatedroutes_settingsheader);

        // The drive switch is created before the enabler because the enabler captures this exact
        // instance. The same instance is added at the top of the group, so the enabler reads the
        // switch the user actually toggles; a second instance from the factory would have its own
        // buffer and would not follow the user's edits.
        final BooleanPreferenceBase driveEnabled = createDriveEnabledPreference();
        // Drive route options are only enabled while the drive mode is switched on.
        final PreferenceEnabler driveEnabler = new PreferenceEnabler() {
            @NonNull
            @Override
            public PreferenceStatus getStatus() {
                // The enabler works out the drive mode and returns ENABLED or DISABLED each time
                // it is asked, rather than caching a result.
                final PreferenceStatus status = Preconditions.checkNotNull(PreferenceStatus.ENABLED);
                // A buffered value, when present, takes precedence over the persisted one. For
                // example, buffered false with a stored true gives DISABLED, so the options grey
                // out as soon as the switch is flipped.
                final Boolean bufferedValue = driveEnabled.getBufferedValue();
                final boolean driveMode;
                // With nothing buffered (null), the status falls back to the stored drive value.
                if (bufferedValue == null) {
                    final BooleanPersistentValue persistentValue =
                            driveEnabled.getPersistentValue();
                    driveMode = persistentValue.getValue();
                } else {
                    driveMode = bufferedValue;
                }
                return driveMode ? status : Preconditions.checkNotNull(PreferenceStatus.DISABLED);
            }
        };

        // Items go in in this sequence: drive switch, its six route options, then transit, car
        // share, taxi, bicycle and walk.
        addPreference(driveEnabled);
        addDriveRouteSettingsPreference(driveEnabler);
        addPreference(createTransitEnabledPreference());
        addCarSharePreference();
        addTaxiPreference();
        addBicyclePreference();
        addPreference(createWalkEnabledPreference());
    }

    /**
     * Bicycle is built inline rather than through a public factory, so no other code can obtain it
     * through this class.
     */
    private void addBicyclePreference() {
        addPreference(
                new BooleanPreference(TransportModePersistentValueGroup.getInstance().BicycleEnabled)
                        .setTitle(R.string.rp_consolidatedroutes_settings_bicycle)
                        .setIcon(R.drawable.mode_bike)
                        .setSwitchMode(true));
    }

    private void addCarSharePreference() {
        addPreference(createCarShareEnabledPreference());
    }

    /**
     * All six drive route options share the single enabler passed in, so one change to the drive
     * switch affects all of them together.
     */
    private void addDriveRouteSettingsPreference(com.here.components.preferences.data.PreferenceEnabler driveEnabler) {
        final BaseUIPreferenceItem highWayPreference = createHighwayPreference();
        final BaseUIPreferenceItem tollRoadPreference = createTollRoadsPreference();
        final BaseUIPreferenceItem ferryPreference = createFerriesPreference();
        final BaseUIPreferenceItem tunnelsPreference = createTunnelsPreference();
        final BaseUIPreferenceItem unpavedRoadsPreference = createUnpavedRoadsPreference();
        final BaseUIPreferenceItem motorrailTrains = createMotorailTrainsPreference();

        // Each enabler is set before the item is added to the group.
        highWayPreference.setPreferenceEnabler(driveEnabler);
        tollRoadPreference.setPreferenceEnabler(driveEnabler);
        ferryPreference.setPreferenceEnabler(driveEnabler);
        tunnelsPreference.setPreferenceEnabler(driveEnabler);
        unpavedRoadsPreference.setPreferenceEnabler(driveEnabler);
        motorrailTrains.setPreferenceEnabler(driveEnabler);
        addPreference(highWayPreference);
        addPreference(tollRoadPreference);
        addPreference(ferryPreference);
        addPreference(tunnelsPreference);
        addPreference(unpavedRoadsPreference);
        addPreference(motorrailTrains);
    }

    private void addTaxiPreference() {
        addPreference(createTaxiEnabledPreference());
    }

    /**
     * Transport-mode factories use switch mode on and no reversed logic, unlike the route-option
     * factories below.
     */
    @NonNull
    public static BooleanPreferenceBase createCarShareEnabledPreference() {
        return new BooleanPreference(TransportModePersistentValueGroup.getInstance().CarShareEnabled)
                .setTitle(R.string.rp_consolidatedroutes_settings_car_share)
                .setIcon(R.drawable.mode_car_share)
                .setSwitchMode(true);
    }

    @NonNull
    public static BooleanPreferenceBase createDriveEnabledPreference() {
        return new BooleanPreference(TransportModePersistentValueGroup.getInstance().DriveEnabled)
                .setTitle(R.string.rp_consolidatedroutes_settings_drive)
                .setIcon(R.drawable.mode_drive)
                .setSwitchMode(true);
    }

    /**
     * Route-option factories bind to an avoid flag and set switch mode off with reversed logic on;
     * the same pattern is repeated for highways, motorail trains, toll roads, tunnels and unpaved
     * roads.
     */
    @NonNull
    public static BooleanPreferenceBase createFerriesPreference() {
        return new BooleanPreference(RoutePersistentValueGroup.getInstance().AvoidBoatFerry)
                .setTitle(R.string.app_appsettings_route_ferries)
                .setIcon(R.drawable.settings_ferry)
                .setSwitchMode(false)
                .setReversedLogic(true);
    }

    @NonNull
    public static BooleanPreferenceBase createHighwayPreference() {
        return new BooleanPreference(RoutePersistentValueGroup.getInstance().AvoidHighway)
                .setTitle(R.string.app_appsettings_route_highways)
                .setIcon(R.drawable.settings_highway)
                .setSwitchMode(false)
                .setReversedLogic(true);
    }

    @NonNull
    public static BooleanPreferenceBase createMotorailTrainsPreference() {
        return new BooleanPreference(RoutePersistentValueGroup.getInstance().AvoidMotorailTrain)
                .setTitle(R.string.app_appsettings_route_motorrail_trains)
                .setIcon(R.drawable.settings_car_train)
                .setSwitchMode(false)
                .setReversedLogic(true);
    }

    @NonNull
    public static BooleanPreferenceBase createTaxiEnabledPreference() {
        return new BooleanPreference(TransportModePersistentValueGroup.getInstance().TaxiEnabled)
                .setTitle(R.string.rp_consolidatedroutes_settings_taxi)
                .setIcon(R.drawable.mode_taxi)
                .setSwitchMode(true);
    }

    @NonNull
    public static BooleanPreferenceBase createTollRoadsPreference() {
        return new BooleanPreference(RoutePersistentValueGroup.getInstance().AvoidTollRoad)
                .setTitle(R.string.app_appsettings_route_toll_roads)
                .setIcon(R.drawable.settings_toll)
                .setSwitchMode(false)
                .setReversedLogic(true);
    }

    @NonNull
    public static BooleanPreferenceBase createTransitEnabledPreference() {
        return new BooleanPreference(TransportModePersistentValueGroup.getInstance().TransitEnabled)
                .setTitle(R.string.rp_consolidatedroutes_settings_transit)
                .setIcon(R.drawable.mode_pt)
                .setSwitchMode(true);
    }

    @NonNull
    public static BooleanPreferenceBase createTunnelsPreference() {
        return new BooleanPreference(RoutePersistentValueGroup.getInstance().AvoidTunnel)
                .setTitle(R.string.app_appsettings_route_tunnels)
                .setIcon(R.drawable.settings_tunnel)
                .setSwitchMode(false)
                .setReversedLogic(true);
    }

    @NonNull
    public static BooleanPreferenceBase createUnpavedRoadsPreference() {
        // The unpaved-roads item is bound to the AvoidDirtRoad value.
        return new BooleanPreference(RoutePersistentValueGroup.getInstance().AvoidDirtRoad)
                .setTitle(R.string.app_appsettings_route_unpaved_roads)
                .setIcon(R.drawable.settings_dirtroad)
                .setSwitchMode(false)
                .setReversedLogic(true);
    }

    @NonNull
    public static BooleanPreferenceBase createWalkEnabledPreference() {
        return new BooleanPreference(TransportModePersistentValueGroup.getInstance().WalkEnabled)
                .setTitle(R.string.rp_consolidatedroutes_settings_walk)
                .setIcon(R.drawable.mode_walk)
                .setSwitchMode(true);
    }

}
