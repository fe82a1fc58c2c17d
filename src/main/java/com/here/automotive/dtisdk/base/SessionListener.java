package com.here.automotive.dtisdk.base;

import com.here.automotive.dtisdk.model.its.DENM;

/**
 * Use this in order to receive connection updates and updates on DENM from the DTI platform when they arrive.
 *
 * <p/>
 * Messages are delivered asynchronously to each registered listener. Clients must expect to receive some message duplicates.
 */
public interface SessionListener {

    /**
     * Called when session info has changed, e.g. manual disconnections, disconnection due to error from server, etc.
     *
     * @param sessionId Identification of the session, it can be null.
     * @param state     new state of the session.
     */
    void onSessionChanged(String sessionId, Session.State state);

    /**
     * Called when a message is received.
     *
     * @param message Received message.
     */
    void onMessageReceived(DENM message);

    /**
     * Called when an error related to the session occurs.
     * When you receive an error informing that the session was closed,
     * you must re-create the session, for example by logging in again.
     *
     * @param error Obtained error.
     */
    void onSessionError(RequestError error);

}
