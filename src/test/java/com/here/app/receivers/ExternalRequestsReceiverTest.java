/*
 * Calls ExternalRequestsReceiver.onReceive directly with the home address request action and reads
 * the reply from the application's recorded broadcasts. Before that, the init manager is replaced
 * by one marked INITIALIZED and the home location is stored; tearDown resets both singletons.
 */
package com.here.app.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.AppInitManager;
import com.here.components.data.Location;
import com.here.components.quickaccess.QuickAccessDestinationPersistentValueGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Another app asks for the home address and gets it back as a broadcast. */
@RunWith(RobolectricTestRunner.class)
public class ExternalRequestsReceiverTest {

    @After
    public void tearDown() {
        QuickAccessDestinationPersistentValueGroup.resetInstance();
        AppInitManager.setInstance(null);
    }

    @Test
    public void theHomeAddressIsAnsweredWithItsCoordinate() {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        Application app = RuntimeEnvironment.getApplication();
        // The expected extra is this coordinate with six decimals each: 52.5 becomes "52.500000"
        // and 13.4 becomes "13.400000", joined by a comma.
        QuickAccessDestinationPersistentValueGroup.getInstance().HomeLocation
                .set(new Location(new GeoCoordinate(52.5, 13.4)));

        new ExternalRequestsReceiver().onReceive(app,
                new Intent("com.here.app.maps.action.request.HOME_ADDRESS"));

        // get(0) takes the first broadcast sent from the application, which in this test is the
        // receiver's reply.
        Intent response = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.here.app.maps.action.response.HOME_ADDRESS", response.getAction());
        assertEquals("52.500000,13.400000", response.getStringExtra("LOCATION"));
    }
}
