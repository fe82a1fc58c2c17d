/*
 * Screen state that lists the user's booked rides and handles cancelling them. onCreate inflates
 * the views, builds the adapter and turns off map interaction. Each resume dismisses any leftover
 * cancelling dialog, fetches the rides from the mobility SDK store, and registers a local
 * broadcast receiver for cancellation progress. Pause clears the fetch subscriptions and
 * unregisters the receiver. The receiver shows or hides the cancelling dialog and removes
 * cancelled rides. Adapter callbacks open the cancellation fragment or the ride tracker.
 */
package com.here.app.states.bookedrides;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.here.app.components.widget.UiStubData;
import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.MobilityAnalyticsEvent;
import com.here.components.mobility.MobilitySdkStoreProvider;
import com.here.components.mobility.model.FailureReason;
import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.net.MobilitySdkStore;
import com.here.components.mobility.service.MobilityRequestIntentService;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.states.StatefulActivity;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereFragmentManagerAdapter;
import com.here.components.widget.HereProgressIndicator;
import com.here.components.widget.HereSideMenuActivityContainer;
import com.here.experience.mobility_taxi.cancellation.MobilityCancelView;
import com.here.experience.mobility_taxi.cancellation.MobilityCancellationBaseState;
import com.here.experience.mobility_taxi.cancellation.MobilityCancellationFragment;
import com.here.experience.ride_tracker.MobilityRideTrackerIntent;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.TopBarWithDrawerController;
import com.here.mapcanvas.states.MapStateActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BookedRidesState extends MobilityCancellationBaseState {

    @NonNull
    public static final UiStubData UI_STUB = new UiStubData() {
        @Override
        public int getLayoutId() {
            return R.layout.fake_light_drawer;
        }

        @Override
        public int getTitleResourceId() {
            return R.string.app_mobility_menu_booked_ride;
        }
    };

    /**
     * Intent action that starts BookedRidesState.
     */
    private static final String BOOKED_RIDES_DISPLAY_ACTION =
            "com.here.intent.action.DISPLAY_BOOKED_RIDES";

    /**
     * Routes intents with the booked rides display action to this state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(
            BookedRidesState.class) {
        @Override
        public void initialize() {
            addActions(BOOKED_RIDES_DISPLAY_ACTION);
        }
    };

    // Composite disposable of the bundled (shrunk) reactive library
    @NonNull
    public final CompositeDisposable m_compositeDisposable = new CompositeDisposable();

    public View m_rootView;

    @Nullable
    public Dialog m_cancelDialog;

    public HereProgressIndicator m_pbLoading;
    public ViewGroup m_emptyLayout;
    public RecyclerView m_recyclerView;

    public BookedRidesAdapter m_adapter;

    /**
     * Created once per instance at construction time, using the state's context.
     */
    public MobilitySdkStore m_mobilitySdkStore = MobilitySdkStoreProvider.createStore(getContext());

    public final BroadcastReceiver m_rideCancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Broadcasts without an action are ignored.
            if (intent.getAction() == null) {
                return;
            }

            switch (intent.getAction()) {
                case "MOBILITY_RIDE_CANCELLING_ACTION":

                    showCancellingDialog();
                    break;

                case "MOBILITY_RIDE_CANCELLED_FAILED_ACTION":

                    dismissCancellingDialog();
                    MobilityCancelView.showCannotCancelDialog(
                            getContext(),
                            (FailureReason.Canceling) intent.getSerializableExtra(
                                    "MOBILITY_EXCEPTION_REASON_KEY"
                            )
                    );
                    break;

                case "MOBILITY_RIDE_CANCELLED_ACTION":
                // Any action not matched above is treated as a completed cancellation, although
                // the registered filter only lets three actions through.
                default:

                    dismissCancellingDialog();
                    // Get offer id from intent
                    RideDetails ride = new RideDetails();
                    ride.setRideId(MobilityRequestIntentService.parseOfferId(intent));
                    m_adapter.deleteItem(ride);

                    // The empty layout is only ever shown here, once the last ride is removed; it
                    // is never hidden here.
                    if (m_adapter.isEmpty()) {
                        ViewUtils.updateViewVisibility(m_emptyLayout, true);
                    }
                    break;
            }
        }
    };

    public BookedRidesState(@NonNull final MapStateActivity activity) {
        super(activity);
    }

    @Nullable
    @Override
    public BaseTopBarController createTopBarController() {
        return new TopBarWithDrawerController(
                getResources().getString(R.string.app_mobility_menu_booked_ride)
        );
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setMapOverlayId(R.layout.map_overlay_buttons);
        // Map gestures are turned off while this list is shown.
        getMapCanvasView().setInteractionEnabled(false);
        setupViews();
    }

    @Override
    public void onPause() {
        // clear disposes the pending fetch but keeps the container usable for the next resume. The
        // receiver is unregistered after the super call, so broadcasts sent while paused are lost.
        m_compositeDisposable.clear();
        super.onPause();

        LocalBroadcastManager.getInstance(getContext())
                .unregisterReceiver(m_rideCancelReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Broadcasts missed while paused can leave the cancelling dialog open; the list fetched
        // below reflects the current state.
        dismissCancellingDialog();

        // Fetches before registering the receiver, so a ride cancelled in between is still shown
        // by this fetch.
        fetchBookedRides();

        registerRideCancelledReceiver();

        setDrawerActive();
    }

    private void setupViews() {
        // Inflates the state layout and looks up the views that the later methods use.
        m_rootView = registerView(R.layout.booked_results_state);
        m_rootView.findViewById(R.id.btnGetOffers).setOnClickListener(v -> getOffers());
        m_emptyLayout = m_rootView.findViewById(R.id.llEmptyView);
        m_recyclerView = m_rootView.findViewById(R.id.rvBookedRides);
        m_pbLoading = m_rootView.findViewById(R.id.pbLoading);

        // Only a cancel click acts. It logs analytics and replaces the state view container's
        // content with a MobilityCancellationFragment for that ride, keyed by the fragment's TAG.
        m_adapter = new BookedRidesAdapter(new MobilityCancelView.OnCancelRideListener() {
            @Override
            public void onRideIsBeingCancelled() {
                // do nothing for now
            }

            @Override
            public void onRideCancelClicked(@NonNull String rideId, boolean isPreBook) {

                Analytics.log(MobilityAnalyticsEvent.eventBookedRidesCancelClick(rideId));
                new HereFragmentManagerAdapter(m_activity.getSupportFragmentManager(),
                        R.id.stateViewContainer).replace(MobilityCancellationFragment.TAG, new HereFragmentManagerAdapter.Creator<Fragment>() {
                    @Override
                    @NonNull
                    public Fragment create() {
                        return MobilityCancellationFragment.newInstance(rideId, isPreBook);
                    }
                });
            }

            @Override
            public void onRideCancelled(@NonNull Intent intent) {
                // do nothing for now
            }

            @Override
            public void onRideCancelFailed() {
                // do nothing for now
            }
        });
        // A row click opens the ride tracker for that ride, with state flag 256.
        m_adapter.setOnRideDetailsClickListener(details -> {
            MobilityRideTrackerIntent intent = new MobilityRideTrackerIntent();
            intent.addStateFlags(256);
            intent.setRideDetails(details);
            ((StatefulActivity)getActivity()).start(intent);
        });
        m_recyclerView.setAdapter(m_adapter);
    }

    private void showCancellingDialog() {
        // The dialog is built once, with no buttons and not cancelable, and is shown again on
        // later cancelling broadcasts.
        if (m_cancelDialog == null) {
            m_cancelDialog = new HereAlertDialogBuilder(getContext())
                    .setTitle(R.string.experience_mobility_taxi_cancelling_in_progress)
                    .setMessage(R.string.comp_mobility_notification_processing_content)
                    .setProgressBarVisible(true)
                    .setPositiveButtonVisible(false)
                    .setCancelable(false)
                    .build();
        }

        m_cancelDialog.show();
    }

    private void dismissCancellingDialog() {
        // Does nothing if the dialog was never created.
        if (m_cancelDialog != null) {
            m_cancelDialog.dismiss();
        }
    }

    private void fetchBookedRides() {
        // The progress indicator is shown before the request and hidden after it. The second
        // callback logs the error and keeps the current list; with nothing listed (phone not
        // verified, offline mode) the empty layout with its get offers button is shown.
        subscribe(m_mobilitySdkStore.getBookedRides()
                .doOnSubscribe(unused -> ViewUtils.updateViewVisibility(m_pbLoading, true))
                .doFinally(() -> ViewUtils.updateViewVisibility(m_pbLoading, false))
                .subscribe(this::handleFetchRidesSuccess, e -> {
                    Log.w(BookedRidesState.class.getSimpleName(), "Fetching booked rides failed", e);
                    // On failure the current list stays as it is. The empty layout is shown only
                    // if that list is empty.
                    ViewUtils.updateViewVisibility(m_emptyLayout, m_adapter.isEmpty());
                })
        );
    }

    private void handleFetchRidesSuccess(@NonNull List<RideDetails> rides) {
        // Logs the number of fetched rides before the list is updated.
        Analytics.log(new AnalyticsEvent.BookedRidesView(rides.size()));
        // For example, an empty result shows the empty layout; three rides hide it and fill the
        // list.
        ViewUtils.updateViewVisibility(m_emptyLayout, rides.isEmpty());
        m_adapter.setItems(rides);
    }

    private void getOffers() {
        // Opens directions with routing started on show, transport mode "t", and state flag 256.
        GetDirectionsIntent directionsIntent = new GetDirectionsIntent();
        directionsIntent.addStateFlags(256);
        directionsIntent.setStartRoutingOnShow(true);
        directionsIntent.setTransportMode("t");
        m_activity.start(directionsIntent);
    }

    private void subscribe(@NonNull Disposable disposable) {
        // Adding to the composite lets onPause clear the subscription.
        m_compositeDisposable.add(disposable);
    }

    private void registerRideCancelledReceiver() {
        // The three actions registered here match the receiver's switch cases.
        IntentFilter actionFilter = new IntentFilter(
                "MOBILITY_RIDE_CANCELLED_ACTION"
        );
        actionFilter.addAction("MOBILITY_RIDE_CANCELLED_FAILED_ACTION");
        actionFilter.addAction("MOBILITY_RIDE_CANCELLING_ACTION");

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                m_rideCancelReceiver,
                actionFilter
        );
    }

    private void setDrawerActive() {
        // If there is no side menu container, the menu handle is left unchanged.
        HereSideMenuActivityContainer sideMenuContainer = getActivityContainer();
        if (sideMenuContainer != null) {
            sideMenuContainer.setShowMenuHandle(true);
        }
    }
}
