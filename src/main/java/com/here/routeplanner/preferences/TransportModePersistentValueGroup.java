/*
 * Keeps one lazily created, process-wide group of persisted preferences in a single named
 * preferences file. The group records which transport modes are enabled and which mode tab was
 * last selected. getInstance builds it on first use from the application context, and
 * resetInstance drops it so that the next getInstance call creates a fresh one.
 * getActiveTransportModes reads the six enabled flags and turns them into an ordered list of
 * modes.
 */
package com.here.routeplanner.preferences;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.routing.TransportMode;
import com.here.components.utils.ApplicationContextProvider;
import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.IntegerPersistentValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores {@link PersistentValue}s for transport modes preserve across sessions.
 */
public class TransportModePersistentValueGroup extends AbstractPersistentValueGroup {
    public static volatile TransportModePersistentValueGroup s_instance;
    @NonNull
    public static final String PREFERENCES_FILE = "TransportModePreferences";

    /**
     * Each mode flag defaults to true, so with nothing stored yet every mode counts as active.
     */
    public final BooleanPersistentValue DriveEnabled = createBooleanPersistentValue("DRIVE_ENABLED", true);
    public final BooleanPersistentValue TransitEnabled = createBooleanPersistentValue("TRANSIT_ENABLED", true);
    public final BooleanPersistentValue WalkEnabled = createBooleanPersistentValue("WALK_ENABLED", true);
    public final BooleanPersistentValue BicycleEnabled = createBooleanPersistentValue("BICYCLE_ENABLED", true);
    public final BooleanPersistentValue CarShareEnabled = createBooleanPersistentValue("CAR_SHARE_ENABLED", true);
    public final BooleanPersistentValue TaxiEnabled = createBooleanPersistentValue("TAXI_ENABLED", true);
    /**
     * Defaults to 0 when no tab index has been stored.
     */
    public final IntegerPersistentValue LastSelectedTransportModeTab =
            createIntegerPersistentValue("LastSelectedTransportModeTab", 0);

    public TransportModePersistentValueGroup(@NonNull Context context) {
        super(context, PREFERENCES_FILE);
    }

    /**
     * Synchronized so that concurrent first calls cannot build two groups; the group is created
     * from the application context rather than from any activity.
     */
    public static synchronized TransportModePersistentValueGroup getInstance() {

        if (s_instance == null) {
            s_instance = new TransportModePersistentValueGroup(ApplicationContextProvider.getApplicationContext());
        }
        return s_instance;
    }

    public static synchronized void resetInstance() {
        s_instance = null;
    }

    @NonNull
    public List<TransportMode> getActiveTransportModes() {
        // The order follows the checks below, not the field order: car, public transport, taxi,
        // car share, pedestrian, bicycle. With only transit and walk enabled the result is
        // [PUBLIC_TRANSPORT, PEDESTRIAN], and with every flag off it is empty.
        List<TransportMode> activeTransportModes = new ArrayList<>();
        if (DriveEnabled.get()) {
            activeTransportModes.add(TransportMode.CAR);
        }
        if (TransitEnabled.get()) {
            activeTransportModes.add(TransportMode.PUBLIC_TRANSPORT);
        }
        if (TaxiEnabled.get()) {
            activeTransportModes.add(TransportMode.TAXI);
        }
        if (CarShareEnabled.get()) {
            activeTransportModes.add(TransportMode.CAR_SHARE);
        }
        if (WalkEnabled.get()) {
            activeTransportModes.add(TransportMode.PEDESTRIAN);
        }
        if (BicycleEnabled.get()) {
            activeTransportModes.add(TransportMode.BICYCLE);
        }
        return activeTransportModes;
    }
}
