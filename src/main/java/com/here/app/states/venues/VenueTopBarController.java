/*
 * Configures a top bar for a venue screen with back, cancel and a search bar action. A tap on that
 * search bar, or focus on it, becomes an analytics event plus a request to open the venue
 * directory state for the current venue link. The search action is built once in the constructor
 * and handed to the bar in initView. Its onViewBound and onViewDetached hooks attach and remove
 * the focus listener and apply the stored search text. setVenuePlaceLink must be called before the
 * user touches the bar, otherwise only the analytics event is logged.
 */
package com.here.app.states.venues;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.HereSearchBar;
import com.here.components.widget.SearchBarCustomAction;
import com.here.components.widget.TopBarView;
import com.here.experience.topbar.BaseTopBarController;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;

public class VenueTopBarController extends BaseTopBarController {

    /**
     * Set by initView. Until then, setSearchText only stores the text, and onViewBound applies it later.
     */
    public boolean m_isInitialized;
    /**
     * Anonymous action shared by initView and setSearchText; setSearchText treats a null getView
     * on it as a search bar that is not yet bound.
     */
    public final SearchBarCustomAction m_searchBarCustomAction;
    @NonNull
    public final TopBarView.BackAction m_backCustomAction;
    @NonNull
    public final TopBarView.CancelAction m_cancelCustomAction;
    @NonNull
    public StatefulActivity m_activity;
    /**
     * Last text given to setSearchText, kept so that a search bar bound later still shows it; may
     * be null.
     */
    public String m_searchText;
    /**
     * Venue that the directory opens for; while null, a tap only logs the analytics event with a
     * null id.
     */
    public VenuePlaceLink m_venueLink;

    public VenueTopBarController(@NonNull StatefulActivity activity) {
        m_activity = activity;

        m_searchBarCustomAction = new SearchBarCustomAction() {

            // Reacts only to gaining focus; losing focus does nothing.
            public View.OnFocusChangeListener m_onFocusChangeListener = (v, hasFocus) -> {
                if (hasFocus) {
                    startVenueDirectoryState();
                }
            };

            @Override
            public void onViewBound(@NonNull View view) {
                super.onViewBound(view);
                if (view instanceof HereSearchBar) {
                    HereSearchBar here = (HereSearchBar) view;
                    here.setQueryHint(m_activity.getString(R.string.app_venue_search_input_helptext));
                    here.setOnQueryTextFocusChangeListener(m_onFocusChangeListener);
                    // Restores the stored text on every bind, and hides the icon only when there
                    // is text, the same rule setSearchText applies to an already bound view.
                    here.setQueryText(m_searchText);
                    if (!TextUtils.isEmpty(m_searchText)) {
                        here.hideIcon();
                    }
                }
            }

            @Override
            public void onViewDetached(@NonNull View view) {
                super.onViewDetached(view);
                if (view instanceof HereSearchBar) {
                    HereSearchBar here = (HereSearchBar) view;
                    // Undoes onViewBound: the focus listener is removed so this view stops opening this
                    // controller's directory, and the icon is restored.
                    here.setOnQueryTextFocusChangeListener(null);
                    here.showIcon();
                }
            }

            @Override
            public void onClick() {
                startVenueDirectoryState();
            }
        };

        m_backCustomAction = createDefaultBackButtonBehavior(activity);
        m_cancelCustomAction = createDefaultCancelCustomAction(activity);
    }

    /**
     * Logs the click first, so it is recorded even when no venue link is set; the directory is
     * started for a result only when a link exists.
     */
    private void startVenueDirectoryState() {
        Analytics.log(new AnalyticsEvent.VenueSearchBarClick(m_venueLink == null
                ? null
                : m_venueLink.getVenueId()));
        if (m_venueLink != null) {
            VenueDirectoryStateIntent intent = new VenueDirectoryStateIntent(m_venueLink);
            m_activity.startForResult(intent, 1);
        }
    }

    public SearchBarCustomAction getSearchBarCustomAction() {
        return m_searchBarCustomAction;
    }

    @Override
    public void initView(@NonNull TopBarView topBarView) {
        // Clears whatever actions the bar held before, then adds this controller's three.
        topBarView.resetToDefault();
        topBarView.setAction(m_backCustomAction);
        topBarView.setAction(m_cancelCustomAction);
        topBarView.setAction(m_searchBarCustomAction);
        // From here on, setSearchText updates the bound view directly instead of only storing the
        // text.
        m_isInitialized = true;
    }

    public void setSearchText(@Nullable String searchText) {
        m_searchText = searchText;
        HereSearchBar searchBar = m_searchBarCustomAction.getView();
        // Without a view, or before initView, the text is only stored; the view picks it up in
        // onViewBound.
        if (m_isInitialized && searchBar != null) {
            searchBar.setQueryText(m_searchText);
            if (TextUtils.isEmpty(m_searchText)) {
                searchBar.showIcon();
            } else {
                searchBar.hideIcon();
            }
        }
    }

    /**
     * Read at tap time, so a later call changes which venue the next tap opens.
     */
    public void setVenuePlaceLink(@Nullable VenuePlaceLink venueLink) {
        m_venueLink = venueLink;
    }
}
