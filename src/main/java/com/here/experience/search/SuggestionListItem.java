package com.here.experience.search;

import androidx.annotation.Nullable;

/**
 * Implemented by suggestion row views that can highlight the typed query in their text.
 */
public interface SuggestionListItem {

    /**
     * Sets text which should be highlighted in a search suggestion.
     *
     * @param highlightText string with text that should be highlighted
     */
    void setHighlightText(@Nullable CharSequence highlightText);

}
