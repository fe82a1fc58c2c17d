/*
 * Shows the current ride in a card drawer and keeps the drawer's snap points and reported screen
 * coverage in step with its content. The constructor inflates the layout and reads the header
 * height. onFinishInflate binds the child views, collapses the drawer and fills it from any ride
 * notification already set. setRideNotification stores a notification and refills the views. The
 * drawer snaps to a collapsed point at header height and to an expanded point recomputed on every
 * measure from the content height. The public setters forward to child views, so they need
 * inflation to have finished first.
 */
package com.here.experience.ride_tracker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.BaseActivity;
import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.model.RideNotification;
import com.here.components.mobility.notification.MobilityStatus;
import com.here.components.states.StateIntent;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerOverscrollBehavior;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.components.widget.TransitionStyle;
import com.here.experience.R;
import com.here.experience.mobility_taxi.MobilityBookingDetailsSection;
import com.here.experience.mobility_taxi.cancellation.MobilityCancelView;
import com.here.mapcanvas.CompassHeadingMapRotator;
import com.here.mapcanvas.states.MapStateActivity;

/**
 * Drawer with information about current taxi.
 */
@SuppressWarnings("PMD.CyclomaticComplexity")
public class RideTrackerDrawer extends CardDrawer {
    /**
     * Latest ride notification; while it is null, populateRideDetails leaves the views untouched.
     */
    public RideNotification m_rideNotification;
    /**
     * Header height in pixels, read once in the constructor and cast down to int;
     * applyDefaultSnapPoints uses it as the collapsed snap point height.
     */
    public int m_headerHeight;

    /**
     * This and the child-view fields below stay null until bindViews runs in onFinishInflate, so
     * the delegating methods further down must not be called before that.
     */
    public MobilityCancelView m_cancelRide;
    public RideTrackerHeader m_rideTrackerHeader;
    public Button m_buttonOpenRoutePlanner;
    public View m_buttonsDivider;
    public Button m_buttonViewPrebook;
    public MobilityBookingDetailsSection m_mobilityBookingSummaryDetailsSection;
    public View m_content;

    public RideTrackerDrawer(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RideTrackerDrawer(final Context context, final AttributeSet attributeSet,
                             final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The layout is inflated here, but its children are bound only later, in onFinishInflate.
        setContentView(R.layout.layout_ride_tracker);

        m_headerHeight = (int) getContext().getResources()
                .getDimension(R.dimen.drawer_mobility_taxi_header_height);
    }

    private void bindViews() {
        m_content = findViewById(R.id.rideTrackerDrawerContent);
        m_rideTrackerHeader = findViewById(R.id.rideTrackerHeader);
        m_mobilityBookingSummaryDetailsSection = findViewById(R.id.bookingDetails);
        m_cancelRide = findViewById(R.id.llCancel);
        m_buttonViewPrebook = findViewById(R.id.button_view_prebook);
        m_buttonsDivider = findViewById(R.id.buttons_divider);
        m_buttonOpenRoutePlanner = findViewById(R.id.buttonOpenRoutePlanner);
    }

    /**
     * Returns the measured height minus the collapsed point's absolute position from the origin.
     * For example, a height of 1000 with the point at 820 gives 180 pixels covered. A collapsed
     * snap point must already be set.
     */
    private int getCollapsedSnapPointViewportOffset() {
        return (int) (getMeasuredHeight() - getSnapPoint(DrawerState.COLLAPSED)
                .getAbsoluteSnapPointFromOrigin());
    }

    private boolean isNotInBaseActivity() {
        return !(getContext() instanceof BaseActivity);
    }

    /**
     * Opens the booked rides screen by its action string, tagging the intent with an analytics
     * entry point and a state flag before starting it.
     */
    private void openBookedRides() {
        StateIntent displayBookedRidesIntent = new StateIntent(
                "com.here.intent.action.DISPLAY_BOOKED_RIDES");
        displayBookedRidesIntent.setDriveAssistanceEntryPoint(
                AnalyticsEvent.DriveAssistanceStarted.EntryPoint.CURRENTLOCATIONCONTEXTUALMENU);
        displayBookedRidesIntent.addStateFlags(1024);
        getContext().startActivity(displayBookedRidesIntent);
    }

    private void populateRideDetails() {
        // Leaves the views as they are when there is no notification or the context is not a
        // BaseActivity.
        if (m_rideNotification == null || isNotInBaseActivity()) {
            return;
        }

        // The ride counts as completed once its status is PASSENGER_ON_BOARD. The cancel view
        // shows only while the ride is neither cancelled nor on board; otherwise the route planner
        // button shows in its place, so exactly one of the two is visible.
        final boolean isCancelled = m_rideNotification.getRideDetails().getRideStatus()
                == MobilityStatus.CANCELLED;
        final boolean isCompleted = m_rideNotification.getRideDetails().getRideStatus()
                == MobilityStatus.PASSENGER_ON_BOARD;
        final boolean isPrebooked = m_rideNotification.getRideDetails().isPreBooked();
        final boolean isCancelViewVisible = !isCancelled && !isCompleted;

        ViewUtils.updateViewVisibility(m_cancelRide, isCancelViewVisible);
        ViewUtils.updateViewVisibility(m_buttonOpenRoutePlanner, !isCancelViewVisible);
        // The prebook button and its divider are shown or hidden together, based only on whether
        // the ride is prebooked.
        ViewUtils.updateViewVisibility(m_buttonViewPrebook, isPrebooked);
        ViewUtils.updateViewVisibility(m_buttonsDivider, isPrebooked);

        // Button text is set only for the on-board and cancelled cases. In every other state the
        // button is hidden, so its text is left as it is.
        if (isCompleted) {
            m_buttonOpenRoutePlanner.setText(
                    R.string.experience_mobility_ride_tracker_completed_plan_next_trip);
        } else if (isCancelled) {
            m_buttonOpenRoutePlanner.setText(
                    R.string.experience_mobility_taxi_ride_tracker_button_other_offers);
        }

        m_cancelRide.setRideDetails(m_rideNotification.getRideDetails());
        m_mobilityBookingSummaryDetailsSection.setBookedRideDetails(
                m_rideNotification.getRideDetails());

        // The header is null-checked here, unlike the other bound views.
        if (m_rideTrackerHeader != null) {
            m_rideTrackerHeader.setupRide(m_rideNotification);
        }

        // Each call sets a new click listener, replacing the previous one.
        m_buttonViewPrebook.setOnClickListener((View v) -> openBookedRides());
    }

    /**
     * Keeps the collapsed point at header height and removes the hidden and fullscreen points. The
     * drawer can then rest only at collapsed or at the expanded point set in onMeasure.
     */
    @Override
    public void applyDefaultSnapPoints() {
        super.applyDefaultSnapPoints();

        final HereDrawerSnapPoint collapsedSnapPoint = createCollapsedSnapPoint(
                getContext(), m_headerHeight);
        setSnapPoint(DrawerState.COLLAPSED, collapsedSnapPoint);
        removeSnapPoint(DrawerState.HIDDEN);
        removeSnapPoint(DrawerState.FULLSCREEN);
    }

    /**
     * Same as the two-argument form, with no phone number passed to the header.
     */
    public void callDriverEnabled(final boolean enabled) {
        m_rideTrackerHeader.callDriverEnabled(enabled, null);
    }

    public void callDriverEnabled(final boolean enabled, @Nullable final String phoneNumber) {
        m_rideTrackerHeader.callDriverEnabled(enabled, phoneNumber);
    }

    /**
     * Returns how many pixels the drawer covers for the state it is heading to. The result is 0
     * when there is no next state or the state is not handled below.
     */
    @Override
    public int getViewportOffsetHeight() {
        int offset = 0;

        final DrawerState nextState = getNextState();
        if (nextState == null) {
            return offset;
        }

        switch (nextState) {
            case COLLAPSED:
                offset = getCollapsedSnapPointViewportOffset();
                break;
            case EXPANDED:
            case FULLSCREEN:
                final HereDrawerSnapPoint expandedSnapPoint = getSnapPoint(DrawerState.EXPANDED);
                // Before the first onMeasure there is no expanded point, so the collapsed offset
                // is used instead.
                if (null == expandedSnapPoint) {
                    offset = getCollapsedSnapPointViewportOffset();
                } else {
                    offset = (int) (getMeasuredHeight() - expandedSnapPoint
                            .getAbsoluteSnapPointFromOrigin());
                }
                break;
            default:
                break;
        }

        return offset;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Views are bound first because both setState and populateRideDetails use them.
        bindViews();

        // Starts collapsed, then fills in any notification set before inflation finished.
        setState(DrawerState.COLLAPSED);
        populateRideDetails();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Calls super first so the content view's measured height is current when it is read
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The expanded point is rebuilt on every measure at the content's measured height, so it
        // follows changes in content size.
        final HereDrawerSnapPoint expandedSnapPoint = HereDrawerSnapPoint.makeAbsolute(
                findViewById(R.id.rideTrackerDrawerContent).getMeasuredHeight());

        // Upward overscroll at the expanded point reports a delta of 0 for any amount.
        expandedSnapPoint.setOverscrollBehavior(new HereDrawerOverscrollBehavior() {
            @Override
            public OverScrollDirection getDirection() {
                return OverScrollDirection.UP;
            }

            @Override
            public float getDelta(float overScrollAmount) {
                return 0;
            }
        });

        setSnapPoint(DrawerState.EXPANDED, expandedSnapPoint);
    }

    public void registerCancelBroadcastReceiver() {
        m_cancelRide.registerBroadcastReceiver();
    }

    @Override
    public void setEnabled(final boolean enable) {
        super.setEnabled(enable);
        // Scrolling and the header are enabled or disabled together with the drawer.
        setScrollable(enable);
        m_rideTrackerHeader.setEnabled(enable);
    }

    public void setOnCallDriverClickListener(final View.OnClickListener onClickListener) {
        m_rideTrackerHeader.setOnCallDriverClickListener(onClickListener);
    }

    public void setOnCancelRideListener(
            @NonNull final MobilityCancelView.OnCancelRideListener listener) {
        m_cancelRide.setOnCancelRideListener(listener);
    }

    public void setOnGetOtherOffersClickListener(
            final View.OnClickListener onClickListener) {
        m_buttonOpenRoutePlanner.setOnClickListener(onClickListener);
    }

    /**
     * Updates only the cancel view and the booking section. Unlike setRideNotification, it leaves
     * the header and button visibility unchanged.
     */
    public void setRideDetails(@NonNull final RideDetails rideDetails) {
        m_cancelRide.setRideDetails(rideDetails);
        m_mobilityBookingSummaryDetailsSection.setBookedRideDetails(rideDetails);
    }

    /**
     * Passing null stores null, and populateRideDetails then returns early, so the views keep
     * showing the previous ride.
     */
    public void setRideNotification(final RideNotification rideNotification) {
        m_rideNotification = rideNotification;
        populateRideDetails();
    }

    @Override
    public boolean setState(@NonNull DrawerState state, @NonNull TransitionStyle transition) {
        // Before expanding or going fullscreen in a map activity, an active compass rotation is
        // turned off at once. The requested transition then goes to super in every case.
        if (state == DrawerState.EXPANDED || state == DrawerState.FULLSCREEN) {
            if (getContext() instanceof MapStateActivity) {
                final CompassHeadingMapRotator compassMapRotator = ((MapStateActivity)
                        getContext()).getMapCanvasView().getCompassMapRotator();
                if (compassMapRotator.isCompassOn()) {
                    compassMapRotator.turnCompassOff(TransitionStyle.INSTANT,
                            CompassHeadingMapRotator.ExitReason.CONTEXT_SWITCH);
                }
            }
        }

        return super.setState(state, transition);
    }

    public void setVisible(boolean visible) {
        m_content.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Counterpart to registerCancelBroadcastReceiver, forwarded to the cancel view.
     */
    public void unregisterCancelBroadcastReceiver() {
        m_cancelRide.unregisterBroadcastReceiver();
    }
}
