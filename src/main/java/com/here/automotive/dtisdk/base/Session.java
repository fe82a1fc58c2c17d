package com.here.automotive.dtisdk.base;

import com.here.automotive.dtisdk.model.AccessToken;
import com.here.automotive.dtisdk.model.CoordinateBox;
import com.here.automotive.dtisdk.model.SessionInfo;
import com.here.automotive.dtisdk.model.UserInfo;
import com.here.automotive.dtisdk.model.its.DENM;

/**
 * This class provides features like connect, disconnect, sending message, receiving DENM messages.
 * Before any actions are completed, access the connection must be verified.
 *
 * <p/>
 * You can request an immediate {@link #disconnect(RequestCallback)}, the call to the servers must succeed
 * in order to change the session state.
 *
 * <p/>
 * All requests support one callback function, the result of request will be sent back.
 *
 * <p/>
 * Messages storage, listeners and retries can only be done by the session object. Messages are sent and receive
 * using {@link DENM} objects.
 */
public interface Session {
    /**
     * Status of Session connection
     */
    enum State {
        /**
         * This is the value returned by getState() and passed to SessionListener.onSessionChanged.
         * In DenmSession, getState() forwards the event server's state, while isConnected() does
         * not read it: it checks the connect response and the session id instead. The two can
         * therefore be consulted separately and should not be assumed interchangeable.
         */
        CONNECTING, CONNECTED, RETRYING, DISCONNECTED
    }

    /**
     * Verifies the user access token, must be done before connecting
     * to DTI platform.
     *
     * <p/>
     * The access token must be a valid refresh token otherwise a {@link RequestError.Type#UNAUTHORIZED} error is thrown.
     *
     * @param accessToken refresh token, authorization credentials for the user
     * @param callback    a callback object to receive the {@link UserInfo} or an error in case of failure
     * @return Response corresponding to the asynchronous request.
     */
    Response<UserInfo> verifyUser(AccessToken accessToken, RequestCallback<UserInfo> callback);

    /**
     * Create a new session in the DTI platform and establish a real-time connection to it.
     * <p/>
     * The connection listener receive real time updates of message changes, state of the connection,
     * session identifier and messages from other clients.
     *
     * <p/>
     * If the initial connection can not be established, the request fails with an error.
     * All failed connections must be manually retried. See {@link #disconnect(RequestCallback)} for
     * more details.
     *
     * @param accessToken the access token to verify user identity
     * @param area        the first area to subscribe to
     * @param callback    a callback object to receive the {@link SessionInfo} or an error in case of failure
     * @return Response corresponding to the asynchronous request.
     */
    Response<SessionInfo> connect(AccessToken accessToken, CoordinateBox area, RequestCallback<SessionInfo> callback);

    /**
     * Disconnects the session from the DTI platform, immediately all internal resources are cleared.
     * The session maintenance tasks are stopped.
     * <p/>Upon a successful response from server, session state will be updated.
     * A disconnected session can be reconnected only by calling {@link #connect(AccessToken, CoordinateBox, RequestCallback)}.
     *
     * @param callback to receive result of the disconnection process
     * @return Response corresponding to the asynchronous request.
     */
    Response<Void> disconnect(RequestCallback<Void> callback);

    /**
     * True if the session is connected
     *
     * @return boolean if the session is connected to DTI servers
     */
    boolean isConnected();

    /**
     * Change the area owned by the current session. This is needed to re-subscribe for
     * messages in a new area.
     *
     * @param box      the area
     * @param callback a callback object to receive the state of request or an error in case of failure
     * @return Response corresponding to the asynchronous request.
     */
    Response<Void> setArea(CoordinateBox box, RequestCallback<Void> callback);

    /**
     * Sends a message to DTI platform.
     *
     * @param message  the ITS message object
     * @param callback a callback object to receive the state of request or error in case of failure
     * @return Response corresponding to the asynchronous request.
     */
    Response<Void> sendMessage(DENM message, RequestCallback<Void> callback);

    /**
     * Returns this session id or null if not connected
     *
     * @return session id
     */
    String getSessionId();

    /**
     * Retrieve this session connection status
     *
     * @return the current session state
     */
    State getState();

    /**
     * Adds a listener to the session, the listener will receive real-time updates
     * from new messages and detect changes of the session state, including session errors
     * and retries.
     *
     * @param listener added
     */
    void addListener(SessionListener listener);

    /**
     * Remove an added listener, this listener will no longer receive session updates.
     *
     * @param listener removed
     */
    void removeListener(SessionListener listener);

    /**
     * Returns the configured message storage, that is used to store DENM messages
     *
     * @return MessageStorage implementation
     */
    MessageStorage getMessageStorage();

    /**
     * Set the message storage used to store received messages.
     *
     * @param storage the needed storage, can't be null or EmptyMessageStorage must be used if not storage is required.
     */
    void setMessageStorage(MessageStorage storage);

    /**
     * Cancels all pending requests whose tag equals the given tag.
     */
    void cancel(Object tag);
}
