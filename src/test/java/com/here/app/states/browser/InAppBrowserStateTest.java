package com.here.app.states.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.here.components.states.StateIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A link opened in the browser state goes to the main activity, which resolves it to this state
 * by its action and category, with the URL.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppBrowserStateTest {

    @Test
    public void launchingIntentResolvesToTheBrowserStateInTheMainActivity() {
        StateIntent intent = InAppBrowserState.getLaunchingIntent(
                RuntimeEnvironment.getApplication(), Uri.parse("https://maps.example/help"));

        assertEquals("com.here.app.MainActivity", intent.getComponent().getClassName());
        assertTrue(InAppBrowserState.MATCHER.matchAction(intent.getAction()));
        assertTrue(InAppBrowserState.MATCHER.matchCategories(intent.getCategories()));
        assertEquals("https://maps.example/help", intent.getStringExtra("EXTRA_URL"));
    }
}
