/*
 * Drives the report button and the report screen from three pieces of state: whether the screen is
 * visible, whether a just-submitted report should show feedback, and a pending message.
 * updateReportScreen and updateReportButton recompute the view from that state plus the live
 * client connection state and GPS fix. They run after each user action, timer expiry, connection
 * change and position-fix change. The coordinator listener holds back alerts while the report
 * screen is open. bindView registers all listeners and syncs the view, and unbindView undoes this.
 */
package com.here.dti.driving;

import android.content.res.Resources;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.automotive.dticlient.R;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.data.DtiMapLink;
import com.here.components.mvp.presenter.MvpPresenter;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.dti.DtiManager;
import com.here.dti.DtiMessageCoordinator;
import com.here.dti.DtiTimer;
import com.here.iot.dtisdk2.ConnectionException;
import com.here.iot.dtisdk2.DtiCause;
import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.ReceivedMessage;

import java.lang.ref.WeakReference;

class DtiReportPresenter extends MvpPresenter<DtiReportContract.View>
    implements PositioningManager.OnPositionChangedListener, DtiReportContract.Presenter,
               DtiClient.ConnectionListener {
    private static final String TAG = "DtiReportPresenter";
    private final DtiManager m_manager;
    private final PositioningManager m_positioningManager;
    /**
     * Timer that clears the feedback or status message and refreshes the button.
     */
    private final DtiTimer m_feedbackTimer;
    /**
     * Timer that closes a report screen left open, reporting TIMEOUT.
     */
    private final DtiTimer m_reportScreenTimer;
    private boolean m_reportScreenVisible;
    /**
     * While true, the button shows the smile icon unless the GPS or connection state overrides it.
     */
    private boolean m_reportFeedback;
    /**
     * Message passed to the view on each button refresh; null when nothing is pending.
     */
    private String m_message;

    private final DtiMessageCoordinator.Listener m_coordinatorListener =
        new DtiMessageCoordinator.Listener() {
            @Override
            public boolean canShowAlerts() {
                // Holds back coordinator alerts while the report screen covers the map.
                return !m_reportScreenVisible;
            }

            @Override
            public void onNewAlert(final DtiMapLink<ReceivedMessage.Id> dtiMapLink,
                                   final DtiMapLink<ReceivedMessage.Id> fromLink) {
            }
        };

    private DtiReportPresenter(final Resources resources,
                               final DtiManager manager,
                               final PositioningManager positioningManager,
                               final DtiTimer feedbackTimer,
                               final DtiTimer reportScreenTimer) {
        super(resources);
        m_manager = manager;
        m_positioningManager = positioningManager;
        m_feedbackTimer = feedbackTimer;
        m_reportScreenTimer = reportScreenTimer;
    }

    DtiReportPresenter(final Resources resources) {
        // The timers are built with the fixed values 4 for feedback and 10 for the report screen.
        this(resources,
             DtiManager.getInstance(),
             PositioningManager.getInstance(),
             new DtiTimer(4L),
             new DtiTimer(10L));
    }

    @Override
    public void bindView(final DtiReportContract.View view) {
        super.bindView(view);
        m_manager.getClient().addConnectionListener(this);
        m_manager.getCoordinator().addListener(m_coordinatorListener);
        // The presenter itself is the listener, so whatever holds the presenter keeps it reachable
        // despite the WeakReference.
        m_positioningManager.addListener(new WeakReference<>(this));
        // Syncs the view with the state kept across unbind. For example, a screen still marked
        // visible is shown again and gets a fresh timeout.
        updateReportScreen();
        updateReportButton();
    }

    @Override
    public void unbindView(final DtiReportContract.View view) {
        m_manager.getClient().removeConnectionListener(this);
        m_manager.getCoordinator().removeListener(m_coordinatorListener);
        m_positioningManager.removeListener(this);
        m_reportScreenTimer.clear();
        if (m_reportScreenVisible) {
            // getView() is still bound here because super.unbindView runs last.
            // m_reportScreenVisible stays true, so the next bind reopens the screen.
            getView().hideReportScreen();
        }
        super.unbindView(view);
    }

    @Override
    public void onOpenReportView(final boolean isFromVoice) {
        final DtiClient.ConnectionState state = m_manager.getClient().getState();
        final boolean isValidPos =
            m_positioningManager.hasValidPosition(PositioningManager.LocationMethod.GPS);

        // Show report screen only if data connection and position available.
        if (state == DtiClient.ConnectionState.CONNECTED && isValidPos) {
            if (!m_reportScreenVisible) {
                m_manager.getAnalytics().showReportScreen(isFromVoice);
                m_reportScreenVisible = true;
            }
            updateReportScreen();
        } else {
            // Otherwise show feedback message
            if (!isValidPos
                || state == DtiClient.ConnectionState.PENDING_LOCATION) {
                m_message = getResources().getString(R.string.dtimod_gps_disabled);
            } else if (state == DtiClient.ConnectionState.PENDING_NETWORK) {
                m_message = getResources().getString(R.string.dtimod_waiting_network);
            }
            // Resets feedback so that a status icon, not the smile, is shown while the message is
            // up.
            m_reportFeedback = false;
            // Schedule timer when to hide this message
            m_feedbackTimer.schedule(() -> {
                m_message = null;
                updateReportButton();
            });

            updateReportButton();
        }
    }

    @Override
    public void onReportEvent(final DtiCause cause, final boolean isFromVoice) {
        // A report closes the screen and switches the button to the smile icon and feedback text
        // until the feedback timer fires.
        m_reportFeedback = true;
        m_message = getResources().getString(R.string.dtimod_report_feedback);
        m_reportScreenVisible = false;
        m_feedbackTimer.schedule(() -> {
            m_reportFeedback = false;
            m_message = null;
            updateReportButton();
        });

        // Since m_reportScreenVisible is now false, this clears the screen timer and hides the
        // screen before the button is refreshed.
        updateReportScreen();
        updateReportButton();

        // Analytics
        AnalyticsEvent.DTICloseReportScreen.Action action =
            isFromVoice ? AnalyticsEvent.DTICloseReportScreen.Action.VOICE :
                AnalyticsEvent.DTICloseReportScreen.Action.REPORT;
        m_manager.getAnalytics().hideReportScreen(action);
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press only when it closes an open report screen, logged as DISMISS.
        if (m_reportScreenVisible) {
            m_reportScreenVisible = false;
            updateReportScreen();
            m_manager.getAnalytics()
                .hideReportScreen(AnalyticsEvent.DTICloseReportScreen.Action.DISMISS);
            return true;
        }
        return false;
    }

    @Override
    public void onReportScreenClicked() {
        if (m_reportScreenVisible) {
            m_reportScreenVisible = false;
            updateReportScreen();
            m_manager.getAnalytics()
                .hideReportScreen(AnalyticsEvent.DTICloseReportScreen.Action.DISMISS);
        }
    }

    @Override
    public boolean onDrawerStateChanged(final HereDrawerStateTransition transition) {
        // Reports true exactly while the report screen is open.
        return m_reportScreenVisible;
    }

    private void updateReportScreen() {
        final DtiReportContract.View view = getView();
        if (view == null) {
            return;
        }
        if (m_reportScreenVisible) {
            // Keeps the timeout counting from the first show; calling this again while the screen
            // is open neither re-shows it nor restarts the timer.
            if (m_reportScreenTimer.isScheduled()) {
                // Timer is already started -> ignore.
                return;
            }

            view.showReportScreen();
            // The callback uses the view captured when it was scheduled. unbindView clears this
            // timer so it cannot fire after unbinding.
            m_reportScreenTimer.schedule(() -> {
                m_reportScreenVisible = false;
                view.hideReportScreen();
                m_manager.getAnalytics()
                    .hideReportScreen(AnalyticsEvent.DTICloseReportScreen.Action.TIMEOUT);
            });
        } else {
            m_reportScreenTimer.clear();
            view.hideReportScreen();
        }
    }

    private void updateReportButton() {
        final DtiReportContract.View view = getView();
        if (view == null) {
            return;
        }
        // Later checks override earlier ones: defaults, then the feedback smile, then the GPS
        // state, then the connection state. For example, CONNECTED without a GPS fix shows the
        // button with the GPS-disabled icon and the disabled background.
        boolean showButton = false;
        int imageId = R.drawable.ic_report;
        int backgroundId = R.drawable.fab_background;

        if (m_reportFeedback) {
            imageId = R.drawable.ic_fabsmile;
            backgroundId = R.drawable.fab_background;
        }

        if (!m_positioningManager.hasValidPosition(PositioningManager.LocationMethod.GPS)) {
            imageId = R.drawable.ic_gps_disabled;
            backgroundId = R.drawable.fab_background_disabled;
        }

        final DtiClient.ConnectionState state = m_manager.getClient().getState();
        switch (state) {
            case PENDING_NETWORK: {
                imageId = R.drawable.ic_network_not_available;
                backgroundId = R.drawable.fab_background_disabled;
                showButton = true;
                break;
            }
            case PENDING_LOCATION: {
                imageId = R.drawable.ic_gps_disabled;
                backgroundId = R.drawable.fab_background_disabled;
                showButton = true;
                break;
            }
            // CONNECTED keeps whichever icon the earlier checks chose.
            case CONNECTED: {
                showButton = true;
                break;
            }
            // Any other connection state hides the button.
            default: {
                showButton = false;
                break;
            }
        }
        view.showReportButton(showButton);
        view.setReportIcon(imageId, backgroundId);
        view.showMessage(m_message);
    }

    // DtiClient.ConnectionListener
    @Override
    public void onConnectionStateChanged() {
        // The button's icon and visibility depend on the client state, so each connection change
        // refreshes it.
        updateReportButton();
    }

    // PositioningManager.OnPositionChangedListener
    @Override
    public void onPositionUpdated(final PositioningManager.LocationMethod locationMethod,
                                  final GeoPosition geoPosition,
                                  final boolean b) {
    }

    @Override
    public void onPositionFixChanged(final PositioningManager.LocationMethod locationMethod,
                                     final PositioningManager.LocationStatus locationStatus) {
        // The fix status feeds hasValidPosition in updateReportButton, so the button is refreshed
        // when it changes.
        updateReportButton();
    }

    // DtiClient.ConnectionListener
    @Override
    public void onSubscriptionAreaChanged() {
    }

    @Override
    public void onConnectionError(final ConnectionException e, final boolean b) {
    }
}
