/*
 * Checks how AppboyDeeplinkBehavior routes campaign deeplinks. The callback stores each intent in
 * one of two lists, split by whether it opens an activity or the in-app browser. The behavior also
 * gets the application's package manager.
 */
package com.here.components.appboy;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.here.components.utils.ApplicationContextProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A campaign message's deeplink: where each kind of link is opened. */
@RunWith(RobolectricTestRunner.class)
public class AppboyDeeplinkBehaviorTest {
    /**
     * Intents passed to onOpenActivity.
     */
    private final List<Intent> m_activities = new ArrayList<>();
    /**
     * Intents passed to onOpenInAppBrowser.
     */
    private final List<Intent> m_browser = new ArrayList<>();
    private Application m_app;
    private AppboyDeeplinkBehavior m_behavior;

    @Before
    public void setUp() {
        m_app = RuntimeEnvironment.getApplication();
        ApplicationContextProvider.initApplicationContext(m_app);
        m_behavior = new AppboyDeeplinkBehavior(new AppboyBehaviorCallback() {
            @Override
            public void onOpenActivity(Intent intent) {
                m_activities.add(intent);
            }

            @Override
            public void onOpenInAppBrowser(Intent intent) {
                m_browser.add(intent);
            }
        }, m_app.getPackageManager());
    }

    @After
    public void tearDown() {
        // Clears the application context set in setUp.
        ApplicationContextProvider.reset();
    }

    @Test
    public void shareLinksStayInTheAppAndOtherWebLinksOpenTheInAppBrowser() {
        // A share link opens a VIEW intent limited to the app's own package.
        m_behavior.handleDeeplink("https://share.here.com/p/abc");
        // Any other web link goes to the in-app browser action with the link as its data.
        m_behavior.handleDeeplink("http://example.com/offer");

        assertEquals(1, m_activities.size());
        assertEquals(m_app.getPackageName(), m_activities.get(0).getPackage());
        assertEquals(Intent.ACTION_VIEW, m_activities.get(0).getAction());
        assertEquals(1, m_browser.size());
        assertEquals("com.here.intent.action.IN_APP_BROWSER", m_browser.get(0).getAction());
        assertEquals(Uri.parse("http://example.com/offer"), m_browser.get(0).getData());
    }
}
