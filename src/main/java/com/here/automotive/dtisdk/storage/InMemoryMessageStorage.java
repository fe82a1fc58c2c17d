/*
 * Keeps received notifications in memory, keyed by their action id, and tells registered listeners
 * about each change. onMessageReceived inserts, replaces or removes an entry based on the
 * management container's termination and validity, ignoring keep-alive and invalid ids.
 * expireMessages, removeMessageByActionId and clearAll remove entries and report them as changes
 * to null. Messages without a management container are never stored and are skipped by area and
 * expiry checks. No locking is done, so concurrent callers must synchronize themselves.
 */
package com.here.automotive.dtisdk.storage;

import com.here.automotive.dtisdk.base.MessageStorage;
import com.here.automotive.dtisdk.base.RequestError;
import com.here.automotive.dtisdk.base.Session;
import com.here.automotive.dtisdk.base.StorageListener;
import com.here.automotive.dtisdk.model.CoordinateBox;
import com.here.automotive.dtisdk.model.its.ActionId;
import com.here.automotive.dtisdk.model.its.DENM;
import com.here.automotive.dtisdk.model.its.DecentralizedEnvironmentalNotificationMessage;
import com.here.automotive.dtisdk.model.its.ManagementContainer;
import com.here.automotive.dtisdk.model.its.ReferencePosition;
import com.here.automotive.dtisdk.model.its.Termination;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Class InMemoryMessageStorage, offers only an in memory implementation of the messages storage. It
 * is not persisted, you might want to implement your own storage to avoid lose the information
 * during shutdowns or reboots.
 */
public class InMemoryMessageStorage implements MessageStorage {

    /**
     * Insertion-ordered, so getMessages lists entries in first-arrival order; replacing an
     * existing id keeps its original position. Lookups rely on ActionId equality and hashing.
     */
    private final Map<ActionId, DENM> messages = new LinkedHashMap<>();
    private final List<StorageListener> listeners = new ArrayList<>();

    @Override
    public List<DENM> getMessages() {
        // Returns a copy, so callers may modify the list without affecting storage.
        return new ArrayList<>(messages.values());
    }

    @Override
    public DENM getMessageByActionId(ActionId actionId) {
        return messages.get(actionId);
    }

    @Override
    public List<DENM> getMessagesByArea(CoordinateBox coordinateBox) {
        List<DENM> result = new ArrayList<>();

        for (DENM message : messages.values()) {
            ManagementContainer managementContainer = getManagementContainer(message);
            if (managementContainer != null) {
                ReferencePosition referencePosition = managementContainer.getEventPosition();
                if (referencePosition != null) {
                    // Positions are stored as degrees times ten million. For example, 525200000
                    // becomes 52.52 before the box test.
                    double latitude = referencePosition.getLatitude() / 10000000d;
                    double longitude = referencePosition.getLongitude() / 10000000d;
                    if (coordinateBox.isInside(latitude, longitude)) {
                        result.add(message);
                    }
                }
            }
        }

        return result;
    }

    @Override
    public boolean removeMessageByActionId(ActionId actionId) {
        // Listeners are only told about a removal when an entry actually existed.
        DENM previous = messages.remove(actionId);
        if (previous != null) {
            notifyStorageChanged(previous, null);
            return true;
        }
        return false;
    }

    @Override
    public void expireMessages(long timestamp) {
        // Keys are gathered first and removed afterwards, because removing during the entry
        // iteration would throw ConcurrentModificationException.
        List<ActionId> expiredKeys = new ArrayList<>();
        List<DENM> expiredMessages = new ArrayList<>();
        for (Map.Entry<ActionId, DENM> entry : messages.entrySet()) {
            DENM currentMessage = entry.getValue();
            ManagementContainer managementContainer = getManagementContainer(currentMessage);
            if ((managementContainer != null) && isExpired(timestamp, managementContainer)) {
                expiredKeys.add(entry.getKey());
                expiredMessages.add(currentMessage);
            }
        }
        for (ActionId key : expiredKeys) {
            messages.remove(key);
        }

        // Listeners are called only after all removals, so they see the updated storage. Each
        // listener receives every expired message in turn, with onMessageExpired before
        // onStorageChanged.
        for (StorageListener listener : listeners) {
            for (DENM message : expiredMessages) {
                listener.onMessageExpired(message);
                listener.onStorageChanged(message, null);
            }
        }
    }

    @Override
    public void clearAll() {
        // The snapshot is taken before clearing, so listeners see an already empty storage while
        // being told about each removed message.
        List<DENM> copy = getMessages();
        messages.clear();
        for (DENM previous : copy) {
            notifyStorageChanged(previous, null);
        }
    }

    @Override
    public void addStorageListener(StorageListener listener) {
        if (listener == null) {
            throw new NullPointerException("observer == null");
        }

        // Registering the same listener twice has no effect, so it is notified only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeStorageListener(StorageListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getMessageCount() {
        return messages.size();
    }

    @Override
    public void onSessionChanged(String sessionId, Session.State newState) {
    }

    @Override
    public void onMessageReceived(DENM message) {

        // Messages with no container, a negative id part or keep-alive content are ignored
        // entirely.
        ManagementContainer managementContainer = getManagementContainer(message);
        if (managementContainer != null) {
            ActionId actionId = managementContainer.getActionID();
            if ((actionId != null) && isValid(actionId) && !isKeepAlive(managementContainer)) {
                DENM previous = null;
                // A cancellation, negation or already expired message removes any stored entry
                // with the same id instead of being stored. Setting message to null makes the
                // notification report (previous, null).
                if (isCancelledOrNegated(managementContainer) || isExpired(
                        System.currentTimeMillis(), managementContainer)) {
                    previous = messages.remove(actionId);
                    message = null;
                } else {
                    previous = messages.put(actionId, message);

                }
                // A termination for an unknown id leaves both values null, so no notification is
                // sent.
                if ((previous != null) || (message != null)) {
                    notifyStorageChanged(previous, message);
                }
            }
        }
    }

    private boolean isExpired(long timestamp, ManagementContainer managementContainer) {
        long referenceTime = managementContainer.getReferenceTime();
        long validityDuration = managementContainer.getValidityDuration();
        // Validity is in seconds and times in milliseconds. For example, referenceTime 1000000
        // with validity 600 gives a limit of 1600000; a timestamp of 1600000 is not yet expired,
        // and 1600001 is.
        return timestamp > referenceTime + TimeUnit.SECONDS.toMillis(validityDuration);
    }

    @Override
    public void onSessionError(RequestError error) {

    }

    private void notifyStorageChanged(DENM previous, DENM message) {
        for (StorageListener listener : listeners) {
            listener.onStorageChanged(previous, message);
        }
    }

    /**
     * Returns null if either the message or its payload is null, so callers need a single null
     * check.
     */
    private static ManagementContainer getManagementContainer(DENM message) {
        ManagementContainer managementContainer = null;
        if (message != null) {
            DecentralizedEnvironmentalNotificationMessage payload = message
                    .getDecentralizedEnvironmentalNotificationMessage();
            if (payload != null) {
                managementContainer = payload.getManagementContainer();
            }
        }
        return managementContainer;
    }

    private static boolean isValid(ActionId actionId) {
        // Zero is allowed for both parts; only negative values make an id invalid.
        return actionId.getOriginatingStationID() > -1 && actionId.getSequenceNumber() > -1;
    }

    private static boolean isCancelledOrNegated(ManagementContainer container) {
        Termination termination = container.getTermination();
        return (termination == Termination.Cancellation) || (termination == Termination.Negation);
    }

    private static boolean isKeepAlive(ManagementContainer container) {
        ReferencePosition referencePosition = container.getEventPosition();
        ActionId actionId = container.getActionID();
        boolean keepAlive = false;

        if ((referencePosition != null) && (actionId != null)) {
            // Keep-alive requires latitude, longitude, station id and sequence number all to be 0.
            // Such an id passes isValid, so this separate check is what keeps it out of storage.
            keepAlive = (referencePosition.getLatitude() == 0 && referencePosition.getLongitude()
                    == 0) && (actionId.getOriginatingStationID() == 0
                    && actionId.getSequenceNumber() == 0);
        }

        return keepAlive;
    }
}
