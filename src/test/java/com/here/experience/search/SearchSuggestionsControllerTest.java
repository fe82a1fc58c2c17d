/*
 * Connects SearchSuggestionsController to a real SearchSuggestionsView. It checks that clicking a
 * suggestion row reports that suggestion with its list position. It also checks that an empty
 * suggestion list shows the empty-room view. The listener records each selection as
 * "position:text".
 */
package com.here.experience.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.here.components.search.SearchSuggestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchSuggestionsControllerTest {
    @Test
    public void aTappedSuggestionIsReportedAndNoSuggestionsShowTheEmptyRoom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchSuggestionsView view = new SearchSuggestionsView(activity, null);
        SearchSuggestionsController controller = new SearchSuggestionsController(view);
        List<String> selected = new ArrayList<>();
        controller.setSearchSuggestionListener(
                (suggestion, position) -> selected.add(position + ":" + suggestion.getText()));

        controller.setQueryText("piz");
        controller.setSuggestionData(Arrays.asList(new SearchSuggestion("pizza"),
                new SearchSuggestion("pizza hut")));
        // With two suggestions, the empty-room view must be hidden.
        controller.showSearchSuggestions();
        assertEquals(View.GONE, view.emptyRoomView.getVisibility());
        // The row is built straight from the list's adapter; position 1 holds "pizza hut".
        View row = view.suggestionList.getAdapter().getView(1, null, view.suggestionList);
        assertTrue(row instanceof TextSuggestionListItem);
        // Clicking position 1 must report the second suggestion, giving "1:pizza hut".
        view.suggestionList.performItemClick(row, 1, 1);
        assertEquals(Collections.singletonList("1:pizza hut"), selected);

        // Setting an empty list is enough to show the empty-room view, without another
        // showSearchSuggestions call.
        controller.setSuggestionData(Collections.emptyList());
        assertEquals(View.VISIBLE, view.emptyRoomView.getVisibility());
    }
}
