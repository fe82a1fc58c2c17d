/*
 * Shows traffic-incident alerts from the shared DTI manager in two forms: a details panel for a
 * marker the user tapped (m_selectedLink) and an upcoming-alert banner for the coordinator's
 * current alert (m_upcomingLink). Opening either one closes the other, and each opening highlights
 * the link on the DTI map and starts its own auto-dismiss timer. The coordinator listener and the
 * position listener are attached in bindView and detached in unbindView. Position updates refresh
 * the distance text. Every show and dismiss path needs a bound view and does nothing while none is
 * attached.
 */
package com.here.dti.driving;

import android.content.Context;
import android.content.res.Resources;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.automotive.dticlient.R;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.data.DtiMapLink;
import com.here.components.mvp.presenter.MvpPresenter;
import com.here.dti.DtiFormatter;
import com.here.dti.DtiManager;
import com.here.dti.DtiMessageCoordinator;
import com.here.dti.DtiPersistentValueGroup;
import com.here.dti.DtiTimer;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.mapcanvas.mapobjects.DtiMapMarker;
import com.here.mapcanvas.mapobjects.MapObjectView;

import java.lang.ref.WeakReference;
import java.util.List;

class DtiNotificationsPresenter extends MvpPresenter<DtiNotificationsContract.View>
                                implements DtiNotificationsContract.Presenter {
    /**
     * Gives access to the client, coordinator, DTI map and analytics used by every show and
     * dismiss path.
     */
    private final DtiManager m_manager;
    private final PositioningManager m_positioningManager;
    private final DtiFormatter m_dtiFormatter;
    /**
     * Timer that auto-dismisses the upcoming banner, reporting AUTOMATIC and marking the alert
     * shown.
     */
    private final DtiTimer m_upcomingTimer;
    /**
     * Timer that auto-closes the details panel and clears the selection.
     */
    private final DtiTimer m_selectedTimer;
    /**
     * Link whose details panel is open. It stays set after unbindView so bindView can reopen the
     * panel.
     */
    private DtiMapLink<ReceivedMessage.Id> m_selectedLink;
    /**
     * Link whose banner is on screen; dismissUpcomingLink resets it to null.
     */
    private DtiMapLink<ReceivedMessage.Id> m_upcomingLink;
    /**
     * Kept in a final field because bindView registers it only through a WeakReference, and this
     * field keeps it reachable while the presenter lives.
     */
    private final PositioningManager.OnPositionChangedListener m_onPositionChangedListener =
        new PositioningManager.OnPositionChangedListener() {
            @Override
            public void onPositionUpdated(PositioningManager.LocationMethod method,
                                          GeoPosition position, boolean isMapMatched) {
                refreshDistance();
            }

            @Override
            public void onPositionFixChanged(PositioningManager.LocationMethod method,
                                             PositioningManager.LocationStatus status) {
            }
        };

    private final DtiMessageCoordinator.Listener m_coordinatorListener =
        new DtiMessageCoordinator.Listener() {
            @Override
            public boolean canShowAlerts() {
                // Holds back coordinator alerts while a details panel is open, so a banner cannot
                // cover it.
                return m_selectedLink == null;
            }

            @Override
            public void onNewAlert(final DtiMapLink<ReceivedMessage.Id> dtiMapLink,
                                   final DtiMapLink<ReceivedMessage.Id> fromLink) {
                // A null link means the coordinator has no current alert, so any banner still
                // shown is removed as a replacement rather than a user or timeout close.
                if (dtiMapLink == null) {
                    if (m_upcomingLink != null) {
                        dismissUpcomingLink(false, AnalyticsEvent.DTIAlertClosed.Method.REPLACE);
                    }
                } else if (!dtiMapLink.equals(m_upcomingLink)) {
                    // The banner content is reread from getCurrentAlert() inside showUpcomingLink,
                    // not taken from dtiMapLink.
                    showUpcomingLink();
                }
            }
        };

    /**
     * Takes every collaborator as a parameter so the timers and managers can be supplied from
     * outside; the other constructor fills them with the defaults.
     */
    private DtiNotificationsPresenter(final Resources resources,
                                      final DtiManager manager,
                                      final PositioningManager positioningManager,
                                      final DtiFormatter dtiFormatter,
                                      final DtiTimer upcomingTimer,
                                      final DtiTimer selectedTimer) {
        super(resources);
        m_manager = manager;
        m_positioningManager = positioningManager;
        m_dtiFormatter = dtiFormatter;
        m_upcomingTimer = upcomingTimer;
        m_selectedTimer = selectedTimer;
    }

    /**
     * Builds the two timers from countdown values in integer resources, one for the banner and one
     * for the details panel.
     */
    DtiNotificationsPresenter(final Context context) {
        this(context.getResources(),
             DtiManager.getInstance(),
             PositioningManager.getInstance(),
             new DtiFormatter(context),
             new DtiTimer(
                context.getResources().getInteger(R.integer.dti_alert_countdown_seconds)),
             new DtiTimer(
                context.getResources().getInteger(R.integer.dti_details_countdown_seconds)));
    }

    @Override
    public void bindView(final DtiNotificationsContract.View view) {
        super.bindView(view);
        // Listener registration has to come before the re-show below so that distance updates
        // reach whatever gets shown.
        m_positioningManager.addListener(new WeakReference<>(m_onPositionChangedListener));
        m_manager.getCoordinator().addListener(m_coordinatorListener);

        // Restores the state from before the last unbind: a remembered selection reopens its
        // details, otherwise the coordinator's current alert gets a banner.
        if (m_selectedLink != null) {
            showSelectedLink(m_selectedLink);
        } else {
            showUpcomingLink();
        }
    }

    @Override
    public void unbindView(final DtiNotificationsContract.View view) {
        m_positioningManager.removeListener(m_onPositionChangedListener);
        m_manager.getCoordinator().removeListener(m_coordinatorListener);
        // Passing false keeps m_selectedLink so a later bindView can restore it. Both dismissals
        // must run before super.unbindView because they return early once getView() is null.
        dismissSelectedLink(false);
        dismissUpcomingLink(false, AnalyticsEvent.DTIAlertClosed.Method.REPLACE);
        super.unbindView(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onMapObjectsSelected(final List<MapObjectView<?>> objects) {
        // Only the first DtiMapMarker in the list is handled. The unchecked cast assumes every
        // marker carries a DtiMapLink keyed by ReceivedMessage.Id.
        for (MapObjectView<?> object : objects) {
            if (object instanceof DtiMapMarker) {
                DtiMapLink<ReceivedMessage.Id> link =
                    (DtiMapLink<ReceivedMessage.Id>) ((DtiMapMarker) object).getData();
                showSelectedLink(link);
                m_manager.getAnalytics().showTappedAlert(link);
                return true;
            }
        }
        // Don't consume event
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press only when a details panel was open and has now been closed.
        return dismissSelectedLink(true);
    }

    @Override
    public void onOpenReportView(boolean isFromVoice) {
        // When report view is shown dismiss upcoming alert banner.
        dismissUpcomingLink(false, AnalyticsEvent.DTIAlertClosed.Method.REPLACE);
    }

    @Override
    public void onReportScreenClicked() {
        // Show upcoming alert banner when report view is clicked.
        showUpcomingLink();
    }

    @Override
    public void onAlertDismissed() {
        // Closing the details panel hands the screen back to the coordinator's current alert. A
        // manual close of the banner is reported as MANUAL and marks the alert as shown.
        if (m_selectedLink != null) {
            dismissSelectedLink(true);
            showUpcomingLink();
        } else {
            dismissUpcomingLink(true, AnalyticsEvent.DTIAlertClosed.Method.MANUAL);
        }
    }

    private void showSelectedLink(final DtiMapLink<ReceivedMessage.Id> link) {
        DtiNotificationsContract.View view = getView();
        if (view == null) {
            return;
        }

        ReceivedMessage.Id id = link.getId();
        // If the client no longer holds the message for this id, the tap is ignored and the
        // current state stays as it is.
        ReceivedMessage message = m_manager.getClient().getReceivedMessage(id);
        if (message != null) {
            dismissUpcomingLink(false, AnalyticsEvent.DTIAlertClosed.Method.REPLACE);

            // Unhighlights the previously selected link on the map before it is replaced, so only
            // one link stays highlighted.
            if (m_selectedLink != null) {
                m_manager.getDtiMap().select(m_selectedLink, false);
            }
            m_selectedLink = link;
            // Feedback controls are offered only for user-reported incidents.
            boolean allowFeedback = m_selectedLink.getReportSource() ==
                DtiMapLink.ReportSource.USER;
            view.showDtiAlertDetails(
                m_selectedLink.getObject().getName(),
                m_dtiFormatter.getFormattedConfidence(message.confidenceLevel()),
                m_dtiFormatter.getFormattedDistance(message.eventLocation()),
                m_dtiFormatter.getFormattedAddress(m_selectedLink.getStreetName()),
                allowFeedback);
            m_manager.getDtiMap().select(m_selectedLink, true);
            // Closing on timeout clears the selection, which lets the coordinator show alerts
            // again through canShowAlerts.
            m_selectedTimer.schedule(() -> dismissSelectedLink(true));
        }
    }

    private void showUpcomingLink() {
        DtiNotificationsContract.View view = getView();
        // Returns without showing anything when route alerts are turned off in the persistent
        // settings.
        if (view == null
            || !DtiPersistentValueGroup.getInstance().routeAlertsEnabled.get()) {
            return;
        }

        DtiMapLink<ReceivedMessage.Id> link =
            m_manager.getCoordinator().getCurrentAlert();
        if (link == null) {
            return;
        }
        // A banner always closes an open details panel and forgets its selection.
        dismissSelectedLink(true);
        // When the same link is already shown, no REPLACE event is logged, but the banner is shown
        // again, its timer is rescheduled and showAlert is logged again.
        if (!link.equals(m_upcomingLink)) {
            dismissUpcomingLink(false, AnalyticsEvent.DTIAlertClosed.Method.REPLACE);
        }
        m_upcomingLink = link;
        view.showDtiUpcomingAlert(m_upcomingLink.getObject());
        view.setDtiAlertDistance(m_dtiFormatter.getFormattedDistance(m_upcomingLink.getPosition()));
        m_manager.getDtiMap().select(m_upcomingLink, true);
        m_upcomingTimer.schedule(
            () -> dismissUpcomingLink(true, AnalyticsEvent.DTIAlertClosed.Method.AUTOMATIC));
        m_manager.getAnalytics().showAlert(link);
    }

    /**
     * Returns true only if a panel was actually closed, which is what onBackPressed reports.
     * clearSelection decides whether the link is forgotten or kept for restoring.
     */
    private boolean dismissSelectedLink(final boolean clearSelection) {
        DtiNotificationsContract.View view = getView();
        if (view == null || m_selectedLink == null) {
            return false;
        }
        m_selectedTimer.clear();
        view.hideDtiAlertDetails();
        m_manager.getDtiMap().select(m_selectedLink, false);
        if (clearSelection) {
            m_selectedLink = null;
        }
        return true;
    }

    /**
     * setShown is true only for MANUAL and AUTOMATIC closes, so the coordinator records the alert
     * as seen. A REPLACE close leaves it unmarked.
     */
    private boolean dismissUpcomingLink(final boolean setShown,
                                        final AnalyticsEvent.DTIAlertClosed.Method method) {
        DtiNotificationsContract.View view = getView();
        if (view == null || m_upcomingLink == null) {
            return false;
        }
        m_upcomingTimer.clear();
        view.hideUpcomingDtiAlert();
        m_manager.getDtiMap().select(m_upcomingLink, false);
        m_manager.getAnalytics().hideAlert(m_upcomingLink, method);
        // A local copy is needed because the field is cleared before the coordinator is told.
        final DtiMapLink<ReceivedMessage.Id> link = m_upcomingLink;
        m_upcomingLink = null;
        if (setShown) {
            m_manager.getCoordinator().setAlertShown(link);
        }
        return true;
    }

    private void refreshDistance() {
        final DtiNotificationsContract.View view = getView();
        if (view == null) {
            return;
        }
        // Update distance for selected map link. If not available then update distance for
        // upcoming map link.
        final GeoCoordinate coordinate;
        // The selected link takes priority. For example, with both links set, the distance is
        // measured to the selected link's position.
        if (m_selectedLink != null) {
            coordinate = m_selectedLink.getPosition();
        } else {
            if (m_upcomingLink == null) {
                return;
            }
            coordinate = m_upcomingLink.getPosition();
        }

        view.setDtiAlertDistance(
            m_dtiFormatter.getFormattedDistance(coordinate));
    }
}
