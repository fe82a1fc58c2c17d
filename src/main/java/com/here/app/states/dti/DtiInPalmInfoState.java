package com.here.app.states.dti;

import android.graphics.PointF;
import android.view.ViewTreeObserver;

import com.here.app.maps.R;
import com.here.automotive.dticlient.DtiEventDetailStateIntent;
import com.here.automotive.dticlient.custom.DtiNotificationCard;
import com.here.automotive.dticlient.ui.DtiEventView;
import com.here.components.data.DtiLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.ActivityState;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.CardDrawerParams;
import com.here.components.widget.StateView;
import com.here.components.widget.OverlayMode;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.OverlayPresenter;
import com.here.mapcanvas.layer.MarkerPlacement;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.PlaceDetailsIntent;

/**
 * Map state that shows a DTI traffic event in a card drawer, filled in by a DtiEventPresenter
 * through the DtiEventView callbacks.
 */
public class DtiInPalmInfoState extends HereMapActivityState<HereMapOverlayView> implements DtiEventView {

    /**
     * This state is chosen for the DISPLAY_DTI_EVENT_IN_MAP action.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(DtiInPalmInfoState.class) {
        @Override
        public final void configure() {
            addActions(new String[]{"com.here.intent.action.DISPLAY_DTI_EVENT_IN_MAP"});
        }
    };

    private final com.here.automotive.dticlient.presenter.DtiEventPresenter dtiClient;
    private final OverlayPresenter overlayController;
    private CardDrawer cardDrawer;
    private DtiNotificationCard notificationCard;
    private boolean dismissRequested;

    /**
     * Builds the default presenter from an event source on this activity and the activity's
     * resources.
     */
    public DtiInPalmInfoState(MapStateActivity activity) {
        this(activity, new com.here.automotive.dticlient.presenter.DtiEventPresenter(
                new com.here.components.dti.DtiEventSource(activity),
                activity.getResources()));
    }

    private DtiInPalmInfoState(MapStateActivity activity,
                               com.here.automotive.dticlient.presenter.DtiEventPresenter dtiClient) {
        super(activity);
        this.dtiClient = dtiClient;
        this.overlayController = new OverlayPresenter(activity, this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // inflate layout
        cardDrawer = (CardDrawer) registerView(R.layout.dti_inpalm_event_detail_drawer_container);
        // The drawer's content view is the notification card that the presenter's callbacks write
        // into.
        notificationCard = (DtiNotificationCard) cardDrawer.getContentView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter stays attached only between onStart and onStop.
        dtiClient.attach(this);
    }

    @Override
    protected void onShow(StateView stateView, Class<? extends ActivityState> clazz) {
        super.onShow(stateView, clazz);
        // Carries out a dismiss that arrived while the state was not shown.
        if (dismissRequested) {
            popState();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        dtiClient.detach(this);
    }

    @Override
    public boolean onTapEvent(PointF origin) {
        return dtiClient.handleTap(origin);
    }

    @Override
    public void startStateIntent(StateIntent intent) {
        start(intent);
    }

    @Override
    public void setupDrawer(final OverlayMode overlayMode, final boolean showDtiLink) {
        // Drawer params depend on the card's measured height, which is only known after layout. So
        // they are applied from a listener that runs once on the next global layout.
        notificationCard.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing a listener from a dead observer throws, so it is removed only
                        // while the observer is alive.
                        if (notificationCard.getViewTreeObserver().isAlive()) {
                            notificationCard.getViewTreeObserver().
                                    removeOnGlobalLayoutListener(this);
                        }

                        CardDrawerParams cardParams = CardDrawer.createParams(getContext(),
                                notificationCard.getHeight());
                        cardDrawer.applyParams(overlayMode, cardParams);
                        cardDrawer.setScrollable(showDtiLink);
                        overlayController.reset();
                        overlayController.setCardDrawer(cardDrawer);
                        overlayController.apply();
                        overlayController.overlayMode = overlayMode;
                    }
                });
    }

    @Override
    public void setDtiEventInfo(String cause, String confidence, String distance,
                                String nearestStreet, int status) {
        notificationCard.setCause(cause);
        notificationCard.setConfidence(confidence);
        notificationCard.setDistance(distance);
        notificationCard.setNearbyStreet(nearestStreet);
    }

    @Override
    public void selectMarker(final DtiLink link, final MarkerPlacement.Location location) {
        m_mapActivity.getMapCanvasView().getLayers().selectLink(link);
        m_mapActivity.getMapCanvasView().getLayers().showMarkerAt(location);
    }

    @Override
    public void deselectMarker(final DtiLink link) {
        m_mapActivity.getMapCanvasView().getLayers().deselectLink(link);
    }

    @Override
    public void dismiss() {
        // popState runs only while the state is shown. Otherwise the request is stored and carried
        // out in onShow.
        if (isShown()) {
            popState();
        } else {
            dismissRequested = true;
        }
    }

    @Override
    public DtiLink getDtiLink() {
        StateIntent intent = getStateIntent();
        // Any other intent type, null included, throws.
        if (intent instanceof DtiEventDetailStateIntent) {
            return ((DtiEventDetailStateIntent) intent).dtiLink;
        }
        throw new IllegalStateException("Intent must not be null");
    }

    @Override
    public void onMapPlaceLinkSelected(LocationPlaceLink placeLink) {
        // The tapped place becomes a one-item result set with that item selected. This state's
        // intent is passed as the previous intent.
        SearchResultSet resultSet = new SearchResultSet(placeLink);
        resultSet.setSelectedItem(placeLink);

        PlaceDetailsIntent intent = new PlaceDetailsIntent();
        intent.setResultSet(resultSet);
        intent.setSelectedResultSet(resultSet);
        intent.setPreviousIntent(getStateIntent());

        m_mapActivity.start(intent);
    }
}
