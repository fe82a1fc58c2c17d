/*
 * Suggestion helper variant whose recents are limited to places and queries that match the search
 * term, fetched from the inherited recents manager.
 */
package com.here.components.search;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.recents.RecentsObjectType;

import java.util.Arrays;
import java.util.List;

public class InCarSuggestionHelper extends SuggestionHelper {

    public InCarSuggestionHelper(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public List<Object> getRecents(@Nullable String searchTerm) {
        // All other recent object types are left out of these results.
        List<RecentsObjectType> types = Arrays.asList(
                RecentsObjectType.PLACE,
                RecentsObjectType.QUERY
        );
        return m_recentsManager.getRecents(null, searchTerm, types, null);
    }
}
