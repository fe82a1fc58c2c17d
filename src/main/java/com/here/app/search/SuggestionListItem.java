package com.here.app.search;

/**
 * A row of the app's search suggestion list: besides the typed query it can highlight its whole
 * text, and it hands its shortcut taps to a listener.
 */
public interface SuggestionListItem extends com.here.experience.search.SuggestionListItem {

    void setHighlightAll(boolean highlight);

    void setListener(SuggestionItemListener listener);
}
