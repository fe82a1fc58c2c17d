/*
 * Drives a RecentsManager backed by a ScbeService started through Robolectric, adding queries and
 * places and reading them back with getRecents. The application context provider and the Scbe
 * proxy delegate are static: both are set at the start of the test and reset in tearDown. The
 * expected results are that a repeated query is listed once and moves to the front, an empty query
 * is not listed, a text filter and a count limit apply, and a place added twice counts once.
 */
package com.here.components.recents;

import static org.junit.Assert.assertEquals;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;
import com.here.components.scbe.ScbeConnectionManager;
import com.here.components.scbe.ScbeProxy;
import com.here.components.scbe.SdkScbeDelegate;
import com.here.scbedroid.ScbeService;
import com.here.components.utils.ApplicationContextProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Recents are listed newest first, once each; searches are filtered by what the user types. */
@RunWith(RobolectricTestRunner.class)
public class RecentsManagerTest {
    @After
    public void tearDown() {
        // Both hold process-wide state; leaving them set would carry this test's service into
        // later tests.
        ApplicationContextProvider.reset();
        ScbeProxy.reset();
    }

    @Test
    public void recentQueriesNewestFirstWithoutRepeats() {
        ApplicationContextProvider.initApplicationContext(RuntimeEnvironment.getApplication());
        // setupService creates the service through Robolectric, and the delegate points the proxy
        // at it.
        ScbeProxy.INSTANCE.setDelegate(
                new SdkScbeDelegate(Robolectric.setupService(ScbeService.class)));
        RecentsManager recents = new RecentsManager(new ScbeConnectionManager());
        recents.addQuery("pizza", RecentsContext.SEARCH);
        recents.addQuery("museum", RecentsContext.SEARCH);
        // Adding "pizza" again moves it ahead of "museum" instead of adding a second entry, and
        // the empty query on the next line does not appear in the results.
        recents.addQuery("pizza", RecentsContext.SEARCH);
        recents.addQuery("", RecentsContext.SEARCH);

        List<RecentsObjectType> queries = Collections.singletonList(RecentsObjectType.QUERY);
        // With a null count and a null filter, every query is returned, newest first: [pizza,
        // museum].
        assertEquals(Arrays.asList("pizza", "museum"),
                recents.getRecents(null, null, queries, null));
        // The filter "mus" leaves only "museum".
        assertEquals(Collections.singletonList("museum"),
                recents.getRecents(null, "mus", queries, null));
        // A count of 1 keeps only the newest query, "pizza".
        assertEquals(Collections.singletonList("pizza"),
                recents.getRecents(1, null, queries, null));

        LocationPlaceLink place = new LocationPlaceLink.Builder(RuntimeEnvironment.getApplication())
                .setCoordinate(new GeoCoordinate(52.53, 13.38)).setTitle("Museum").build();
        recents.addPlace(place, RecentsContext.SEARCH);
        recents.addPlace(place, RecentsContext.SEARCH);
        // The same place link was added twice, yet only one place recent is listed.
        assertEquals(1, recents.getRecents(null, null,
                Collections.singletonList(RecentsObjectType.PLACE), null).size());
    }
}
