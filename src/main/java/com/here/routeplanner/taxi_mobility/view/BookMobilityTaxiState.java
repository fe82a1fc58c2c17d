/*
 * Hosts the taxi booking screen over a non-interactive map and serves as the view for
 * BookMobilityTaxiPresenter. On its first start it hands the booking intent's offer, passenger and
 * time data to the presenter, which shows a progress fragment and starts a ride request service.
 * Ride-created and ride-creation-failed local broadcasts, received only while the state is
 * resumed, are forwarded to the presenter. The presenter then calls back to show an error
 * fragment, open the ride tracker, list booked rides or pop back to the offers. Fragments are
 * removed on pause and hide, and rebuilt on the next start from the remembered request and failure
 * flags.
 */
package com.here.routeplanner.taxi_mobility.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.here.android.mpa.guidance.MapMatcherMode;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.MobilityAnalyticsEvent;
import com.here.components.mobility.MobilitySdkStoreProvider;
import com.here.components.mobility.model.FailureReason;
import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.service.MobilityRequestIntentService;
import com.here.components.routeplanner.R;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.AttachableTopBarView;
import com.here.components.widget.HereFragmentManagerAdapter;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.ride_tracker.MobilityRideTrackerIntent;
import com.here.experience.topbar.TitleTopBarController;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.intents.BookTaxiIntent;
import com.here.routeplanner.taxi_mobility.MobilityBookingContract;
import com.here.routeplanner.taxi_mobility.presenter.BookMobilityTaxiPresenter;

import java.util.Date;

public final class BookMobilityTaxiState extends HereMapActivityState<HereMapOverlayView>
        implements MobilityBookingContract.View {

    /**
     * Routes state intents that carry the taxi booking display action and the maps category to
     * this state.
     */
    @NonNull
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(BookMobilityTaxiState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.DISPLAY_TAXI_BOOKING");
            addCategories("com.here.intent.category.MAPS");
        }
    };

    /**
     * Built in the constructor with its own SDK store; this state attaches itself in onStart and
     * detaches in onStop.
     */
    public final MobilityBookingContract.Presenter m_mobilityTaxiPresenter;
    /**
     * Set on the first onStart so that returning to the state does not send a second booking
     * request.
     */
    private boolean m_bookingRequested;
    /**
     * Together with m_bookingFailure, remembers the last reported failure so onStart can show the
     * same error again; the reason itself may be null.
     */
    private boolean m_bookingFailed;
    @Nullable
    private FailureReason.Booking m_bookingFailure;
    public HereFragmentManagerAdapter m_fragmentManagerAdapter;
    /**
     * Intents without an action are ignored. The failure action carries a serialized
     * FailureReason.Booking, which is null if the extra is absent. Any other action, which under
     * the filter from onPostResume can only be ride created, is parsed into RideDetails.
     */
    public BroadcastReceiver m_rideRequestReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                if (m_mobilityTaxiPresenter != null) {
                    if (intent.getAction().equals("MOBILITY_RIDE_CREATION_FAILED_ACTION")) {
                        final FailureReason.Booking reason =
                                (FailureReason.Booking) intent.getSerializableExtra(
                                        "MOBILITY_EXCEPTION_REASON_KEY");
                        m_mobilityTaxiPresenter.onRideBookingFailed(reason);
                    } else {
                        final RideDetails rideDetails =
                                MobilityRequestIntentService.parseRideDetailsIntent(intent);
                        m_mobilityTaxiPresenter.onRideDetailsReceived(rideDetails);
                    }
                }
            }
        }
    };

    public BookMobilityTaxiState(@NonNull final MapStateActivity activity) {
        super(activity);
        requestedMapMatcherMode = MapMatcherMode.PEDESTRIAN;

        m_mobilityTaxiPresenter = new BookMobilityTaxiPresenter(
                MobilitySdkStoreProvider.createStore(getContext()));
    }

    @NonNull
    private HereFragmentManagerAdapter getFragmentManagerAdapter() {
        // Created on first use and then reused; it places fragments into the state view container
        // of the activity's support fragment manager.
        if (m_fragmentManagerAdapter == null) {
            m_fragmentManagerAdapter = new HereFragmentManagerAdapter(m_activity.getSupportFragmentManager(),
                    R.id.stateViewContainer);
        }

        return m_fragmentManagerAdapter;
    }

    private void removeFragments() {
        // Removes whichever of the progress and error fragments is currently present.
        getFragmentManagerAdapter().remove(
                BookingMobilityTaxiFragment.TAG,
                RequestErrorMobilityTaxiFragment.TAG);
    }

    private void showErrorFragment(
            final int errorType,
            @Nullable final FailureReason.Booking bookingReason) {
        HereFragmentManagerAdapter fragmentManagerAdapter = getFragmentManagerAdapter();

        fragmentManagerAdapter.replaceWithoutBackstack(
                RequestErrorMobilityTaxiFragment.TAG,
                new HereFragmentManagerAdapter.Creator<Fragment>() {
                    @NonNull
                    @Override
                    public Fragment create() {
                        // The error screen's buttons call back into the presenter: the offers
                        // button leads to goBack and the booked-rides button to showBookedRides.
                        return RequestErrorMobilityTaxiFragment.newInstance(
                                errorType,
                                bookingReason,
                                m_mobilityTaxiPresenter::onShowOffers,
                                m_mobilityTaxiPresenter::onShowBookedRides);
                    }
                });
    }

    private void showProgressDialog(final int waitingTypeBooking) {
        HereFragmentManagerAdapter fragmentManagerAdapter = getFragmentManagerAdapter();

        fragmentManagerAdapter.replaceWithoutBackstack(
                BookingMobilityTaxiFragment.TAG,
                new HereFragmentManagerAdapter.Creator<Fragment>() {
                    @NonNull
                    @Override
                    public Fragment create() {
                        return BookingMobilityTaxiFragment.newInstance(waitingTypeBooking);
                    }
                });
    }

    @Override
    public TitleTopBarController createTopBarController() {
        return new TitleTopBarController(getString(R.string.rp_mobility_taxi_booking_title));
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setMapOverlayId(R.layout.map_overlay_buttons);
    }

    @Override
    public void onHide(@NonNull final TransitionStyle transitionStyle,
                       @Nullable final Class<? extends ActivityState> nextState) {
        super.onHide(transitionStyle, nextState);
        removeFragments();
    }

    @Override
    public void onPause() {
        super.onPause();
        removeFragments();

        // Pairs with the registration in onPostResume, so ride results are forwarded to the
        // presenter only while this state is resumed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(m_rideRequestReceiver);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        getMapCanvasView().getMapViewportManager().addAttachedTopView(
                (AttachableTopBarView) getTopBarView());

        // Listens for exactly the two actions the receiver distinguishes.
        final IntentFilter intentFilter = new IntentFilter("MOBILITY_RIDE_CREATED_ACTION");
        intentFilter.addAction("MOBILITY_RIDE_CREATION_FAILED_ACTION");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                m_rideRequestReceiver,
                intentFilter);
    }

    @Override
    public void onShow(@NonNull final TransitionStyle transitionStyle,
                       @Nullable final Class<? extends ActivityState> previousState) {
        super.onShow(transitionStyle, previousState);
        // Map interaction stays disabled and the overlay controls stay hidden while the booking
        // screen is up.
        getMapCanvasView().setInteractionEnabled(false);
        getMapOverlayView().hideControls();
    }

    @Override
    public void onStart() {
        super.onStart();
        final BookTaxiIntent stateIntent = ((BookTaxiIntent) getStateIntent());

        // Attaching first subscribes the presenter to ride notifications, so the subscription
        // exists before setParams sends the booking.
        m_mobilityTaxiPresenter.attachView(this);
        // Runs only on the first onStart, so this state sends its booking request once; a later
        // start shows again the progress or error that onPause removed.
        if (!m_bookingRequested) {
            m_bookingRequested = true;
            m_mobilityTaxiPresenter.setParams(
                    stateIntent.getOfferId(), stateIntent.getName(),
                    stateIntent.getPhone(), stateIntent.getPickupTime(), stateIntent.getEta());
        } else if (m_bookingFailed) {
            showErrorFragment(RequestErrorMobilityTaxiFragment.REQUEST_STATUS_BOOKING_FAILED,
                    m_bookingFailure);
        } else {
            showBookingInProgress();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching clears the notification subscription; the next onStart attaches and subscribes
        // again.
        m_mobilityTaxiPresenter.detachView();
    }

    @Override
    public void showBookedRides() {
        StateIntent intent = new StateIntent("com.here.intent.action.DISPLAY_BOOKED_RIDES");
        intent.setDriveAssistanceEntryPoint(AnalyticsEvent.DriveAssistanceStarted.EntryPoint.CURRENTLOCATIONCONTEXTUALMENU);
        intent.addStateFlags(1024);
        // Opens the booked rides screen through the activity, with the entry point set to the
        // current location contextual menu.
        getActivity().startActivity(intent);
    }

    @Override
    public void showBookingError(@Nullable final FailureReason.Booking bookingReason) {
        // EXPIRED logs an offer-not-available event for this state's offer id, and UNKNOWN logs a
        // generic booking error. Other reasons, and null, log nothing.
        if (bookingReason == FailureReason.Booking.EXPIRED) {
            Analytics.log(MobilityAnalyticsEvent.eventTaxiOfferNotAvailable(
                    ((BookTaxiIntent) getStateIntent()).getOfferId()));
        } else if (bookingReason == FailureReason.Booking.UNKNOWN) {
            Analytics.log(new AnalyticsEvent.BookRideError());
        }

        // Kept so that onStart can rebuild this error after onPause has removed its fragment.
        m_bookingFailed = true;
        m_bookingFailure = bookingReason;
        showErrorFragment(RequestErrorMobilityTaxiFragment.REQUEST_STATUS_BOOKING_FAILED, bookingReason);
    }

    @Override
    public void showBookingInProgress() {
        showProgressDialog(BookingMobilityTaxiFragment.WAITING_TYPE_BOOKING);
    }

    @Override
    public void showRideTracker(@NonNull final RideDetails rideDetailsBundle) {
        MobilityRideTrackerIntent intent = new MobilityRideTrackerIntent();
        intent.addStateFlags(1024);
        intent.setRideDetails(rideDetailsBundle);
        // The cast requires the hosting activity to be a StatefulActivity; the tracker receives
        // the presenter's details, including the duration and ETA it set.
        StatefulActivity activity = (StatefulActivity) getActivity();
        activity.start(intent);
    }

    @Override
    public void startRideBooking(final String taxiOfferId, final String phoneNumber, final String passengerName, @Nullable final Date prebookInterval) {
        // prebookInterval receives the pickup time that the presenter passes from the booking
        // intent, and it may be null.
        Intent intent = MobilityRequestIntentService
                .createRideIntent(getActivity(), taxiOfferId, phoneNumber, passengerName, prebookInterval);
        getActivity().startService(intent);
    }

    @Override
    public void goBack() {
        // The returned BookTaxiIntent has refresh set, and popState then leaves this state with
        // that result.
        final BookTaxiIntent bookTaxiIntent = new BookTaxiIntent();
        bookTaxiIntent.setRefresh(true);
        this.setResult(Activity.RESULT_OK, bookTaxiIntent);
        this.popState();
    }
}
