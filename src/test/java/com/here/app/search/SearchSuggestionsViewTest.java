/*
 * Builds a SearchSuggestionsView in a Robolectric activity, with an image store registered that
 * does nothing, and records every category its listener receives. It then clicks two items of the
 * browse row and changes the query text, checking that the list's header count follows whether a
 * query is present.
 */
package com.here.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.here.app.maps.R;
import com.here.components.core.DataStoreProvider;
import com.here.components.imagestore.ImageStore;
import com.here.components.search.SearchSuggestion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The suggestion list opens with the browse row: a tap on one of its categories hands that
 * category to the listener ("all" hands none); the row leaves the list while a query is typed.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchSuggestionsViewTest {
    @After
    public void tearDown() {
        // Drops the image store that the test registers, so it does not carry into later tests run
        // in the same process.
        DataStoreProvider.reset();
    }

    @Test
    public void browseRowPicksCategoriesAndLeavesWhileTyping() {
        // The store answers every request with a handle that does nothing and never calls back, so
        // the view can ask for images without anything loading.
        DataStoreProvider.registerStore(ImageStore.STORE, (url, callback) -> () -> { });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchSuggestionsView view = new SearchSuggestionsView(activity, null);
        // Collects what onSearchCategorySelected receives, in click order: index 0 is the shopping
        // click and index 1 is the all click.
        List<CategorySearchTarget> picked = new ArrayList<>();
        view.setSuggestionListener(new SearchSuggestionsView.SearchSuggestionListener() {
            public void onSearchSuggestionSelected(SearchSuggestion suggestion, int position) { }
            public void onSearchCategorySelected(CategorySearchTarget searchTarget) {
                picked.add(searchTarget);
            }
            public void onSearchSuggestionShortcutSelected(SearchSuggestion suggestion) { }
        });

        assertEquals("Shopping",
                ((TextView) view.findViewById(R.id.shopping_text)).getText().toString());
        view.findViewById(R.id.shopping_item).performClick();
        // The order of the two clicks matters, because the assertions below read picked by index.
        view.findViewById(R.id.all_item).performClick();
        assertEquals("shopping", picked.get(0).category.getId());
        assertNull(picked.get(1));

        ListView list = view.findViewById(R.id.suggestionResultList);
        // The list gets an adapter with one entry, so the header changes below are checked on a
        // list that has rows.
        view.setListViewAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Collections.singletonList("pizza")));
        view.setQueryText("piz");
        assertEquals(0, list.getHeaderViewsCount());
        // A single space brings the browse row back, so text made only of whitespace counts as no
        // query.
        view.setQueryText(" ");
        assertEquals(1, list.getHeaderViewsCount());
    }
}
