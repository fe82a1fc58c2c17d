/*
 * Shows the detail drawer for a DTI event while guidance is on the free map. onDoCreate inflates
 * the drawer layout, hides the countdown on its notification card and wraps the drawer in a
 * DefaultDtiEventView. The presenter is bound to that view in onDoStart and unbound in onDoStop,
 * so the view has to exist before the first start. Map taps go straight to the presenter, and the
 * state uses a drive state configuration.
 */
package com.here.guidance.states;

import android.graphics.PointF;

import com.here.automotive.dticlient.custom.DtiNotificationCard;
import com.here.automotive.dticlient.state.details.DtiEventDetailPresenter;
import com.here.components.guidance.R;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.units.DistanceFormatter;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.TransitionStyle;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.dti.DefaultDtiEventView;
import com.here.mapcanvas.overlay.DriveMapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;

/**
 * Guidance state for managing free map related DTI Events.
 */
public class DtiFreeMapState extends AbstractGuidanceState<DriveMapOverlayView> {

    /**
     * The state is chosen for intents carrying the DISPLAY_DTI_EVENT_IN_GUIDANCE action, which is
     * registered when the matcher is initialized.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(DtiFreeMapState.class) {
        @Override
        public final void initialize() {
            addActions("com.here.intent.action.DISPLAY_DTI_EVENT_IN_GUIDANCE");
        }
    };
    private DefaultDtiEventView m_defaultDtiEventView;
    private final DtiEventDetailPresenter m_presenter;
    private final DrawerStateBehavior m_drawerBehavior;

    /**
     * Creates a new instance of DtiFreeMapState for {@code MapStateActivity}.
     *
     * @param mapActivity A {@code MapStateActivity} instance.
     */
    public DtiFreeMapState(MapStateActivity mapActivity) {
        // Builds the presenter from a DistanceFormatter and the activity's resources; the
        // package-private constructor below accepts a presenter passed in instead.
        this(mapActivity, new DtiEventDetailPresenter(
                new DistanceFormatter(mapActivity), mapActivity.getResources()));
    }

    DtiFreeMapState(MapStateActivity mapActivity, DtiEventDetailPresenter presenter) {
        super(mapActivity);

        m_presenter = presenter;
        // The drawer behavior is created once per state and later handed to the
        // DefaultDtiEventView in onDoCreate.
        m_drawerBehavior = new DrawerStateBehavior(mapActivity, this);
    }

    @Override
    public void onDoCreate() {
        super.onDoCreate();

        // The inflated container is cast to CardDrawer and its content view to
        // DtiNotificationCard, so a layout with other types fails here with a ClassCastException.
        CardDrawer drawer = (CardDrawer) registerView(R.layout.dti_drive_event_detail_drawer_container);

        // hide the countdown of the notification card
        DtiNotificationCard notificationCard = (DtiNotificationCard) drawer.getContentView();
        notificationCard.hideCountdown();

        m_defaultDtiEventView = new DefaultDtiEventView(m_mapActivity, this, m_drawerBehavior, drawer);
    }

    @Override
    public void onDoStart() {
        super.onDoStart();
        // Paired with unbindView in onDoStop, so the presenter drives the view only between start
        // and stop.
        m_presenter.bindView(m_defaultDtiEventView);
    }

    @Override
    public void onDoShow(TransitionStyle transitionStyle, Class<? extends ActivityState> previousStateName) {
        super.onDoShow(transitionStyle, previousStateName);

        m_defaultDtiEventView.onDoShow();
    }

    @Override
    public void onDoStop() {
        super.onDoStop();
        m_presenter.unbindView(m_defaultDtiEventView);
    }

    @Override
    public StateConfiguration getStateConfiguration() {
        return new DriveStateConfiguration();
    }

    @Override
    public boolean onTapEvent(PointF tapPoint) {
        // The presenter's return value is passed back unchanged as the tap result.
        return m_presenter.onTapEvent(tapPoint);
    }
}
