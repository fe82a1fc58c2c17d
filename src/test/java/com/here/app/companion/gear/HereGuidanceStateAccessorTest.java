/*
 * Checks that a guidance state provider requested while app init is still running is delivered
 * once init finishes. The watch service profile is built as a real service. The accessor is wired
 * to the guidance, route storage, init and traffic singletons. The test asks for the provider,
 * moves init to INITIALIZED with no error, and idles the main looper before checking the provider.
 * tearDown resets those singletons afterwards.
 */
package com.here.app.companion.gear;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.components.core.AppInitManager;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.sap.GearRouteStorage;
import com.here.components.sap.GuidanceStateProvider;
import com.here.guidance.background.BackgroundGuidanceService;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.mapcanvas.traffic.TrafficLayerManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The watch asks for the guidance state while the app is still initializing. */
@RunWith(RobolectricTestRunner.class)
public class HereGuidanceStateAccessorTest {
    @After
    public void tearDown() {
        GuidanceLifecycleManager.reset();
        NavigationManager.getInstance().stop();
        AppInitManager.setInstance(null);
        ApplicationLifecycleManager.reset();
    }

    @Test
    public void aProviderAskedForDuringAppInitIsHandedOutWhenInitCompletes() {
        AppInitManager appInitManager = new AppInitManager();
        // Init stays at INITIALIZING so the provider is requested before init completes.
        appInitManager.m_initState = AppInitManager.InitState.INITIALIZING;
        AppInitManager.setInstance(appInitManager);
        Application app = RuntimeEnvironment.getApplication();
        // The background guidance service isn't bound in this test.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, BackgroundGuidanceService.class));
        HereNavigatorServiceProfileV1 service = Robolectric.setupService(HereNavigatorServiceProfileV1.class);
        HereGuidanceStateAccessor accessor = new HereGuidanceStateAccessor(service,
                GuidanceLifecycleManager.INSTANCE, GearRouteStorage.INSTANCE, appInitManager,
                TrafficLayerManager.getInstance(service));
        // A one-element array lets the lambda store the provider, because local variables captured
        // by a lambda must be effectively final.
        GuidanceStateProvider[] provided = new GuidanceStateProvider[1];

        // The request is made while init is still running. setInitState then completes init, and
        // idling runs any main-looper work that change queued before the provider is checked.
        accessor.getProviderAsync(provider -> provided[0] = provider);
        appInitManager.setInitState(AppInitManager.InitState.INITIALIZED, OnEngineInitListener.Error.NONE);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(provided[0]);
    }
}
