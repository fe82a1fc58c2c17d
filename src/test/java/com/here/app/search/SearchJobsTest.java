/*
 * Runs search and place details through MainActivity, using MainScreen to open, tap, type, enter
 * and wait until the screen settles. One test types a query, checks a suggestion, searches and
 * opens a result's details. Another feeds suggestions and recents straight to SearchState to check
 * that duplicates are merged. The rest reach PlaceDetailsState in two ways: by a long press on the
 * map's centre, or by sending a geo intent to ExternalIntentActivity and building a new
 * MainActivity from the intent it starts. They then check the marker, the distance text and
 * sharing.
 */
package com.here.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.here.app.ExternalIntentActivity;
import com.here.app.MainActivity;
import com.here.app.MainScreen;
import com.here.app.maps.R;
import com.here.app.states.MappingState;
import com.here.app.states.placedetails.PlaceDetailsState;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.search.SearchSuggestion;
import com.here.mapcanvas.layer.InfoBubbleLayer;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Behind the SDK's feature check: search from the map's search bar on the SDK stand-in's places,
 * and a place's details from a result, from a long press on the map and from a geo link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGrantedFeatureCheck.class, qualifiers = "w480dp-h800dp")
public class SearchJobsTest {
    /**
     * Built in setUp. The geo link tests replace it with the activity started from the link, and
     * the helpers below always read this field.
     */
    private MainActivity m_activity;

    @Before
    public void setUp() throws Exception {
        m_activity = MainScreen.open();
    }

    @After
    public void tearDown() {
        MainScreen.close();
    }

    @Test
    public void typedTextIsSuggestedSearchedShownOnTheMapAndAResultOpensItsDetails() throws Exception {
        // Tapping the first child of the centre content is what opens search.
        MainScreen.tap(m_activity, ((ViewGroup) shownById(R.id.centerContent)).getChildAt(0));
        // an empty query is not searched
        enter();
        assertTrue(m_activity.getCurrentState() instanceof SearchState);
        MainScreen.type(shownById(R.id.searchView), "cafe");
        MainScreen.settle(m_activity);
        assertNotNull(shown("Museum Island Cafe"));
        enter();

        assertTrue(m_activity.getCurrentState() instanceof SearchResultsState);
        assertNotNull(shown("2 results"));
        // Both results are also placed as objects in the state's search layer on the map.
        assertEquals(2, ((SearchResultsState) m_activity.getCurrentState()).m_searchLayer.getObjects().size());
        MainScreen.tap(m_activity, shown("Cafe de la Seine"));
        assertTrue(m_activity.getCurrentState() instanceof PlaceDetailsState);
        assertNotNull(shown("Quai de Gesvres 2, Paris"));
    }

    @Test
    public void aRecentThatIsAlsoSuggestedIsListedOnce() throws Exception {
        MainScreen.tap(m_activity, ((ViewGroup) shownById(R.id.centerContent)).getChildAt(0));
        SearchState search = (SearchState) m_activity.getCurrentState();
        // Suggestions arrive first with two entries, then recents add one whose text equals a
        // suggestion.
        search.onSuggestions(Arrays.asList(new SearchSuggestion("cafe"), new SearchSuggestion("museum")));
        search.onRecents(Collections.singletonList(new SearchSuggestion("museum")));
        // The count stays 2 rather than 3, because the recent "museum" is merged with the matching
        // suggestion.
        assertEquals(2, search.suggestions.getSuggestionItemsCount());
    }

    @Test
    public void aLongPressOnTheMapOpensThePlaceThereWithItsDirections() throws Exception {
        View map = shownById(R.id.mapCanvasView);
        int[] at = new int[2];
        map.getLocationInWindow(at);
        // The press is aimed at the centre of the map view in window coordinates, which is what
        // dispatching through the root view expects.
        float x = at[0] + map.getWidth() / 2f, y = at[1] + map.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View root = map.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the pointer down for one second of looper time between down and up makes the
        // gesture a long press rather than a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        MainScreen.settle(m_activity);

        assertTrue(m_activity.getCurrentState() instanceof PlaceDetailsState);
        // the stand-in's place nearest to the point pressed
        assertNotNull(shown("Spandauer Strasse 12"));
        // The leading space is part of the expected text and is matched exactly as shown.
        assertNotNull(shown(" Get directions"));
        // the place's marker is on the map while its details show, and leaves with them
        InfoBubbleLayer marker = m_activity.getMapCanvasView().getLayers().getInfoBubbleLayer();
        assertNotNull(marker.getInfoBubble());
        m_activity.onBackPressed();
        MainScreen.settle(m_activity);
        assertTrue(m_activity.getCurrentState() instanceof MappingState);
        // Going back to the map clears the info bubble from the same layer instance that held it.
        assertNull(marker.getInfoBubble());
    }

    @Test
    public void aGeoLinkShowsThePlaceThereAndHowFarThePositionIs() throws Exception {
        Activity link = Robolectric.buildActivity(ExternalIntentActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("geo:52.5163,13.3777"))).setup().get();
        MainScreen.settle(link);
        // The link activity hands off by starting MainActivity; that intent is taken from its
        // shadow and used to build the activity under test.
        m_activity = Robolectric.buildActivity(MainActivity.class, shadowOf(link).getNextStartedActivity()).setup().get();
        MainScreen.settle(m_activity);

        assertTrue(m_activity.getCurrentState() instanceof PlaceDetailsState);
        // the reverse geocode names the place
        assertNotNull(shown("Pariser Platz 1"));
        // the position button: the position (Alexanderplatz) off screen, that far away
        assertEquals("1.2 mi", ((TextView) shownById(R.id.position_distance_text)).getText().toString());
    }

    private void enter() throws Exception {
        MainScreen.enter(m_activity, (TextView) shownById(R.id.searchView));
    }

    /**
     * Looks up a shown view by id in the current m_activity, so it follows the activity when a
     * test replaces it.
     */
    private View shownById(int id) {
        return MainScreen.shownById(m_activity, id);
    }

    private TextView shown(String text) {
        return MainScreen.shown(m_activity, text);
    }

    @Test
    public void aPlaceFromALinkOffersShareWhichHandsItToTheAppTheUserPicks() throws Exception {
        // offline: the link is shared without the shortening service
        GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.set(false);
        Activity link = Robolectric.buildActivity(ExternalIntentActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:0,0?q=37.7880,-122.4075(Union Square Market)"))).setup().get();
        MainScreen.settle(link);
        m_activity = Robolectric.buildActivity(MainActivity.class, shadowOf(link).getNextStartedActivity()).setup().get();
        MainScreen.settle(m_activity);

        // This click leads to a chooser, checked below, that wraps an ACTION_SEND intent whose
        // text carries the label given in the link.
        shownById(R.id.customActionRight2).performClick();
        MainScreen.settle(m_activity);
        Intent chooser = shadowOf(m_activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Union Square Market"));
        GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.set(true);
    }
}
