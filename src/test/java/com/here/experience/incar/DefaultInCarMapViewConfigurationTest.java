/*
 * Checks that the default in-car map scheme takes its light mode from the guidance drive setting
 * and uses the car navigation theme. It also checks that the traffic overlay appears only when the
 * general traffic switch and the map traffic-flow switch are both on. Setup resets the three
 * persistent value groups before each test, so values written by one test never reach the next.
 */
package com.here.experience.incar;

import static org.junit.Assert.assertEquals;

import com.here.components.core.AppInitManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.utils.ApplicationContextProvider;
import com.here.mapcanvas.MapPersistentValueGroup;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.VisualMapLightMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultInCarMapViewConfigurationTest {
    @Before
    public void settingsAreFresh() {
        ApplicationContextProvider.initApplicationContext(RuntimeEnvironment.getApplication());
        // Sets the init state to INITIALIZED directly, without running the real startup.
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
        // Resetting these singletons makes every setting start from its default rather than from
        // what an earlier test stored.
        GuidancePersistentValueGroup.resetInstance();
        MapPersistentValueGroup.resetInstance();
        GeneralPersistentValueGroup.resetInstance();
    }

    @Test
    public void theDriveMapIsNightByTheDriveSettingAndShowsTrafficOnlyWhenBothTrafficSettingsAreOn() {
        GuidancePersistentValueGroup.getInstance().DriveLightMode.set(VisualMapLightMode.NIGHT);
        GeneralPersistentValueGroup.getInstance().TrafficEnabled.set(true);
        MapPersistentValueGroup.getInstance().ShowTrafficFlow.set(false);
        // First case: traffic is enabled but the traffic-flow switch is off, so the overlay must
        // be NONE.
        MapScheme scheme = new DefaultInCarMapViewConfiguration().extraData;
        assertEquals(MapScheme.ThemeMode.CARNAV, scheme.getThemeMode());
        assertEquals(MapScheme.LightMode.NIGHT, scheme.getLightMode());
        assertEquals(MapScheme.OverlayMode.NONE, scheme.getOverlayMode());

        // Second case: with both switches on, a newly built configuration must report the TRAFFIC
        // overlay.
        MapPersistentValueGroup.getInstance().ShowTrafficFlow.set(true);
        assertEquals(MapScheme.OverlayMode.TRAFFIC,
                new DefaultInCarMapViewConfiguration().extraData.getOverlayMode());
    }
}
