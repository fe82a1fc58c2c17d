package com.here.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.here.app.modules.HereComponentsConfiguration;
import com.here.components.account.HereAccountManager;
import com.here.components.config.HereComponentsModuleConfigurationProvider;
import com.here.components.navigation.ShadowGlobalNavigationLicense;
import com.here.iot.dtiserver.DtiServer;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The try of the build with DTI on (README): the try behind the licence check, where the try itself
 * turns the build's DTI flag on (a test configuration) and runs the DTI server's stand-in on this
 * machine's loopback, which the setting dti.server points at. Its own steps:
 * hazard:LAT:LON:CAUSE gives the server a hazard; signin:ACCOUNT:TOKEN signs the account in as the
 * account's own storage holds a sign-in (the account server can't be had); server prints the
 * hazards that the server holds, voice what the phone spoke. Guidance opens behind the navigation licence here too (test
 * scope), and the phone's speech speaks English (what it spoke is printed).
 */
@Config(shadows = ShadowGlobalNavigationLicense.class)
public class AppTryDti extends AppTry {

    private DtiServer m_server;

    @Before
    public void startDti() throws Exception {
        m_server = DtiServer.start(0);
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        System.setProperty("dti.server", m_server.getUrl());
        HereComponentsModuleConfigurationProvider.setConfiguration(new HereComponentsConfiguration() {
            @Override
            public boolean isDtiEnabled() {
                return true;
            }
        });
    }

    @After
    public void stopDti() {
        m_server.stop();
        System.clearProperty("dti.server");
    }

    @Override
    protected void step(Activity activity, String[] words) throws Exception {
        String[] values = String.join(":", words).split(":");
        if (words[0].equals("hazard")) {
            System.out.println("  server: " + m_server.postHazard("DTI", Double.parseDouble(values[1]),
                    Double.parseDouble(values[2]), Integer.parseInt(values[3]), 0));
        } else if (words[0].equals("signin")) {
            // the account server can't be had: the account is stored as a sign-in stores it
            HereAccountManager.setLoginCache(values[1], values[2]);
        } else if (words[0].equals("server")) {
            System.out.println("  server: " + m_server.getHazards());
        } else if (words[0].equals("voice")) {
            System.out.println("  spoken: " + (ShadowTextToSpeech.getLastTextToSpeechInstance() == null ? "nothing"
                    : shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList()));
        } else {
            super.step(activity, words);
        }
    }
}
