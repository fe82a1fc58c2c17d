/*
 * Binds a SearchSuggestionsView to a SearchSuggestionsAdapter and an InputFocusController, and
 * forwards row clicks to an optional listener. Data enters through setSuggestionData or
 * appendSuggestionData, which update the adapter and then show the view's empty room exactly when
 * the adapter holds no items. Showing requests input focus and reattaches the adapter before
 * making the view visible; hiding clears focus, hides the view and detaches the adapter. The query
 * text set here becomes the adapter's highlight string for the rows it builds next.
 */
package com.here.experience.search;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.search.SearchSuggestion;
import com.here.components.utils.Strings;
import com.here.experience.InputFocusController;

import java.util.Collection;

public class SearchSuggestionsController {
    @NonNull
    public final SearchSuggestionsView m_suggestionsView;

    @NonNull
    public final SearchSuggestionsAdapter m_suggestionsAdapter;

    @NonNull
    public final InputFocusController m_inputFocusController;

    /**
     * Receives selected suggestions; while null, clicks on rows are ignored.
     */
    @Nullable
    public SearchSuggestionListener m_searchSuggestionListener;

    public interface SearchSuggestionListener {
        /**
         * Notified when a suggestion has been selected.
         *
         * @param searchSuggestion selected suggestion.
         * @param position the position of the suggestion in the list.
         */
        void onSearchSuggestionSelected(@NonNull SearchSuggestion searchSuggestion, int position);
    }

    public SearchSuggestionsController(@NonNull SearchSuggestionsView suggestionsView) {
        // Builds its own adapter from the view's context; the second constructor takes one from
        // outside.
        this(suggestionsView, new SearchSuggestionsAdapter(suggestionsView.getContext()));
    }

    @VisibleForTesting
    public SearchSuggestionsController(
            @NonNull SearchSuggestionsView suggestionsView,
            @NonNull SearchSuggestionsAdapter suggestionsAdapter) {
        m_suggestionsView = suggestionsView;
        m_suggestionsAdapter = suggestionsAdapter;
        // Turned off here as well, so an adapter passed in with notifying on still refreshes the
        // list only through setData's final notice.
        m_suggestionsAdapter.setNotifyOnChange(false);
        m_suggestionsView.setListViewAdapter(m_suggestionsAdapter);
        m_inputFocusController = new InputFocusController(
                m_suggestionsView.getContext(),
                m_suggestionsView);

        // The row id is dropped; only the parent and position are used to find the clicked item.
        m_suggestionsView.setSuggestionItemClickListener((parent, view, position, id) ->
            handleSuggestionItemClick(parent, view, position)
        );
    }

    public void appendSuggestionData(@NonNull Collection<SearchSuggestion> suggestions) {
        setSuggestionData(suggestions, true);
    }

    public int getSuggestionItemsCount() {
        return m_suggestionsAdapter.getCount();
    }

    public void hideSearchSuggestions() {
        m_inputFocusController.clearInputFocus();
        m_suggestionsView.setVisibility(View.GONE);
        // Detached while hidden; showSearchSuggestions attaches it again before making the view
        // visible.
        m_suggestionsView.setListViewAdapter(null);
    }

    public void setInputFocusAdapter(@Nullable InputFocusController.Adapter adapter) {
        m_inputFocusController.setAdapter(adapter);
    }

    public void setQueryText(@Nullable String queryText) {
        // A null query becomes an empty string, so this method never hands the adapter null.
        String queryStringNotNull = Strings.nullToEmpty(queryText);
        m_suggestionsAdapter.setHighlightString(queryStringNotNull);
    }

    public void setSearchSuggestionListener(@Nullable SearchSuggestionListener searchSuggestionListener) {
        m_searchSuggestionListener = searchSuggestionListener;
    }

    public void setSuggestionData(@NonNull Collection<SearchSuggestion> suggestions) {
        setSuggestionData(suggestions, false);
    }

    public void showSearchSuggestions() {
        m_inputFocusController.requestInputFocus();
        m_suggestionsView.setListViewAdapter(m_suggestionsAdapter);
        m_suggestionsView.setVisibility(View.VISIBLE);
    }

    private void handleSuggestionItemClick(AdapterView<?> parent, View view, int position) {
        if (m_searchSuggestionListener == null) {
            return;
        }

        // The item is read through the list itself, and anything that is not a SearchSuggestion,
        // such as null, is skipped without calling the listener.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof SearchSuggestion) {
            SearchSuggestion suggestion = (SearchSuggestion) item;

            m_searchSuggestionListener.onSearchSuggestionSelected(suggestion, position);
        }
    }

    private void setSuggestionData(@NonNull Collection<SearchSuggestion> suggestions, boolean append) {
        m_suggestionsAdapter.setData(suggestions, append);
        // Must run after the adapter update so the empty room reflects the new count, e.g. hidden
        // after appending three items to an empty list.
        updateEmptyRoomVisibility();
    }

    private void updateEmptyRoomVisibility() {
        m_suggestionsView.setEmptyRoomVisible(m_suggestionsAdapter.getCount() == 0);
    }
}
