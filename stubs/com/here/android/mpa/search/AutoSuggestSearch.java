/*
 * Stand-in for the map SDK's suggestion of a search (outside code that can't be had): a category
 * whose name matches the text.
 */
package com.here.android.mpa.search;

public class AutoSuggestSearch extends AutoSuggest {
    AutoSuggestSearch(String title) {
        super(title);
    }
}
