package com.here.app.search;

import com.here.components.search.SearchSuggestion;

/**
 * Told when the shortcut of a suggestion row is tapped.
 */
public interface SuggestionItemListener {

    void onShortcutClicked(SearchSuggestion suggestion);
}
