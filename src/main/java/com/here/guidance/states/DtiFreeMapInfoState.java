/*
 * Guidance state that shows a DTI traffic event's details in a card drawer over the drive map. A
 * DtiCardController is attached to this view between start and stop, and the DtiCardView methods
 * below update the card, drawer and map markers. An OverlayPresenter applies the drawer's overlay
 * mode once the card has been laid out. The event link comes from the starting intent, and the
 * state removes itself with popState, deferring that until it is shown if a dismiss arrives while
 * it is hidden.
 */
package com.here.guidance.states;

import android.graphics.PointF;
import android.view.ViewTreeObserver;

import com.here.automotive.dticlient.DtiEventDetailStateIntent;
import com.here.automotive.dticlient.custom.DtiNotificationCard;
import com.here.automotive.dticlient.view.DtiCardView;
import com.here.components.data.DtiLink;
import com.here.components.resources.R;
import com.here.components.states.ActivityStateMatcher;
import com.here.components.states.State;
import com.here.components.states.StateIntent;
import com.here.components.states.StateMatcher;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.CardSize;
import com.here.components.widget.OverlayMode;
import com.here.components.widget.StateView;
import com.here.experience.OverlayPresenter;
import com.here.mapcanvas.overlay.DriveMapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;

public class DtiFreeMapInfoState extends AbstractGuidanceState<DriveMapOverlayView> implements DtiCardView {

    /**
     * Routes state intents with the DISPLAY_DTI_EVENT_IN_GUIDANCE action to this state.
     */
    public static final StateMatcher MATCHER = new ActivityStateMatcher(DtiFreeMapInfoState.class) {
        @Override
        public void configure() {
            setActions(new String[]{"com.here.intent.action.DISPLAY_DTI_EVENT_IN_GUIDANCE"});
        }
    };

    private CardDrawer cardDrawer;
    private DtiNotificationCard notificationCard;
    /**
     * Set when dismiss arrives while the state is not shown; onDoShow then pops the state at once.
     */
    private boolean dismissPending;
    private final com.here.automotive.dticlient.controller.DtiCardController dtiCardController;
    final OverlayPresenter infoCardController;

    /**
     * The public constructor builds the controller from the activity, and the private one takes it
     * ready-made.
     */
    public DtiFreeMapInfoState(final MapStateActivity activity) {
        this(activity, new com.here.automotive.dticlient.controller.DtiCardController(
                new com.here.components.activity.ActivityProvider(activity), activity.getResources()));
    }

    private DtiFreeMapInfoState(final MapStateActivity activity,
            final com.here.automotive.dticlient.controller.DtiCardController dtiCardController) {
        super(activity);
        this.dtiCardController = dtiCardController;
        infoCardController = new OverlayPresenter(activity, this);
    }

    @Override
    protected void onDoCreate() {
        super.onDoCreate();
        // The drawer's content view must be a DtiNotificationCard, or the cast throws
        // ClassCastException.
        cardDrawer = (CardDrawer) registerView(R.id.dti_drive_event_detail_drawer_container);
        notificationCard = (DtiNotificationCard) cardDrawer.getContentView();
    }

    @Override
    protected void onDoStart() {
        super.onDoStart();
        // Paired with detach in onDoStop, so the controller is bound to this view only for the
        // started period.
        dtiCardController.attach(this);
    }

    @Override
    protected void onDoShow(final StateView stateView, final Class<? extends State> fromState) {
        super.onDoShow(stateView, fromState);

        // Completes a dismiss that was requested while the state was hidden.
        if (dismissPending) {
            popState();
        }
    }

    @Override
    protected void onDoStop() {
        super.onDoStop();
        dtiCardController.detach(this);
    }

    @Override
    protected AbstractGuidanceState<DriveMapOverlayView>.StateConfiguration getStateConfiguration() {
        return new AbstractGuidanceState.DefaultStateConfiguration();
    }

    @Override
    public boolean onTapEvent(final PointF screenPoint) {
        // Map taps are handed entirely to the controller, whose result reports whether the tap was
        // consumed.
        return dtiCardController.onTapEvent(screenPoint);
    }

    @Override
    public void startStateIntent(final StateIntent intent) {
        // push the new state on top of this state
        start(intent);
    }

    @Override
    public void setupDrawer(final OverlayMode overlayMode, final boolean scrollable) {

        // Waits for a layout pass because the drawer size is chosen from the card's measured
        // height, which is zero before layout.
        notificationCard.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removes itself on the first call so the drawer is configured once per
                        // setupDrawer; the isAlive check avoids removing from a dead observer,
                        // which throws.
                        if (notificationCard.getViewTreeObserver().isAlive()) {
                            notificationCard.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                        final CardSize cardSize = CardDrawer.sizeFor(getContext(),
                                notificationCard.getHeight());

                        cardDrawer.attach(overlayMode, cardSize);
                        cardDrawer.setScrollable(scrollable);

                        // The presenter is reset before it receives the drawer and overlay mode,
                        // and apply runs last so it uses the new values.
                        infoCardController.reset();
                        infoCardController.setDrawer(cardDrawer);
                        infoCardController.overlayMode = overlayMode;
                        infoCardController.apply();
                    }
                });
    }

    @Override
    public void setDtiEventInfo(final String cause, final String confidence,
            final String distance, final String streetName, int priority) {
        notificationCard.setCause(cause);
        notificationCard.setConfidence(confidence);
        notificationCard.setDistance(distance);
        notificationCard.setNearbyStreet(streetName);
        // Refresh runs only after all four text fields are set.
        notificationCard.refresh();
    }

    @Override
    public void selectMarker(final DtiLink dtiLink,
            final com.here.mapcanvas.layer.MarkerLayer.MapMarker mapMarker) {
        // Marks the link as selected in the map layers and makes the given marker the selected
        // one.
        m_mapActivity.getMapCanvasView().getLayers().selectDtiLink(dtiLink);
        m_mapActivity.getMapCanvasView().getLayers().setSelectedMarker(mapMarker);
    }

    @Override
    public void deselectMarker(final DtiLink dtiLink) {
        m_mapActivity.getMapCanvasView().getLayers().deselectDtiLink(dtiLink);
    }

    @Override
    public void dismiss() {
        if (isShown()) {
            popState();
        } else {
            dismissPending = true;
        }
    }

    @Override
    public DtiLink getDtiLink() {
        final StateIntent intent = getStateIntent();
        // Any other intent, including null, throws IllegalStateException instead of returning a
        // link.
        if (intent instanceof DtiEventDetailStateIntent) {
            return ((DtiEventDetailStateIntent) intent).dtiLink;
        } else {
            throw new IllegalStateException("Intent must not be null");
        }
    }
}
