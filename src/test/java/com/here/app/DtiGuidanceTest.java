/*
 * Robolectric tests of DTI hazards in drive guidance: hazards posted to the local DtiServer are
 * shown, spoken or detailed on the guidance screen, and a hazard reported from guidance reaches
 * the server. setUp starts the server, points dti.server at it, turns the DTI flag on and marks
 * first run as done before GuidanceJobs' setup. It then signs in and settles until the DTI client
 * connects. tearDown disconnects the client and resets the DTI and account singletons before the
 * shared teardown, and stops the server last. giveHazard places a hazard on the route, and
 * driveOff starts guidance from Alexanderplatz.
 */
package com.here.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.here.android.mpa.common.PositioningManager;
import com.here.app.maps.R;
import com.here.app.modules.HereComponentsConfiguration;
import com.here.components.account.AccountStorePersistentValueGroup;
import com.here.components.account.HereAccountManager;
import com.here.components.config.HereComponentsModuleConfigurationProvider;
import com.here.components.navigation.ShadowGlobalNavigationLicense;
import com.here.dti.DtiManager;
import com.here.dti.DtiPersistentValueGroup;
import com.here.guidance.drive.guidance.GuidanceState;
import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtiserver.DtiServer;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * DTI in drive guidance, behind both checks, with the build's DTI flag on (a test configuration)
 * and the DTI server's stand-in on loopback: the signed-in driver starts guidance to Brandenburg
 * Gate as {@link GuidanceJobs} does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowGrantedFeatureCheck.class, ShadowGlobalNavigationLicense.class},
        qualifiers = "w480dp-h800dp")
public class DtiGuidanceTest extends GuidanceJobs {
    private DtiServer m_server;

    @Before
    @Override
    public void setUp() throws Exception {
        // The server URL and the DTI flag are in place before super.setUp, so the app's init
        // inside GuidanceJobs already runs with DTI enabled and the server address set.
        m_server = DtiServer.start(0);
        System.setProperty("dti.server", m_server.getUrl());
        HereComponentsModuleConfigurationProvider.setConfiguration(new HereComponentsConfiguration() {
            @Override
            public boolean isDtiEnabled() {
                return true;
            }
        });
        // the first-time use is done
        AppPersistentValueGroup.getInstance().FirstRun.set(false);
        super.setUp();
        // Sign-in follows the app's init. The loop then settles up to 20 times, each settle being
        // five rounds of sleep and idle, and stops early once the client reports CONNECTED. It
        // does not fail if the client never connects.
        HereAccountManager.setLoginCache("driver", "bearer");
        DtiClient client = DtiManager.getInstance().getClient();
        for (int i = 0; i < 20 && client.getState() != DtiClient.ConnectionState.CONNECTED; i++) {
            settle();
        }
    }

    @After
    @Override
    public void tearDown() {
        // Disconnect runs only on an initialized manager. The resets then clear the process-wide
        // DTI and account state for the next test.
        if (DtiManager.isInitialized()) {
            DtiManager.getInstance().getClient().disconnect();
        }
        DtiManager.reset();
        AccountStorePersistentValueGroup.resetInstance();
        // the guidance screen stays bound to the client's alerts: no position reaches it after this test
        PositioningManager.getInstance().stop();
        super.tearDown();
        // The server stops only after GuidanceJobs' teardown has reset the app's managers.
        m_server.stop();
        System.clearProperty("dti.server");
    }

    /** A hazard (roadworks) given to the server, once the client has it. */
    private void giveHazard(double latitude, double longitude) throws Exception {
        // The loop settles up to ten times and ends as soon as the client has received any
        // message. It carries on either way, without failing.
        m_server.postHazard("DTI", latitude, longitude, 3, 0);
        for (int i = 0; i < 10 && DtiManager.getInstance().getClient().getReceivedMessages().isEmpty(); i++) {
            settle();
        }
    }

    /** The user starts guidance to Brandenburg Gate and drives off along the route. */
    private HereGuidanceActivity driveOff() throws Exception {
        startRoute("2 min");
        HereGuidanceActivity guidance = next(HereGuidanceActivity.class);
        // From this position on the route, the hazard at 52.5182,13.3914 lies 0.5 mi ahead, as the
        // first test's card shows.
        moveTo(52.5195, 13.4030);
        return guidance;
    }

    @Test
    public void guidanceAnnouncesAHazardOnTheRouteAndShowsIt() throws Exception {
        // the phone speaks English
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // English speech is made available before guidance starts. The card then shows the cause
        // and distance, and the last spoken text is the announcement, leading space included.
        giveHazard(52.5182, 13.3914);
        HereGuidanceActivity guidance = driveOff();

        View card = MainScreen.await(guidance, view -> view.getId() == R.id.dti_alert_card);
        assertEquals("Roadworks\nin 0.5 mi\n", MainScreen.textOf(card));
        assertEquals(" Roadworks ahead", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void aHazardTappedInGuidanceOpensItsDetailsThere() throws Exception {
        giveHazard(52.5182, 13.3914);
        HereGuidanceActivity guidance = driveOff();
        // This further move brings the driver within 180 ft of the hazard, the distance the
        // details card reports. The tap keeps GuidanceState and shows the details card inside it.
        moveTo(52.5183, 13.3922);

        tapAt(52.5182, 13.3914);
        assertTrue(guidance.getCurrentState() instanceof GuidanceState);
        assertEquals("Roadworks\nin 180 ft\nLow confidence\nNear Bodestrasse\n",
                MainScreen.textOf(MainScreen.shownById(guidance, R.id.dti_details_card)));
    }

    @Test
    public void aHazardReportedFromGuidanceReachesTheServer() throws Exception {
        HereGuidanceActivity guidance = driveOff();

        // The server's hazard list is also the assertion's message, so a failure prints what the
        // server holds.
        MainScreen.shownById(guidance, R.id.dti_report_button).performClick();
        assertTrue(MainScreen.textOf(MainScreen.shownById(guidance, R.id.dti_report_view)).startsWith("Accident\nRoadworks\n"));
        MainScreen.tap(guidance, MainScreen.shown(guidance, "Accident"));
        // the driver's station (the server's first user), its first report, an accident where the driver is
        assertTrue(m_server.getHazards(), m_server.getHazards().contains(
                "\"stationId\":2,\"sequenceNumber\":1,\"cause\":2,\"subCause\":0,\"latitude\":52.5195,\"longitude\":13.403"));
    }

    @Test
    public void theReportScreenShowsTheMicrophoneOnceVoiceInputIsTurnedOnAgain() throws Exception {
        // Voice input is off when the report screen first opens and on again after back. The
        // second opening must reflect the changed setting and show the microphone.
        DtiPersistentValueGroup.getInstance().voiceInputEnabled.set(false);
        HereGuidanceActivity guidance = driveOff();
        MainScreen.shownById(guidance, R.id.dti_report_button).performClick();
        guidance.onBackPressed();

        DtiPersistentValueGroup.getInstance().voiceInputEnabled.set(true);
        MainScreen.shownById(guidance, R.id.dti_report_button).performClick();
        assertTrue(MainScreen.shownById(guidance, R.id.report_microphone) != null);
    }
}
