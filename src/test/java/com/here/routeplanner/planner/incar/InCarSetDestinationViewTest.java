/*
 * Inflates the in-car destination layout and registers a listener that records, in one list, what
 * it receives from the two pick callbacks. The view is then fed a mixed list of a query string and
 * a place. Clicking the two rows in order must yield the string through onSuggestionSelected and
 * the same place object through onLocationPicked, and the suggestion list must still be showing
 * afterwards.
 */
package com.here.routeplanner.planner.incar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.here.components.data.LocationPlaceLink;
import com.here.components.routeplanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The in-car destination list hands a picked text suggestion to the search and a picked place to routing. */
@RunWith(RobolectricTestRunner.class)
public class InCarSetDestinationViewTest {
    @Test
    public void pickedSuggestionSearchesAndPickedPlaceRoutes() {
        Context context = RuntimeEnvironment.getApplication();
        InCarSetDestinationView view = (InCarSetDestinationView) LayoutInflater.from(context)
                .inflate(R.layout.incar_set_destination_view, null)
                .findViewById(R.id.internalInCarSetDestinationView);
        // Keeping both kinds of pick in one list, in arrival order, also checks the order in which
        // the two callbacks fire.
        List<Object> picked = new ArrayList<>();
        view.setListener(new InCarSetDestinationView.Listener() {
            @Override
            public void onLocationPicked(LocationPlaceLink link) {
                picked.add(link);
            }

            @Override
            public void onSuggestionSelected(String query) {
                picked.add(query);
            }

            // The text-change and focus callbacks take no part in this test and do nothing.
            @Override
            public void onSearchTextChanged(String query) {
            }

            @Override
            public void onClearFocus() {
            }
        });
        // The same object must come back through onLocationPicked, which is checked with
        // assertSame, not equality.
        LocationPlaceLink place = new LocationPlaceLink.Builder(context)
                .setCoordinate(52.53, 13.38).setTitle("Central Station").build();
        view.setSuggestionData(Arrays.asList("pizza", place));

        // Each click passes a plain View and an id equal to the position. Row 0 is the string and
        // row 1 is the place.
        view.suggestionList.performItemClick(new View(context), 0, 0);
        view.suggestionList.performItemClick(new View(context), 1, 1);

        assertEquals("pizza", picked.get(0));
        assertSame(place, picked.get(1));
        // Picking an item leaves the suggestion list visible.
        assertEquals(View.VISIBLE, view.suggestionList.getVisibility());
    }
}
