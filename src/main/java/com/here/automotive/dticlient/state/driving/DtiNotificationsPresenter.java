/*
 * Drives two cards on the DTI view: an upcoming-alert card fed by the alerts coordinator, and a
 * details card opened by tapping a marker. Showing either card first dismisses the other, and each
 * card has its own countdown timer that dismisses it on timeout. Position updates refresh the
 * distance text of the details alert if one is held, otherwise of the upcoming alert. Listeners
 * are registered in bindView and removed in unbindView. Unbinding hides both cards but keeps the
 * details alert so the next bind can try to restore it.
 */
package com.here.automotive.dticlient.state.driving;

import android.content.res.Resources;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.automotive.dticlient.DtiAlertsCoordinator;
import com.here.automotive.dticlient.DtiPersistentValueGroup;
import com.here.automotive.dticlient.DtiTimer;
import com.here.automotive.dticlient.DtiUtils;
import com.here.automotive.dticlient.R;
import com.here.automotive.dticlient.custom.DtiCard;
import com.here.components.data.DtiLink;
import com.here.components.mvp.presenter.MvpPresenter;
import com.here.components.units.DistanceFormatter;
import com.here.utils.Preconditions;
import com.here.mapcanvas.mapobjects.DtiMarker;

import java.lang.ref.WeakReference;

public class DtiNotificationsPresenter extends MvpPresenter<DtiNotificationsView> {
    private final DistanceFormatter m_distanceFormatter;
    private final PositioningManager m_positioningManager;
    private final DtiAlertsCoordinator m_alertsCoordinator;
    /**
     * Counts down the upcoming-alert card; its timeout marks the alert shown.
     */
    private final DtiTimer m_alertTimer;
    private final DtiTimer m_detailsTimer;
    /**
     * Alert on the upcoming card, or null; reset by every dismissUpcomingAlert that finds a bound
     * view.
     */
    private DtiLink m_displayedUpcomingAlert;
    /**
     * Alert on the details card. Unlike the upcoming alert, it survives unbindView so bindView can
     * reopen it.
     */
    private DtiLink m_displayedAlertDetails;

    private final DtiAlertsCoordinator.Listener m_messageFilterListener = new DtiAlertsCoordinator.Listener(){
        public boolean canShowAlerts(){
            // While details are held, the coordinator is told that alerts can't be shown.
            return m_displayedAlertDetails == null;
        }

        public void onNewAlert(DtiLink nextAlert, DtiLink nextValidAlert) {
            // A null alert hides the card without marking it shown.
            if (nextAlert == null) {
                if (m_displayedUpcomingAlert != null) {
                    dismissUpcomingAlert(/* markAlertShown= */false);
                }
            } else if (!nextAlert.equals(m_displayedUpcomingAlert)) {
                showUpcomingAlert(nextAlert);
            }
        }
    };

    /**
     * Only position updates matter; fix-status changes are ignored.
     */
    private final PositioningManager.OnPositionChangedListener m_onPositionChangedListener =
            new PositioningManager.OnPositionChangedListener() {
                @Override
                public void onPositionUpdated(PositioningManager.LocationMethod method,
                                              GeoPosition position, boolean bool) {
                    refreshNotificationDistance();
                }

                @Override
                public void onPositionFixChanged(PositioningManager.LocationMethod method,
                                                 PositioningManager.LocationStatus status) {
                }
            };

    /**
     * Takes both timers from the caller, and both are required. The four-argument constructor
     * builds them from integer resources.
     */
    DtiNotificationsPresenter(DistanceFormatter distanceFormatter,
                              PositioningManager positioningManager,
                              DtiAlertsCoordinator alertsCoordinator,
                              Resources resources,
                              DtiTimer alertTimer,
                              DtiTimer detailsTimer) {
        super(resources);
        m_distanceFormatter = distanceFormatter;
        m_positioningManager = positioningManager;
        m_alertsCoordinator = alertsCoordinator;
        m_alertTimer = Preconditions.checkNotNull(alertTimer);
        m_detailsTimer = Preconditions.checkNotNull(detailsTimer);
    }

    DtiNotificationsPresenter(DistanceFormatter distanceFormatter,
                              PositioningManager positioningManager,
                              DtiAlertsCoordinator alertsCoordinator,
                              Resources resources) {
        this(distanceFormatter,
                positioningManager,
                alertsCoordinator,
                resources,
                new DtiTimer(resources.getInteger(R.integer.dti_alert_countdown_seconds)),
                new DtiTimer(resources.getInteger(R.integer.dti_details_countdown_seconds)));
    }

    @Override
    public void bindView(DtiNotificationsView view) {
        super.bindView(view);
        // The position manager gets only a weak reference, so this strong field is what keeps the
        // listener alive for as long as the presenter lives.
        m_positioningManager.addListener(new WeakReference<>(m_onPositionChangedListener));
        // With no coordinator, no upcoming alert appears on bind.
        if (m_alertsCoordinator != null) {
            m_alertsCoordinator.addListener(m_messageFilterListener);
            // The current alert is shown at once instead of waiting for the next onNewAlert.
            DtiLink nextAlert = m_alertsCoordinator.getCurrentAlert();
            if (nextAlert != null) {
                showUpcomingAlert(nextAlert);
            }
        }

        // Runs after the upcoming-alert step, which clears held details when it shows a card.
        // Details therefore come back only when no upcoming alert was shown.
        if (m_displayedAlertDetails != null) {
            showAlertDetails(m_displayedAlertDetails);
        }
    }

    @Override
    public void unbindView(DtiNotificationsView view) {
        // Listeners are removed first and super.unbindView runs last, because the dismiss calls
        // below do nothing once getView returns null.
        m_positioningManager.removeListener(m_onPositionChangedListener);
        if (m_alertsCoordinator != null) {
            m_alertsCoordinator.removeListener(m_messageFilterListener);
        }
        // Details are hidden but kept for the next bind, and the upcoming alert is not reported as
        // shown.
        dismissAlertDetails(/* clearState= */false);
        dismissUpcomingAlert(/* markAlertShown= */false);

        super.unbindView(view);
    }

    public void onDtiMarkerSelected(DtiMarker marker) {
        showAlertDetails(marker.getData());
    }


    public boolean onBackPressed() {
        // True only if a details card was open with a bound view; the upcoming card is not
        // touched.
        return dismissAlertDetails(/* clearState= */true);
    }

    public void onReportButtonClicked() {
        dismissUpcomingAlert(/* markAlertShown= */false);
    }

    public void onReportScreenClicked() {

        if (m_alertsCoordinator != null) {
            DtiLink nextAlert = m_alertsCoordinator.getCurrentAlert();
            if (nextAlert != null) {
                showUpcomingAlert(nextAlert);
            }
        }
    }

    /**
     * May be non-null while no view is bound, since unbinding keeps the details alert.
     */
    DtiLink getDisplayedAlertDetails() {
        return m_displayedAlertDetails;
    }

    /** private section */

    private void showAlertDetails(DtiLink alert) {
        // Without a bound view the call does nothing, and the alert is not remembered.
        DtiNotificationsView view = getView();
        if (view != null) {
            // Old details are hidden without clearing, because the field is overwritten just
            // below.
            dismissUpcomingAlert(/* markAlertShown= */false);
            dismissAlertDetails(/* clearState= */false);
            m_displayedAlertDetails = alert;
            String distance = getFormattedDistance(alert.getPosition());
            String address = DtiUtils.getFormattedAddress(getResources(), alert);
            String confidence = getResources().getString(alert.getConfidenceLevel().getLabelId());
            view.showDtiAlertDetails(alert.getName(),
                    confidence,
                    distance,
                    address,
                    new DtiCard.Listener() {
                        @Override
                        public void onDismiss() {
                            dismissAlertDetails(/* clearState= */true);
                        }
                    });
            view.selectMarker(alert);
            // The timeout, like the card's own dismiss, forgets the details alert, so bindView
            // won't restore it.
            m_detailsTimer.schedule(new DtiTimer.Listener() {
                @Override
                public void onTimeout() {
                    dismissAlertDetails(/* clearState= */true);
                }
            });
        }
    }

    private void showUpcomingAlert(DtiLink alert) {
        DtiNotificationsView view = getView();
        // Besides a bound view, the persisted routeAlertsEnabled flag must be on. Otherwise the
        // alert is dropped and m_displayedUpcomingAlert is unchanged.
        if (view != null && DtiPersistentValueGroup.getInstance().routeAlertsEnabled.get()) {
            // Showing an upcoming alert discards held details for good, which lets canShowAlerts
            // return true again.
            dismissAlertDetails(/* clearState= */true);
            // Showing the same alert again skips the hide, so the view gets showDtiUpcomingAlert
            // again and the timer is scheduled anew.
            if (!alert.equals(m_displayedUpcomingAlert)) {
                dismissUpcomingAlert(/* markAlertShown= */false);
            }
            m_displayedUpcomingAlert = alert;

            String distance = getFormattedDistance(alert.getPosition());
            view.showDtiUpcomingAlert(alert, distance, new DtiCard.Listener() {
                @Override
                public void onDismiss() {
                    // User dismissal and timeout are the only paths that report the alert to the
                    // coordinator as shown.
                    dismissUpcomingAlert(/* markAlertShown= */true);
                }
            });
            view.selectMarker(alert);
            m_alertTimer.schedule(new DtiTimer.Listener() {
                @Override
                public void onTimeout() {
                    dismissUpcomingAlert(/* markAlertShown= */true);
                }
            });
        }
    }

    /**
     * Puts the distance from DtiUtils.getEventDistance into the units_template_time_future string.
     * Both cards and every position refresh use this.
     */
    private String getFormattedDistance(GeoCoordinate position) {
        return getResources().getString(R.string.units_template_time_future,
                DtiUtils.getEventDistance(m_distanceFormatter, position));
    }

    /**
     * Dismisses the details of the alert being displayed.
     *
     * @param clearState clears the current state of {@link #m_displayedAlertDetails}.
     * @return {@code true} if there was an alert being displayed.
     */
    private boolean dismissAlertDetails(boolean clearState) {
        DtiNotificationsView view = getView();
        // Returns false without side effects when unbound or when no details alert is held.
        if (view != null && m_displayedAlertDetails != null) {
            m_detailsTimer.clear();
            view.hideDtiAlertDetails();
            view.deselectMarker(m_displayedAlertDetails);
            if (clearState) {
                m_displayedAlertDetails = null;
            }
            return true;
        }
        return false;
    }

    /**
     * Dismisses the popup for the next reachable alert.
     *
     * @param markAlertShown marks this alert as shown.
     * @return {@code true} if there was an alert being displayed.
     */
    private boolean dismissUpcomingAlert(boolean markAlertShown) {
        DtiNotificationsView view = getView();
        if (view != null && m_displayedUpcomingAlert != null) {
            m_alertTimer.clear();
            view.hideUpcomingDtiAlert();
            view.deselectMarker(m_displayedUpcomingAlert);
            // The field is nulled before setAlertShown, so this presenter already shows no
            // upcoming alert when the coordinator is told.
            DtiLink alert = m_displayedUpcomingAlert;
            m_displayedUpcomingAlert = null;
            if (markAlertShown && m_alertsCoordinator != null) {
                m_alertsCoordinator.setAlertShown(alert);
            }
            return true;
        }
        return false;
    }

    private void refreshNotificationDistance() {
        DtiNotificationsView view = getView();
        if (view != null) {
            GeoCoordinate position;
            // Details win over the upcoming alert; with neither held, the view is left as it is.
            if (m_displayedAlertDetails != null) {
                position = m_displayedAlertDetails.getPosition();
            } else if (m_displayedUpcomingAlert != null) {
                position = m_displayedUpcomingAlert.getPosition();
            } else {
                return;
            }

            view.setDtiAlertDistance(getFormattedDistance(position));
        }
    }
}
