/*
 * Search bar action for landing screens that does not edit text in place. Any focus or selection
 * change on the bar, while the bar is enabled and focused and the activity's current state is
 * shown, starts a SearchIntent carrying the current query and selection. onViewBound resets the
 * bar and installs the two listeners; onViewDetached removes them. setSearchBarText detaches the
 * listeners while it writes text, so the programmatic change cannot launch the search.
 */
package com.here.experience.topbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.search.SearchIntent;
import com.here.components.states.ActivityState;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.HereSearchBar;
import com.here.components.widget.HereSearchView;
import com.here.components.widget.SearchBarCustomAction;
import com.here.utils.Preconditions;

public class LandingSearchBarCustomAction extends SearchBarCustomAction {

    public final boolean m_showSearchIcon;
    public StatefulActivity m_statefulActivity;
    public HereSearchView.OnSelectionChangeListener m_selectionChangeListener;
    public View.OnFocusChangeListener m_queryFocusChangeListener;

    public LandingSearchBarCustomAction(StatefulActivity activity) {
        this(activity, true);
    }

    public LandingSearchBarCustomAction(StatefulActivity activity, boolean showSearchIcon) {
        m_statefulActivity = activity;
        m_showSearchIcon = showSearchIcon;
    }

    @Override
    public void onViewDetached(@NonNull View view) {
        // checkNotNull rejects a call when no view is bound.
        HereSearchBar searchBar = Preconditions.checkNotNull(getView());
        searchBar.setOnQueryTextFocusChangeListener(null);
        searchBar.setOnSelectionChangeListener(null);
    }

    public SearchIntent createSearchIntent(@NonNull HereSearchBar searchBar) {
        SearchIntent intent = new SearchIntent();
        // Copies the query text and the selection start and end, so the started state receives the
        // bar's exact text and cursor range.
        intent.addStateFlags(256);
        intent.setSearchQuery(searchBar.getQueryText());
        intent.setSelectionStartIndex(searchBar.getQuerySelectionStartIndex());
        intent.setSelectionEndIndex(searchBar.getQuerySelectionEndIndex());
        return intent;
    }

    public StatefulActivity getActivity() {
        return m_statefulActivity;
    }

    public void handleEditTextActivated(@NonNull HereSearchBar searchBar) {
        m_statefulActivity.start(createSearchIntent(searchBar));
    }

    @Override
    public void onViewBound(@NonNull View view) {
        super.onViewBound(view);

        HereSearchBar searchBar = Preconditions.checkNotNull(getView());
        // The reset without listeners and the cleared focus happen before the new listeners are
        // attached, so leftover text or focus cannot trigger a search.
        searchBar.resetWithoutListeners();
        searchBar.clearFocus();

        if (!m_showSearchIcon) {
            searchBar.hideIcon();
        }

        // Both listeners ignore their arguments and route to the same guarded check in
        // onEditTextActivated.
        m_queryFocusChangeListener = (v, hasFocus) -> onEditTextActivated(searchBar);

        m_selectionChangeListener = (v, selStart, selEnd) -> onEditTextActivated(searchBar);

        searchBar.setOnSelectionChangeListener(m_selectionChangeListener);
        searchBar.setOnQueryTextFocusChangeListener(m_queryFocusChangeListener);
    }

    public void resetSearchBar() {
        HereSearchBar searchBar = getView();
        if (searchBar != null) {
            searchBar.clearQuery();
            searchBar.clearFocus();
            searchBar.setEnabled(true);
        }
    }

    public void setSearchBarEnabled(boolean isEnabled) {
        HereSearchBar searchBar = getView();
        if (searchBar == null) {
            return;
        }
        searchBar.setEnabled(isEnabled);
    }

    public void setSearchBarText(@Nullable String text) {
        HereSearchBar searchBar = getView();

        if (searchBar != null) {
            searchBar.setOnQueryTextFocusChangeListener(null);
            searchBar.setOnSelectionChangeListener(null);
            searchBar.setQueryText(text);
            // Selection 0..0 puts the cursor at the start while the listeners are still detached;
            // the listeners reattached afterwards are the ones saved by onViewBound.
            searchBar.setQuerySelection(0, 0);
            searchBar.setOnQueryTextFocusChangeListener(m_queryFocusChangeListener);
            searchBar.setOnSelectionChangeListener(m_selectionChangeListener);
        }
    }

    private void onEditTextActivated(@NonNull HereSearchBar searchBar) {
        ActivityState state = m_statefulActivity.getCurrentState();
        // All four conditions must hold; a null current state, a disabled or unfocused bar, or a
        // state that is not shown starts nothing.
        if (searchBar.isEnabled() && searchBar.getQueryHasFocus() && state != null && state.isShown()) {
            handleEditTextActivated(searchBar);
        }
    }
}
