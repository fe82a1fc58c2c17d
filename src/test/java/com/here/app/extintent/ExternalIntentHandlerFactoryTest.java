/*
 * Sends view intents for several link forms through the handler the factory creates, and inspects
 * the intent passed to its listener. Each test collects handled intents in a list through an
 * anonymous listener whose error callback does nothing, so a rejected link leaves the list empty
 * and get(0) throws. Geo, navigation and shared-location links lead to the main activity. A drive
 * link with coordinates resolves to route calculation, and one with an empty latitude goes to the
 * main activity.
 */
package com.here.app.extintent;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.here.app.MainActivity;
import com.here.components.search.SearchResultIntent;

import com.here.app.HereRouteCalculationActivity;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Links from other apps, from the app's start on (the application gives the search store): a geo
 * link opens the search there, a drive link the route calculation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGrantedFeatureCheck.class)
public class ExternalIntentHandlerFactoryTest {

    @Test
    public void aGeoLinkWithAQueryStartsASearchThere() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> handled = new ArrayList<>();

        // The list is read right after handle returns, with no looper idling, so the callback has
        // to arrive during the handle call.
        ExternalIntentHandlerFactory.createInstance(app).handle(
                new Intent(Intent.ACTION_VIEW, Uri.parse("geo:52.5,13.4?q=cafe")),
                new OnHandledIntentListener() {
                    @Override
                    public void onHandledIntent(Intent originalIntent, Intent handledIntent) {
                        handled.add(handledIntent);
                    }

                    @Override
                    public void onHandledIntentError(Intent originalIntent,
                            ExternalIntentHandlerFactory.Error error) {
                    }
                });

        // The handled intent is wrapped in StateIntent and then SearchResultIntent so its search
        // query and coordinate can be read.
        SearchResultIntent search = new SearchResultIntent(
                new com.here.components.states.StateIntent(handled.get(0)));
        assertEquals(MainActivity.class.getName(), handled.get(0).getComponent().getClassName());
        // The text after q= becomes the search query, and the point from the geo link becomes the
        // search coordinate.
        assertEquals("cafe", search.getSearchQuery());
        assertEquals(52.5, search.getCoordinate().getLatitude(), 1e-9);
    }

    @Test
    public void aNavigationLinkSearchesTheWholeQuery() {
        List<Intent> handled = new ArrayList<>();
        // Percent escapes are decoded: %20 becomes a space and %26 becomes &. The ampersand stays
        // part of the query instead of splitting it, so the whole Fish & Chips text is searched.
        ExternalIntentHandlerFactory.createInstance(RuntimeEnvironment.getApplication()).handle(
                new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=Fish%20%26%20Chips")),
                new OnHandledIntentListener() {
                    @Override
                    public void onHandledIntent(Intent originalIntent, Intent handledIntent) {
                        handled.add(handledIntent);
                    }

                    @Override
                    public void onHandledIntentError(Intent originalIntent,
                            ExternalIntentHandlerFactory.Error error) {
                    }
                });

        assertEquals("Fish & Chips", new SearchResultIntent(
                new com.here.components.states.StateIntent(handled.get(0))).getSearchQuery());
    }

    @Test
    public void aSharedLocationWithAPercentInItsTitleOpens() {
        List<Intent> handled = new ArrayList<>();
        // The title after the coordinates contains %25, which decodes to a literal percent sign.
        // Only the target activity is asserted, so a percent sign in the title must not stop the
        // link from opening.
        ExternalIntentHandlerFactory.createInstance(RuntimeEnvironment.getApplication()).handle(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.here.com/l/52.5,13.4,50%25%20off")),
                new OnHandledIntentListener() {
                    @Override
                    public void onHandledIntent(Intent originalIntent, Intent handledIntent) {
                        handled.add(handledIntent);
                    }

                    @Override
                    public void onHandledIntentError(Intent originalIntent,
                            ExternalIntentHandlerFactory.Error error) {
                    }
                });

        assertEquals(MainActivity.class.getName(), handled.get(0).getComponent().getClassName());
    }

    @Test
    public void aDriveLinkStartsTheRouteCalculation() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> handled = new ArrayList<>();

        ExternalIntentHandlerFactory.createInstance(app).handle(
                new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "here.drive://place?title=Cafe&vicinity=Main%20St&lat=52.5&lon=13.4")),
                new OnHandledIntentListener() {
                    @Override
                    public void onHandledIntent(Intent originalIntent, Intent handledIntent) {
                        handled.add(handledIntent);
                    }

                    @Override
                    public void onHandledIntentError(Intent originalIntent,
                            ExternalIntentHandlerFactory.Error error) {
                    }
                });

        // resolveActivity matches the intent against the app's declared activities, so this check
        // holds whether the intent names the class directly or only matches it.
        assertEquals(HereRouteCalculationActivity.class.getName(), app.getPackageManager()
                .resolveActivity(handled.get(0), 0).activityInfo.name);
    }

    @Test
    public void aDriveLinkWithoutALatitudeShowsTheMap() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> handled = new ArrayList<>();

        // The lat parameter is present but empty, so there is no position to route to, and the
        // handled intent goes to the main activity instead.
        ExternalIntentHandlerFactory.createInstance(app).handle(
                new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "here.drive://place?title=Cafe&vicinity=Main%20St&lat=&lon=13.4")),
                new OnHandledIntentListener() {
                    @Override
                    public void onHandledIntent(Intent originalIntent, Intent handledIntent) {
                        handled.add(handledIntent);
                    }

                    @Override
                    public void onHandledIntentError(Intent originalIntent,
                            ExternalIntentHandlerFactory.Error error) {
                    }
                });

        assertEquals(MainActivity.class.getName(), handled.get(0).getComponent().getClassName());
    }
}
