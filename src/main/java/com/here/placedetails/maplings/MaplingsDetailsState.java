/*
 * Shows the place links of a search result set as swipeable cards in a drawer over the map, and
 * keeps a marker layer and its info bubble in step with the selected card. The state intent
 * supplies the result set, and only its ItemLocationPlaceLink entries become cards. The card
 * adapter, card view, map layer adapter and modules controller are built lazily on first use, all
 * from that same filtered list, so card positions and list indexes agree. Each card selection goes
 * through m_selectedIndexChangedListener, which updates the result set, the info bubble, the
 * address and the detail modules. Listeners added in onShow and onResume are removed again in
 * onPause, and the drawer state is saved in onPause and restored in onShow.
 */
package com.here.placedetails.maplings;

import static com.here.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Function;
import com.here.android.mpa.search.ErrorCode;
import com.google.common.collect.Lists;
import com.here.components.analytics.AnalyticsEvent.PlaceView.SearchContext;
import com.here.components.core.DataStoreProvider;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.ItemLocationPlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.maplings.MaplingsDataStore;
import com.here.components.placedetails.R;
import com.here.components.search.SearchResultSet;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.utils.CollectionUtils;
import com.here.components.widget.Action;
import com.here.components.widget.ActionButtonGroup;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.HereSwipeHintView;
import com.here.components.widget.ObservableScrollView;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.ActionButtonGroupModelFactory;
import com.here.experience.ChromeVisibilityBehavior;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.contextmenu.ObservableContextMenuLongPressController;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.SimpleTopBarController;
import com.here.experience.venues.VenueSelectionDefaultListener;
import com.here.mapcanvas.MapLongPressController;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.layer.MapLayerCollection;
import com.here.mapcanvas.layer.PlaceLinkMarkerLayer;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.PlaceDetailsIntent;
import com.here.placedetails.ImageProviderProxy;
import com.here.placedetails.PhotoGalleryController;
import com.here.placedetails.PlaceDetailsCard;
import com.here.placedetails.PlaceDetailsCardView;
import com.here.placedetails.analytics.AnalyticsEvents;
import com.here.placedetails.datalayer.ResponseSource;
import com.here.placedetails.datalayer.ResultSet;
import com.here.placedetails.modules.PlaceDetailsModulesController;

import java.util.List;

/**
 * Shows details of maplings places in a card drawer.
 */
public class MaplingsDetailsState extends HereMapActivityState<HereMapOverlayView> {

    /**
     * Matcher for state intents that carry the maplings details action and the maps category;
     * initialize registers both on the matcher.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(MaplingsDetailsState.class) {
        @Override
        public final void initialize() {
            addActions("com.here.intent.action.ACTION_MAPLINGS_DETAILS");
            addCategories("com.here.intent.category.MAPS");
        }
    };

    /**
     * Created on first call to getCardAdapter and filled once from getPlaceLinks.
     */
    private MaplingsCardAdapter m_cardAdapter;

    /**
     * Looked up inside m_drawer, so it can only be resolved after onCreate has stored the drawer.
     */
    private PlaceDetailsCardView m_cardView;

    private CardDrawer m_drawer;

    /**
     * Set only when this state had to create its own marker layer; onDestroy uses it to remove
     * that layer again.
     */
    private PlaceLinkMarkerLayer m_placeLinkMarkerLayer;

    private MaplingsMapLayerAdapter m_mapLayerAdapter;

    private MaplingsDetailsIntent m_detailsIntent;

    private PlaceDetailsModulesController m_modulesController;

    private List<ItemLocationPlaceLink> m_placeLinks;

    private ObservableScrollView m_scrollView;

    private HereSwipeHintView m_swipeHintView;

    private MaplingsDrawerListener m_drawerListener;

    /**
     * Drawer state saved in onPause and applied in onShow; it starts COLLAPSED, so the first show
     * opens the drawer collapsed.
     */
    private DrawerState m_currentState = DrawerState.COLLAPSED;

    private final PhotoGalleryController m_photoGalleryController;

    /**
     * Shared by the photo gallery controller and by every ResultSet that setDetails builds.
     */
    private final ImageProviderProxy m_imagesProvider = new ImageProviderProxy(getContext());

    private final MaplingsDetailsListener m_detailsListener;

    private final VenueSelectionDefaultListener m_venueListener;

    /**
     * Central handler for a new card selection; position indexes the filtered place link list.
     * Analytics runs first because getAnalyticsContext consumes the context that onPlaceSelected
     * may have set. The index is written back to the result set so a rebuilt card view restores
     * it. Old modules are cleared before the new details arrive, so the previous place is not
     * shown meanwhile.
     */
    private final PlaceDetailsCardView.OnSelectedIndexChangedListener m_selectedIndexChangedListener = new PlaceDetailsCardView.OnSelectedIndexChangedListener() {
        @Override
        public void onIndexSelected(final int position) {
            // A marker tap sets the context to MAPVIEW, and this read resets it to NOTAPPLICABLE,
            // so only the next viewed place reports MAPVIEW.
            AnalyticsEvents.get(getCurrent())
                    .onPlaceViewed(m_drawer.getState(), getAnalyticsContext(), position);
            final MaplingsDetailsIntent intent = getDetailsIntent();
            intent.getResultSet().setSelectedIndex(position);
            final ItemLocationPlaceLink placeLink = getPlaceLinks().get(position);
            getMapLayerAdapter().showInfoBubble(placeLink);
            retrieveAddress(placeLink);
            clearDetails();
            // Either fetch details asynchronously from the maplings store or show the data the
            // link already holds.
            if (intent.shouldFetchPlaceDetails()) {
                retrieveDetails(placeLink);
            } else {
                setDetails(placeLink);
            }
        }
    };

    /**
     * Sends analytics only for real transitions; when source and target states are the same enum
     * constant, compareTo returns 0 and nothing is sent.
     */
    private final SimpleHereDrawerListener m_drawerAnalyticsListener = new SimpleHereDrawerListener() {
        @Override
        public void onDrawerStateChanged(final HereDrawer drawer, final HereDrawerStateTransition transition) {
            if (transition.getFromState().compareTo(transition.getTargetState()) != 0) {
                AnalyticsEvents.get(getCurrent())
                        .onDrawerStateChanged(transition.getTargetState());
            }
        }
    };

    /**
     * Tells each PlaceDetailsCard child when it joins or leaves the card view, passing the drawer;
     * other child types are ignored.
     */
    private final ViewGroup.OnHierarchyChangeListener m_cardViewHierarchyListener = new ViewGroup.OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(final View parent, final View child) {
            if (child instanceof PlaceDetailsCard) {
                final PlaceDetailsCard card = (PlaceDetailsCard) child;
                card.onAttachedToDrawer(m_drawer);
            }
        }

        @Override
        public void onChildViewRemoved(final View parent, final View child) {
            if (child instanceof PlaceDetailsCard) {
                final PlaceDetailsCard card = (PlaceDetailsCard) child;
                card.onDetachedFromDrawer(m_drawer);
            }
        }
    };

    /**
     * Action for the directions button; it always targets the currently selected card's place.
     * accept is deliberately empty.
     */
    private final Action m_buttonAction = new Action() {

        @Override
        public void execute() {
            m_detailsListener.onGetDirectionsSelected(getCurrent());
        }

        @Override
        public void accept(final Visitor visitor) {
        }
    };

    /**
     * The gallery gets its image adapter before the details listener that uses the gallery is
     * built.
     */
    public MaplingsDetailsState(final MapStateActivity activity) {
        super(activity);
        m_photoGalleryController = new PhotoGalleryController(activity);
        m_photoGalleryController.setDataAdapter(m_imagesProvider);
        m_detailsListener = new MaplingsDetailsListener(activity, m_photoGalleryController);
        m_venueListener = new VenueSelectionDefaultListener(activity);
    }

    @Override
    public MapLongPressController createLongPressController() {
        // A place chosen from the long-press context menu goes through the same selection path as
        // a marker tap.
        return new ObservableContextMenuLongPressController(
                this,
                m_mapActivity,
                checkNotNull(contextMenuOverlay),
                placeLink -> onPlaceSelected(placeLink)
        );
    }

    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {
        // The top bar shows the search query carried by the details intent.
        return new SimpleTopBarController(m_activity, getDetailsIntent().getSearchQuery());
    }

    @Override
    public boolean onBackPressed() {
        // The first handler that returns true consumes the back press: drawer listener, then photo
        // gallery, then the base state.
        return getMaplingsDrawerListener().onBackPressed()
                || m_photoGalleryController.onBackPressed()
                || super.onBackPressed();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setMapOverlayId(R.layout.map_overlay_buttons);
        // Inflates the drawer layout; all later view lookups (card view, scroll view, swipe hint,
        // modules) search inside m_drawer.
        final View drawer = registerView(R.layout.maplings_drawer_with_action_button);

        ActionButtonGroup actionButtonGroup = (ActionButtonGroup) drawer.findViewById(R.id.actionButtonGroup);
        actionButtonGroup.setButtons(ActionButtonGroupModelFactory.create(getContext(), m_buttonAction, R.string.pd_details_getdirections, R.drawable.ic_directions_18));

        m_drawer = (CardDrawer) drawer.findViewById(R.id.placeDetailsDrawer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a layer this state created is removed; a layer found by id in getMapLayerAdapter is
        // left in the collection.
        if (m_placeLinkMarkerLayer != null) {
            getMapCanvasView().getLayers().remove(m_placeLinkMarkerLayer);
        }
    }

    @Override
    public void onHide(final TransitionStyle style, final Class<? extends ActivityState> nextStateClass) {
        super.onHide(style, nextStateClass);
        m_drawer.hide();
        setMapLayerVisible(false);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saved before the listeners are detached, so onShow can restore the exact state.
        m_currentState = m_drawer.getState();

        m_drawer.removeDrawerListener(m_drawerAnalyticsListener);
        // Mirrors the registrations in onShow; getMapLayerAdapter may build the adapter here if it
        // did not exist yet.
        m_drawer.removeDrawerListener(getMapLayerAdapter());
        getMaplingsDrawerListener().onDetach(m_drawer);

        // Stops card changes while paused from moving the map bubble or fetching details.
        getCardView().setOnSelectedIndexChangedListener(null);

        getMapCanvasView().getVenueLayerManager().removeVenueSelectionListener(m_venueListener);
        getMapCanvasView().getVenueLayerManager().setOnTapListener(null);
    }

    @Override
    public boolean onResult(final int requestCode, final int resultCode, final Intent data) {
        // Only a result with code 2 that carries a PlaceDetailsIntent with an
        // ItemLocationPlaceLink counts as a selection; any other result returns false and is left
        // to other handlers.
        if (resultCode == 2 && data instanceof PlaceDetailsIntent) {
            final PlaceDetailsIntent intent = (PlaceDetailsIntent) data;
            final LocationPlaceLink placeLink = intent.getPlaceLink();
            if (placeLink instanceof ItemLocationPlaceLink) {
                onPlaceSelected(placeLink);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Venue listeners live only between onResume and onPause.
        getMapCanvasView().getVenueLayerManager().addVenueSelectionListener(m_venueListener);
        getMapCanvasView().getVenueLayerManager().setOnTapListener(m_venueListener);
    }

    @Override
    public void onShow(final TransitionStyle style, final Class<? extends ActivityState> previousStateClass) {
        super.onShow(style, previousStateClass);
        // Attached before the emptiness check, so it is attached even when the stack is reset.
        getMaplingsDrawerListener().onAttach(m_drawer);
        // With no item links, for example when every link in the result set is of another type,
        // nothing is shown and the activity stack is reset.
        if (getPlaceLinks().isEmpty()) {
            m_activity.resetStack();
        } else {
            m_drawer.setState(m_currentState);
            m_drawer.addDrawerListener(getMapLayerAdapter());
            m_drawer.addDrawerListener(m_drawerAnalyticsListener);
            setSwipeHintVisible();
            // The first getCardView call applies the stored selected index and fires the selection
            // listener directly, before the listener is registered on the view.
            getCardView().setOnSelectedIndexChangedListener(m_selectedIndexChangedListener);
            // Showing the layer also opens the info bubble for the current card.
            setMapLayerVisible(true);
        }
    }

    @Override
    public boolean onShowInfoBubbleOnMapObjectSelection(final MapObjectView<?> mapObject) {
        // Only map objects whose data is a LocationPlaceLink are handled; a null object or other
        // data returns false.
        if (mapObject != null) {
            final Object data = mapObject.getData();
            if (data instanceof LocationPlaceLink) {
                onPlaceSelected((LocationPlaceLink) data);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTapEvent(final PointF point) {
        // A map tap collapses an expanded drawer or, when collapsed, leaves this state; any other
        // drawer state leaves the tap unhandled.
        final DrawerState state = m_drawer.getState();
        if (state == DrawerState.EXPANDED) {
            m_drawer.collapse();
            return true;
        }
        if (state == DrawerState.COLLAPSED) {
            popState();
            return true;
        }
        return false;
    }

    private void clearDetails() {
        // Passing null empties the detail modules.
        getModulesController().setData(null);
    }

    /**
     * Read-and-reset: each context is reported for one place view only.
     */
    private SearchContext getAnalyticsContext() {
        final SearchResultSet resultSet = getDetailsIntent().getResultSet();
        final SearchContext context = resultSet.selectedPlaceDetailsSearchContext;
        resultSet.selectedPlaceDetailsSearchContext = SearchContext.NOTAPPLICABLE;
        return context;
    }

    private MaplingsCardAdapter getCardAdapter() {
        // Filled from the same filtered list as getPlaceLinks, so adapter positions match the
        // indexes used by onPlaceSelected and the selection listener.
        if (m_cardAdapter == null) {
            m_cardAdapter = new MaplingsCardAdapter(getContext());
            m_cardAdapter.addAll(getPlaceLinks());
        }
        return m_cardAdapter;
    }

    private PlaceDetailsCardView getCardView() {
        if (m_cardView == null) {
            // Scrolling is enabled only for more than one card. The initial selection comes from
            // the result set's selectedIndex and is skipped when there are no links.
            m_cardView = checkNotNull(
                    (PlaceDetailsCardView) m_drawer.findViewById(R.id.placeDetailsCardView),
                    "CardView not found");
            m_cardView.setUseUniformItemWidth(true);
            m_cardView.setScrollable(getCardAdapter().getCount() > 1);
            m_cardView.setAdapter(getCardAdapter());
            m_cardView.setOnHierarchyChangeListener(m_cardViewHierarchyListener);
            if (!getPlaceLinks().isEmpty()) {
                setSelectedIndex(getDetailsIntent().getResultSet().selectedIndex);
            }
        }
        return m_cardView;
    }

    private ItemLocationPlaceLink getCurrent() {
        // May build the card view on first use, which also applies the initial selection.
        return getCardAdapter().getItem(getCardView().getSelectedIndex());
    }

    private MaplingsDetailsIntent getDetailsIntent() {
        // A plain state intent is wrapped once and stored back with setStateIntent, so later reads
        // see the same object and keep the selected index written to its result set.
        if (m_detailsIntent == null) {
            final StateIntent intent = getStateIntent();
            if (intent instanceof MaplingsDetailsIntent) {
                m_detailsIntent = (MaplingsDetailsIntent) intent;
            } else {
                m_detailsIntent = new MaplingsDetailsIntent(intent);
            }
            setStateIntent(m_detailsIntent);
        }
        return m_detailsIntent;
    }

    private MaplingsMapLayerAdapter getMapLayerAdapter() {
        if (m_mapLayerAdapter == null) {
            final MapLayerCollection collection = getMapCanvasView().getLayers();
            // Reuses the layer named by the intent when it exists; otherwise builds a marker layer
            // from the place links and records it for removal in onDestroy.
            MapLayer mapLayer = collection.getLayer(getDetailsIntent().getMapLayerId());
            if (mapLayer == null) {
                m_placeLinkMarkerLayer = new PlaceLinkMarkerLayer(getContext(), map);
                collection.add(m_placeLinkMarkerLayer);
                m_placeLinkMarkerLayer.merge(getPlaceLinks());
                mapLayer = m_placeLinkMarkerLayer;
            }
            m_mapLayerAdapter = new MaplingsMapLayerAdapter(checkNotNull(
                    mapLayer, "MarkerLayer not set"), collection.getInfoBubbleLayer(),
                    getMapCanvasView());
        }
        return m_mapLayerAdapter;
    }

    private MaplingsDrawerListener getMaplingsDrawerListener() {
        if (m_drawerListener == null) {
            // Built on demand because it needs the map overlay view, which must exist by the time
            // this is first called.
            m_drawerListener = new MaplingsDrawerListener(getMapCanvasView(), checkNotNull(
                    getMapOverlayView(), "MapOverlayView not found"),
                    new ChromeVisibilityBehavior(m_mapActivity, this));
        }
        return m_drawerListener;
    }

    private PlaceDetailsModulesController getModulesController() {
        if (m_modulesController == null) {
            // Detail modules render into the drawer content, and their actions go to the shared
            // details listener.
            m_modulesController = new PlaceDetailsModulesController(checkNotNull(
                    m_drawer.getContentView().findViewById(R.id.modulesLayout),
                    "ModulesLayout not found"));
            m_modulesController.setListener(m_detailsListener);
        }
        return m_modulesController;
    }

    private List<ItemLocationPlaceLink> getPlaceLinks() {
        if (m_placeLinks == null) {
            // Lists.transform gives a lazy view that maps every non-item link to null, and
            // withoutNulls drops those nulls on each call. For example, result links [A item, B
            // other, C item] become [A, C], so card 1 is C.
            m_placeLinks = Lists.transform(getDetailsIntent().getResultSet().getPlaceLinks(),
                    new Function<LocationPlaceLink, ItemLocationPlaceLink>() {
                @Override
                public ItemLocationPlaceLink apply(final LocationPlaceLink input) {
                    if (input instanceof ItemLocationPlaceLink) {
                        return (ItemLocationPlaceLink) input;
                    }
                    return null;
                }
            });
        }
        return CollectionUtils.withoutNulls(m_placeLinks);
    }

    private ObservableScrollView getScrollView() {
        if (m_scrollView == null) {
            // Resolved once; setDetails resets its scroll position for each new place.
            m_scrollView = checkNotNull(
                    (ObservableScrollView) m_drawer.getContentView().findViewById(R.id.scrollView),
                    "ScrollView not found");
        }
        return m_scrollView;
    }

    private MaplingsDataStore getStore() {
        return checkNotNull(
                DataStoreProvider.getStore(MaplingsDataStore.STORE),
                "MaplingsDataStore not set");
    }

    private HereSwipeHintView getSwipeHintView() {
        if (m_swipeHintView == null) {
            m_swipeHintView = checkNotNull(
                    (HereSwipeHintView) m_drawer.getContentView().findViewById(R.id.placeDetailsSwipeHintView),
                    "SwipeHintView not found");
            // The display counter is a persistent value, so the hint's display count is kept
            // across states.
            m_swipeHintView.setSwipeHintDisplayCounter(GeneralPersistentValueGroup.getInstance().PlaceDetailsSwipeHintDisplayCounter);
            m_swipeHintView.setTargetView(getCardView());
        }
        return m_swipeHintView;
    }

    private boolean isCurrent(final ItemLocationPlaceLink placeLink) {
        // Used to drop late async callbacks that belong to a card the user has already swiped away
        // from.
        return getCardView().getSelectedIndex() == getCardAdapter().getPosition(placeLink);
    }

    private void onPlaceSelected(final LocationPlaceLink placeLink) {
        // A link that is not one of the item links, giving index -1, is handed to the details
        // listener instead of scrolling the cards.
        final int index = getPlaceLinks().indexOf(placeLink);
        if (index >= 0) {
            // Marks the next viewed place as coming from the map view before the card view is
            // scrolled to it.
            getDetailsIntent().getResultSet().selectedPlaceDetailsSearchContext = SearchContext.MAPVIEW;
            getCardView().scrollToPosition(index, -1);
        } else {
            m_detailsListener.onPlaceTapped(placeLink, getDetailsIntent());
        }
    }

    private void retrieveAddress(final ItemLocationPlaceLink placeLink) {
        // An address is requested only when the link has no vicinity; the cards are redrawn only
        // if that place is still selected when the answer arrives.
        if (!placeLink.hasVicinity()) {
            placeLink.requestAddress(getContext(), (address, errorCode) -> {
                if (isCurrent(placeLink)) {
                    getCardAdapter().notifyDataSetChanged();
                }
            });
        }
    }

    private void retrieveDetails(final ItemLocationPlaceLink placeLink) {
        // The callback does not use its error code or item; setDetails applies its own isCurrent
        // check.
        placeLink.requestDetails(getStore(), (errorCode, item) -> setDetails(placeLink));
    }

    private void setDetails(final ItemLocationPlaceLink placeLink) {
        // Ignores results for a place that is no longer the selected card.
        if (!isCurrent(placeLink)) {
            return;
        }
        // A new place starts at the top of the details scroll view.
        getScrollView().setScrollY(0);
        // Wraps the link in a ResultSet marked NETWORK with no error, whether the data was fetched
        // or already held by the link.
        final ResultSet resultSet = new ResultSet(ResponseSource.NETWORK, ErrorCode.NONE);
        resultSet.setPlaceLink(placeLink);
        resultSet.setImagesProvider(m_imagesProvider);
        getModulesController().setData(resultSet);
    }

    private void setMapLayerVisible(final boolean visible) {
        getMapLayerAdapter().setVisible(visible);
        if (visible) {
            getMapLayerAdapter().showInfoBubble(getCurrent());
        } else {
            getMapLayerAdapter().hideInfoBubble();
        }
    }

    private void setSelectedIndex(final int index) {
        // Uses the m_cardView field rather than getCardView because getCardView itself calls this
        // during setup. It fires the listener directly as well as setting the selection.
        m_cardView.setSelection(index);
        m_selectedIndexChangedListener.onIndexSelected(index);
    }

    private void setSwipeHintVisible() {
        // A swipe hint is shown only when there is more than one card to swipe to.
        if (getCardAdapter().getCount() > 1) {
            getSwipeHintView().showSwipeHintDelayed();
        }
    }

}
