package com.here.app.states.guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Bundle;

import com.here.android.mpa.common.ApplicationContext;
import com.here.android.mpa.common.MapEngine;
import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent.DriveAssistanceStarted;
import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.core.AppInitManager;
import com.here.components.core.DataStoreProvider;
import com.here.components.imagestore.ImageStore;
import com.here.components.states.ActivityState;
import com.here.components.states.StateIntent;
import com.here.guidance.background.BackgroundGuidanceService;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.states.MapStateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Car mode from the side menu: the tracking state logs its entry point and times the drive. */
@RunWith(RobolectricTestRunner.class)
public class HereTrackingStateTest {
    /** Hosts the state on the main activity's layout (map canvas and side menu container). */
    public static class TestActivity extends MapStateActivity {
        @Override
        public void doOnCreate(Bundle savedInstanceState) {
            super.doOnCreate(savedInstanceState);
            setContentView(R.layout.main);
            registerMapCanvasView((MapCanvasView) findViewById(R.id.mapCanvasView));
            GuidanceLifecycleManager.INSTANCE.create(this);
            registerState(HereTrackingState.class);
        }

        @Override
        public Class<? extends ActivityState> getDefaultState() {
            return HereTrackingState.class;
        }

        @Override
        public ActivityState onCreateState(Class<? extends ActivityState> stateClass) {
            return new HereTrackingState(this);
        }
    }

    @After
    public void tearDown() {
        GuidanceLifecycleManager.INSTANCE.destroy();
        DataStoreProvider.reset();
        BackgroundRunnableExecutor.reset();
    }

    @Test
    public void carModeLogsItsEntryPointAndStartsTheDriveTimer() throws Exception {
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
        // stored values are written at once, so no write outlives the test
        BackgroundRunnableExecutor.setExecutor(Runnable::run);
        MapEngine.getInstance().init(new ApplicationContext(RuntimeEnvironment.getApplication()), null);
        // the guidance managers bind the background guidance service, which this test leaves out
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(new ComponentName(
                RuntimeEnvironment.getApplication(), BackgroundGuidanceService.class));
        // the map's marker layer loads place icons through the image store
        DataStoreProvider.registerStore(ImageStore.STORE, (url, callback) -> () -> { });
        StateIntent intent = new StateIntent(HereTrackingState.class);
        intent.setClass(RuntimeEnvironment.getApplication(), TestActivity.class);
        intent.setDriveAssistanceEntryPoint(DriveAssistanceStarted.EntryPoint.SIDEMENU);

        TestActivity activity = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.getCurrentState() instanceof HereTrackingState);
        assertTrue(GuidanceLifecycleManager.INSTANCE.getDriveStatisticsTracker().isRunning());
        String entryPoint = null;
        for (BaseAnalyticsEvent event : Analytics.getLastLogs()) {
            if ("DriveAssistanceStarted".equals(event.getId())) {
                entryPoint = (String) event.getProperties().get("entryPoint");
            }
        }
        assertEquals("SideMenu", entryPoint);
    }
}
