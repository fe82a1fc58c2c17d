/*
 * Adds a SearchResultsListFragment to a bare FragmentActivity and sets the offline error, checking
 * the error view's title and subtitle. It then sets one result and checks that the result is both
 * returned and listed.
 */
package com.here.app.search;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.DisplayableError;
import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The results list shows why a search found nothing, and the places a search found. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsListFragmentTest {
    @Test
    public void showsErrorThenResults() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchResultsListFragment fragment = new SearchResultsListFragment();
        // commitNow attaches the fragment at once, so its views exist before setErrorResults is
        // called.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        fragment.setErrorResults(DisplayableError.DEVICE_OFFLINE);
        assertEquals("You are offline", fragment.m_errorView.title.getText().toString());
        assertEquals("Go online in the app to see more results.",
                fragment.m_errorView.subtitle.getText().toString());

        SearchResultSet results = new SearchResultSet();
        results.links.add(new LocationPlaceLink.Builder(activity)
                .setCoordinate(new GeoCoordinate(52.53, 13.38)).setTitle("Invalidenstr. 116").build());
        // The result set returned by setResults must hold the one link, and the list's adapter
        // must show one row for it.
        assertEquals(1, fragment.setResults(results).links.size());
        assertEquals(1, fragment.m_listView.getAdapter().getCount());
    }
}
