/*
 * Creates the watch service profile through Robolectric's setupService, which runs onCreate as
 * Android would, and checks that its JSON message handler has an operation registered for
 * GetPosition.
 */
package com.here.app.companion.gear;

import static org.junit.Assert.assertNotNull;

import com.here.components.core.ApplicationLifecycleManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The watch's service profile is created as Android creates a service, and serves positions. */
@RunWith(RobolectricTestRunner.class)
public class HereNavigatorServiceProfileV1Test {
    @After
    public void tearDown() {
        // Resets the application lifecycle singleton so its state does not carry into other tests.
        ApplicationLifecycleManager.reset();
    }

    @Test
    public void theCreatedServiceAnswersPositionRequests() {
        HereNavigatorServiceProfileV1 service = Robolectric.setupService(HereNavigatorServiceProfileV1.class);

        assertNotNull(service.m_jsonMessageHandler.getOperation("GetPosition"));
    }
}
