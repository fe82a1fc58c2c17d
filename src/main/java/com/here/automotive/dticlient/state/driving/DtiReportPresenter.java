/*
 * Drives the driving-mode report button and its timed report screen, and sends a user report as a
 * DENM stamped with a per-station sequence number. The button state comes from login, the
 * online-connection setting, the DTI session state, the network and the GPS fix. bindView
 * refreshes that status and registers the session, position and alerts listeners, and unbindView
 * removes them and closes the screen, so the view must be bound for any on-screen change. Two
 * timers share the flow: one closes the report screen and the other clears feedback or returns the
 * button to IDLE. Every path through onReportEvent ends in notifyReport, which closes the screen
 * and shows SUCCESS feedback.
 */
package com.here.automotive.dticlient.state.driving;

import android.Manifest;
import android.content.res.Resources;
import android.location.Location;
import android.util.Log;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.automotive.dticlient.DtiAlertsCoordinator;
import com.here.automotive.dticlient.DtiConstants;
import com.here.automotive.dticlient.DtiPersistentValueGroup;
import com.here.automotive.dticlient.DtiSessionLifecycle;
import com.here.automotive.dticlient.DtiTimer;
import com.here.automotive.dticlient.DtiUtils;
import com.here.automotive.dticlient.R;
import com.here.automotive.dticlient.model.DtiEvent;
import com.here.automotive.dticlient.model.OutgoingMessageStorage;
import com.here.automotive.dtisdk.DTIClient;
import com.here.automotive.dtisdk.base.RequestCallback;
import com.here.automotive.dtisdk.base.RequestError;
import com.here.automotive.dtisdk.base.Session;
import com.here.automotive.dtisdk.base.SessionListener;
import com.here.automotive.dtisdk.base.internal.denm.DENMFactory;
import com.here.automotive.dtisdk.model.UserInfo;
import com.here.automotive.dtisdk.model.its.DENM;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.DtiLink;
import com.here.components.mvp.presenter.MvpPresenter;
import com.here.components.network.NetworkManager;
import com.here.components.preferences.IntegerPersistentValue;
import com.here.components.preferences.LongPersistentValue;
import com.here.utils.Preconditions;
import com.here.components.widget.HereDrawerStateTransition;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class DtiReportPresenter extends MvpPresenter<DtiReportView> {

    /**
     * Events offered on the report screen, passed to the view in this order.
     */
    static final List<DtiEvent> DTI_AVAILABLE_USER_REPORT_EVENTS = Arrays.asList(
            DtiEvent.ACCIDENT,
            DtiEvent.VISIBILITY,
            DtiEvent.OBSTACLE);
    private static final String LOG_TAG = DtiReportPresenter.class.getSimpleName();
    /**
     * Any session state change re-evaluates the button; received messages and session errors are
     * ignored here.
     */
    private final SessionListener m_sessionListener = new SessionListener() {
        @Override
        public void onSessionChanged(String sessionId, Session.State state) {
            updateReportStatus();
        }

        @Override
        public void onMessageReceived(DENM denm) {
        }

        @Override
        public void onSessionError(RequestError error) {
        }
    };
    /**
     * Only GPS fix changes with a bound view re-evaluate the button; position updates are ignored.
     * It is registered through a WeakReference, so this field is what keeps the listener
     * reachable.
     */
    private final PositioningManager.OnPositionChangedListener m_positionListener =
            new PositioningManager.OnPositionChangedListener() {
        @Override
        public void onPositionUpdated(PositioningManager.LocationMethod locationMethod,
                                      GeoPosition geoPosition, boolean b) {
        }

        @Override
        public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod,
                                         PositioningManager.LocationStatus locationStatus) {
            if (getView() != null && (locationMethod == PositioningManager.LocationMethod.GPS)) {
                updateReportStatus();
            }
        }
    };
    /**
     * The report timer is cleared whenever the screen closes by any path, so alerts resume as soon
     * as the screen is gone.
     */
    private final DtiAlertsCoordinator.Listener m_alertsCoordinatorListener =
            new DtiAlertsCoordinator.Listener() {
        @Override
        public boolean canShowAlerts() {
            // Alerts are suppressed only while the report screen is being shown
            return !m_reportTimer.isScheduled();
        }

        @Override
        public void onNewAlert(DtiLink oldAlert, DtiLink newAlert) {
        }
    };
    /**
     * Persistent pair used to continue the sequence across reports from the same station ID and to
     * restart it at 1 for a new one.
     */
    private final IntegerPersistentValue m_lastSequenceNumber;
    private final LongPersistentValue m_lastStationId;
    private final DtiSessionLifecycle m_sessionLifecycle;
    private final PositioningManager m_positioningManager;
    private final DtiAlertsCoordinator m_alertsCoordinator;
    private final ApplicationLifecycleManager m_applicationLifecycleManager;
    private final OutgoingMessageStorage m_outgoingMessageStorage;
    private final DtiTimer m_reportTimer;
    private final DtiTimer m_feedbackTimer;
    /**
     * Guards hideReportScreen so closing twice does nothing the second time.
     */
    private boolean m_reportScreenVisible;
    /**
     * Null until the first state change; onReportButtonClicked treats null like IDLE and opens the
     * screen.
     */
    private State m_state;
    /**
     * Captured when the screen opens, so the report carries the position from the moment the
     * button was pressed rather than when the event was chosen.
     */
    private GeoPosition m_reportPosition;

    public DtiReportPresenter(Resources resources, DtiAlertsCoordinator alertsCoordinator) {
        this(resources,
             alertsCoordinator,
             new DtiTimer(DtiConstants.TIMER_REPORT_SCREEN_SECONDS), /* REPORT_TIMEOUT */
             new DtiTimer(DtiConstants.TIMER_FEEDBACK_SECONDS),  /* FEEDBACK_TIMEOUT */
             DtiPersistentValueGroup.getInstance().lastStationId,
             DtiPersistentValueGroup.getInstance().lastSequenceNumber,
             Preconditions.checkNotNull(DtiSessionLifecycle.getInstance()),
             PositioningManager.getInstance(),
             ApplicationLifecycleManager.getInstance(),
             OutgoingMessageStorage.getInstance());
    }

    /**
     * Takes every collaborator directly; alertsCoordinator may be null, which bindView and
     * unbindView check.
     */
    DtiReportPresenter(Resources resources, DtiAlertsCoordinator alertsCoordinator,
                       DtiTimer reportTimer, DtiTimer feedbackTimer,
                       LongPersistentValue lastStationId, IntegerPersistentValue lastSeqNumber,
                       DtiSessionLifecycle sessionLifecycle,
                       PositioningManager positioningManager,
                       ApplicationLifecycleManager applicationLifecycleManager,
                       OutgoingMessageStorage outgoingMessageStorage) {
        super(resources);
        m_reportTimer = reportTimer;
        m_feedbackTimer = feedbackTimer;
        m_lastStationId = lastStationId;
        m_lastSequenceNumber = lastSeqNumber;
        m_sessionLifecycle = sessionLifecycle;
        m_positioningManager = positioningManager;
        m_alertsCoordinator = alertsCoordinator;
        m_applicationLifecycleManager = applicationLifecycleManager;
        m_outgoingMessageStorage = outgoingMessageStorage;
    }

    @Override
    public void bindView(DtiReportView view) {
        super.bindView(view);
        // Runs after super.bindView so getView is non-null and the button state is set before any
        // listener can fire.
        updateReportStatus();
        DTIClient.getSession().addListener(m_sessionListener);
        m_positioningManager.addListener(new WeakReference<>(m_positionListener));
        if (m_alertsCoordinator != null) {
            m_alertsCoordinator.addListener(m_alertsCoordinatorListener);
        }
    }

    @Override
    public void unbindView(DtiReportView view) {
        DTIClient.getSession().removeListener(m_sessionListener);
        m_positioningManager.removeListener(m_positionListener);
        if (m_alertsCoordinator != null) {
            m_alertsCoordinator.removeListener(m_alertsCoordinatorListener);
        }
        // Closes the screen and cancels the report timer so no timeout fires against a detached
        // view; done before super.unbindView while the view is still reachable.
        hideReportScreen(false);
        super.unbindView(view);
    }

    /**
     * GPS_ERROR only shows a message; NETWORK_ERROR shows one and clears it after the feedback
     * timer; IDLE, SUCCESS or no state yet open the report screen.
     */
    public void onReportButtonClicked() {
        final DtiReportView view = getView();
        if (view != null) {
            if (m_state == State.GPS_ERROR) {
                view.showMessage(getResources().getString(R.string.dtimod_gps_disabled));
            } else if (m_state == State.NETWORK_ERROR) {
                view.showMessage(getResources().getString(R.string.dtimod_waiting_network));
                // Any later state change clears this timer, which cancels the pending message
                // removal.
                m_feedbackTimer.schedule(new DtiTimer.Listener() {
                    @Override
                    public void onTimeout() {
                        view.showMessage(null);
                    }
                });
            } else { // SUCCESS/IDLE
                showReportScreen();
            }
        }
    }

    private void showReportScreen() {
        DtiReportView view = getView();
        if (view != null) {
            m_reportScreenVisible = true;
            m_reportPosition = m_positioningManager.getPosition();
            view.showReportScreen(DTI_AVAILABLE_USER_REPORT_EVENTS,
                                  (int) m_reportTimer.getTimerSeconds(),
                                  isAudioInputEnabled());
            m_reportTimer.schedule(new DtiTimer.Listener() {
                @Override
                public void onTimeout() {
                    // Passing true lets the view tell a timeout apart from a user-driven close.
                    hideReportScreen(true);
                }
            });
        }
    }

    private boolean isAudioInputEnabled() {
        // Voice input needs both the microphone permission and the user's voice setting.
        return m_applicationLifecycleManager.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                && DtiPersistentValueGroup.getInstance().voiceInputEnabled.get();
    }

    public void onReportEvent(final DtiEvent event) {
        // A missing position at screen-open time gives a null location and aborts the report.
        final Location location = DtiUtils.toLocation(m_reportPosition);
        if (location == null) {
            Log.e(LOG_TAG, "Report Failure: invalid location", new RuntimeException());
            notifyReport();
            return;
        }

        // The -1 sentinels survive when there is no user info or the station ID is not positive,
        // so the check below rejects the report.
        long stationId = -1L;
        int seqNum = -1;
        final UserInfo userInfo = m_sessionLifecycle.getUserInfo();
        if (userInfo != null) {
            stationId = userInfo.getStationId();
            // Example: stored station 42, new station 57 gives sequence 1 and stores 57; a second
            // report from 57 takes the increment branch instead.
            if (stationId > 0) {
                //Re-generate the sequence number if this is a different StationID
                if (m_lastStationId.get() != stationId) {
                    // Re-initialize as not the same station
                    seqNum = 1;
                    m_lastStationId.set(stationId);
                    m_lastSequenceNumber.set(seqNum);
                } else {
                    m_lastSequenceNumber.incrementAsync();
                    seqNum = m_lastSequenceNumber.get();
                }
            } else {
                // Station ID <= 0 is not expected
                Log.e(LOG_TAG, "Invalid StationID: " + stationId);
            }
        }

        // Example: a station ID of 0 skips both branches, leaves seqNum at -1 and is rejected
        // here.
        if (seqNum < 0 || stationId < 0) {
            Log.wtf(LOG_TAG, "Report Failure: invalid stationId or sequence number",
                    new RuntimeException());
            notifyReport();
            return;
        }

        final DENM denm = createDenm(event, location, stationId, seqNum);
        // Taken before the send so analytics records when the report was issued, not when the
        // server answered.
        final long sentTime = System.currentTimeMillis();
        final StringBuilder sendMessage = new StringBuilder();
        sendMessage.append("Message sent (").append(stationId).append(", ")
                .append(seqNum).append(")");
        // The send is asynchronous; only on success is the DENM kept in outgoing storage, and
        // analytics are logged only when the event type maps to a cause code.
        DTIClient.getSession().sendMessage(denm, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                m_outgoingMessageStorage.addOutgoingMessage(denm);
                AnalyticsEvent.CauseCode causeCode = DtiUtils.getAnalyticCause(event.getType());
                if (causeCode != null) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // TODO: Set to actual
                    String roadType = "TODO";
                    Analytics.log(new AnalyticsEvent.DTIReportMessage(causeCode, sentTime,
                            latitude, longitude, roadType));
                }
            }

            @Override
            public void onFailure(boolean serverError, RequestError error) {
                Log.w(LOG_TAG, "Report Failure: ", error);
            }
        });

        // Runs right after the send is issued, before either callback, so the SUCCESS feedback
        // does not wait for the server.
        notifyReport();
    }

    /**
     * Builds the DENM for the station and event with the event validity cast to int, then writes
     * the sequence number into the management container's action ID, which with the station ID
     * identifies the notification.
     */
    DENM createDenm(DtiEvent event, Location location, long stationId, int sequenceNumber) {
        DENMFactory denmFactory = new DENMFactory(stationId);
        DENM denm = denmFactory.createNewDENM(
                event.getType(), location, (int) event.getValidity());

        denm.getDecentralizedEnvironmentalNotificationMessage()
                .getManagementContainer().getActionID().setSequenceNumber(sequenceNumber);
        return denm;
    }

    /**
     * Returns true only when an open report screen was closed, meaning the back press was
     * consumed.
     */
    public boolean onBackPressed() {
        return hideReportScreen(false);
    }

    public void onReportScreenClicked() {
        hideReportScreen(false);
    }

    /**
     * Reports true whenever the report screen is open; the transition itself is not examined.
     */
    public boolean onDrawerStateChanged(HereDrawerStateTransition transition) {
        return m_reportScreenVisible;
    }

    /**
     * Returns whether anything was closed; clearing the report timer also lets canShowAlerts
     * return true again.
     */
    private boolean hideReportScreen(boolean alertTimeouted) {
        if (m_reportScreenVisible) {
            m_reportTimer.clear();
            m_reportScreenVisible = false;

            final DtiReportView view = getView();
            if (view != null) {
                view.hideReportScreen(alertTimeouted);
            }
            return true;
        }
        return false;
    }

    /**
     * SUCCESS must be set before scheduling, because notifyReportStateChange clears the feedback
     * timer and would cancel a timer scheduled earlier.
     */
    private void notifyReport() {
        hideReportScreen(false);

        notifyReportStateChange(State.SUCCESS);
        m_feedbackTimer.schedule(new DtiTimer.Listener() {
            @Override
            public void onTimeout() {
                notifyReportStateChange(State.IDLE);
            }
        });
    }

    private void notifyReportStateChange(State newState) {
        // The state is recorded even without a view, so button clicks and getState still see it.
        m_state = newState;

        // Cancels any pending message clear or return to IDLE from an earlier state.
        m_feedbackTimer.clear();
        DtiReportView view = getView();
        if (view != null) {
            switch (newState) {
                case IDLE:
                    view.setReportIcon(R.drawable.ic_report, R.drawable.fab_background);
                    view.showMessage(null);
                    break;
                case SUCCESS:
                    view.setReportIcon(R.drawable.ic_fabsmile, R.drawable.fab_background);
                    view.showMessage(getResources().getString(R.string.dtimod_report_feedback));
                    break;
                case GPS_ERROR:
                    view.setReportIcon(R.drawable.ic_gps_disabled,
                                       R.drawable.fab_background_disabled);
                    view.showMessage(null);
                    break;
                case NETWORK_ERROR:
                    view.setReportIcon(R.drawable.ic_network_not_available,
                                       R.drawable.fab_background_disabled);
                    view.showMessage(null);
                    break;
                default:
                    Log.e(LOG_TAG, "State not implemented", new RuntimeException());
                    break;
            }
        }
    }

    /**
     * Example: logged in, online and CONNECTED with a GPS fix shows the button as IDLE; the same
     * with no fix gives GPS_ERROR; RETRYING, or not connected with no network, gives
     * NETWORK_ERROR.
     */
    private void updateReportStatus() {
        DtiReportView view = getView();
        if (view != null) {
            final boolean isLoggedIn = m_sessionLifecycle.isEnabled();
            final boolean isOnline =
                    GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();
            final boolean isGps = m_positioningManager.isActive()
                    && m_positioningManager.getLocationStatus(PositioningManager.LocationMethod.GPS)
                            == PositioningManager.LocationStatus.AVAILABLE;
            final Session session = DTIClient.getSession();
            final Session.State sessionState = session.getState();
            // While CONNECTING, logged out or offline the button is hidden and the state is left
            // unchanged.
            boolean show = isLoggedIn && isOnline && sessionState != Session.State.CONNECTING;
            view.showReportButton(show);
            if (show) {
                if (sessionState == Session.State.CONNECTED
                        || (isNetworkAvailable() && sessionState != Session.State.RETRYING)) {
                    if (isGps) {
                        // Not yet connected but with network and GPS, the button is hidden again
                        // although the state becomes IDLE.
                        if (sessionState != Session.State.CONNECTED) {
                            view.showReportButton(false);
                        }
                        notifyReportStateChange(State.IDLE);
                    } else {
                        notifyReportStateChange(State.GPS_ERROR);
                    }
                } else {
                    notifyReportStateChange(State.NETWORK_ERROR);
                }
            }
        }
    }

    private boolean isNetworkAvailable() {
        NetworkManager nm = NetworkManager.getInstance();
        // Connectivity is refreshed before reading it; a connection still being set up counts as
        // available.
        nm.updateConnectivity();
        return nm.isConnectedOrConnecting();
    }

    State getState() {
        return m_state;
    }

    /**
     * IDLE and SUCCESS let a button click open the report screen; the two error states only show a
     * message.
     */
    enum State {
        IDLE,
        SUCCESS,
        GPS_ERROR,
        NETWORK_ERROR
    }
}
