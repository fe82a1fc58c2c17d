/*
 * Shows search results in a single-choice list and reports content changes and item clicks to a
 * listener found through a state-aware resolver. Public setResults wraps each LocationPlaceLink in
 * a DisplayablePlaceLink with its distance and icon, then fills the adapter. If the view does not
 * exist yet, the wrapped results are kept and applied in onCreateView. Filling the adapter selects
 * the first row and attaches scroll analytics. setErrorResults shows an error state and empties
 * the list. It uses the views directly, so it must only be called after onCreateView.
 */
package com.here.app.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.maps.R;
import com.here.components.data.DisplayableError;
import com.here.components.data.DisplayableMapObject;
import com.here.components.data.DisplayablePlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.widget.FragmentListenerResolver;
import com.here.components.widget.HereListFragment;
import com.here.components.widget.HereListView;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchResultsListFragment extends HereListFragment {

    public interface SearchResultsListListener {

        void onContentsChanged();

        void onSearchResultItemClicked(@NonNull LocationPlaceLink locationPlaceLink, int position);

    }

    public interface ListContainer extends SearchResultsListListener {

        boolean isViewShowing();

    }

    public HereListView m_listView;
    public SearchResultsErrorView m_errorView;
    public boolean m_infoButtonVisible;
    @Nullable
    public PlaceLinkListAdapter m_listAdapter;
    @Nullable
    public List<DisplayablePlaceLink> m_pendingPlaceLinks;
    public ListContainer m_ownerListener;
    public SearchResultScrollAnalyticsLogger m_scrollAnalyticsLogger;

    /**
     * The resolver is limited to SearchResultsListListener, which lets getListener results be cast
     * to that interface throughout this class.
     */
    public SearchResultsListFragment() {
        FragmentListenerResolver fragmentListenerResolver = new StateFragmentListenerResolver();
        fragmentListenerResolver.setListenerClass(SearchResultsListListener.class);
        setListenerResolver(fragmentListenerResolver);
    }

    private void attachScrollAnalyticsLogger() {
        m_scrollAnalyticsLogger.attachAnalyticsLogging();
    }

    /**
     * Callers turn adapter notifications off and clear the adapter first. Each item is added
     * without a refresh, the listener is told once, and then a single notifyDataSetChanged redraws
     * the list. A null item fails the null check partway through the list.
     */
    private void handleSearchResultSet(@NonNull final List<DisplayablePlaceLink> items) {
        for (int i = 0; i < items.size(); i++) {
            DisplayablePlaceLink placeLink = Preconditions.checkNotNull(
                    items.get(i),
                    "handleSearchResultSet(): DisplayablePlaceLink in the list is null");
            m_listAdapter.add(placeLink);
        }

        notifySearchResultsListListener();

        // default selection is on the first row
        m_listView.setItemChecked(0, true);
        m_listAdapter.setNotifyOnChange(true);
        m_listAdapter.notifyDataSetChanged();
    }

    private void notifySearchResultsListListener() {
        SearchResultsListListener listener = (SearchResultsListListener) getListener();

        if (listener != null) {
            listener.onContentsChanged();
        }
    }

    @NonNull
    private List<DisplayablePlaceLink> preprocessResults(@NonNull final SearchResultSet results) {
        List<LocationPlaceLink> items = results.links;
        List<DisplayablePlaceLink> placeLinks = new ArrayList<>();
        Context context = getContext();

        if (context == null) {
            return Collections.emptyList();
        }

        for (LocationPlaceLink p : items) {
            DisplayablePlaceLink displayableLink = new DisplayablePlaceLink(context,
                    Preconditions.checkNotNull(p, "ResultSet has null LocationPlaceLink"));
            displayableLink.updateDistance(context,
                    DisplayableMapObject.DistanceUpdateType.USE_CURRENT_POSITION);
            displayableLink.loadIcon();

            placeLinks.add(displayableLink);
        }

        return placeLinks;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.search_results_list_fragment, container, false);

        // These ids are the standard list and empty-view ids that list fragments look up.
        m_listView = (HereListView) root.findViewById(android.R.id.list);
        m_errorView = (SearchResultsErrorView) root.findViewById(android.R.id.empty);
        m_scrollAnalyticsLogger = new SearchResultScrollAnalyticsLogger(m_listView);
        m_listAdapter = new PlaceLinkListAdapter(getContext());
        // The adapter takes the info-button flag as it is now. A later setInfoButtonVisible call
        // only takes effect when the view is created again.
        m_listAdapter.setInfoButtonVisible(m_infoButtonVisible);

        m_listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        m_listView.setAdapter(m_listAdapter);

        // Replays results set before the view existed, then clears them so they are not applied a
        // second time.
        if (m_pendingPlaceLinks != null) {
            setResults(m_pendingPlaceLinks);
            m_pendingPlaceLinks = null;
        }

        return root;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Rows that are not DisplayablePlaceLink are ignored, so no check state or callback
        // happens for them.
        Object item = m_listAdapter.getItem(position);
        if (item instanceof DisplayablePlaceLink) {
            DisplayablePlaceLink placeLink = (DisplayablePlaceLink) item;
            super.onListItemClick(l, v, position, id);

            // make sure that the selected item is visible, accounts for dimmed header and footer
            m_listView.smoothScrollToPosition(position);

            SearchResultsListListener listener = (SearchResultsListListener) getListener();
            if (listener != null) {
                listener.onSearchResultItemClicked(
                        Preconditions.checkNotNull(
                                placeLink.getLink(),
                                "onListItemClick(): the clicked item should not be null"),
                        position);
            }
        }
    }

    /**
     * The same object serves two roles. It is the resolver's listener for content and click
     * callbacks, and it is asked isViewShowing before the list scrolls to the top.
     */
    public void setContainerListener(ListContainer listener) {
        m_ownerListener = listener;
        setListener(m_ownerListener);
    }

    public void setErrorResults(DisplayableError errorTypeInDisplayableForm) {
        m_errorView.showErrorState(errorTypeInDisplayableForm);

        // The adapter is emptied while notifications are off. The listener is told before the
        // single refresh at the end.
        m_listAdapter.setNotifyOnChange(false);
        m_listAdapter.clear();

        SearchResultsListListener listener = (SearchResultsListListener) getListener();
        if (listener != null) {
            listener.onContentsChanged();
        }

        m_listAdapter.notifyDataSetChanged();
    }

    /**
     * Only stores the flag for the adapter made in onCreateView. An adapter that already exists is
     * not updated.
     */
    public void setInfoButtonVisible(boolean infoButtonVisible) {
        m_infoButtonVisible = infoButtonVisible;
    }

    @NonNull
    public SearchResultSet setResults(@NonNull SearchResultSet results) {
        List<DisplayablePlaceLink> preprocessedResults = preprocessResults(results);
        setResults(preprocessedResults);

        SearchResultSet newResults = new SearchResultSet();
        for (DisplayablePlaceLink d : preprocessedResults) {
            newResults.links.add(d.getLink());
        }

        return newResults;
    }

    /**
     * Only re-sends onContentsChanged; the list contents are left unchanged.
     */
    public void updateHeader() {
        SearchResultsListListener listener = (SearchResultsListListener) getListener();
        if (listener != null) {
            listener.onContentsChanged();
        }
    }

    private void setResults(List<DisplayablePlaceLink> results) {
        if (m_listAdapter == null) {
            // this method can be called before a view is created; save results for later
            m_pendingPlaceLinks = results;
            return;
        }

        m_listAdapter.setNotifyOnChange(false);
        m_listAdapter.clear();

        // Null or empty results just clear the list. No row is selected, no scroll happens and no
        // analytics logger is attached.
        if (results == null || results.isEmpty()) {
            m_listAdapter.notifyDataSetChanged();
        } else {
            handleSearchResultSet(results);

            // Scrolls back to the first row only when the container is currently showing its view.
            if (m_ownerListener != null && m_ownerListener.isViewShowing()) {
                m_listView.setSelectionFromTop(0, 0);
            }

            // Runs for each non-empty result set; setting the same touch listener again replaces
            // it.
            attachScrollAnalyticsLogger();
        }
    }
}
