/*
 * Guidance map state that shows a DTI message's details in a card drawer and is entered through
 * the DISPLAY_DTI_DETAILS_IN_GUIDANCE action. onDoCreate inflates the drawer, hides the card's
 * countdown and builds the DefaultDtiMessageDetailView. The presenter is attached to that view in
 * onDoStart and detached in onDoStop. Each show is forwarded to the view so that a dismiss
 * deferred while the state was hidden can pop it. Taps and DTI marker selections are offered to
 * the presenter first.
 */
package com.here.guidance.states;

import android.graphics.PointF;

import com.here.components.guidance.R;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.TransitionStyle;
import com.here.dti.DtiFormatter;
import com.here.dti.DtiManager;
import com.here.dti.details.DtiMessageDetailContract;
import com.here.dti.details.DtiMessageDetailPresenter;
import com.here.dti.view.DtiNotificationCard;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.dti.DefaultDtiMessageDetailView;
import com.here.mapcanvas.mapobjects.DtiMapMarker;
import com.here.mapcanvas.overlay.DriveMapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;

public class DtiDetailsFreeMapState extends AbstractGuidanceState<DriveMapOverlayView> {
    /**
     * Routes intents carrying this action to this state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(DtiDetailsFreeMapState.class) {
        @Override
        public final void initialize() {
            addActions("com.here.intent.action.DISPLAY_DTI_DETAILS_IN_GUIDANCE");
        }
    };

    private final DtiMessageDetailContract.Presenter m_presenter;
    private DefaultDtiMessageDetailView m_view;
    private final DrawerStateBehavior m_drawerBehavior;

    /**
     * Builds the presenter from the DtiManager singleton and a formatter created with the
     * application context.
     */
    public DtiDetailsFreeMapState(MapStateActivity activity) {
        this(activity, new DtiMessageDetailPresenter(
                DtiManager.getInstance(),
                new DtiFormatter(activity.getApplicationContext()))
        );
    }

    private DtiDetailsFreeMapState(MapStateActivity stateActivity,
                                   DtiMessageDetailContract.Presenter presenter) {
        super(stateActivity);
        m_presenter = presenter;
        m_drawerBehavior = new DrawerStateBehavior(stateActivity, this);
    }

    @Override
    public void onDoCreate() {
        super.onDoCreate();
        // The layout root must be a CardDrawer whose content is a DtiNotificationCard, because
        // this cast and the casts in the view require it.
        CardDrawer drawer = (CardDrawer) registerView(R.layout.dti_drive_event_detail_drawer_container);
        ((DtiNotificationCard) drawer.getContentView()).hideCountdown();
        // The view needs the registered drawer and reads this state's intent in its constructor,
        // so it can only be built here, once both exist.
        m_view = new DefaultDtiMessageDetailView(m_presenter, m_mapActivity, this, m_drawerBehavior, drawer);
    }

    @Override
    public void onDoStart() {
        super.onDoStart();
        // The presenter drives the view only between start and stop.
        m_presenter.attachView(m_view);
    }

    @Override
    public void onDoShow(TransitionStyle transitionStyle, Class<? extends ActivityState> previousState) {
        super.onDoShow(transitionStyle, previousState);
        // Lets the view pop this state if a dismiss arrived while the state was hidden.
        m_view.onDoShow();
    }

    @Override
    public void onDoStop() {
        super.onDoStop();
        m_presenter.detachView();
    }

    @Override
    public StateConfiguration getStateConfiguration() {
        return new DriveStateConfiguration();
    }

    @Override
    public boolean onTapEvent(PointF point) {
        // The presenter's result decides whether the tap is consumed.
        return m_presenter.onTapEvent();
    }

    @Override
    protected boolean onDtiMarkerSelected(DtiMapMarker dtiMapMarker) {
        // The base state handles the marker only when the presenter returns false.
        return m_presenter.onDtiMarkerSelected(dtiMapMarker) || super.onDtiMarkerSelected(dtiMapMarker);
    }
}
