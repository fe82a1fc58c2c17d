/*
 * Map state that opens for the DISPLAY_DTI_EVENT_IN_MAP action and shows one traffic event in a
 * card drawer. onCreate inflates the drawer and its card. onStart binds the presenter and onStop
 * unbinds it, so presenter callbacks such as setupDrawer, setDtiEventInfo, selectMarker and
 * dismiss reach this state while it is started. The drawer is configured only after the card's
 * first layout, because its snap point depends on the card's height. A dismiss that arrives while
 * the state is hidden is stored and carried out in onShow.
 */
package com.here.app.states.dti;

import android.graphics.PointF;
import android.view.ViewTreeObserver;

import com.here.app.maps.R;
import com.here.automotive.dticlient.DtiEventDetailStateIntent;
import com.here.automotive.dticlient.custom.DtiNotificationCard;
import com.here.automotive.dticlient.state.details.DtiEventDetailPresenter;
import com.here.automotive.dticlient.state.details.DtiEventView;
import com.here.components.data.DtiLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.ActivityState;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.units.DistanceFormatter;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.components.widget.TransitionStyle;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.mapcanvas.layer.AnimatableMapLayer;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.PlaceDetailsIntent;

/**
 * Map state that shows a DTI traffic event in a card drawer, filled in by a DtiEventDetailPresenter
 * through the DtiEventView callbacks.
 */
public class DtiInPalmInfoState extends HereMapActivityState<HereMapOverlayView> implements DtiEventView {

    /**
     * Sends state intents with this action to this state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(DtiInPalmInfoState.class) {
        @Override
        public final void initialize() {
            addActions("com.here.intent.action.DISPLAY_DTI_EVENT_IN_MAP");
        }
    };

    private final DtiEventDetailPresenter dtiClient;
    private final DrawerStateBehavior overlayController;
    private CardDrawer cardDrawer;
    private DtiNotificationCard notificationCard;
    /**
     * Set by dismiss when the state is not shown, so that onShow pops the state once it becomes
     * visible.
     */
    private boolean dismissRequested;

    /**
     * Builds the default presenter from a distance formatter on this activity and the activity's
     * resources.
     */
    public DtiInPalmInfoState(MapStateActivity activity) {
        this(activity, new DtiEventDetailPresenter(new DistanceFormatter(activity),
                activity.getResources()));
    }

    /**
     * Lets the caller supply the presenter. The drawer behaviour is built around this state, and
     * the drawer is handed to it later in setupDrawer.
     */
    DtiInPalmInfoState(MapStateActivity activity, DtiEventDetailPresenter dtiClient) {
        super(activity);
        this.dtiClient = dtiClient;
        this.overlayController = new DrawerStateBehavior(activity, this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // inflate layout
        cardDrawer = (CardDrawer) registerView(R.layout.dti_inpalm_event_detail_drawer_container);
        // The drawer layout's content view must be a DtiNotificationCard, or this cast throws
        // ClassCastException.
        notificationCard = (DtiNotificationCard) cardDrawer.getContentView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding here and unbinding in onStop attaches the presenter to this view only while the
        // state is started.
        dtiClient.bindView(this);
    }

    @Override
    public void onShow(TransitionStyle stateView, Class<? extends ActivityState> clazz) {
        super.onShow(stateView, clazz);
        // Carries out a dismiss that arrived while the state was hidden.
        if (dismissRequested) {
            popState();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        dtiClient.unbindView(this);
    }

    @Override
    public boolean onTapEvent(PointF origin) {
        // The presenter handles map taps, and its result is returned as this state's tap result.
        return dtiClient.onTapEvent(origin);
    }

    @Override
    public void startStateIntent(StateIntent intent) {
        start(intent);
    }

    @Override
    public void setupDrawer(final DrawerState overlayMode, final boolean showDtiLink) {
        // The card's height is known only after layout, so the snap point is computed in a global
        // layout listener that removes itself on its first call.
        notificationCard.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Calling removeOnGlobalLayoutListener on a ViewTreeObserver that is no
                        // longer alive throws IllegalStateException, so the check comes first.
                        if (notificationCard.getViewTreeObserver().isAlive()) {
                            notificationCard.getViewTreeObserver().
                                    removeOnGlobalLayoutListener(this);
                        }

                        // The collapsed snap point matches the card's measured height. showDtiLink
                        // decides whether the drawer scrolls. The drawer is then given to
                        // overlayController, attached to the map overlay and sent to the requested
                        // landing state.
                        HereDrawerSnapPoint snapPoint = CardDrawer.createCollapsedSnapPoint(
                                m_mapActivity, notificationCard.getHeight());
                        cardDrawer.setSnapPoint(overlayMode, snapPoint);
                        cardDrawer.setScrollable(showDtiLink);
                        overlayController.startListeningState();
                        overlayController.setDrawer(cardDrawer);
                        overlayController.attachDrawerToMapOverlay();
                        overlayController.setDrawerLandingState(overlayMode);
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
    public void selectMarker(final DtiLink link,
                             final AnimatableMapLayer.TransitionOptions location) {
        // Shows the info bubble for the event's link and moves the map focus with the given
        // transition options.
        m_mapActivity.getMapCanvasView().getLayers().showInfoBubble(link);
        m_mapActivity.getMapCanvasView().getLayers().focus(location);
    }

    @Override
    public void deselectMarker(final DtiLink link) {
        m_mapActivity.getMapCanvasView().getLayers().hideInfoBubble(link);
    }

    @Override
    public void dismiss() {
        // The state is popped at once only when it is shown; otherwise the request waits for
        // onShow.
        if (isShown()) {
            popState();
        } else {
            dismissRequested = true;
        }
    }

    @Override
    public DtiLink getDtiLink() {
        StateIntent intent = getStateIntent();
        // Any other intent type, including a null intent, fails the instanceof check and ends in
        // IllegalStateException.
        if (intent instanceof DtiEventDetailStateIntent) {
            return ((DtiEventDetailStateIntent) intent).getDtiLink();
        }
        throw new IllegalStateException("Intent must not be null");
    }

    @Override
    public void onMapPlaceLinkSelected(LocationPlaceLink placeLink) {
        // Wraps the chosen place in a single-entry result set with that place selected. The
        // current state intent is recorded as the source of the place details intent.
        SearchResultSet resultSet = new SearchResultSet(placeLink);
        resultSet.selectLink(placeLink);

        PlaceDetailsIntent intent = new PlaceDetailsIntent();
        intent.setResultSet(resultSet);
        intent.setSearchResults(resultSet);
        intent.setSourceIntent(getStateIntent());

        m_mapActivity.start(intent);
    }
}
