package com.here.iot.dtisdk2.internal.model.service;

import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.UserInfo;

/**
 * The internal session receiver service interface.
 */
public interface ReceiverService {

    /**
     * The listener interface for receiving receiver service events. This interface is used to listen
     * for downstream receiver service related callbacks.
     *
     */
    interface Listener {

        /**
         * Notification of locationCast / receiver state.
         *
         * @param state The new receiver state that was set.
         */
        void onStateChanged(State state);

        /**
         * Received Message Callback
         *
         * @param message The new received message.
         * @param timestamp The message timestamp
         */
        void onMessageReceived(ReceivedMessage message, long timestamp);

        /**
         * Notification of locationCast/receiver error.
         *
         * @param throwable The received throwable error.
         */
        void onError(Throwable throwable);
    }

    /**
     * State of locationCast / receiver service.
     */
    enum State {
        /**
         * Not connected
         */
        DISCONNECTED,
        /**
         * Connecting
         */
        CONNECTING,
        /**
         * Connected
         */
        CONNECTED,
        /**
         * Disconnecting
         */
        DISCONNECTING;
    }

    /**
     * Starts the receiver services, connecting to the hereDTI datasocket service
     * @param timestamp The stating timestamp. If this value is zero, ignored.
     */
    void start(long timestamp);

    /**
     * Stops receiver client
     */
    void stop();

    /**
     * @return Session ID for related to this receiver service.
     */
    String getSessionId();

    /**
     * @return UserInfo for the current partition
     */
    UserInfo getUserInfo();

    /**
     * @return State of current service
     */
    State getState();

    /**
     * Sets listener to react upon service event.
     * @param listener Listener for that events
     */
    void setListener(Listener listener);
}
