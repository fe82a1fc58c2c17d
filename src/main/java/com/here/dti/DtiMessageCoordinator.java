package com.here.dti;

import android.location.Location;

import com.here.components.data.DtiMapLink;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.LocationProvider;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.toolbox.filter.MessageFilterProvider;
import com.here.iot.dtisdk2.toolbox.filter.RoutePath;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Decides which nearby alert is passed on to the listeners.
 */
public class DtiMessageCoordinator {

    /**
     * Listener for new message events.
     */
    public interface Listener {
        /**
         * Called every time there is a new route alert, or an existing one
         * changed.
         *
         * @param newMessage New {@link ReceivedMessage} that is nearby
         *        or null if no {@link ReceivedMessage} exist
         * @param oldMessage Old {@link ReceivedMessage} that was nearby,
         *        has been passed or is null if not existing
         */
        void onNewAlert(DtiMapLink<ReceivedMessage.Id> newMessage,
                DtiMapLink<ReceivedMessage.Id> oldMessage);

        /**
         * Checks with the listener if we can pass on this update to others.
         * @return {@code false} if we can not inform others.
         */
        boolean canShowAlerts();
    }

    /**
     * Straight-line distance limit, inclusive: 1999.5 m is announced, 2000.1 m is not.
     */
    private static final float MAX_MESSAGE_DISTANCE_METERS = 2000;
    /**
     * Reused output buffer for Location.distanceBetween, which writes the distance into index 0;
     * it avoids an allocation on every location update.
     */
    private final transient float[] m_tempDistanceArray = new float[1];

    /**
     * Ids passed to setAlertShown; emptied only by reset().
     */
    private final Set<ReceivedMessage.Id> m_shownAlerts = new HashSet<>();
    /**
     * Caches hasSubmittedMessage per id so the client is asked once per message. It is not cleared
     * by reset().
     */
    private final Map<ReceivedMessage.Id, Boolean> m_similarAlerts = new HashMap<>();

    private final DtiClient m_client;
    private final DtiMap m_map;
    private final MessageFilterProvider m_filterProvider;
    /**
     * Copy-on-write, so a listener can add or remove listeners while being notified without
     * ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<Listener> m_listeners = new CopyOnWriteArrayList<>();
    private final DtiLocationProvider m_locationProvider;

    private final MessageFilterProvider.Listener m_filterListener =
            new MessageFilterProvider.Listener() {
        // Path changes alone do not re-evaluate; only changes to the upcoming messages do.
        @Override
        public void onMessagesOnPathChanged() { }

        @Override
        public void onUpcomingMessagesChanged() {
            notifyNextMessage();
        }
    };

    private final LocationProvider.Listener m_locationListener =
            location -> notifyNextMessage();

    /**
     * The changed value is ignored; the combined state from isEnabled() decides. Disabling clears
     * the current alert.
     */
    private final PersistentValueChangeListener<Boolean> m_settingsListener = enabled -> {
        if (isEnabled()) {
            notifyNextMessage();
        } else {
            notifyListeners(null);
        }
    };

    private boolean m_started;
    private DtiMapLink<ReceivedMessage.Id> m_currentAlert;

    DtiMessageCoordinator(DtiClient client, DtiMap dtiMap,
            MessageFilterProvider filterProvider, DtiLocationProvider locationProvider) {
        m_client = client;
        m_map = dtiMap;
        m_filterProvider = filterProvider;
        m_locationProvider = locationProvider;
    }

    /**
     * Adds a new {@link Listener}.
     * @param listener listener to attach
     */
    public void addListener(Listener listener) {
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }

        final boolean emptyBeforeAdd = m_listeners.isEmpty();

        // Registers the filter, location and settings listeners once, when the first listener is
        // added; m_started prevents a second registration.
        if (!m_started && !emptyBeforeAdd) {
            m_started = true;
            start();
        }
    }

    /**
     * Removes a given {@link Listener}.
     * @param listener listener to detach
     */
    public void removeListener(Listener listener) {
        m_listeners.remove(listener);

        final boolean emptyAfterRemove = m_listeners.isEmpty();

        // Unregisters everything when the last listener leaves, so no more updates arrive.
        if (m_started && emptyAfterRemove) {
            stop();
            m_started = false;
        }
    }

    /**
     * Will clear up reference to currently displayed {@link ReceivedMessage}.
     *
     * <p>Can be used when we notice that we are not in route, or when we finish the route.
     */
    public void reset() {
        // Listeners are not notified here, and the similar-message cache is kept.
        m_shownAlerts.clear();
        m_currentAlert = null;
    }

    /**
     * Marks an alert as shown.
     *
     * <p>The alert will no longer be used in advance warnings.
     *
     * @param alert Shown alert.
     */
    public void setAlertShown(DtiMapLink<ReceivedMessage.Id> alert) {
        final ReceivedMessage.Id id = alert.getId();
        m_shownAlerts.add(id);

        // Once the current alert has been shown, move straight on to the next candidate.
        if (m_currentAlert != null && id.equals(m_currentAlert.getId())) {
            notifyNextMessage();
        }
    }

    /**
     * Sets the current route's path.
     * @param routePath the current route's path
     */
    public void setRoutePath(RoutePath routePath) {
        // Reset first, so shown ids from the previous route cannot suppress alerts on the new one.
        reset();
        m_filterProvider.setRoutePath(routePath);
    }

    /**
     * Gets the alert currently active for notification.
     *
     * @return The {@link DtiMapLink} of the alert or null if no alert exists.
     */
    public DtiMapLink<ReceivedMessage.Id> getCurrentAlert() {
        return m_currentAlert;
    }

    private void start() {
        m_filterProvider.addListener(m_filterListener);
        m_locationProvider.addListener(m_locationListener);
        DtiPersistentValueGroup.getInstance().crowdNotificationsEnabled.addListener(
                m_settingsListener);
        DtiPersistentValueGroup.getInstance().routeAlertsEnabled.addListener(m_settingsListener);
        DtiPersistentValueGroup.getInstance().soundAlertsEnabled.addListener(m_settingsListener);
    }

    private void stop() {
        m_filterProvider.removeListener(m_filterListener);
        m_locationProvider.removeListener(m_locationListener);
        DtiPersistentValueGroup.getInstance().crowdNotificationsEnabled.removeListener(
                m_settingsListener);
        DtiPersistentValueGroup.getInstance().routeAlertsEnabled.removeListener(m_settingsListener);
        DtiPersistentValueGroup.getInstance().soundAlertsEnabled.removeListener(m_settingsListener);
    }

    private boolean isEnabled() {
        // Crowd notifications must be on, plus at least one of route or sound alerts.
        return DtiPersistentValueGroup.getInstance().crowdNotificationsEnabled.get()
                && (DtiPersistentValueGroup.getInstance().routeAlertsEnabled.get()
                || DtiPersistentValueGroup.getInstance().soundAlertsEnabled.get());
    }

    @SuppressWarnings("checkstyle:NestedForDepth")
    private void notifyNextMessage() {
        final DtiLocation currentGPSLocation = m_locationProvider.getLocation();

        // no update without the current position
        if (currentGPSLocation == null) {
            return;
        }

        // no alerts while the notifications are disabled
        if (!isEnabled()) {
            return;
        }

        // A single vetoing listener blocks the whole update, and the current alert stays as it is.
        if (!canNotify()) {
            return;
        }

        // Messages are checked in upcoming order, and the first one that decides ends the scan, so
        // at most one alert is active.
        for (ReceivedMessage message : m_filterProvider.getUpcomingMessages()) {
            // we do not need to warn users of their own messages
            if (isSimilar(message)) {
                continue;
            }

            // check if this is already shown, if so, we have finished for this iteration
            if (m_shownAlerts.contains(message.id())) {
                // An already shown message ahead hides every message behind it until it drops out
                // of the upcoming list.
                notifyListeners(null);
                return;
            }

            // check if we are currently showing this alert
            if (isCurrentAlert(message.id())) {
                // no need to check distance, we are most likely close
                return;
            }

            final DtiLocation messageLocation = message.eventLocation();
            Location.distanceBetween(
                    currentGPSLocation.latitude(), currentGPSLocation.longitude(),
                    messageLocation.latitude(), messageLocation.longitude(),
                    m_tempDistanceArray);

            final boolean withinDistance = m_tempDistanceArray[0] <= MAX_MESSAGE_DISTANCE_METERS;

            if (!withinDistance) {
                // the next upcoming message is too far away to be announced
                notifyListeners(null);
                return;
            }

            final DtiMapLink<ReceivedMessage.Id> alert =
                    m_map.getDtiMapLink(message.id());

            // A message without a map link is skipped, and the next one is checked.
            if (alert != null) {
                notifyListeners(alert);
                return;
            }
        }

        // if we got this far then there wasn't any more alerts to inform the listeners about
        notifyListeners(null);
    }

    private boolean isSimilar(ReceivedMessage message) {
        final Boolean registered = m_similarAlerts.get(message.id());
        if (registered != null) {
            return registered;
        }

        final boolean similar = m_client.hasSubmittedMessage(message);
        m_similarAlerts.put(message.id(), similar);

        return similar;
    }

    private boolean isCurrentAlert(ReceivedMessage.Id id) {
        return m_currentAlert != null && id.equals(m_currentAlert.getId());
    }

    private void notifyListeners(DtiMapLink<ReceivedMessage.Id> newAlert) {
        // skip an update from null to null
        if (newAlert == null && m_currentAlert == null) {
            return;
        }

        final DtiMapLink<ReceivedMessage.Id> oldAlert = m_currentAlert;
        m_currentAlert = newAlert;

        for (Listener listener : m_listeners) {
            listener.onNewAlert(m_currentAlert, oldAlert);
        }
    }

    private boolean canNotify() {
        // With no listeners this returns true.
        for (Listener listener : m_listeners) {
            if (!listener.canShowAlerts()) {
                return false;
            }
        }

        return true;
    }
}
