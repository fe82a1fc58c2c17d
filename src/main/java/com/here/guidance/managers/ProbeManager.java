/*
 * Keeps the SDK's probe data collection in line with the settings. Collection is on only when
 * traffic is enabled, no mock positioning is active and simulation is off; otherwise it is off.
 * The current SDK state is checked first, so the SDK is only told to change when it differs.
 */
package com.here.guidance.managers;

import com.here.android.mpa.common.PositioningManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.mock.Mocker;
import com.here.experience.incar.GuidancePersistentValueGroup;

public class ProbeManager {

    public static final String LOG_TAG = "ProbeManager";

    public static final boolean DEBUG = false;

    public void updateProbeCollectionStatus() {
        if (GeneralPersistentValueGroup.getInstance().TrafficEnabled.get()
                && !Mocker.isMocking()
                && !GuidancePersistentValueGroup.getInstance().SimulationEnabled.get()) {

            if (!PositioningManager.getInstance().isProbeDataCollectionEnabled()) {
                PositioningManager.getInstance().enableProbeDataCollection(true);
            }
        } else if (PositioningManager.getInstance().isProbeDataCollectionEnabled()) {
            PositioningManager.getInstance().enableProbeDataCollection(false);
        }
    }
}
