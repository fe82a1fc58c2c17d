package com.here.components.positioning;

import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.here.experience.incar.GuidancePersistentValueGroup;

/**
 * A specific {@link PositioningManagerAdapterImpl} implementation for InCarGuidance, which also
 * treats GPS as available while positioning simulation is enabled.
 */
public class GuidancePositioningManagerAdapterImpl extends PositioningManagerAdapterImpl {
    /**
     * Has an effect only while the default implementation is installed, because setInstance
     * ignores any replacement once a subclass is in place.
     */
    public static void setup() {
        PositioningManagerAdapter.setInstance(new GuidancePositioningManagerAdapterImpl());
    }

    @Override
    public boolean isGpsAvailable(@NonNull final LocationManager locationManager) {
        // The simulation flag is read only when the GPS provider reports itself as disabled.
        return super.isGpsAvailable(locationManager) || GuidancePersistentValueGroup.getInstance().SimulationEnabled.get();
    }
}
