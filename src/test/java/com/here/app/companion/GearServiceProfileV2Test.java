/*
 * Checks that the watch profile receives its navigation state provider late. When asked before
 * guidance exists, the provider stays null. Creating guidance afterwards fills it in, with no
 * further call on the profile. App init is forced to INITIALIZED first, and tearDown resets the
 * guidance, navigation, init and lifecycle singletons so their state does not carry into other
 * tests.
 */
package com.here.app.companion;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.components.core.AppInitManager;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.guidance.managers.GuidanceLifecycleManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The watch profile reports the navigation state once guidance exists, even if it starts first. */
@RunWith(RobolectricTestRunner.class)
public class GearServiceProfileV2Test {

    @After
    public void tearDown() {
        GuidanceLifecycleManager.reset();
        NavigationManager.getInstance().stop();
        AppInitManager.setInstance(null);
        ApplicationLifecycleManager.reset();
    }

    @Test
    public void theNavigationStateProviderIsSetWhenGuidanceIsCreated() {
        AppInitManager initialized = new AppInitManager();
        // Writing the field directly marks init as done without going through setInitState.
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        GearServiceProfileV2 profile = new GearServiceProfileV2();

        profile.initializeNavigationProvider();
        assertNull(profile.m_navigationStateProvider);

        // The assertion comes right after create, with no looper idling, so the provider is set
        // during guidance creation itself.
        GuidanceLifecycleManager.INSTANCE.create(RuntimeEnvironment.getApplication());
        assertNotNull(profile.m_navigationStateProvider);
    }
}
