/*
 * Simulates a session with no network. Every request is a MockRequest holding a canned result, the
 * session id is the fixed string "123456789", and the state is a single connected flag. A one-shot
 * static error can be injected into the next request. A successful connect notifies listeners and
 * the message storage of CONNECTED, while a disconnect reports DISCONNECTED at once. Each DENM
 * that is sent successfully is altered and echoed back as a received message after
 * messageDelayMillis.
 */
package com.here.automotive.dtisdk.base.internal;

import android.os.Handler;
import android.os.Looper;

import com.here.automotive.dtisdk.base.MessageStorage;
import com.here.automotive.dtisdk.base.RequestCallback;
import com.here.automotive.dtisdk.base.RequestError;
import com.here.automotive.dtisdk.base.Response;
import com.here.automotive.dtisdk.base.Session;
import com.here.automotive.dtisdk.base.SessionListener;
import com.here.automotive.dtisdk.base.internal.request.MockRequest;
import com.here.automotive.dtisdk.model.AccessToken;
import com.here.automotive.dtisdk.model.CoordinateBox;
import com.here.automotive.dtisdk.model.SessionInfo;
import com.here.automotive.dtisdk.model.UserInfo;
import com.here.automotive.dtisdk.model.its.ActionId;
import com.here.automotive.dtisdk.model.its.DENM;
import com.here.automotive.dtisdk.model.its.ManagementContainer;
import com.here.automotive.dtisdk.storage.InMemoryMessageStorage;
import com.here.automotive.dtisdk.util.MockSessionParameters;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

/**
 * Mock implementation of {@link com.here.automotive.dtisdk.base.Session}.
 */
public class MockSession implements com.here.automotive.dtisdk.base.Session {

    /**
     * Used by the next request of any kind and then reset to null, e.g. setting SERVER_BUSY
     * affects only the call that follows.
     */
    public static RequestError.Type nextError;
    public static long responseDelayMillis = TimeUnit.SECONDS.toMillis(1);
    public static long messageDelayMillis = TimeUnit.SECONDS.toMillis(1);

    private final HashSet<SessionListener> listeners = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Receives each state change and message after the listeners do; it can be replaced through
     * setMessageStorage.
     */
    private MessageStorage messageStorage = new InMemoryMessageStorage();

    private boolean isConnected;

    @Override
    public Response<SessionInfo> connect(AccessToken accessToken, CoordinateBox coordinateBox,
                                         RequestCallback<SessionInfo> callback) {
        final SessionInfo sessionInfo = new SessionInfo("123456789", MockSessionParameters.getUserInfo());
        Response<SessionInfo> response = new MockRequest<>(sessionInfo)
                .execute(callback, getNextError());
        // The flag and the CONNECTED notification come only from the success callback; onFailure
        // leaves the state unchanged.
        response.addCallback(new RequestCallback<SessionInfo>() {
            @Override
            public void onSuccess(SessionInfo response) {
                isConnected = true;
                notifySessionStateChanged("123456789", State.CONNECTED);
            }

            @Override
            public void onFailure(boolean isCancelled, RequestError error) {

            }
        });
        return response;
    }

    @Override
    public Response<Void> disconnect(RequestCallback<Void> callback) {
        // Unlike connect, the flag drops and DISCONNECTED is announced immediately, whatever the
        // request's outcome.
        isConnected = false;
        Response<Void> response = new MockRequest<Void>().execute(callback, getNextError());
        notifySessionStateChanged("123456789", State.DISCONNECTED);
        return response;
    }

    @Override
    public boolean isConnected() {
        return isConnected;
    }

    @Override
    public Response<UserInfo> verifyUser(AccessToken accessToken, RequestCallback<UserInfo> callback) {
        final UserInfo userInfo = MockSessionParameters.getUserInfo();
        return new MockRequest<>(userInfo).execute(callback, getNextError());
    }

    @Override
    public Response<Void> setArea(CoordinateBox coordinateBox, RequestCallback<Void> callback) {
        return new MockRequest<Void>().execute(callback, getNextError());
    }

    @Override
    public Response<Void> sendMessage(final DENM denm, RequestCallback<Void> callback) {
        Response<Void> response = new MockRequest<Void>().execute(callback, getNextError());

        // Mutates the caller's DENM in place. The sequence number and the originating station id
        // each rise by one, e.g. 7 and 1000 become 8 and 1001, so the echo differs from what was
        // sent.
        ManagementContainer management =
                denm.getDecentralizedEnvironmentalNotificationMessage().getManagementContainer();
        ActionId actionId = management.getActionID();
        actionId.setSequenceNumber(actionId.getSequenceNumber() + 1);
        actionId.setOriginatingStationID(actionId.getOriginatingStationID() + 1);

        response.addCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                // The same mutated object reaches listeners and storage after messageDelayMillis,
                // on the main thread.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyNewMessage(denm);
                    }
                }, messageDelayMillis);
            }

            @Override
            public void onFailure(boolean isCancelled, RequestError error) {

            }
        });

        return response;
    }

    @Override
    public String getSessionId() {
        // Both getters derive from the flag, so they change only when connect succeeds or
        // disconnect is called.
        return isConnected ? "123456789" : null;
    }

    @Override
    public State getState() {
        return isConnected ? Session.State.CONNECTED : Session.State.DISCONNECTED;
    }

    @Override
    public void addListener(SessionListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(SessionListener listener) {
        listeners.remove(listener);
    }

    @Override
    public MessageStorage getMessageStorage() {
        return messageStorage;
    }

    @Override
    public void setMessageStorage(MessageStorage messageStorage) {
        this.messageStorage = messageStorage;
    }

    @Override
    public void cancel(Object tag) {

    }

    /**
     * Wraps the pending type with a placeholder RuntimeException and clears it; returns null when
     * no error is pending.
     */
    private RequestError getNextError() {
        RequestError error = null;
        if (nextError != null) {
            error = new RequestError(nextError, new RuntimeException());
            nextError = null;
        }
        return error;
    }

    /**
     * Calls the listeners on the calling thread rather than through the handler, then informs the
     * storage.
     */
    private void notifySessionStateChanged(String sessionId, State newState) {
        for (SessionListener listener : listeners) {
            listener.onSessionChanged(sessionId, newState);
        }
        messageStorage.onSessionChanged(sessionId, newState);
    }

    private void notifyNewMessage(DENM denm) {
        for (SessionListener listener : listeners) {
            listener.onMessageReceived(denm);
        }
        messageStorage.onMessageReceived(denm);
    }

    private void notifyError(RequestError error) {
        for (SessionListener listener : listeners) {
            listener.onSessionError(error);
        }
        messageStorage.onSessionError(error);
    }

}
