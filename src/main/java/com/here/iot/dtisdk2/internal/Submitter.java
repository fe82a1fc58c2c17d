/*
 * Queues submitted messages, sends each one through a message service once both user info and a
 * connection are present, and tracks each message's delivery state. submit registers a message
 * with a Tracker; if sending is blocked, the tracker is marked pending, and setConnected or
 * setUserInfo send the pending trackers once the missing precondition appears. Each Tracker is the
 * callback for its own send request and moves from PENDING through SENDING to DELIVERED, ERROR or
 * CANCELLED, reporting every change to the listener. The submitted list is also scanned to decide
 * whether a received message resembles one already submitted, scoring by cause, distance and time.
 */
package com.here.iot.dtisdk2.internal;

import android.util.Log;

import com.here.iot.dtisdk2.DtiClient.SubmittedMessageListener;
import com.here.iot.dtisdk2.DtiClient.SubmittedMessageState;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.SubmittedMessage;
import com.here.iot.dtisdk2.UserInfo;
import com.here.iot.dtisdk2.internal.model.RequestCallback;
import com.here.iot.dtisdk2.internal.model.Response;
import com.here.iot.dtisdk2.internal.model.service.MessageService;
import com.here.iot.dtisdk2.internal.model.service.ServiceProvider;
import com.here.iot.dtisdk2.internal.util.ComparisonUtils;
import com.here.iot.dtisdk2.internal.util.ImmutableList;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

class Submitter {
    private static final String TAG = "Submitter";

    private final ServiceProvider serviceProvider;
    private final Platform platform;

    private UserInfo userInfo;
    private boolean connected;
    private final List<SubmittedMessage> messages = new ArrayList<>();
    /**
     * Keyed by reference identity, so two equal but distinct message objects get separate
     * trackers, and getState, getError, cancel and getSequenceNumber only find a tracker when
     * given the same instance that was passed to submit.
     */
    private final Map<SubmittedMessage, Tracker> trackersByMessage = new IdentityHashMap<>();
    /**
     * Immutable snapshot handed out by getSubmittedMessages; it is reset to null whenever messages
     * changes, so the next call rebuilds it.
     */
    private List<SubmittedMessage> messagesCache;
    private SubmittedMessageListener listener;
    private MessageService messageService;

    Submitter(ServiceProvider serviceProvider, Platform platform) {
        this.serviceProvider = serviceProvider;
        this.platform = platform;
    }

    void setListener(SubmittedMessageListener listener) {
        this.listener = listener;
    }

    void setConnected(boolean connected) {
        // Only a false-to-true transition triggers sending, so repeated calls with true do not
        // resend anything.
        boolean becameConnected = !this.connected && connected;
        this.connected = connected;
        if (becameConnected) {
            sendPendingMessages();
        }
    }

    void setUserInfo(UserInfo userInfo) {
        // Only a change from no user info to some user info sends pending messages; switching from
        // one user to another does not, although send later creates a new service for the new
        // user.
        boolean userInfoAdded = this.userInfo == null && userInfo != null;
        this.userInfo = userInfo;
        if (userInfoAdded) {
            sendPendingMessages();
        }
    }

    private void sendPendingMessages() {
        // Both preconditions are needed; the caller whose change completes them is the one that
        // triggers the send.
        if (userInfo == null || !connected) {
            return;
        }

        // Pending trackers are collected first and sent afterwards, so the map is not being
        // iterated while send runs listener callbacks that may change it.
        List<Tracker> pendingTrackers = null;

        for (Tracker tracker : trackersByMessage.values()) {
            if (tracker.state == SubmittedMessageState.PENDING) {
                if (pendingTrackers == null) {
                    pendingTrackers = new ArrayList<>();
                }
                pendingTrackers.add(tracker);
            }
        }

        if (pendingTrackers != null) {
            for (Tracker tracker : pendingTrackers) {
                send(userInfo, tracker);
            }
        }
    }

    Tracker submit(SubmittedMessage message) {
        // Submitting the same instance again returns its existing tracker without sending again,
        // even when that tracker is cancelled or failed.
        Tracker tracker = trackersByMessage.get(message);
        if (tracker != null) {
            return tracker;
        }

        messages.add(message);
        messagesCache = null;
        tracker = new Tracker(message);

        Tracker existingTracker = trackersByMessage.put(message, tracker);
        if (existingTracker != null) {
            existingTracker.cancel();
        }

        // Without user info or a connection the message waits in PENDING until setConnected or
        // setUserInfo completes the preconditions.
        if (userInfo == null || !connected) {
            tracker.onPending();
        } else {
            send(userInfo, tracker);
        }

        return tracker;
    }

    private void send(UserInfo userInfo, Tracker tracker) {
        // The service is reused while its user info equals the current one; a new service is
        // created on the first send or when the user changes.
        if (messageService == null || !userInfo.equals(messageService.getUserInfo())) {
            messageService = serviceProvider.createMessageService(userInfo);
        }
        Response<Void> response = messageService.sendMessage(tracker.message, tracker);
        // The response is stored on the tracker before it enters SENDING, because that transition
        // is rejected without one; the sequence number is read from the service right after this
        // message was sent.
        tracker.onSending(response, messageService.getSequenceNumber());
    }

    List<SubmittedMessage> getSubmittedMessages() {
        if (messagesCache == null) {
            messagesCache = ImmutableList.copyOf(messages);
        }
        return messagesCache;
    }

    /**
     * Returns null for an instance that was never submitted or was removed by clear.
     */
    SubmittedMessageState getState(SubmittedMessage message) {
        Tracker tracker = trackersByMessage.get(message);
        return tracker != null ? tracker.state : null;
    }

    Throwable getError(SubmittedMessage message) {
        Tracker tracker = trackersByMessage.get(message);
        return tracker != null ? tracker.error : null;
    }

    void cancel(SubmittedMessage message) {
        Tracker tracker = trackersByMessage.get(message);
        if (tracker != null) {
            tracker.cancel();
        }
    }

    void clear() {
        // Iterates a copy so listener callbacks fired by each cancel cannot disturb the iteration.
        for (Tracker tracker : new ArrayList<>(trackersByMessage.values())) {
            tracker.cancel();
        }
        messagesCache = null;
        messages.clear();
        // After this, resubmitting a previously seen instance creates a fresh tracker and sends it
        // again.
        trackersByMessage.clear();
    }

    /**
     * Every submitted message counts, including cancelled or failed ones, and the score must be
     * strictly above the threshold.
     */
    boolean hasSubmitted(ReceivedMessage message) {
        for (SubmittedMessage submittedMessage : messages) {
            if (getSimilarity(submittedMessage, message) > Constants.MESSAGE_SIMILARITY_OVERALL_THRESHOLD) {
                return true;
            }
        }
        return false;
    }

    long getSequenceNumber(SubmittedMessage message) {
        Tracker tracker = trackersByMessage.get(message);
        // Returns -1 for an unknown message or one that was never sent, for example one still
        // pending.
        return tracker != null && tracker.sequenceNumber != null ? tracker.sequenceNumber : -1;
    }

    /**
     * A tracker holds a response only while its request is outstanding, since success, failure and
     * cancel all clear it.
     */
    boolean isIdle() {
        for (Tracker tracker : trackersByMessage.values()) {
            if (tracker.response != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Scores 0 when the categories differ, or when the received sub-cause is nonzero and differs;
     * a received sub-cause of 0 matches any. Otherwise the score is a spatial factor times a time
     * factor, each in (0, 1]. For example, 500 m apart gives 250 / 500 = 0.5, and a time gap twice
     * the time threshold halves that again to 0.25.
     */
    private float getSimilarity(SubmittedMessage submitted, ReceivedMessage received) {
        if (!ComparisonUtils.equal(submitted.cause().category(), received.cause().category())) {
            return 0;
        }
        if (received.cause().subCauseCode() != 0 &&
            !ComparisonUtils.equal(submitted.cause().subCauseCode(),
                                   received.cause().subCauseCode()))
        {
            return 0;
        }
        DtiLocation submittedLocation = submitted.location();
        DtiLocation receivedLocation = received.eventLocation();
        float distanceM = platform.getDistanceM(submittedLocation.latitude(),
                                                submittedLocation.longitude(),
                                                receivedLocation.latitude(),
                                                receivedLocation.longitude());

        // Full similarity within 250 meters, inversely proportional to the distance beyond that.
        final float distanceThresholdM = Constants.MESSAGE_SIMILARITY_DISTANCE_THRESHOLD_METERS;
        float spatialSimilarity = 1;
        if (distanceM > distanceThresholdM) {
            spatialSimilarity = distanceThresholdM / distanceM;
        }

        // Absolute difference, so it does not matter which message carries the earlier timestamp.
        long millisApart = Math.abs(submitted.timeMs() - received.detectionTimeMs());
        if (millisApart > Constants.MESSAGE_SIMILARITY_TIME_DIFFERENCE_THRESHOLD_MILLIS) {
            return spatialSimilarity * ((float) Constants.MESSAGE_SIMILARITY_TIME_DIFFERENCE_THRESHOLD_MILLIS / millisApart);
        }
        return spatialSimilarity;
    }

    /**
     * Per-message state and the callback for its send request; notifyStateChange enforces that
     * response is non-null exactly while the state is SENDING.
     */
    class Tracker implements RequestCallback<Void> {
        final SubmittedMessage message;
        SubmittedMessageState state;
        Throwable error;
        Response<Void> response;
        /**
         * Boxed so that null can mean the message has not been sent yet.
         */
        Long sequenceNumber;

        private Tracker(SubmittedMessage message) {
            this.message = message;
        }

        void onSending(Response<Void> response, long sequenceNumber) {
            this.response = response;
            this.sequenceNumber = sequenceNumber;
            notifyStateChange(SubmittedMessageState.SENDING, null);
        }

        void onPending() {
            notifyStateChange(SubmittedMessageState.PENDING, null);
        }

        /**
         * Only logs; the caller rejects the change itself by returning early.
         */
        private void assertFailed(String message) {
            Log.w(TAG, "assertFailed: " + message);
        }

        /**
         * Ignores a change to the current state and rejects any change out of ERROR, DELIVERED or
         * CANCELLED and any change from SENDING back to PENDING. SENDING must have a response and
         * other states must not; ERROR always carries an error and other states carry none. The
         * listener gets the state change first, then onSubmissionFailed when there is an error.
         */
        private void notifyStateChange(SubmittedMessageState state, Throwable error) {
            if (state == this.state) {
                return;
            }

            if (this.state != null) {
                switch (this.state) {
                    case PENDING:
                        break;

                    case SENDING:
                        // From SENDING every target except PENDING is allowed; PENDING falls
                        // through to the rejection below.
                        if (state != SubmittedMessageState.PENDING) {
                            break;
                        }
                        // fall through: going back to pending is not allowed

                    case ERROR:
                    case DELIVERED:
                    case CANCELLED:
                        assertFailed("Illegal state change " + this.state + " to " + state);
                        return;
                }
            }

            if (state == SubmittedMessageState.SENDING) {
                if (response == null) {
                    assertFailed("Sending while no response is assigned");
                    return;
                }
            } else if (response != null) {
                assertFailed("Response assigned while state is not sending");
                return;
            }

            if (state == SubmittedMessageState.ERROR) {
                if (error == null)  {
                    assertFailed("Error value missing");
                    // A placeholder error is used so the listener still receives
                    // onSubmissionFailed for an ERROR state.
                    error = new RuntimeException();
                }
            } else if (error != null) {
                assertFailed("Error value not expected");
                error = null;
            }

            this.state = state;
            this.error = error;

            if (listener != null) {
                listener.onSubmittedMessageStateChanged(message, state);
                if (error != null) {
                    listener.onSubmissionFailed(message, error);
                }
            }
        }

        @Override
        public void onSuccess(Void result) {
            // A callback that arrives after the response was cleared, by cancel or an earlier
            // callback, is ignored.
            if (response == null) {
                return;
            }
            // The response is cleared before notifying, because every state other than SENDING is
            // rejected while a response is still assigned.
            clearResponse();
            notifyStateChange(SubmittedMessageState.DELIVERED, null);
        }

        @Override
        public void onFailure(boolean cancelled, RequestError error) {
            if (response == null) {
                return;
            }
            clearResponse();
            if (cancelled) {
                notifyStateChange(SubmittedMessageState.CANCELLED, null);
            } else {
                notifyStateChange(SubmittedMessageState.ERROR, error);
            }
        }

        void cancel() {
            // The field is read into a local first because clearResponse nulls it; detaching the
            // callback before cancelling means the cancellation is not reported back through
            // onFailure.
            Response<Void> response = this.response;
            clearResponse();
            if (response != null) {
                response.cancel(true);
            }
            // Only a tracker with no state yet, or one that is PENDING or SENDING, moves to
            // CANCELLED; one already in a final state is left unchanged, which avoids an
            // illegal-transition warning.
            if (state != SubmittedMessageState.DELIVERED && state != SubmittedMessageState.ERROR
                    && state != SubmittedMessageState.CANCELLED) {
                notifyStateChange(SubmittedMessageState.CANCELLED, null);
            }
        }

        private void clearResponse() {
            if (response != null) {
                response.removeCallback(this);
                response = null;
            }
        }

        @Override
        public String toString() {
            return "Tracker{" +
                    "message=" + message +
                    "}";
        }
    }
}
