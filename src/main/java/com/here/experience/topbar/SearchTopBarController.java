/*
 * Top bar controller for search states that wraps a TextInputSearchBarCustomAction built fresh on
 * each initView. The public query, focus and reset methods forward to that action and do nothing
 * while it is null, as it is before performInit. The cancel action, created once in the
 * constructor, hides the keyboard and goes back instead of resetting the stack. A back action is
 * added only when showBackCustomAction was called before initView, and then the search icon is
 * hidden.
 */
package com.here.experience.topbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.search.SearchIntent;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.HereSearchView;
import com.here.components.widget.HereTopBarView;
import com.here.components.widget.SearchBarCustomAction;
import com.here.components.widget.TopBarView;

/**
 * Component to configure and control the top bar for searching.
 */
public class SearchTopBarController extends BaseTopBarController<HereTopBarView> {

    @NonNull
    public final TopBarView.CancelAction m_cancelCustomAction;
    @Nullable
    public TopBarView.BackAction m_backCustomAction;

    @NonNull
    public final StatefulActivity m_activity;
    public HereSearchView.OnQueryEventListener m_stateQueryEventListener;
    public TextInputSearchBarCustomAction m_searchBarCustomAction;

    /**
     * @param stateQueryEventListener this will be called whenever query changes
     */
    public SearchTopBarController(@NonNull StatefulActivity activity,
                                  HereSearchView.OnQueryEventListener stateQueryEventListener) {
        m_activity = activity;
        m_stateQueryEventListener = stateQueryEventListener;
        // Calls the overriding factory below, which uses only its parameter, so calling it from
        // the constructor does not depend on fields of this class.
        m_cancelCustomAction = createDefaultCancelCustomAction(m_activity);
    }

    public void clearFocus() {
        if (m_searchBarCustomAction != null) {
            m_searchBarCustomAction.clearFocus();
        }
    }

    public void clearSuggestionText() {
        if (m_searchBarCustomAction != null) {
            m_searchBarCustomAction.clearSuggestionText();
        }
    }

    @Override
    @NonNull
    public TopBarView.CancelAction createDefaultCancelCustomAction(@NonNull final StatefulActivity activity) {
        return new TopBarView.CancelAction() {
            @Override
            public void onClick() {
                activity.hideSoftKeyboard();
                activity.onBackPressed();
            }
        };
    }

    @Nullable
    public CharSequence getQueryText() {
        // Local copy so the null check and the call use the same reference.
        SearchBarCustomAction searchBarCustomAction = m_searchBarCustomAction;
        if (searchBarCustomAction != null) {
            return searchBarCustomAction.getQueryText();
        }
        return null;
    }

    public TextInputSearchBarCustomAction getSearchBarCustomAction() {
        return m_searchBarCustomAction;
    }

    public boolean hasInputFocus() {
        return m_searchBarCustomAction != null && m_searchBarCustomAction.hasInputFocus();
    }

    /**
     * Does nothing before initView has created the search action.
     */
    public void initQueryFromIntent(@NonNull SearchIntent intent) {
        if (m_searchBarCustomAction != null) {
            m_searchBarCustomAction.initQueryFromIntent(intent);
        }
    }

    public void requestInputFocus() {
        if (m_searchBarCustomAction != null) {
            // The keyboard request is posted to the view's queue rather than run at once; see
            // postRequestInputFocus.
            m_searchBarCustomAction.postRequestInputFocus();
        }
    }

    /**
     * When a back action is shown, the search icon is hidden again after resetting.
     */
    public void resetSilently() {
        if (m_searchBarCustomAction != null) {
            m_searchBarCustomAction.resetSilently();

            if (m_backCustomAction != null) {
                m_searchBarCustomAction.hideSearchIcon();
            }
        }
    }

    public void setQuery(@NonNull String query) {
        if (m_searchBarCustomAction != null) {
            m_searchBarCustomAction.setQuery(query);
        }
    }

    public void setQueryAndFocus(@NonNull String query) {
        if (m_searchBarCustomAction != null) {
            m_searchBarCustomAction.setQueryAndFocus(query);
        }
    }

    public void showBackCustomAction() {
        // Takes effect on the next initView; a bar that is already set up is not changed.
        m_backCustomAction = createDefaultBackButtonBehavior(m_activity);
    }

    @Override
    public void initView(@NonNull HereTopBarView topBarView) {
        // On reload the view keeps its current content instead of being reset to defaults.
        if (!isReload()) {
            topBarView.resetToDefault();
        }
        // The cancel action passed here is the one the search action shows while the query is
        // empty.
        m_searchBarCustomAction = new TextInputSearchBarCustomAction(topBarView, m_cancelCustomAction);
        m_searchBarCustomAction.setStateQueryEventListener(m_stateQueryEventListener);
        topBarView.removeMenuAction();
        // Actions are set in the order cancel, optional back, then search bar; the search action
        // later swaps cancel for clear-text as the query changes.
        topBarView.setAction(m_cancelCustomAction);
        if (m_backCustomAction != null) {
            topBarView.setAction(m_backCustomAction);
            m_searchBarCustomAction.hideSearchIcon();
        }
        topBarView.setAction(m_searchBarCustomAction);
    }
}
