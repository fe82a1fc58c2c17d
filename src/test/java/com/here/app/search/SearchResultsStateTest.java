/*
 * Inflates the results state's layout to test its SearchResultsDrawer with a listener that returns
 * a fixed title. The drawer test starts the list fragment, filters one result and reads the header
 * title. A second test checks SearchResultsState.getErrorType against a table of error codes and
 * flags.
 */
package com.here.app.search;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.ErrorCode;
import com.here.app.maps.R;
import com.here.components.data.DisplayableError;
import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The results state's drawer lists the places found under the title the state gives; an empty
 * result tells the user why: the device, the app's online setting or the search.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsStateTest {
    @Test
    public void drawerListsResultsUnderTitle() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View contents = LayoutInflater.from(activity).inflate(R.layout.search_results_state_contents, null);
        activity.setContentView(contents);
        SearchResultsDrawer drawer = contents.findViewById(R.id.searchResultsStateDrawer);
        drawer.setListener(new SearchResultsDrawer.DrawerListener() {
            public void onContentsChanged() { }
            public void onSearchResultItemClicked(@NonNull LocationPlaceLink link, int position) { }
            // The header shows whatever this returns, so the assert below expects the literal "1
            // results".
            public String onGetSearchResultsTitleRequested(@NonNull boolean[] outShowSpinner) {
                return "1 results";
            }
        });
        drawer.startListFragment();
        SearchResultSet results = new SearchResultSet();
        results.links.add(new LocationPlaceLink.Builder(activity)
                .setCoordinate(new GeoCoordinate(52.53, 13.38)).setTitle("Invalidenstr. 116").build());

        // The single link passes the filter, so the filtered set still holds one link.
        assertEquals(1, drawer.filterResults(results).links.size());
        assertEquals("1 results",
                ((TextView) contents.findViewById(R.id.drawerHeaderTitle)).getText().toString());
    }

    @Test
    public void emptyResultNamesItsCause() {
        // In the rows checked with ErrorCode.NONE, a true second argument gives OTHER. With it
        // false, a false third argument gives DEVICE_OFFLINE; with the third true, the fourth
        // chooses between app online and app offline.
        assertEquals(DisplayableError.DEVICE_ONLINE_AND_APP_ONLINE,
                SearchResultsState.getErrorType(ErrorCode.NONE, false, true, true));
        assertEquals(DisplayableError.OTHER,
                SearchResultsState.getErrorType(ErrorCode.NONE, true, true, true));
        assertEquals(DisplayableError.DEVICE_ONLINE_AND_APP_OFFLINE,
                SearchResultsState.getErrorType(ErrorCode.NONE, false, true, false));
        assertEquals(DisplayableError.DEVICE_OFFLINE,
                SearchResultsState.getErrorType(ErrorCode.NONE, false, false, true));
        // In these rows the error code outweighs the flags: NETWORK_COMMUNICATION gives
        // DEVICE_OFFLINE though the third and fourth flags are true, NETWORK_REQUIRED gives app
        // offline, and BAD_REQUEST gives OTHER.
        assertEquals(DisplayableError.DEVICE_OFFLINE,
                SearchResultsState.getErrorType(ErrorCode.NETWORK_COMMUNICATION, false, true, true));
        assertEquals(DisplayableError.DEVICE_ONLINE_AND_APP_OFFLINE,
                SearchResultsState.getErrorType(ErrorCode.NETWORK_REQUIRED, false, true, false));
        assertEquals(DisplayableError.OTHER,
                SearchResultsState.getErrorType(ErrorCode.BAD_REQUEST, false, true, true));
    }
}
