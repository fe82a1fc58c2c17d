/*
 * Two tests of InAppBrowserState, with the SDK feature check shadowed and native graphics. The
 * first builds the launching intent and checks its target activity, its match against the state's
 * MATCHER and its URL extra. The second registers a browser activity for https view intents in
 * Robolectric's package manager. It passes a link through InAppBrowserHandler to get the intent
 * the main activity receives, and starts MainActivity with that intent. It then checks the view
 * intent that was started, and that a pause and resume bring the current state back to
 * MappingState.
 */
package com.here.app.states.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.here.app.MainActivity;
import com.here.app.MainScreen;
import com.here.app.extintent.ExternalIntentHandlerFactory;
import com.here.app.extintent.InAppBrowserHandler;
import com.here.app.extintent.OnHandledIntentListener;
import com.here.app.states.MappingState;
import com.here.components.states.StateIntent;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A link opened in the browser state goes to the main activity, which resolves it to this state
 * by its action and category, with the URL. Behind the SDK's feature check, the state opens the link
 * in the phone's browser, and the map is back when the user returns.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGrantedFeatureCheck.class)
public class InAppBrowserStateTest {

    @After
    public void tearDown() {
        // Runs after each test to undo the main screen setup that the second test performs.
        MainScreen.close();
    }

    @Test
    public void launchingIntentResolvesToTheBrowserStateInTheMainActivity() {
        StateIntent intent = InAppBrowserState.getLaunchingIntent(
                RuntimeEnvironment.getApplication(), Uri.parse("https://maps.example/help"));

        assertEquals("com.here.app.MainActivity", intent.getComponent().getClassName());
        assertTrue(InAppBrowserState.MATCHER.matchAction(intent.getAction()));
        assertTrue(InAppBrowserState.MATCHER.matchCategories(intent.getCategories()));
        // The URL travels unchanged as a string extra.
        assertEquals("https://maps.example/help", intent.getStringExtra("EXTRA_URL"));
    }

    @Test
    public void anInAppBrowserLinkOpensInThePhonesBrowserThenTheMapIsBack() throws Exception {
        // the phone has a browser
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        // Registers an activity for ACTION_VIEW with the default category and the https scheme, as
        // a browser declares for web links, so an implicit view intent for the link can resolve.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        MainScreen.init();
        // the link as ExternalIntentActivity's handler hands it on
        List<Intent> handled = new ArrayList<>();
        new InAppBrowserHandler(RuntimeEnvironment.getApplication()).handle(
                new Intent("com.here.intent.action.IN_APP_BROWSER", Uri.parse("https://maps.example/help")),
                new OnHandledIntentListener() {
                    @Override
                    public void onHandledIntent(Intent original, Intent intent) {
                        // Only the converted intent is kept. If the handler reported an error
                        // instead, handled stays empty and handled.get(0) below throws.
                        handled.add(intent);
                    }

                    @Override
                    public void onHandledIntentError(Intent original, ExternalIntentHandlerFactory.Error error) {
                    }
                });

        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, handled.get(0)).setup();
        // Idling the main looper runs the posted work, so the state change and the browser launch
        // have happened before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity returns the oldest started intent not yet taken, which here is
        // the view intent for the link.
        Intent viewed = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewed.getAction());
        assertEquals("https://maps.example/help", viewed.getDataString());
        assertTrue(controller.get().getCurrentState() instanceof InAppBrowserState);
        // Pausing and then resuming is the round trip to the outside browser. The idle that
        // follows lets the state switch back to the map.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getCurrentState() instanceof MappingState);
    }
}
