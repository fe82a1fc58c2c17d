package com.here.automotive.dticlient;

import android.content.Context;
import android.content.res.Resources;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.automotive.dticlient.model.OutgoingMessageStorage;
import com.here.automotive.dticlient.model.RouteMessageFilter;
import com.here.automotive.dtisdk.model.its.ActionId;
import com.here.automotive.dtisdk.model.its.DENM;
import com.here.components.data.DtiLink;
import com.here.components.preferences.PersistentValueChangeListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Class in charge of notifying listeners about new alerts found on route.
 */
public class DtiAlertsCoordinator {

    public interface Listener {
        /**
         * Method that is invoked when a new alert is found on route.
         * @param newAlert contains info about the new alert, null if there's no alert to show.
         * @param previousAlert the alert that was current before the new alert.
         */
        void onNewAlert(final DtiLink newAlert, final DtiLink previousAlert);

        /**
         * A final say about showing the alert.
         * @return true if the alert can be displayed, false otherwise.
         */
        boolean canShowAlerts();
    }

    /**
     * Ids of alerts reported as shown. Only reset() clears this set.
     */
    private final Set<ActionId> m_shownAlerts = new HashSet<>();
    /**
     * Caches, per action id, whether the message is similar to an outgoing one, so the storage is
     * asked only once per id. reset() does not clear it.
     */
    private final Map<ActionId, Boolean> m_similarAlerts = new HashMap<>();
    /**
     * Copy-on-write lets a listener add or remove listeners while a notification loop is running
     * over this list.
     */
    private final CopyOnWriteArrayList<Listener> m_listeners = new CopyOnWriteArrayList<>();
    private final RouteMessageFilter m_routeMessageFilter;
    private final OutgoingMessageStorage m_outgoingMessageStorage;
    private final PositioningManager m_positioningManager;
    private final Resources m_resources;

    private boolean m_started;
    private DtiLink m_currentAlert;

    DtiAlertsCoordinator(final RouteMessageFilter filter, final PositioningManager manager,
                         final Resources resources, final OutgoingMessageStorage outgoingStorage) {
        m_routeMessageFilter = filter;
        m_positioningManager = manager;
        m_resources = resources;
        m_outgoingMessageStorage = outgoingStorage;
    }

    /**
     * Main constructor.
     * @param context from where the resources will be obtained.
     */
    public DtiAlertsCoordinator(final Context context) {
        this(RouteMessageFilter.getInstance(), PositioningManager.getInstance(),
                context.getResources(), OutgoingMessageStorage.getInstance());
    }

    /**
     * Subscription for receiving events from the alerts coordinator.
     * @param alertListener that will be subscribed
     */
    public void addListener(final Listener alertListener) {
        if (!m_listeners.contains(alertListener)) {
            m_listeners.add(alertListener);
        }

        // Subscriptions start with the first listener and stop in removeListener when the last one
        // leaves. m_started keeps them from being registered twice.
        if (!m_started && !m_listeners.isEmpty()) {
            m_started = true;
            start();
        }
    }

    /**
     * Unsubscribe a listener from alerts coordinators events.
     * @param alertListener that will be unsubscribed
     */
    public void removeListener(final Listener alertListener) {
        m_listeners.remove(alertListener);

        if (m_started && m_listeners.isEmpty()) {
            stop();
            m_started = false;
        }
    }

    /**
     * Resets coordinator state
     */
    public void reset() {
        m_shownAlerts.clear();
        m_currentAlert = null;
    }

    /**
     * Method that marks the alert as shown. If the alert that is reported as shown is the one
     * being reported to the listeners, the coordinator looks for the next alert to report.
     * @param link that has been shown
     */
    public void setAlertShown(final DtiLink link) {
        setAlertShown(DenmConverter.toActionId(link));
    }

    void setAlertShown(final ActionId actionId) {
        // The id is added before notifyNextMessage runs, so the loop already treats this alert as
        // shown.
        m_shownAlerts.add(actionId);
        if (m_currentAlert != null &&
                m_currentAlert.getOriginId() == actionId.getOriginatingStationID() &&
                m_currentAlert.getSequenceId() == actionId.getSequenceNumber()) {
            notifyNextMessage();
        }
    }

    private void start() {
        m_routeMessageFilter.addListener(m_messageListener);
        DtiPersistentValueGroup.getInstance().crowdNotificationsEnabled.addListener(m_settingsListener);
        DtiPersistentValueGroup.getInstance().routeAlertsEnabled.addListener(m_settingsListener);
        DtiPersistentValueGroup.getInstance().soundAlertsEnabled.addListener(m_settingsListener);
        // The positioning manager only holds a weak reference. m_positionListener is a final
        // field, so it stays reachable as long as this coordinator does.
        m_positioningManager.addListener(new WeakReference<>(m_positionListener));
    }

    private void stop() {
        m_routeMessageFilter.removeListener(m_messageListener);
        DtiPersistentValueGroup.getInstance().crowdNotificationsEnabled.removeListener(m_settingsListener);
        DtiPersistentValueGroup.getInstance().routeAlertsEnabled.removeListener(m_settingsListener);
        DtiPersistentValueGroup.getInstance().soundAlertsEnabled.removeListener(m_settingsListener);
        m_positioningManager.removeListener(m_positionListener);
    }

    public DtiLink getCurrentAlert() {
        return m_currentAlert;
    }

    /**
     * Enabled only when crowd notifications are on and at least one of route or sound alerts is
     * on.
     */
    private boolean isEnabled() {
        return DtiPersistentValueGroup.getInstance().crowdNotificationsEnabled.get()
                && (DtiPersistentValueGroup.getInstance().routeAlertsEnabled.get() ||
                DtiPersistentValueGroup.getInstance().soundAlertsEnabled.get());
    }

    private final RouteMessageFilter.Listener m_messageListener = new RouteMessageFilter.Listener() {
        @Override
        public void onMessagesChanged() {
            notifyNextMessage();
        }
    };

    private final PositioningManager.OnPositionChangedListener m_positionListener = new PositioningManager.OnPositionChangedListener() {
        @Override
        public void onPositionUpdated(PositioningManager.LocationMethod locationMethod,
                                      GeoPosition geoPosition, boolean b) {
            notifyNextMessage();
        }

        @Override
        public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod,
                                         PositioningManager.LocationStatus locationStatus) {
            // Do nothing
        }
    };

    private final PersistentValueChangeListener<Boolean> m_settingsListener = new PersistentValueChangeListener<Boolean>() {
        @Override
        public void onPreferenceValueChanged(Boolean item) {
            if (isEnabled()) {
                notifyNextMessage();
            } else {
                // Turning a setting off clears any alert that is showing right away.
                notifyListeners(null);
            }
        }
    };

    private void notifyNextMessage() {

        // Without a valid position, or while disabled, the current alert is left as it is.
        if (!m_positioningManager.hasValidPosition() || !isEnabled()) {
            return;
        }

        final GeoCoordinate currentPosition = m_positioningManager.getPosition().getCoordinate();

        for (DENM message : m_routeMessageFilter.getNextMessagesOnTheRoute(currentPosition)) {
            // Skip alerts similar to an outgoing message
            final ActionId actionId = DtiUtils.getActionId(message);
            // A cached true means the message is skipped. A cached false means it was already
            // checked and is not similar.
            if (m_similarAlerts.containsKey(actionId)) {
                if (m_similarAlerts.get(actionId)) {
                    continue;
                }
            } else if (m_outgoingMessageStorage.hasSimilarMessage(message)) {
                m_similarAlerts.put(actionId, true);
                continue;
            }

            m_similarAlerts.put(actionId, false);

            // Check shown already
            if (m_shownAlerts.contains(actionId)) {
                notifyListeners(null);
                return;
            }
            // Alert has already been presented
            if (isCurrentAlert(message)) return;

            // Alert is not within the distance
            if (currentPosition.distanceTo(DtiUtils.getPosition(message)) > DtiConstants.MAX_AUTOMATICALLY_DISPLAYED_MESSAGE_DISTANCE_METERS) {
                notifyListeners(null);
                return;
            }

            // Message cannot be displayed
            if (!canNotify()) return;

            final DtiLink dtiLink = DenmConverter.toDtiLink(m_resources, message);
            // A null link means the event type is not mapped, so the loop moves on to the next
            // message.
            if (dtiLink != null) {
                notifyListeners(dtiLink);
                return;
            }
        }
        notifyListeners(null);
    }

    private boolean isCurrentAlert(final DENM message) {
        if (m_currentAlert != null) {
            final ActionId actionId = DtiUtils.getActionId(message);
            return actionId != null && actionId.getSequenceNumber() == m_currentAlert.getSequenceId() &&
                    actionId.getOriginatingStationID() == m_currentAlert.getOriginId();
        }
        return false;
    }

    /**
     * Only changes involving a non-null alert are sent, so null to null is never reported.
     * m_currentAlert is updated before the callbacks run, so getCurrentAlert() returns the new
     * alert inside onNewAlert.
     */
    private void notifyListeners(final DtiLink newDtiLink) {
        if (newDtiLink != null || m_currentAlert != null) {
            final DtiLink previousDtiLink = m_currentAlert;
            m_currentAlert = newDtiLink;
            for (Listener listener : m_listeners) {
                listener.onNewAlert(m_currentAlert, previousDtiLink);
            }
        }
    }

    /**
     * Every listener must agree. With no listeners this returns true.
     */
    private boolean canNotify() {
        for (Listener alertListener : m_listeners) {
            if (!alertListener.canShowAlerts()) {
                return false;
            }
        }
        return true;
    }
}
