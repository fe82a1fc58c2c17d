/*
 * Drives a place-details drawer from search results or a single place. Each result link becomes a
 * displayable card, one link is tracked as active, and details for it are fetched when the drawer
 * is expanded or fullscreen, together with a station board when the link is a transit stop.
 * Completion handlers store the fetched data in m_data and m_stationBoard. applyData then merges
 * that data with images and collections and hands it to the details view, but only while it still
 * matches the active link. Card swipes, drawer transitions and link change events come back in
 * through listener fields that are registered in the constructor and onResume and removed in
 * onPause.
 */
package com.here.placedetails;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.collections.fragments.PickCollectionDialogFragment;
import com.here.collections.utils.Helpers;
import com.here.components.account.HereAccountManager;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.BaseActivity;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.DisplayableMapObject;
import com.here.components.data.DisplayablePlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.PlaceIfc;
import com.here.components.data.TransitStopObjectIfc;
import com.here.components.placedetails.R;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.recents.RecentsContext;
import com.here.components.recents.RecentsManager;
import com.here.components.search.SearchResultSet;
import com.here.components.states.StateBundle;
import com.here.components.transit.StationInfo;
import com.here.components.transit.TransitStationInfo;
import com.here.components.units.DistanceFormatter;
import com.here.components.widget.AbstractHereDrawerAnimator;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerScrollListener;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.HereSwipeHintView;
import com.here.components.widget.HorizontalListView;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.components.widget.TransitionStyle;
import com.here.placedetails.analytics.AnalyticsEvents;
import com.here.placedetails.analytics.PlaceDetailsAnalyticsManager;
import com.here.placedetails.datalayer.AggregateResponseHandler;
import com.here.placedetails.datalayer.PlaceDetailsQuery;
import com.here.placedetails.datalayer.PlaceDetailsRequest;
import com.here.placedetails.datalayer.Request;
import com.here.placedetails.datalayer.ResponseHandler;
import com.here.placedetails.datalayer.ResultFetchStationBoard;
import com.here.placedetails.datalayer.ResultSet;
import com.here.placedetails.datalayer.StationBoardRequest;
import com.here.placedetails.modules.PlaceDetailsImagesModule;
import com.here.scbedroid.datamodel.collection;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

/**
 * The public mutable fields hold the state that the listener objects and private methods share:
 * the active link, the fetched data, the requests in flight and two flags, one guarding re-entrant
 * selection and one remembering a pending pick-collection request.
 */
public class PlaceDetailsController {
    /**
     * Indicate the type of {@link LocationPlaceLink} which is using currently {@link PlaceDetailsController}.
     */
    public enum PlaceLinkType {
        /**
         * {@link LocationPlaceLink} is a normal place.
         */
        NORMAL,
        /**
         * {@link LocationPlaceLink} is a temporarily place.
         */
        TRANSIENT;

        @NonNull
        public static PlaceLinkType checkType(@NonNull LocationPlaceLink locationPlaceLink) {
            // Only the link's own transient flag decides the type. setResultSet makes its own
            // stricter check on whole result sets.
            if(locationPlaceLink.isTransient()) {
                return PlaceLinkType.TRANSIENT;
            }
            return PlaceLinkType.NORMAL;
        }
    }

    /**
     * Listens when the selected card in the places results changes.
     */
    public interface SelectionChangedListener {
        /**
         * Called when results' selected card changes and a new one is active.
         *
         * @param newActiveLink Current {@link LocationPlaceLink} which is active.
         */
        void onSelectedCardChanged(@NonNull LocationPlaceLink newActiveLink);
    }

    /**
     * The fully qualified class name prefixes saved-state keys so they stay distinct from other
     * keys in the same Bundle.
     */
    public static final String KEY_PREFIX = PlaceDetailsController.class.getName();
    /**
     * Bundle key under which m_launchingPickCollection is written in onSaveInstanceState and read
     * back in onRestoreInstanceState.
     */
    public static final String KEY_PDC_LAUNCH_PICK_COLLECTION = KEY_PREFIX + ".LAUNCH_PICK_COLLECTION";
    /**
     * Shared key for the analytics logging data that is attached both to the reviews intent and to
     * the pick-collection dialog bundle.
     */
    public static final String SAD_LOGGING_DATA = "SADLoggingData";

    public static final String LOG_TAG = PlaceDetailsController.class.getSimpleName();

    /**
     * The constructor casts this to Activity and pickCollection casts it to BaseActivity, so it
     * must be a BaseActivity for pickCollection to work.
     */
    @NonNull
    public final Context m_context;

    /**
     * Null after clear. While it is set, selection changes also select the link inside it and log
     * a place view.
     */
    @Nullable
    public SearchResultSet m_searchResultSet;

    @NonNull
    public final PlaceDetailsContainer m_placeDetailsContainer;

    @NonNull
    public final PlaceDetailsView m_placeDetailsView;

    @NonNull
    public final PlaceDetailsCardView m_placeDetailsCardView;

    @NonNull
    public final PlaceDetailsCardController m_placeDetailsCardController;

    @NonNull
    public final CollectionsProvider m_collectionsProvider;

    /**
     * Request in flight for place details. retrievePlaceDetails compares its link to skip a
     * duplicate fetch, and cancelRequests cancels it and resets it to null.
     */
    @Nullable
    public PlaceDetailsRequest m_placeDetailsRequest;

    /**
     * Latest details result. It may belong to a link other than the active one, so applyData and
     * hasDataForLink check its place link before using it.
     */
    @Nullable
    public ResultSet m_data;

    @Nullable
    public LocationPlaceLink m_activePlaceLink;

    @NonNull
    public final ImagesProvider<? super ResultSet> m_imageProvider;

    @NonNull
    public final PlaceDetailsQuery m_placeDetailsQuery;

    @Nullable
    public PlaceDetailsActionListener m_placeDetailsActionListener;

    @Nullable
    public LocationPlaceLink.PlaceLinkListener m_locationPlaceLinkChangedListener;

    @Nullable
    public StationBoardRequest m_stationBoardRequest;

    /**
     * One instance is passed to every StationBoardRequest this controller creates.
     */
    @NonNull
    public final TransitStationInfo m_transitStationInfo = new TransitStationInfo();

    /**
     * Latest station board. It is merged into the ResultSet by applyData and reset to null by
     * clearData.
     */
    @Nullable
    public StationInfo m_stationBoard;

    /**
     * True while a selection is being applied. setActivePlaceLinkByIndex returns at once when it
     * is set, so index-changed callbacks fired by the card controller's own setActivePlace do not
     * start a second selection.
     */
    public boolean m_settingPlaceLink;

    @Nullable
    public SelectionChangedListener m_selectionChangedListener;

    /**
     * Aggregate for departure refreshes, separate from the one built in retrievePlaceDetails. A
     * new refresh cancels it, and so does cancelRequests.
     */
    @Nullable
    public AggregateResponseHandler m_stationInfoHandler;

    /**
     * Replaceable through setPlaceDetailsAnalyticsManager. Its logging data is read each time an
     * intent or dialog bundle is built, so a later replacement takes effect on the next one.
     */
    @NonNull
    public PlaceDetailsAnalyticsManager m_analyticsManager;

    @NonNull
    public final HereSwipeHintView m_swipeHintView;

    /**
     * Created lazily on the first signed-out pick request and reused afterwards. onPause cancels
     * it if it exists.
     */
    @Nullable
    public Dialog m_signInDialog;

    @Nullable
    public PlaceDetailsImagesModule.PlaceDetailsThumbnailListener m_thumbnailListener;

    /**
     * A pick-collection request still waiting to run. It is set when a pick is asked for while
     * signed out. It is cleared when the dialog is shown, when the sign-in prompt is cancelled, or
     * when launchPickCollectionIfNeeded finds the user still signed out. It is kept across saved
     * instance state.
     */
    public boolean m_launchingPickCollection;

    /**
     * Card swipes report the new index here, which routes them into setActivePlaceLinkByIndex.
     */
    @NonNull
    public final PlaceDetailsCardView.OnSelectedIndexChangedListener m_indexChangedListener = this::setActivePlaceLinkByIndex;

    @NonNull
    public final AdapterView.OnItemClickListener m_itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            // Tapping any card toggles the drawer, whatever position was tapped.
            m_placeDetailsContainer.toggle();
        }

    };

    @NonNull
    public final HereDrawerScrollListener m_drawerContentScrollListener = new HereDrawerScrollListener() {
        @Override
        public void onDrawerContentFlinged(@NonNull HereDrawer drawer, float velocity) {}

        @Override
        public void onDrawerContentScrolled(@NonNull HereDrawer drawer, float deltaYSinceLastChange) {}

        @Override
        public void onScrollEnded(@NonNull HereDrawer drawer) {
            LocationPlaceLink activePlaceLink = getActivePlaceLink();
            // checkNotNull throws if no RecentsManager instance exists, even when there is no
            // active link to add.
            RecentsManager recentsManager = Preconditions.checkNotNull(RecentsManager.instance());

            if (activePlaceLink != null) {
                // once scrolling ends, add the given placeLink to the recentsManager
                recentsManager.addPlace(activePlaceLink, RecentsContext.PLACE_DETAIL);
            }
        }
    };

    @NonNull
    public final SimpleHereDrawerListener m_drawerListener = new SimpleHereDrawerListener() {

        @Override
        public void onDrawerScrollStarted(@NonNull HereDrawer drawer) {
            // Fetching starts as soon as the drawer begins to move, so details can arrive before
            // it settles. retrieveDetails skips the fetch when matching data is already held or
            // the query is not started.
            retrieveDetails(m_activePlaceLink);
        }

        @Override
        public void onDrawerStateChanged(@NonNull HereDrawer drawer, @NonNull HereDrawerStateTransition transition) {
            DrawerState from = transition.getFromState();
            DrawerState to = transition.getTargetState();

            // Enum compareTo compares ordinals, so 0 means the drawer stayed in the same state.
            // Analytics only records real transitions.
            if (from.compareTo(to) != 0 && (m_activePlaceLink != null)) {
                getAnalytics(m_activePlaceLink).onDrawerStateChanged(to);
            }

            // Collection listeners stay attached only while the drawer is expanded or fullscreen.
            // Any other target state, or having no active link, detaches them.
            if ((m_activePlaceLink != null)
                    && (to == DrawerState.EXPANDED || to == DrawerState.FULLSCREEN)) {
                retrieveDetails(m_activePlaceLink);
                m_collectionsProvider.attachListeners();
            } else {
                m_collectionsProvider.detachListeners();
            }

            // change update state on the adapter for the distances
            final boolean shouldUpdate = to != DrawerState.HIDDEN;
            // Card distances keep updating in every state except HIDDEN.
            m_placeDetailsCardController.setUpdateDistance(shouldUpdate);

            // The shown and hidden callbacks fire only when the HIDDEN boundary is crossed. For
            // example, COLLAPSED to EXPANDED fires neither, and HIDDEN to COLLAPSED fires shown.
            if ((to != DrawerState.HIDDEN) && (from == DrawerState.HIDDEN)) {
                m_placeDetailsContainer.onDetailsDrawerShown();
            } else if ((to == DrawerState.HIDDEN) && (from != DrawerState.HIDDEN)) {
                m_placeDetailsContainer.onDetailsDrawerHidden();
            }
        }
    };

    @NonNull
    public final PlaceDetailsListener m_placeDetailsListener = new PlaceDetailsListener() {
        @Override
        public void onGuidesOpened(@NonNull LocationPlaceLink placeLink) {
            getAnalytics(placeLink).onGuidesOpened();
        }

        @Override
        public void onRefreshDepartures(@NonNull LocationPlaceLink placeLink) {
            // A user refresh bypasses the cache. For a transit stop, retrieveStationInfo refetches
            // the station board; for any other link it refetches place details without the cache.
            retrieveStationInfo(placeLink, CachePreference.NO_CACHE);
        }

        @Override
        public void onReviewsActivityOpened(@NonNull LocationPlaceLink placeLink,
                                            @NonNull Intent intent) {

            // The analytics logging data is attached to the intent before the reviews activity is
            // started from the controller's context.
            intent.putExtra(SAD_LOGGING_DATA, m_analyticsManager.getSadLoggingData());
            m_context.startActivity(intent);
        }

        @Override
        public void onReviewsOpened(@NonNull LocationPlaceLink placeLink) {
            getAnalytics(placeLink).onReviewsOpened();
        }

        @Override
        public void onStartBrowseCollection(@NonNull collection collection) {
            if (m_placeDetailsActionListener != null) {
                // Collection browsing is delegated outward, and the event is dropped when no
                // action listener is set.
                m_placeDetailsActionListener.onStartBrowseCollection(collection);
            }
        }

        @Override
        public void onStartBrowseCollectionsByPlace(@NonNull LocationPlaceLink placeLink) {
            if (m_placeDetailsActionListener != null) {
                m_placeDetailsActionListener.onStartBrowseCollectionsByPlace(placeLink);
            }
        }

        @Override
        public void onThumbnailGalleryPopulated(int size, @NonNull ImageView button) {
            if (m_thumbnailListener != null) {
                m_thumbnailListener.onThumbnailGalleryPopulated(size, button);
            }
        }

        @Override
        public void onThumbnailSelected(@NonNull LocationPlaceLink placeLink,
                                        @NonNull View imageView,
                                        @NonNull BitmapDrawable thumbnail) {
            // Analytics is recorded whether or not a thumbnail listener is present; only the
            // forwarding depends on it.
            getAnalytics(placeLink).onThumbnailSelected();

            if (m_thumbnailListener != null) {
                m_thumbnailListener.onThumbnailSelected(placeLink, imageView, thumbnail);
            }
        }
    };

    @NonNull
    public final CollectionsProvider.CollectionsLoadedListener m_collectionUpdatedListener = new CollectionsProvider.CollectionsLoadedListener() {
        @Override
        public void onCollectionsLoaded(List<collection> collections) {
            // The field is copied to a local so the null check and the later uses see the same
            // link. Once collections load, the title is refreshed and applyData re-attaches the
            // collections to the current ResultSet. Nothing happens if the active place has no
            // name.
            LocationPlaceLink activePlace = m_activePlaceLink;
            if (activePlace != null && !TextUtils.isEmpty(activePlace.getName())) {
                m_placeDetailsCardController.updateSelectedItemTitle(activePlace.getName());
                applyData();
            }
        }
    };

    @NonNull
    public final ResponseHandler.Handler<ResultSet> m_handleAllCompleted =
            new ResponseHandler.Handler<ResultSet>() {
        @Override
        public void handle(@NonNull Request<?> request, @NonNull ResultSet data) {
            // Results that arrive after the active link is cleared are dropped. Otherwise the data
            // is stored even if it belongs to an earlier link, because applyData filters by link
            // before showing it.
            if (m_activePlaceLink == null) {
                return;
            }

            m_data = data;

            PlaceIfc place = data.getPlace();
            if (place != null) {
                // When the response includes a place, its attributes are handed to the active link
                // for favorite handling.
                m_activePlaceLink.setUsePlaceDetailsAttributesForScbeFavorite(place, m_context);
            }
        }
    };

    @NonNull
    public final ResponseHandler.Handler<ResultFetchStationBoard>
            m_handleStationBoardCompleted = new ResponseHandler.Handler<ResultFetchStationBoard>() {
        @Override
        public void handle(@NonNull Request<?> request, @NonNull ResultFetchStationBoard data) {
            // Only the station info is kept. It reaches the view when applyData merges it into the
            // ResultSet.
            m_stationBoard = data.getStationInfo();
        }
    };

    /**
     * The constructor looks up views from the container, wires the swipe hint, the collections
     * provider and the card controller, and then registers view listeners. The drawer listener is
     * not registered until onResume.
     */
    public PlaceDetailsController(@NonNull final Context context,
                                  @NonNull final PlaceDetailsContainer container,
                                  @NonNull final ImagesProvider<? super ResultSet> imageProvider,
                                  @NonNull final PlaceDetailsQuery placeDetailsQuery) {
        m_context = context;
        m_placeDetailsContainer = container;
        m_imageProvider = imageProvider;
        m_placeDetailsQuery = placeDetailsQuery;
        m_placeDetailsView = (PlaceDetailsView) container.getContentView().findViewById(R.id.placeDetailsView);

        m_placeDetailsCardView = Preconditions.checkNotNull(
                (PlaceDetailsCardView) m_placeDetailsContainer.findViewById(R.id.placeDetailsCardView));

        m_analyticsManager = new PlaceDetailsAnalyticsManager();

        m_swipeHintView = Preconditions.checkNotNull(
                (HereSwipeHintView) m_placeDetailsContainer.getContentView()
                        .findViewById(R.id.placeDetailsSwipeHintView));
        // The hint's display counter comes from GeneralPersistentValueGroup rather than from state
        // owned by this controller.
        m_swipeHintView.setSwipeHintDisplayCounter(
                GeneralPersistentValueGroup.getInstance().PlaceDetailsSwipeHintDisplayCounter);
        // The hint is tied to the card view it animates.
        m_swipeHintView.setTargetView(m_placeDetailsCardView);

        m_collectionsProvider = new CollectionsProvider();
        m_collectionsProvider.setListener(m_collectionUpdatedListener);

        PlaceCardAdapter adapter = new PlaceCardAdapter(m_context,
                                                        m_placeDetailsContainer,
                                                        m_placeDetailsCardView);
        // Built through the overridable factory so tests can substitute a controller. The cast
        // requires the context to be an Activity.
        m_placeDetailsCardController = createPlaceDetailsCardController((Activity) m_context,
                                                                        adapter,
                                                                        m_placeDetailsCardView);
        updateListeners();
    }

    /**
     * Snapshots of m_data and m_activePlaceLink are taken first. When the data belongs to the
     * active link, it is given the image provider, any station board and the current collections
     * before being shown. Null data is passed straight to the view, which is how clearData empties
     * it. Data for a different link returns without touching the view.
     */
    private void applyData() {
        ResultSet resultSet = m_data;
        LocationPlaceLink activePlace = m_activePlaceLink;

        if (resultSet != null) {
            if (activePlace == null || !activePlace.equals(resultSet.getPlaceLink())) {
                return;
            }

            resultSet.setImagesProvider(m_imageProvider);

            StationInfo stationBoard = m_stationBoard;
            if (stationBoard != null) {
                resultSet.setStationInfo(stationBoard);
            }

            resultSet.setCollections(m_collectionsProvider.getCollections());
        }
        m_placeDetailsView.setData(resultSet);
    }

    private void cancelRequests() {
        // Each request is cancelled and its field reset to null, so a later retrievePlaceDetails
        // does not mistake a cancelled request for one still in flight.
        if (m_placeDetailsRequest != null) {
            m_placeDetailsRequest.cancel();
            m_placeDetailsRequest = null;
        }

        if (m_stationBoardRequest != null) {
            m_stationBoardRequest.cancel();
            m_stationBoardRequest = null;
        }

        if (m_stationInfoHandler != null) {
            m_stationInfoHandler.cancel();
            m_stationInfoHandler = null;
        }
    }

    /**
     * Resets fetched data and collections, then calls applyData with m_data null so the view shows
     * nothing for the previous link.
     */
    private void clearData() {
        m_data = null;
        m_stationBoard = null;

        m_collectionsProvider.clear();

        // Explicitly clear the data because we no longer
        // have any reference to the ResultSet to do this.
        applyData();
    }

    /**
     * The selected card is activated with no animation. An index of -1, or an index without an
     * item, leaves the active link unchanged.
     */
    private void finishSetResults(@NonNull SearchResultSet searchResults) {
        int selectedIndex = searchResults.selectedIndex;
        DisplayablePlaceLink selectedItem = m_placeDetailsCardController.getItem(selectedIndex);
        if (selectedIndex != -1 && selectedItem != null) {
            setActivePlaceLinkManyResults(selectedItem.getLink(), TransitionStyle.INSTANT);
        }

        // setResults assigns m_searchResultSet before it reaches here, so the view is logged and
        // the swipe hint is scheduled whenever results were set.
        if (m_searchResultSet != null) {
            logPlaceViewEvent();
            maybeShowSwipeHintIndicator();
        }
    }

    /**
     * Before a new fetch, everything in flight is cancelled and old data cleared, so results for a
     * previous link cannot be merged later. The collections provider is also pointed at the new
     * link.
     */
    @NonNull
    private AggregateResponseHandler getAggregateResponseHandler(
            @NonNull final LocationPlaceLink placeLink) {
        cancelRequests();
        clearData();

        m_collectionsProvider.setPlaceLink(placeLink);

        // The callback given to the aggregate calls applyData, which shows whatever m_data and
        // m_stationBoard hold for the active link.
        return new AggregateResponseHandler(new Runnable() {
            @Override
            public void run() {
                applyData();
            }
        });
    }

    @VisibleForTesting
    @NonNull
    public PlaceDetailsCardController createPlaceDetailsCardController(@NonNull Activity activity,
            @NonNull PlaceCardAdapter adapter, @NonNull PlaceDetailsCardView placeDetailsCardView) {

        // Overridable for tests; the constructor calls this before any listeners are registered.
        return new PlaceDetailsCardController(activity, adapter, placeDetailsCardView);
    }

    @NonNull
    private AnalyticsEvents getAnalytics(@NonNull LocationPlaceLink placeLink) {
        return AnalyticsEvents.get(placeLink);
    }

    private boolean hasDataForLink(@NonNull LocationPlaceLink activePlace) {
        ResultSet resultSet = m_data;
        // True only when data is held and its place link equals the given one. retrieveDetails
        // uses this to avoid refetching.
        return (resultSet != null) && activePlace.equals(resultSet.getPlaceLink());
    }

    /**
     * Only one link listener is kept. Any existing one is detached from the given link and
     * replaced with one bound to that link.
     */
    private void initLocationPlaceLinkChangedListener(@NonNull final LocationPlaceLink placeLink) {
        if (m_locationPlaceLinkChangedListener != null) {
            placeLink.removeListener(m_locationPlaceLinkChangedListener);
            m_locationPlaceLinkChangedListener = null;
        }

        m_locationPlaceLinkChangedListener = new LocationPlaceLink.PlaceLinkListenerAdapter() {
            @Override
            public void onFavoriteChanged() {
                ((Activity) m_context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateFavoriteData(placeLink);
                    }
                });
            }

            @Override
            public void onNameChanged() {
                m_placeDetailsCardController.updateSelectedItemTitle(placeLink.getName());
            }

            @Override
            public void onAddressChanged() {
                // An address change refreshes both the title and the vicinity line of the selected
                // card.
                m_placeDetailsCardController.updateSelectedItemTitle(placeLink.getName(),
                        placeLink.getVicinity());
            }
        };

        placeLink.addListener(m_locationPlaceLinkChangedListener);
    }

    /**
     * Runs a pending pick request once an active link exists. When signed in, the dialog opens
     * through pickCollection, which clears the flag if the activity is resumed. When signed out,
     * the request is dropped rather than prompting again.
     */
    private void launchPickCollectionIfNeeded() {
        if (m_launchingPickCollection) {
            if (m_activePlaceLink == null) {
                return;
            }

            if (HereAccountManager.isSignedIn()) {
                pickCollection(m_activePlaceLink);
            } else {
                m_launchingPickCollection = false;
            }
        }
    }

    private void logPlaceViewEvent() {
        // Requires both an active link and a result set; checkNotNull throws if either is null.
        LocationPlaceLink placeLink = Preconditions.checkNotNull(m_activePlaceLink);
        SearchResultSet searchResultSet = Preconditions.checkNotNull(m_searchResultSet);
        int position = 0; //No position for unspecified events

        AnalyticsEvent.PlaceView.SearchContext searchContext =
                m_analyticsManager.getSearchContext();

        // Search positions are one-based. For example, the third link logs 3, and a link missing
        // from the list logs 0 because indexOf returns -1. NOTAPPLICABLE contexts always log 0.
        if(searchContext != AnalyticsEvent.PlaceView.SearchContext.NOTAPPLICABLE) {
            //Must be one-based for analytics
            position = searchResultSet.links.indexOf(placeLink) + 1;
        }

        AnalyticsEvents analytics = getAnalytics(placeLink);
        analytics.onPlaceViewed(m_placeDetailsContainer.getState(), searchContext, position);
    }

    private void maybeRetrievePlaceDetails(@Nullable LocationPlaceLink placeLink) {
        // Details are fetched only when the drawer is expanded or fullscreen. Selecting a card
        // while collapsed fetches nothing until the drawer opens.
        if (placeLink != null
                && (m_placeDetailsContainer.getState() == DrawerState.EXPANDED
                || m_placeDetailsContainer.getState() == DrawerState.FULLSCREEN)) {
            retrieveDetails(placeLink);
        }
    }

    private void pickCollection(@NonNull LocationPlaceLink placeLink) {
        // Used for pending requests, with no cancel handler.
        pickCollection(placeLink, null);
    }

    private void removeLocationPlaceLinkChangedListener(@Nullable LocationPlaceLink placeLink) {
        // Detaches and forgets the listener only when both the link and the listener exist;
        // otherwise the field is left as it is.
        if (placeLink != null && m_locationPlaceLinkChangedListener != null) {
            placeLink.removeListener(m_locationPlaceLinkChangedListener);
            m_locationPlaceLinkChangedListener = null;
        }
    }

    @NonNull
    private ResponseHandler<ResultSet> requestPlaceDetails(@NonNull LocationPlaceLink placeLink) {
        // The default path reads from the cache.
        return requestPlaceDetails(placeLink, CachePreference.USE_CACHE);
    }

    @NonNull
    private ResponseHandler<ResultSet> requestPlaceDetails(@NonNull LocationPlaceLink placeLink,
                                                           @NonNull CachePreference cache) {
        // Any earlier details request is cancelled, then replaced. The new request's cache flag is
        // true only for USE_CACHE.
        if (m_placeDetailsRequest != null) {
            m_placeDetailsRequest.cancel();
        }

        m_placeDetailsRequest = new PlaceDetailsRequest(placeLink);
        m_placeDetailsRequest.setUseCache(cache == CachePreference.USE_CACHE);
        // The completion handler stores the result in m_data. The returned handler lets callers
        // add it to an aggregate.
        return m_placeDetailsQuery.fetch(m_placeDetailsRequest).onComplete(m_handleAllCompleted);
    }

    @NonNull
    private ResponseHandler<ResultFetchStationBoard> requestStationBoard(
            @NonNull TransitStopObjectIfc transitStopObject) {
        // Cancelled and replaced like the details request. Every board request shares
        // m_transitStationInfo.
        if (m_stationBoardRequest != null) {
            m_stationBoardRequest.cancel();
        }

        m_stationBoardRequest =
                new StationBoardRequest(transitStopObject, m_transitStationInfo);
        return m_placeDetailsQuery.fetchTimeTable(m_stationBoardRequest)
                .onComplete(m_handleStationBoardCompleted);
    }

    private void retrieveDetails(@Nullable LocationPlaceLink placeLink) {
        // Nothing is fetched without a link, until the query is started, or when the data already
        // held matches this link.
        if (placeLink != null && m_placeDetailsQuery.isStarted() && !hasDataForLink(placeLink)) {
            retrievePlaceDetails(placeLink);
        }
    }

    /**
     * A request already held for an equal link means this fetch is skipped. Otherwise previous
     * work is cancelled and cleared, and a details request is added to a new aggregate, plus a
     * station board request when the link is a transit stop.
     */
    private void retrievePlaceDetails(@NonNull LocationPlaceLink placeLink) {
        PlaceDetailsRequest request = m_placeDetailsRequest;
        if ((request != null) && request.getPlaceLink().equals(placeLink)) {
            return; // Already making this request.
        }

        AggregateResponseHandler aggregateResponseHandler =
                getAggregateResponseHandler(placeLink);
        aggregateResponseHandler.addHandler(requestPlaceDetails(placeLink));

        if (placeLink instanceof TransitStopObjectIfc) {
            TransitStopObjectIfc transitStopObject = (TransitStopObjectIfc) placeLink;
            aggregateResponseHandler.addHandler(requestStationBoard(transitStopObject));
        }
    }

    /**
     * Replaces any earlier refresh aggregate. Data is not cleared first, so the view keeps its
     * content until applyData runs with the new result. For transit stops the cache preference is
     * not used, because only the board is refetched.
     */
    private void retrieveStationInfo(@NonNull LocationPlaceLink placeLink, @NonNull CachePreference cache) {
        if (m_stationInfoHandler != null) {
            m_stationInfoHandler.cancel();
        }
        AggregateResponseHandler handler = new AggregateResponseHandler(new Runnable() {
            @Override
            public void run() {
                applyData();
            }
        });

        if (placeLink instanceof TransitStopObjectIfc) {
            TransitStopObjectIfc transitStopObject = (TransitStopObjectIfc) placeLink;
            handler.addHandler(requestStationBoard(transitStopObject));
        } else {
            handler.addHandler(requestPlaceDetails(placeLink, cache));
        }

        m_stationInfoHandler = handler;
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    private void setActivePlaceLinkByIndex(final int index) {
        if (m_settingPlaceLink) {
            return;
        }

        DisplayablePlaceLink newPlaceLink = Preconditions.checkNotNull(m_placeDetailsCardController.getItem(index));

        /* Since in place card mode, never allow to send another selection command
         * until the first is completed.
         */
        m_settingPlaceLink = true;
        // The listener is removed from the old link before the active link changes and then
        // attached to the new one. Reversing this order would leave the old link's listener
        // attached.
        removeLocationPlaceLinkChangedListener(m_activePlaceLink);
        setActivePlaceLinkImpl(newPlaceLink.getLink());
        initLocationPlaceLinkChangedListener(m_activePlaceLink);

        // The fetch is tried with the new link before the result set and analytics are updated.
        maybeRetrievePlaceDetails(m_activePlaceLink);
        // The swiped-to place is selected in the results and its view logged, as in
        // setActivePlaceLink.
        if (m_searchResultSet != null) {
            m_searchResultSet.selectLink(Preconditions.checkNotNull(newPlaceLink.getLink()));
            logPlaceViewEvent();
        }

        // The flag is reset before the scroll reset and the selection callback, so selections
        // those trigger are not ignored.
        m_settingPlaceLink = false;

        m_placeDetailsContainer.resetScroll();

        if(m_selectionChangedListener != null) {
            LocationPlaceLink locationPlaceLink = Preconditions.checkNotNull(newPlaceLink.getLink());
            m_selectionChangedListener.onSelectedCardChanged(locationPlaceLink);
        }
    }

    private void setActivePlaceLinkImpl(@Nullable LocationPlaceLink placeLink) {
        // Setting a non-null link also resumes any pending pick-collection request; null only
        // clears the link.
        m_activePlaceLink = placeLink;
        if(m_activePlaceLink != null) {
            launchPickCollectionIfNeeded();
        }
    }

    @SuppressFBWarnings({"NP_NULL_ON_SOME_PATH", "NP_NULL_PARAM_DEREF"})
    private void setActivePlaceLinkManyResults(@NonNull LocationPlaceLink newPlaceLink, @NonNull TransitionStyle transitionStyle) {
        m_settingPlaceLink = true;

        removeLocationPlaceLinkChangedListener(m_activePlaceLink);
        setActivePlaceLinkImpl(newPlaceLink);
        initLocationPlaceLinkChangedListener(m_activePlaceLink);

        maybeRetrievePlaceDetails(newPlaceLink);

        int selectedIndex;
        try{
            selectedIndex = m_placeDetailsCardController.setActivePlace(newPlaceLink, transitionStyle);
            // The link is selected in the result set only when the set contains it.
            if(m_searchResultSet != null && m_searchResultSet.links.contains(newPlaceLink)) {
                m_searchResultSet.selectLink(newPlaceLink);
            }
        } catch (PlaceDetailsCardController.AdapterModelException exception) {
            // Place wasn't in list
            m_settingPlaceLink = false;
            return;
        }

        if(m_selectionChangedListener != null) {
            // The listener receives the link of the item at the index the card controller
            // returned, not the argument itself.
            DisplayablePlaceLink selectedItem = m_placeDetailsCardController.getItem(selectedIndex);
            if(selectedItem != null) {
                LocationPlaceLink locationPlaceLink = Preconditions.checkNotNull(selectedItem.getLink());
                m_selectionChangedListener.onSelectedCardChanged(locationPlaceLink);
            }
        }

        m_settingPlaceLink = false;
    }

    private void setProcessedResults(@NonNull SearchResultSet searchResults,
                                             @NonNull List<DisplayablePlaceLink> processedResults,
                                             @NonNull PlaceLinkType placeLinkType) {

        // Nothing is applied when the result set has no selected link.
        LocationPlaceLink selectedItem = searchResults.getSelectedLink();
        if (selectedItem == null) {
            return;
        }

        // The steps run in this order: type, results, scroll reset, progress hidden, selection via
        // finishSetResults, details fetch, then the action listener is told the adapter is
        // populated.
        m_placeDetailsCardController.setResultType(placeLinkType);
        m_placeDetailsCardController.setResults(processedResults);
        m_placeDetailsCardController.resetScrollPosition();

        // Results are set, so hide the progress indicator
        m_placeDetailsContainer.getContentView().setProgressIndicatorViewVisible(false);

        finishSetResults(searchResults);

        maybeRetrievePlaceDetails(selectedItem);

        if (m_placeDetailsActionListener != null) {
            m_placeDetailsActionListener.onAdapterPopulated(processedResults);
        }
    }

    @NonNull
    @VisibleForTesting
    public ArrayList<DisplayablePlaceLink> processResults(@NonNull SearchResultSet searchResults) {
        // The position is read once and shared by every card. Distances use the last known
        // position.
        final GeoCoordinate currentPosition = PositioningManagerAdapter.getPosition(m_context);

        final List<LocationPlaceLink> placeLinks = searchResults.links;
        final ArrayList<DisplayablePlaceLink> processedResults =
                new ArrayList<>(placeLinks.size());

        // Every link is wrapped, has its distance computed and its icon loaded, keeping the list
        // order. An empty list gives an empty result, and checkNotNull throws on a null link.
        for (LocationPlaceLink placeLink : placeLinks) {
            final DisplayablePlaceLink displayablePlaceLink =
                    new DisplayablePlaceLink(m_context, Preconditions.checkNotNull(placeLink));

            displayablePlaceLink.updateDistance(m_context,
                                                new DistanceFormatter(m_context),
                                                DisplayableMapObject.DistanceUpdateType.USE_LAST_KNOWN_POSITION,
                                                currentPosition);

            displayablePlaceLink.loadIcon();

            processedResults.add(displayablePlaceLink);
        }

        return processedResults;
    }

    private void setResults(@NonNull final SearchResultSet searchResults,
                            @NonNull final PlaceLinkType placeLinkType) {

        // A pending swipe hint is cancelled before new results replace the old ones.
        m_swipeHintView.cancelSwipeHintAnimator();

        m_searchResultSet = searchResults;

        // Empty results clear everything and hide the drawer. clear also resets m_searchResultSet
        // to null.
        if (searchResults.isEmpty()) {
            clearResults();
        } else {
            LocationPlaceLink selectedItem = searchResults.getSelectedLink();
            if (selectedItem == null) {
                return;
            }
            // The active link is assigned directly, without setActivePlaceLinkImpl, so no
            // pick-collection request runs and no link listener changes at this point.
            m_activePlaceLink = selectedItem;

            // The progress indicator is shown only from COLLAPSED and is hidden again in
            // setProcessedResults.
            if (m_placeDetailsContainer.getState() == DrawerState.COLLAPSED) {
                m_placeDetailsContainer.getContentView().setProgressIndicatorViewVisible(true);
            }

            final AbstractHereDrawerAnimator drawerAnimator =
                    m_placeDetailsContainer.getViewAnimator();

            // With more than one result and a running drawer animation, processing waits until the
            // animation ends. The listener removes itself, so it runs once. A single result is
            // applied at once even while the drawer animates.
            if (searchResults.size() > 1 && drawerAnimator != null && drawerAnimator.isRunning()) {
                drawerAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        drawerAnimator.removeListener(this);

                        setProcessedResults(searchResults,
                                            processResults(searchResults),
                                            placeLinkType);
                    }
                });
            } else {
                List<DisplayablePlaceLink> processedResults = processResults(searchResults);
                setProcessedResults(searchResults, processedResults, placeLinkType);
            }
        }
    }

    private void setSingleResultPage(@NonNull LocationPlaceLink placeLink, @NonNull PlaceLinkType placeLinkType) {
        // The link is wrapped in a one-element result set, and setResults then uses that set's
        // selected link.
        final ArrayList<LocationPlaceLink> placeLinks = new ArrayList<>();
        placeLinks.add(placeLink);
        // Going through setActivePlaceLinkImpl before setResults lets a pending pick-collection
        // request run for this link.
        setActivePlaceLinkImpl(placeLink);
        setResults(new SearchResultSet(placeLinks), placeLinkType);
    }

    private void updateFavoriteData(@NonNull LocationPlaceLink placeLink) {
        m_placeDetailsCardController.updateFavoriteStatus(placeLink);
    }

    private void updateListeners() {
        // Called from the constructor and from onResume. onPause removes only the scroll listener,
        // while the other setters replace their previous listener.
        m_placeDetailsContainer.addContentScrollListener(m_drawerContentScrollListener);
        m_placeDetailsCardView.setOnSelectedIndexChangedListener(m_indexChangedListener);
        m_placeDetailsCardView.setOnItemClickListener(m_itemClickListener);
        m_placeDetailsView.setListener(m_placeDetailsListener);
    }

    public void addCardViewListener(@NonNull final HorizontalListView.ScrollListener listener) {
        m_placeDetailsCardController.addOnScrollChangedListener(listener);
    }

    public void clear() {
        // Selection state and cards are reset, but requests in flight are not cancelled and the
        // drawer is not hidden; clearResults adds the hiding.
        m_searchResultSet = null;
        m_placeDetailsCardController.clear();
        removeLocationPlaceLinkChangedListener(m_activePlaceLink);
        m_collectionsProvider.clear();
        setActivePlaceLinkImpl(null);
    }

    public void clearResults() {
        clear();

        m_placeDetailsContainer.hide();
        // The view is emptied directly, since m_data may still hold the previous result.
        m_placeDetailsView.setData(null);
    }

    /**
     * Return the {@link LocationPlaceLink} that is currently focused (the one selected).
     * @return {@link LocationPlaceLink} that is currently focused.
     */
    @Nullable
    public LocationPlaceLink getActivePlaceLink() {
        return m_activePlaceLink;
    }

    @NonNull
    public PlaceDetailsCardController getCardController() {
        return m_placeDetailsCardController;
    }

    @Nullable
    public SearchResultSet getResultSet() {
        return m_searchResultSet;
    }

    public boolean hasResults() {
        // Based on the cards in the card controller, not on m_searchResultSet.
        return !m_placeDetailsCardController.isEmpty();
    }

    /**
     * Shows the swipe hint after a delay.
     */
    public void maybeShowSwipeHintIndicator() {
        m_swipeHintView.showSwipeHintDelayed();
    }

    public void onDestroy() {
        m_placeDetailsCardController.clear();
    }

    public void onPause() {
        // Requests are cancelled and listeners detached so nothing updates the views while paused.
        // Distance updates stop, and an open sign-in prompt is cancelled.
        cancelRequests();
        removeLocationPlaceLinkChangedListener(m_activePlaceLink);

        // Unregister all listeners
        m_placeDetailsContainer.removeContentScrollListener(m_drawerContentScrollListener);
        m_collectionsProvider.detachListeners();
        m_placeDetailsContainer.removeDrawerListener(m_drawerListener);
        m_placeDetailsCardController.setUpdateDistance(false);

        if (m_signInDialog != null) {
            m_signInDialog.cancel();
        }
    }

    public void onRestoreInstanceState(@NonNull final StateBundle stateBundle) {
        final Bundle bundle = stateBundle.getBundle();
        m_launchingPickCollection = bundle.getBoolean(KEY_PDC_LAUNCH_PICK_COLLECTION);
    }

    @SuppressFBWarnings({"NP_NULL_ON_SOME_PATH", "NP_NULL_PARAM_DEREF"})
    public void onResume() {
        // Re-registers what onPause removed, except the active link's change listener, which is
        // attached again only on the next selection.
        m_placeDetailsContainer.addDrawerListener(m_drawerListener);
        updateListeners();
        m_placeDetailsCardController.onResume();

        /* If we were animating in place cards or have a push place set,
         * to finish populate the drawer correctly.
         */
        if(m_activePlaceLink != null && m_searchResultSet != null && m_searchResultSet.size() > 0) {
            // Cards are rebuilt from the stored results and the active link is reselected
            // instantly. This finishes a population that was deferred for an animation or set
            // while paused.
            m_placeDetailsCardController.setResults(processResults(m_searchResultSet));
            m_placeDetailsCardController.setActivePlace(m_activePlaceLink, TransitionStyle.INSTANT);
        }

        m_collectionsProvider.attachListeners();
        // A pending request, including one restored from saved state, may open the dialog now that
        // the activity is resumed.
        launchPickCollectionIfNeeded();

        // Details are refetched only when none are held, and only if the drawer is expanded or
        // fullscreen.
        if (m_data == null) {
            maybeRetrievePlaceDetails(m_activePlaceLink);
        }
    }

    public void onSaveInstanceState(@NonNull final StateBundle stateBundle) {
        final Bundle bundle = stateBundle.getBundle();
        bundle.putBoolean(KEY_PDC_LAUNCH_PICK_COLLECTION, m_launchingPickCollection);
    }

    /**
     * @param placeDetailsActionListener
     *         Pass a {@link PlaceDetailsActionListener} instance to receive events from the
     *         presenter.
     */
    public void setActionListener(
            @Nullable PlaceDetailsActionListener placeDetailsActionListener) {
        m_placeDetailsActionListener = placeDetailsActionListener;
    }

    /**
     * Sets the active place. Without existing results, a single result page is shown for it.
     */
    public void setActivePlaceLink(@NonNull LocationPlaceLink placeLink) {
        // Uses the card controller's contents. With cards present, the link is animated into place
        // among them; otherwise a one-card page is built with the type taken from the link.
        if(hasResults()) {
            //Inplace place card animation
            setActivePlaceLinkManyResults(placeLink, TransitionStyle.ANIMATED);
        } else {
            //Push place, place card animation
            setSingleResultPage(placeLink, PlaceLinkType.checkType(placeLink));
        }

        // Logs the view after either path; it needs m_searchResultSet, which the single-page path
        // always sets.
        logPlaceViewEvent();
    }

    /**
     * @param analyticsManager
     *         Pass a {@link PlaceDetailsAnalyticsManager} instance used for analytics events.
     */
    public void setPlaceDetailsAnalyticsManager(@NonNull final PlaceDetailsAnalyticsManager analyticsManager) {
        m_analyticsManager = analyticsManager;
    }

    /**
     * Loads the given search results.
     */
    public void setResultSet(@NonNull SearchResultSet searchResults) {
        PlaceLinkType placeLinkType = PlaceLinkType.NORMAL;
        // TRANSIENT is chosen only for exactly one transient link. For example, two links whose
        // first is transient still give NORMAL.
        if(searchResults.links.size() == 1
                && searchResults.links.get(0).isTransient()) {

            placeLinkType = PlaceLinkType.TRANSIENT;
        }

        setResults(searchResults, placeLinkType);
    }

    /**
     * Pass a {@link SelectionChangedListener} to listen for changes in the selected card in results.
     * This could be useful when using {@link #setResultSet(SearchResultSet)} and you want to be notified
     * when {@link LocationPlaceLink} has been selected.
     * @param listener {@link SelectionChangedListener} instance which will listen for new {@link LocationPlaceLink} selected.
     */
    public void setSelectionChangeListener(@Nullable SelectionChangedListener listener) {
        m_selectionChangedListener = listener;
    }

    /**
     * Pass a PlaceDetailsThumbnailListener instance to receive thumbnail events.
     *
     * @param listener {@link PlaceDetailsImagesModule.PlaceDetailsThumbnailListener} instance.
     */
    public void setThumbnailListener(
            @Nullable PlaceDetailsImagesModule.PlaceDetailsThumbnailListener listener) {
        m_thumbnailListener = listener;
    }

    public void pickCollection(
            @NonNull LocationPlaceLink placeLink, @Nullable View.OnClickListener cancelHandler) {
        // Requires the context to be a BaseActivity. When it is not resumed, the call returns
        // without touching the pending flag.
        final BaseActivity activity = (BaseActivity) m_context;
        if (activity.getLifeCycleState() != BaseActivity.LifeCycleState.RESUMED) {
            return; // can't launch dialog fragment
        }
        if (HereAccountManager.isSignedIn()) {
            // Signed in: the pending flag is cleared and the dialog is shown with the analytics
            // logging data and the optional cancel handler.
            m_launchingPickCollection = false;

            Bundle bundle = new Bundle();
            bundle.putString(SAD_LOGGING_DATA, m_analyticsManager.getSadLoggingData());

            PickCollectionDialogFragment.show(
                    activity.getSupportFragmentManager(), placeLink, bundle, cancelHandler);
        } else {
            // user is not signed in, remember request
            m_launchingPickCollection = true;

            if (m_signInDialog == null) {
                m_signInDialog = Helpers.createSignInPrompt(activity,
                                                            R.string.experience_sign_in_landing_message_place,
                                                            new DialogInterface.OnCancelListener() {
                                                                @Override
                                                                public void onCancel(
                                                                        DialogInterface dialog) {
                                                                    m_launchingPickCollection = false;
                                                                }
                                                            });
            }

            m_signInDialog.show();
        }
    }
}
