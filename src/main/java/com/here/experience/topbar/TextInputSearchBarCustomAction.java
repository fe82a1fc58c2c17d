/*
 * Editable search bar action that keeps the top bar's icon action in step with the query: while
 * the query is empty the top bar shows the cancel action, otherwise a clear-text action bound to
 * this bar. onViewBound builds that clear-text action and a query listener that updates the icon
 * and forwards changes and submissions to an optional state listener. The other public methods act
 * on the bound bar and do nothing when no view is bound. A query hint taken from a SearchIntent
 * overrides the parent class's default hint handling.
 */
package com.here.experience.topbar;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.search.SearchIntent;
import com.here.components.widget.HereSearchBar;
import com.here.components.widget.HereSearchView;
import com.here.components.widget.HereTopBarView;
import com.here.components.widget.SearchBarCustomAction;
import com.here.components.widget.TopBarView;

public class TextInputSearchBarCustomAction extends SearchBarCustomAction {

    @NonNull
    public final TopBarView m_topBarView;
    @NonNull
    public final TopBarView.CancelAction m_cancelCustomAction;
    /**
     * Replaced in onViewBound by an action that clears the bound bar, so a value passed to the
     * constructor is used only until the first bind.
     */
    public HereTopBarView.ClearTextAction m_clearTextCustomAction;
    public HereSearchView.OnQueryEventListener m_stateQueryEventListener;
    /**
     * Set only from a non-empty intent hint; once set, updateQueryHint stops delegating to the
     * parent.
     */
    public String m_queryHint;

    public TextInputSearchBarCustomAction(@NonNull TopBarView topBarView, @NonNull TopBarView.CancelAction cancelCustomAction) {
        this(topBarView, cancelCustomAction, null);
    }

    public TextInputSearchBarCustomAction(@NonNull TopBarView topBarView, @NonNull TopBarView.CancelAction cancelCustomAction,
                                   @Nullable HereTopBarView.ClearTextAction clearTextCustomAction) {
        m_topBarView = topBarView;
        m_cancelCustomAction = cancelCustomAction;
        m_clearTextCustomAction = clearTextCustomAction;
    }

    @Override
    public void onViewDetached(@NonNull View view) {
        // Only the text listener is removed here; focus and selection listeners are left as they
        // are.
        if (view instanceof HereSearchBar) {
            HereSearchBar searchBar = (HereSearchBar) view;
            searchBar.setOnQueryTextChangeListener(null);
        }
    }

    public void clearFocus() {
        FrameLayout view = getView();
        if (view != null) {
            view.clearFocus();
        }
    }

    public void clearSuggestionText() {
        HereSearchBar view = getView();
        if (view != null) {
            view.clearQuery();
        }
    }

    @Nullable
    private HereSearchView getSearchView() {
        HereSearchBar searchBar = getView();
        return searchBar == null ? null : searchBar.getSearchView();
    }

    public boolean hasInputFocus() {
        HereSearchBar view = getView();
        return view != null && view.getQueryHasFocus();
    }

    public void hideSearchIcon() {
        HereSearchBar view = getView();
        if (view != null) {
            view.hideIcon();
        }
    }

    @Override
    public void onViewBound(@NonNull View view) {
        super.onViewBound(view);

        if (!(view instanceof HereSearchBar)) {
            return;
        }
        HereSearchBar searchBar = (HereSearchBar) view;
        m_clearTextCustomAction = new HereTopBarView.ClearTextAction() {
            @Override
            public void onClick() {
                searchBar.clearQuery();
            }
        };

        HereSearchView.OnQueryEventListener queryEventListener = new HereSearchView.OnQueryEventListener() {

            @Override
            public boolean onQueryChanged(@NonNull String newQuery) {
                updateActions(newQuery);
                // The icon action is updated before forwarding; with no state listener both events
                // return false.
                return m_stateQueryEventListener != null && m_stateQueryEventListener.onQueryChanged(newQuery);
            }

            @Override
            public boolean onQuerySubmitted(@NonNull String query) {
                return m_stateQueryEventListener != null && m_stateQueryEventListener.onQuerySubmitted(query);
            }
        };

        // Sets the icon action for the text already in the bar at bind time.
        updateActions(searchBar.getQueryText());
        searchBar.setOnQueryTextChangeListener(queryEventListener);
    }

    public void initQueryFromIntent(@NonNull SearchIntent intent) {
        HereSearchBar view = getView();
        if (view == null) {
            return;
        }

        HereSearchView searchView = view.getSearchView();
        String query = intent.getQuery();

        if (!TextUtils.isEmpty(query)) {
            // Equal text is not written again, and an empty intent query leaves the current text
            // and selection as they are.
            if (!query.equals(searchView.getQuery())) {
                searchView.setQuery(query);
            }

            int selStartIndex = intent.getSelectionStartIndex();
            int selEndIndex = intent.getSelectionEndIndex();

            // -1 means no selection. After use both indices are set back to -1 on the intent, so a
            // selection is restored only once: start 2 and end 5 select that range the first time,
            // and nothing happens the next time the same intent is applied.
            if (selStartIndex != -1 && selEndIndex != -1) {
                intent.setSelectionStartIndex(-1);
                intent.setSelectionEndIndex(-1);
                view.setQuerySelection(selStartIndex, selEndIndex);
            }
        }

        String queryHint = intent.getQueryHint();
        if (!TextUtils.isEmpty(queryHint)) {
            m_queryHint = queryHint;
            view.setQueryHint(m_queryHint);
        }
    }

    public void postRequestInputFocus() {
        HereSearchBar view = getView();
        if (view != null) {
            // View.post defers showKeyboard to a later pass of the UI thread's message queue,
            // unlike requestInputFocus, which shows it at once.
            view.post(() -> view.showKeyboard());
        }
    }

    @Override
    public void requestInputFocus() {
        HereSearchBar view = getView();
        if (view != null) {
            view.showKeyboard();
        }
    }

    public void resetSilently() {
        HereSearchBar view = getView();
        if (view != null) {
            view.resetWithoutListeners();
            // The reset runs without listeners, so the icon action is updated here directly.
            updateActions(view.getQueryText());
        }
    }

    public void setQuery(@NonNull String query) {
        HereSearchView view = getSearchView();
        if (view != null) {
            view.setQuery(query);
        }
    }

    public void setQueryAndFocus(@NonNull String query) {
        setQuery(query);
        HereSearchView view = getSearchView();
        if (view != null) {
            view.showKeyboard();
        }
    }

    public void setStateQueryEventListener(HereSearchView.OnQueryEventListener stateQueryEventListener) {
        m_stateQueryEventListener = stateQueryEventListener;
    }

    @Override
    public void updateQueryHint(boolean hasFocus) {
        if (m_queryHint == null) {
            super.updateQueryHint(hasFocus);
        }
    }


    private void updateActions(String query) {
        // For example "" selects cancel and "ab" selects clear-text; TextUtils.isEmpty also treats
        // null as empty.
        TopBarView.IconCustomAction customAction = TextUtils.isEmpty(query)
                ? m_cancelCustomAction
                : m_clearTextCustomAction;
        m_topBarView.setAction(customAction);
    }
}
