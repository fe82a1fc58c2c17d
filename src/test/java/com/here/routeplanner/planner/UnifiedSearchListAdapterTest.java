/*
 * Checks UnifiedSearchListAdapter in its two display modes. The in-car adapter must build
 * InCarSearchSuggestionListItem rows for both a SearchSuggestion object and a plain string, and
 * the in-palm adapter must build TextSuggestionListItem rows.
 */
package com.here.routeplanner.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.here.components.search.SearchSuggestion;
import com.here.experience.search.TextSuggestionListItem;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.planner.incar.InCarSearchSuggestionListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The planner's search list: text suggestions get the row of the display mode, a suggestion shows its text. */
@RunWith(RobolectricTestRunner.class)
public class UnifiedSearchListAdapterTest {
    @Test
    public void suggestionsGetTheRowOfTheDisplayMode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedSearchListAdapter inCar = new UnifiedSearchListAdapter(activity, DisplayMode.IN_CAR);
        inCar.setHighlightString("Piz");
        // The list mixes a SearchSuggestion with a bare String, so the adapter must accept both
        // kinds of item.
        inCar.setSuggestionData(Arrays.asList(new SearchSuggestion("Pizza"), "Pasta"));

        InCarSearchSuggestionListItem first =
                (InCarSearchSuggestionListItem) inCar.getView(0, null, null);
        assertEquals("Pizza", first.suggestionTextView.getText().toString());
        // The first row is passed back as convertView, and the row returned for index 1 must carry
        // Pasta.
        assertEquals("Pasta", ((InCarSearchSuggestionListItem) inCar.getView(1, first, null)).text);

        UnifiedSearchListAdapter inPalm = new UnifiedSearchListAdapter(activity, DisplayMode.IN_PALM);
        inPalm.setSuggestionData(Arrays.asList("Pasta"));
        TextSuggestionListItem row = (TextSuggestionListItem) inPalm.getView(0, null, null);
        // contains is used instead of equals, so the in-palm row's text is not required to equal
        // the suggestion.
        assertTrue(row.suggestionView.getText().toString().contains("Pasta"));
    }
}
