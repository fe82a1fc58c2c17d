/*
 * Shows one taxi ride while it is under way: a drawer with the ride details and call and cancel
 * actions, map markers for pickup, destination and driver, a ride-ended view, and rejection or
 * cancellation dialogs. RideTrackerPresenter decides what to show and calls the
 * RideTrackerContract.View methods here, while button, drawer and map events are passed back to
 * it. The lifecycle sets the order: onCreate binds views and creates the presenter and marker
 * layer, onStart attaches the presenter and binds to MobilityNotificationService, and onStop
 * undoes both and cancels the completion timer. Through a Messenger, the notification service is
 * told whether the tracker is in the foreground on connect, resume, pause and destroy.
 */
package com.here.experience.ride_tracker;

import com.here.utils.Preconditions;
import static com.here.components.analytics.MobilityAnalyticsEvent.eventRideTrackerCallDriverClick;
import static com.here.components.analytics.MobilityAnalyticsEvent.eventRideTrackerHidden;
import static com.here.components.analytics.MobilityAnalyticsEvent.eventRideTrackerVisible;
import static com.here.components.analytics.MobilityAnalyticsEvent.eventTrackerPlanNextClick;
import static com.here.components.utils.PhoneCallCommand.createCallIntent;
import static com.here.utils.Preconditions.checkNotNull;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.analytics.Analytics;
import com.here.components.mobility.model.DriverDetails;
import com.here.components.mobility.model.DriverPosition;
import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.model.RideNotification;
import com.here.components.mobility.model.SupplierDetails;
import com.here.components.mobility.notification.MobilityNotificationService;
import com.here.components.mobility.notification.NotificationsServiceMessageUtil;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.CardFragment;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereFragmentManagerAdapter;
import com.here.components.widget.HereSideMenuActivityContainer;
import com.here.components.widget.TransitionStyle;
import com.here.experience.AttachedBottomViewAdapter;
import com.here.experience.ChromeBehaviorAdapter;
import com.here.experience.ChromeVisibilityBehavior;
import com.here.experience.DrawerMapMovementBehavior;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.R;
import com.here.experience.mobility_taxi.cancellation.MobilityCancelView;
import com.here.experience.mobility_taxi.cancellation.MobilityCancellationBaseState;
import com.here.experience.mobility_taxi.cancellation.MobilityCancellationFragment;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.experience.topbar.SimpleTopBarController;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.layer.BookingPickupDestinationMarkerLayer;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.components.utils.PhoneCallCommand;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * RideTracker view representation
 */
public class MobilityRideTrackerState extends MobilityCancellationBaseState implements
        RideTrackerContract.View, RideTrackerFragment.Listener {

    /**
     * Seconds between showRideCompleted and the automatic close(). The timer runs on the
     * computation scheduler and is cancelled by m_compositeDisposable.clear() in onStop.
     */
    public static final int RIDE_COMPLETED_DELAY_SEC = 30;

    /**
     * Matches state intents that carry the ride tracker action and the maps category. That action
     * string is the one MobilityRideTrackerIntent passes to its superclass, so such intents open
     * this state.
     */
    @NonNull
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(
            MobilityRideTrackerState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.DISPLAY_RIDE_TRACKER");
            addCategories("com.here.intent.category.MAPS");
        }
    };

    /**
     * Created at the end of onCreate. Every marker and map method below dereferences it, so none
     * of them may run before onCreate.
     */
    public BookingPickupDestinationMarkerLayer m_layer;
    /**
     * Becomes true in onPanStart. From then on, showPickupMarker, showDestinationMarker and
     * showDriverOnMap still place markers but no longer zoom the map to fit them all.
     */
    public boolean m_blockZoomToMarkers;
    public RideTrackerDrawer m_drawer;
    public Button m_buttonNextTrip;
    public View m_close, m_loading, m_onGoing;
    /**
     * Created in setupRideTrackerPresenter during onCreate, attached in onStart and detached in
     * onStop.
     */
    public RideTrackerContract.Presenter m_presenter;
    /**
     * This field and m_chromeBehaviorAdapter are created lazily by their getters and then reused,
     * so onDetach hands the card the same instances that onAttach gave it.
     */
    public AttachedBottomViewAdapter m_attachedBottomView;
    public ChromeBehaviorAdapter m_chromeBehaviorAdapter;
    /**
     * Set true only in onServiceConnected. Sending is skipped until that callback has run.
     */
    public boolean m_isBoundToNotificationsService;
    /**
     * Holds the result of bindService. unbindFromNotificationsService unbinds only when it is
     * true, because Android throws IllegalArgumentException when unbinding a connection that was
     * never bound.
     */
    private boolean m_isBindRequested;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. It is dereferenced only
     * after m_isBoundToNotificationsService has been checked.
     */
    public Messenger m_mobilityNotificationService;
    /**
     * The most recent failure dialog. It is kept so that showFailureDialog does not open a second
     * one while this one is showing, and so that onPause can dismiss it.
     */
    public Dialog m_rideFailureDialog;
    /**
     * Holds the ride-completed timer, so that clearing it in onStop stops a pending close().
     */
    public final CompositeDisposable m_compositeDisposable = new CompositeDisposable();
    public RideCompletedView m_rideCompletedView;

    /**
     * The same instance is passed to bindService and unbindService, as Android requires when
     * unbinding.
     */
    public ServiceConnection m_mobilityNotificationServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            m_mobilityNotificationService = new Messenger(iBinder);
            m_isBoundToNotificationsService = true;
            // Announces the foreground state as soon as the connection exists. Binding completes
            // asynchronously, so the call in onResume that runs before this point is skipped.
            sendRideTrackerInForeground(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Until the next connection, sendRideTrackerInForeground returns early.
            m_isBoundToNotificationsService = false;
            m_mobilityNotificationService = null;
        }
    };

    public MobilityRideTrackerState(@NonNull MapStateActivity activity) {
        super(activity);
    }

    /**
     * The lambdas read m_presenter when a click happens, not when they are set. Binding them
     * before setupRideTrackerPresenter in onCreate is therefore fine.
     */
    private void bindListeners() {
        m_buttonNextTrip.setOnClickListener((view) -> {
            Analytics.log(eventTrackerPlanNextClick());
            m_presenter.onPlanNextTrip();
        });
        m_close.setOnClickListener((view) -> m_presenter.onCloseClick());
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running. bindService returns false when the
     * service cannot be bound, and then no unbind is attempted later.
     */
    private void bindToNotificationsService() {
        Intent notificationServiceIntent =
                new Intent(getContext(), MobilityNotificationService.class);

        m_isBindRequested = getContext().bindService(notificationServiceIntent,
                m_mobilityNotificationServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Inflates the state layout through registerView and caches its children in fields. All later
     * view access goes through these fields, so this must run before bindListeners, the drawer
     * setup and setupRideTrackerPresenter.
     */
    private void bindViews() {
        View mainView = registerView(R.layout.state_ride_tracker);

        m_drawer = (RideTrackerDrawer) mainView.findViewById(R.id.rideTrackerDrawer);
        m_onGoing = mainView.findViewById(R.id.layout_ride_ongoing);
        m_buttonNextTrip = (Button) mainView.findViewById(R.id.button_next_trip);
        m_close = mainView.findViewById(R.id.icon_ride_completed_close);
        m_loading = mainView.findViewById(R.id.flLoading);
        m_rideCompletedView = (RideCompletedView) mainView.findViewById(R.id.rideCompletedView);
    }

    @NonNull
    private AttachedBottomViewAdapter getAttachedBottomViewAdapter() {
        // checkNotNull throws with the given message if the map overlay view does not exist yet.
        // The first onAttach therefore has to come after the overlay is set in onCreate.
        if (m_attachedBottomView == null) {
            m_attachedBottomView = new AttachedBottomViewAdapter(
                    checkNotNull(getMapOverlayView(), "MapOverlayView not set"));
        }
        return m_attachedBottomView;
    }

    @NonNull
    private ChromeBehaviorAdapter getChromeBehaviorAdapter() {
        if (m_chromeBehaviorAdapter == null) {
            m_chromeBehaviorAdapter =
                    new ChromeBehaviorAdapter(new ChromeVisibilityBehavior(m_mapActivity, this));
            m_chromeBehaviorAdapter.setAnimateDrawerParent(false);
        }
        return m_chromeBehaviorAdapter;
    }

    /**
     * The click is logged even when no call can be made. An empty or null number logs the event
     * and starts no activity.
     */
    private void onCallDriver(@Nullable final String driverPhoneNumber,
                              @NonNull final String rideId) {
        Analytics.log(eventRideTrackerCallDriverClick(rideId));
        if (!TextUtils.isEmpty(driverPhoneNumber)) {
            getContext().startActivity(createCallIntent(driverPhoneNumber));
        }
    }

    /**
     * Returns early until onServiceConnected has run, for example during the first onResume after
     * onStart. The message itself is built by NotificationsServiceMessageUtil.
     */
    private void sendRideTrackerInForeground(boolean foreground) {
        if (!m_isBoundToNotificationsService) {
            return;
        }
        Message m = NotificationsServiceMessageUtil.obtainRideTrackerInForegroundMessage(
                foreground);
        try {
            m_mobilityNotificationService.send(m);
        } catch (RemoteException e) {
        }
    }

    /**
     * Hiding both disables the drawer and collapses it instantly. Showing only re-enables it and
     * leaves its current state as it is.
     */
    private void setDrawerVisibility(final boolean visible) {
        m_drawer.setEnabled(visible);
        if (!visible) {
            m_drawer.setState(DrawerState.COLLAPSED, TransitionStyle.INSTANT);
        }
    }

    /**
     * Chooses which number the call button dials. The driver's phone is tried first, and if it
     * fails canCallContact, the supplier's phone is tried. The supplier number is also passed to
     * the drawer. If neither number passes, the button is disabled. Missing DriverDetails or
     * SupplierDetails turn into a null number, which is then checked like any other.
     */
    private void setupPhone(@NonNull RideDetails rideDetails) {
        SupplierDetails supplierDetails = rideDetails.getSupplierDetails();
        DriverDetails driverDetails = rideDetails.getDriverDetails();

        String driverPhoneNumber =
                driverDetails != null ? driverDetails.getDriverPhone() : null;
        String supplierPhoneNumber =
                supplierDetails != null ? supplierDetails.getSupplierPhone() : null;

        if (new PhoneCallCommand().canCallContact(getContext(), driverPhoneNumber)) {
            m_drawer.callDriverEnabled(true);
            // The listener captures the chosen number and rideDetails, and reads the ride id when
            // it is clicked.
            m_drawer.setOnCallDriverClickListener((view) -> onCallDriver(driverPhoneNumber,
                    rideDetails.getRideId()));
        } else if (new PhoneCallCommand().canCallContact(getContext(), supplierPhoneNumber)) {
            m_drawer.callDriverEnabled(true, supplierPhoneNumber);
            m_drawer.setOnCallDriverClickListener(
                    (view) -> onCallDriver(supplierPhoneNumber, rideDetails.getRideId()));
        } else {
            m_drawer.callDriverEnabled(false);
        }
    }

    /**
     * Gives the presenter the ride to track. A MobilityRideTrackerIntent supplies full
     * RideDetails, which also fill the drawer. Any other intent supplies at most a plain ride id
     * string from its extras. With neither, the presenter gets no ride id here. m_drawer must
     * already be bound.
     */
    private void setupRideTrackerPresenter() {
        m_presenter = new RideTrackerPresenter(getContext());

        StateIntent intent = getStateIntent();
        if (intent instanceof MobilityRideTrackerIntent) {
            MobilityRideTrackerIntent stateIntent = (MobilityRideTrackerIntent) intent;
            RideDetails rideDetails = stateIntent.getRideDetails();
            if (rideDetails != null) {
                m_presenter.setLatestRideId(rideDetails.getRideId());
                m_drawer.setRideDetails(rideDetails);
            }
        } else {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("com.here.intent.extra.EXTRA_RIDE_ID")) {
                m_presenter.setLatestRideId(bundle.getString("com.here.intent.extra.EXTRA_RIDE_ID"));
            }
        }
    }

    /**
     * A null location leaves any existing driver marker where it is. The map is still zoomed to
     * all markers unless the user has panned.
     */
    private void showDriverOnMap(@Nullable GeoCoordinate driverLocation) {
        if (driverLocation != null) {
            m_layer.showMarker(BookingPickupDestinationMarkerLayer.Marker.DRIVER, driverLocation);
        }
        if (!m_blockZoomToMarkers) {
            m_layer.zoomToAllMarkers();
        }
    }

    /**
     * Allows only one dialog at a time. A new one is built when none exists or the previous one is
     * no longer showing; a call made while one is showing is dropped. The positive button asks the
     * presenter to refresh offers, and dismissing the dialog notifies failureDialogDismissed.
     */
    private void showFailureDialog(@StringRes final int title, @StringRes final int message) {
        if (m_rideFailureDialog == null || !m_rideFailureDialog.isShowing()) {
            m_rideFailureDialog = new HereAlertDialogBuilder(getContext())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.experience_booking_canceled_dialog_action,
                            (dialog, which) -> m_presenter.onRefreshOffers())
                    .setOnDismissListener(dialog -> m_presenter.failureDialogDismissed())
                    .show();
        }
    }

    /**
     * Wires the drawer's cancel flow. Tapping cancel opens MobilityCancellationFragment in the
     * state view container for that ride id, and a completed cancellation closes the tracker.
     * After that it sets up the call button and the other-offers button.
     */
    private void showRideDetails(@NonNull final RideDetails rideDetails) {
        m_drawer.setOnCancelRideListener(new MobilityCancelView.OnCancelRideListener() {
            @Override
            public void onRideIsBeingCancelled() {
                // Do nothing.
            }

            @Override
            public void onRideCancelled(@NonNull Intent intent) {
                close();
            }

            @Override
            public void onRideCancelFailed() {
                // Do nothing.
            }

            @Override
            public void onRideCancelClicked(
                    @NonNull final String rideId,
                    final boolean isBeingCancelled) {

                new HereFragmentManagerAdapter(m_activity.getSupportFragmentManager(),
                        R.id.stateViewContainer)
                        .replace(MobilityCancellationFragment.TAG,
                                () -> MobilityCancellationFragment.newInstance(
                                        rideId, isBeingCancelled));
            }
        });
        setupPhone(rideDetails);
        m_drawer.setOnGetOtherOffersClickListener(view -> m_presenter.onRefreshOffers());
    }

    private void unbindFromNotificationsService() {
        if (m_isBindRequested) {
            getContext().unbindService(m_mobilityNotificationServiceConnection);
            m_isBindRequested = false;
            m_isBoundToNotificationsService = false;
        }
    }

    @Override
    public void close() {
        // Leaves the tracker by popping this state. The presenter, the ride-completed timer and
        // cancellation all use this.
        popState();
    }

    @Override
    public SimpleTopBarController createTopBarController() {
        return new SimpleTopBarController(getActivity(),
                getString(R.string.experience_mobility_taxi_ride_tracker_title));
    }

    @Override
    public void expandDrawer() {
        // Expands only from the collapsed state; any other drawer state is left unchanged.
        if (m_drawer.getState() == DrawerState.COLLAPSED) {
            m_drawer.setState(DrawerState.EXPANDED, TransitionStyle.ANIMATED);
        }
    }

    @Override
    public void hidePickupMarker() {
        m_layer.hideMarker(BookingPickupDestinationMarkerLayer.Marker.PICKUP);
    }

    @Override
    public void onAttach(@NonNull CardFragment cardFragment) {
        // Hands the card the lazily built adapters, which are the same instances that onDetach
        // removes.
        cardFragment.onAttachBottomView(getAttachedBottomViewAdapter());
        cardFragment.onAttachCardDrawer(getChromeBehaviorAdapter());
    }

    /**
     * Order matters. The overlay id is set before it is read as the map layer id, and views are bound
     * before listeners, drawer behaviours and the presenter use them. The presenter is created
     * here but attached only in onStart.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        setMapOverlayId(R.layout.map_overlay_buttons);
        getMapCanvasView().setTrackingMode(HereMap.TrackingMode.FREE_MODE);

        bindViews();
        bindListeners();

        m_drawer.applyDefaultSnapPoints();

        DrawerMapMovementBehavior mapBehavior =
                new DrawerMapMovementBehavior(m_mapActivity, m_drawer);
        mapBehavior.setEnabled(true);
        mapBehavior.setMapLayerId(overlayViewId);

        DrawerStateBehavior drawerStateBehavior = new DrawerStateBehavior(m_mapActivity, this);
        drawerStateBehavior.startListeningState();
        drawerStateBehavior.setDrawerToChromeBehaviour(m_drawer);

        setupRideTrackerPresenter();

        // Created after the presenter. This is safe because the presenter is attached only in
        // onStart, so no View call can reach m_layer before it exists.
        m_layer = new BookingPickupDestinationMarkerLayer(getMapCanvasView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sendRideTrackerInForeground(false);
        // Turns the user position layer back on, since the presenter may have hidden it through
        // setUserPositionVisible.
        setUserPositionVisible(true);
    }

    @Override
    public void onDetach(@NonNull CardFragment cardFragment) {
        cardFragment.onDetachBottomView(getAttachedBottomViewAdapter());
        cardFragment.onDetachCardDrawer(getChromeBehaviorAdapter());
    }

    @Override
    public void onHide(
            @NonNull TransitionStyle transitionStyle,
            @Nullable Class<? extends ActivityState> stateClass) {

        super.onHide(transitionStyle, stateClass);
        Analytics.log(eventRideTrackerHidden());
    }

    @Override
    public boolean onMapObjectsSelected(@NonNull List<MapObjectView<?>> list) {
        m_presenter.onMapObjectSelected();
        return true;
    }

    @Override
    public void onPanStart() {
        super.onPanStart();
        // After the first pan, marker updates stop moving the camera.
        m_blockZoomToMarkers = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        sendRideTrackerInForeground(false);
        // Pauses the marker layer; onResume resumes it.
        m_layer.pause();
        // Pairs with registerCancelBroadcastReceiver in onResume, so cancel broadcasts reach the
        // drawer only while the state is resumed.
        m_drawer.unregisterCancelBroadcastReceiver();
        if (m_rideFailureDialog != null && m_rideFailureDialog.isShowing()) {
            m_rideFailureDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        HereSideMenuActivityContainer container = getActivityContainer();
        m_drawer.registerCancelBroadcastReceiver();
        // Has no effect on a fresh start, because binding from onStart has not connected yet;
        // onServiceConnected then sends the same flag.
        sendRideTrackerInForeground(true);
        if (container != null) {
            // Disables the side menu container while the tracker is resumed.
            container.setEnabled(false);
        }
        m_layer.resume();
    }

    @Override
    public void onShow(
            @NonNull TransitionStyle transitionStyle,
            @Nullable Class<? extends ActivityState> stateClass) {

        super.onShow(transitionStyle, stateClass);
        // Moves the overlay's bottom area up by the drawer header height, which places the map
        // overlay buttons above the collapsed header.
        if (getMapOverlayView() != null) {
            getMapOverlayView().setBottomAreaTranslationY(
                    -getResources().getDimensionPixelOffset(
                            R.dimen.drawer_mobility_taxi_header_height));
        }
        Analytics.log(eventRideTrackerVisible());
    }

    @Override
    public void onStart() {
        super.onStart();
        // attachView here pairs with detachView in onStop, and binding the service pairs with
        // unbinding it.
        m_presenter.attachView(this);
        bindToNotificationsService();
    }

    @Override
    public void onStop() {
        super.onStop();
        unbindFromNotificationsService();
        m_presenter.detachView();
        // clear() disposes the pending completion timer but leaves the composite usable, so a
        // timer started after a later onStart is still tracked.
        m_compositeDisposable.clear();
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        m_loading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUserPositionVisible(boolean isVisible) {
        getMapCanvasView().getLayers().getPositionLayer().setVisible(isVisible);
    }

    @Override
    public void showCancelled() {
        // Every cancellation uses the same generic reason text.
        showFailureDialog(R.string.comp_mobility_notification_cancelled_title,
                R.string.comp_mobility_supplier_reason_other_unknown);
    }

    @Override
    public void showDestinationMarker(@NonNull final GeoCoordinate coordinate) {
        m_layer.showMarker(BookingPickupDestinationMarkerLayer.Marker.DESTINATION, coordinate);
        if (!m_blockZoomToMarkers) {
            m_layer.zoomToAllMarkers();
        }
    }

    @Override
    public void showDrawer() {
        setDrawerVisibility(true);
        m_loading.setVisibility(View.GONE);
        // Hides the loading and ride-ongoing panels, leaving the drawer as the visible content.
        m_onGoing.setVisibility(View.GONE);
    }

    @Override
    public void showPickupMarker(@NonNull final GeoCoordinate coordinate) {
        m_layer.showMarker(BookingPickupDestinationMarkerLayer.Marker.PICKUP, coordinate);
        if (!m_blockZoomToMarkers) {
            m_layer.zoomToAllMarkers();
        }
    }

    @Override
    public void showRejected() {
        // Hides the drawer and the ride-completed view before the dialog appears.
        setDrawerVisibility(false);
        m_rideCompletedView.setVisibility(View.GONE);
        showFailureDialog(R.string.comp_booking_rejected_dialog_title,
                R.string.comp_booking_rejected_dialog_content);
    }

    @Override
    public void showRideCompleted() {
        // Reuses the ongoing layout and then switches its content to the ended look.
        showRideOngoing();
        m_rideCompletedView.showRideAsEnded();
        // Close the tracker once the delay after ride completion has passed
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        // The Single emits once after RIDE_COMPLETED_DELAY_SEC seconds, and close() runs on the
        // main thread. The subscriber ignores both its value and its error, so a timer error also
        // closes the tracker.
        m_compositeDisposable.add(Single.timer(RIDE_COMPLETED_DELAY_SEC, unit, scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((value, error) -> close()));
    }

    @Override
    public void showRideDetails(RideNotification rideNotification) {
        m_drawer.setRideNotification(rideNotification);
        // The notification goes to the drawer first, and then its RideDetails set up the cancel,
        // call and offers actions.
        showRideDetails(rideNotification.getRideDetails());
    }

    @Override
    public void showRideOngoing() {
        m_onGoing.setVisibility(View.VISIBLE);
        setDrawerVisibility(false);
    }

    @Override
    public void showRoutePlanner() {
        GetDirectionsIntent intent = new GetDirectionsIntent();
        intent.addStateFlags(1024);
        // Starts routing as soon as the route planner is shown, for the next trip.
        intent.setStartRoutingOnShow(true);
        intent.setTransportMode("t");
        m_activity.start(intent);
    }

    @Override
    public void updateDriverPosition(final DriverPosition driverPosition) {
        // Only the current position is used. A null position is handled in showDriverOnMap.
        showDriverOnMap(driverPosition.getCurrentPosition());
    }
}
