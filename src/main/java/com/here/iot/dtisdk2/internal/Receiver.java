/*
 * Holds the currently valid received messages in arrival order, keyed by id, and reports each
 * addition, replacement and removal to one listener. Keep-alive messages are dropped. A cancelled
 * or already expired message removes any stored message with the same id, and any other message
 * inserts or replaces one. An expiration task run through Platform sweeps out messages whose
 * reference time plus validity has passed, then reschedules itself. A cached immutable snapshot of
 * the messages is rebuilt lazily after any change.
 */
package com.here.iot.dtisdk2.internal;

import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.internal.util.ImmutableList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Receiver {
    private static final String TAG = "Receiver";

    /**
     * Insertion order of this map decides the order of getReceivedMessages. Replacing a message
     * under an existing id keeps that id's original position.
     */
    private final Map<ReceivedMessage.Id, ReceivedMessage> messageMap = new LinkedHashMap<>();  // Mutable
    private final Runnable expirationTask = new Runnable() {
        @Override
        public void run() {
            // The flag is cleared before the sweep so that updateExpirationTask, called at the end
            // of expireMessages, can schedule the next run.
            isExpirationTaskScheduled = false;
            expireMessages();
        }
    };
    private final Platform platform;

    private boolean isExpirationTaskScheduled;
    /**
     * Null means stale; every notify method resets it, and getReceivedMessages rebuilds it on the
     * next call.
     */
    private List<ReceivedMessage> messagesCache;
    private DtiClient.ReceivedMessageListener listener;

    Receiver(Platform platform) {
        this.platform = platform;
    }

    void onMessageReceived(ReceivedMessage message) {
        if (isKeepAlive(message)) {
            return;
        }

        // Expiry is tested with the current platform time. A message that is both cancelled and
        // expired is reported with expired=true. A cancel for an id that is not stored produces no
        // event.
        boolean isExpired = isExpired(message);
        if (message.cancelled() || isExpired) {
            ReceivedMessage oldMessage = messageMap.remove(message.id());
            if (oldMessage != null) {
                notifyMessageRemoved(oldMessage, isExpired);
            }
        } else {
            // put returns the previous message for the id, so a non-null result turns this into an
            // update event instead of a new one.
            ReceivedMessage oldMessage = messageMap.put(message.id(), message);
            notifyMessageChanged(message, oldMessage);
        }

        updateExpirationTask();
    }

    void setListener(DtiClient.ReceivedMessageListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the same list object on repeated calls until a change resets the cache, so callers
     * may compare lists by identity.
     */
    List<ReceivedMessage> getReceivedMessages() {
        if (messagesCache == null) {
            messagesCache = ImmutableList.copyOf(messageMap.values());
            log("Messages cache updated. Message count: " + messagesCache.size());
        }
        return messagesCache;
    }

    ReceivedMessage getMessage(ReceivedMessage.Id id) {
        return messageMap.get(id);
    }

    /**
     * The snapshot is taken before the map is cleared so that each message can still be reported,
     * with expired=false. During these callbacks getMessage already returns null.
     */
    void clearMessages() {
        List<ReceivedMessage> messages = getReceivedMessages();

        messageMap.clear();

        for (ReceivedMessage message : messages) {
            notifyMessageRemoved(message, false);
        }

        messagesCache = null;
        updateExpirationTask();
    }

    private void expireMessages() {
        // Ids are collected first and removed in a second loop, because removing from the map
        // while iterating its entrySet would throw ConcurrentModificationException.
        List<ReceivedMessage.Id> expired = new ArrayList<>();

        for (Map.Entry<ReceivedMessage.Id, ReceivedMessage> entry : messageMap.entrySet()) {
            ReceivedMessage message = entry.getValue();
            if (isExpired(message)) {
                expired.add(entry.getKey());
            }
        }

        for (ReceivedMessage.Id id : expired) {
            ReceivedMessage message = messageMap.remove(id);
            notifyMessageRemoved(message, true);
        }

        updateExpirationTask();
    }

    private boolean isExpired(ReceivedMessage message) {
        // Strictly after: with reference time 1000 and validity 500, the message is still valid at
        // 1500 and expires from 1501.
        long expirationTime = message.referenceTimeMs() + message.validityDurationMs();
        return platform.currentTimeMs() > expirationTime;
    }

    /**
     * DTI messages are considered Keep Alive messages if:
     * DtiMessage.eventLocation == Geo-point::ORIGIN (lat = 0, lon = 0);
     * and MessageId.stationId <= 0;
     * and MessageId.sequenceNumber <= 0
     *
     * @param message DtiMessage where Keep Alive status is checked.
     * @return True if the passed message is considered a Keep Alive message, false otherwise.
     */
    private boolean isKeepAlive(ReceivedMessage message) {
        DtiLocation eventLocation = message.eventLocation();
        ReceivedMessage.Id messageId = message.id();

        return eventLocation.latitude() == 0. && eventLocation.longitude() == 0. &&
                messageId.stationId() <= 0 && messageId.sequenceNumber() <= 0;
    }

    private void notifyMessageChanged(ReceivedMessage message,
                                      ReceivedMessage oldMessage) {
        // The cache is reset even without a listener, so getReceivedMessages stays correct when
        // nobody is subscribed.
        messagesCache = null;

        if (listener != null) {
            if (oldMessage != null) {
                listener.onMessageUpdated(oldMessage, message);
                log("Message updated -> " + message + " old -> " + oldMessage);
            } else {
                listener.onNewMessage(message);
                log("Message added -> " + message);
            }
        }
    }

    private void notifyMessageRemoved(ReceivedMessage message, boolean expired) {
        messagesCache = null;

        if (listener != null) {
            listener.onMessageRemoved(message, expired);
        }

        log("Message removed -> " + message);
    }

    /**
     * If the map is empty and a sweep is pending, the sweep is cancelled. In every other case
     * where no sweep is pending, one is scheduled after EXPIRATION_TASK_DELAY_MS. A pending sweep
     * is never scheduled twice.
     */
    private void updateExpirationTask() {
        if (messageMap.isEmpty() && isExpirationTaskScheduled) {
            isExpirationTaskScheduled = false;
            platform.unschedule(expirationTask);
        } else if (!isExpirationTaskScheduled) {
            isExpirationTaskScheduled = true;
            platform.schedule(expirationTask, Constants.EXPIRATION_TASK_DELAY_MS);
        }
    }
    /**
     * Messages passed here are discarded.
     */
    private void log(String message) {
    }
}
