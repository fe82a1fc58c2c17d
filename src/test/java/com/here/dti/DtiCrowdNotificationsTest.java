package com.here.dti;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.here.android.mpa.common.PositioningManager;
import com.here.app.AppPersistentValueGroup;
import com.here.app.MainActivity;
import com.here.app.maps.R;
import com.here.app.menu.about.DtiAboutActivity;
import com.here.app.modules.HereComponentsConfiguration;
import com.here.components.account.AccountStorePersistentValueGroup;
import com.here.components.config.HereComponentsModuleConfigurationProvider;
import com.here.components.core.AppInitManager;
import com.here.iot.dtisdk2.DtiCause;
import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.SubmittedMessage;
import com.here.iot.dtiserver.DtiServer;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import core.lib.components.platform.EngineInitializer;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Crowd notifications behind the licence check: the main screen starts DTI once its map is drawn,
 * the client of the app in the foreground connects to the DTI server's stand-in as the signed-in
 * user, and hazards go both ways.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGrantedFeatureCheck.class)
public class DtiCrowdNotificationsTest {

    private DtiServer m_server;

    @Before
    public void setUp() throws Exception {
        m_server = DtiServer.start(0);
        System.setProperty("dti.server", m_server.getUrl());
        System.setProperty(PositioningManager.POSITION_SETTING, "52.53,13.38");
        AccountStorePersistentValueGroup account = AccountStorePersistentValueGroup.getInstance();
        account.LoggedIn.set(true);
        account.AccountId.set("driver");
        account.BearerToken.set("bearer");
        HereComponentsModuleConfigurationProvider.setConfiguration(new HereComponentsConfiguration() {
            @Override
            public boolean isDtiEnabled() {
                return true;
            }
        });
        PositioningManager.getInstance().start(PositioningManager.LocationMethod.GPS_NETWORK);
        // the app is on screen while its init runs, as InitActivity runs it after the first-time use
        // (bound services hand their binders as in the start)
        Robolectric.buildActivity(Activity.class).setup();
        System.setProperty("robolectric.bindRealServices", "true");
        AppPersistentValueGroup.getInstance().FirstRun.set(false);
        EngineInitializer.getInstance().initialize(RuntimeEnvironment.getApplication());
        runUntil(() -> EngineInitializer.getInstance().getStatus() == EngineInitializer.Status.INITIALIZED);
        System.clearProperty("robolectric.bindRealServices");
        // the main screen's map is drawn
        Robolectric.buildActivity(MainActivity.class).create().get().onMapReadyToDraw();
    }

    @After
    public void tearDown() {
        if (DtiManager.isInitialized()) {
            DtiManager.getInstance().getClient().disconnect();
        }
        DtiManager.reset();
        PositioningManager.getInstance().stop();
        AccountStorePersistentValueGroup.resetInstance();
        AppInitManager.reset();
        m_server.stop();
        System.clearProperty("dti.server");
        System.clearProperty(PositioningManager.POSITION_SETTING);
    }

    private static void runUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void aGivenHazardIsListedOnTheAboutScreenAndAReportedOneReachesTheServer() throws Exception {
        DtiClient client = DtiManager.getInstance().getClient();
        runUntil(() -> client.getState() == DtiClient.ConnectionState.CONNECTED);

        m_server.postHazard("DTI", 52.531, 13.381, 3, 0);
        runUntil(() -> !client.getReceivedMessages().isEmpty());
        DtiAboutActivity about = Robolectric.buildActivity(DtiAboutActivity.class).setup().get();
        String events = ((TextView) about.findViewById(R.id.dti_about_event_list_text)).getText().toString();
        assertTrue(events, events.startsWith("Reported Events nearby (1)"));
        assertTrue(events, events.contains("Roadworks\nOrigin ID: 1\nSequence ID: 1"));

        SubmittedMessage report = client.submitMessage(DtiCause.Accident.DEFAULT);
        runUntil(() -> client.getSubmittedMessageState(report) == DtiClient.SubmittedMessageState.DELIVERED);
        // the driver's station (the server's first user), the first report of it, an accident
        assertTrue(m_server.getHazards(), m_server.getHazards().contains(
                "\"stationId\":2,\"sequenceNumber\":1,\"cause\":2,\"subCause\":0,\"latitude\":52.53,\"longitude\":13.38"));
    }
}
