/*
 * Runs one auto-suggest lookup for "eat" with a search center and a collection size of 1, and
 * drains the main looper to get one search-type suggestion with no error. It then starts a second
 * lookup, cancels it before the looper runs and checks that its listener added nothing.
 */
package com.here.components.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.AutoSuggest;
import com.here.android.mpa.search.AutoSuggestSearch;
import com.here.android.mpa.search.ErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextAutoSuggestionRequestProxyTest {
    @Test
    public void typedTextGetsAtMostTheAskedNumberOfSuggestionsAndACancelledLookupNone() {
        List<AutoSuggest> heard = new ArrayList<>();
        TextAutoSuggestionRequestProxy proxy = new TextAutoSuggestionRequestProxy("eat")
                .setSearchCenter(new GeoCoordinate(52.52, 13.40));
        // Caps the number of suggestions at one.
        proxy.setCollectionSize(1);
        proxy.execute((TextAutoSuggestionRequestProxy.RequestCompletedListener) (results, error) -> {
            assertEquals(ErrorCode.NONE, error);
            heard.addAll(results);
        });
        // Drains the main looper so the completion callback can run before the counts are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, heard.size());
        // The single suggestion is a search suggestion, not some other AutoSuggest type.
        assertTrue(heard.get(0) instanceof AutoSuggestSearch);

        TextAutoSuggestionRequestProxy cancelled = new TextAutoSuggestionRequestProxy("eat");
        cancelled.execute(
                (TextAutoSuggestionRequestProxy.RequestCompletedListener) (results, error) -> heard.addAll(results));
        // cancel returns true for a lookup that has not finished. After draining, heard still
        // holds the one earlier result.
        assertTrue(cancelled.cancel());
        ShadowLooper.idleMainLooper();
        assertEquals(1, heard.size());
    }
}
