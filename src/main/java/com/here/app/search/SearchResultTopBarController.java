/*
 * Sets up the search results top bar with a search bar action, a back action and a cancel action.
 * An optional quick-access destination and result intent, supplied through
 * setQuickAccessDestination, change two things. They change the search intent the search bar
 * builds, and what cancel does. Both fields are read when the actions run, not when they are
 * created. That means setQuickAccessDestination can be called before or after initView and still
 * takes effect.
 */
package com.here.app.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.maps.R;
import com.here.components.quickaccess.QuickAccessDestination;
import com.here.components.search.SearchIntent;
import com.here.components.states.StateIntent;
import com.here.components.widget.HereSearchBar;
import com.here.components.widget.TopBarView;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.LandingSearchBarCustomAction;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.utils.Preconditions;

public class SearchResultTopBarController extends BaseTopBarController<TopBarView> {

    public final MapStateActivity m_mapActivity;
    public LandingSearchBarCustomAction m_searchBarCustomAction;
    @Nullable
    public QuickAccessDestination m_quickAccessDestination;
    @Nullable
    public StateIntent m_resultIntent;

    public SearchResultTopBarController(@NonNull MapStateActivity mapActivity) {
        m_mapActivity = mapActivity;
    }

    @NonNull
    public LandingSearchBarCustomAction createLandingSearchBarCustomAction() {
        return new LandingSearchBarCustomAction(m_mapActivity, false) {
            @Override
            public SearchIntent createSearchIntent(@NonNull HereSearchBar searchBar) {
                SearchIntent searchIntent = super.createSearchIntent(searchBar);
                // Only when both values are set does the search get the destination, a callback
                // state taken from the result intent, and the home-address query hint. That result
                // intent must name a target state class.
                if (m_quickAccessDestination != null && m_resultIntent != null) {
                    searchIntent.setQuickAccessDestination(m_quickAccessDestination);
                    searchIntent.setCallbackState(Preconditions.checkNotNull(
                                    m_resultIntent.getTargetStateClass(), "Callback state is null"));
                    searchIntent.setQueryHint(
                            m_mapActivity.getString(R.string.rp_quickaccess_homeaddr_search_hint));
                }
                return searchIntent;
            }
        };
    }

    @Override
    public void initView(@NonNull final TopBarView topBarView) {
        topBarView.resetToDefault();
        // Kept in a field so the back and cancel actions and the setters can reach the same action
        // that was installed on the bar.
        m_searchBarCustomAction = createLandingSearchBarCustomAction();
        topBarView.setAction(m_searchBarCustomAction);
        topBarView.setAction(new TopBarView.BackAction() {
            @Override
            public void onClick() {
                // The search bar is cleared before leaving, both here and on cancel.
                m_searchBarCustomAction.resetSearchBar();

                m_mapActivity.onBackPressed();
            }
        });
        topBarView.setAction(new TopBarView.CancelAction() {
            @Override
            public void onClick() {
                m_searchBarCustomAction.resetSearchBar();

                // Cancel returns to the stored result intent when there is one. Otherwise it
                // resets the activity's state stack.
                if (m_resultIntent != null) {
                    m_mapActivity.start(m_resultIntent);
                } else {
                    m_mapActivity.resetStack();
                }
            }
        });
    }

    public void setQuickAccessDestination(@Nullable QuickAccessDestination qad, @Nullable StateIntent resultIntent) {
        m_quickAccessDestination = qad;
        m_resultIntent = resultIntent;
    }

    public void setSearchBarEnabled(boolean enabled) {
        // Stays null until initView has run. Calls made before then are ignored.
        if (m_searchBarCustomAction != null) {
            m_searchBarCustomAction.setSearchBarEnabled(enabled);
        }
    }

    public void setSearchBarText(String queryText) {
        if (m_searchBarCustomAction != null) {
            m_searchBarCustomAction.setSearchBarText(queryText);
        }
    }
}
