/*
 * Implements the public client by delegating to three components: a ConnectionManager for
 * connection, session, user and subscription-area state, a Submitter for outgoing messages, and a
 * Receiver for incoming ones. The client registers itself as the listener of all three and fans
 * their callbacks out to the application listeners it holds in three lists. Connection state
 * changes also drive the Submitter and Receiver. On CONNECTED the Submitter is enabled and given
 * the current user info. On any other state it is disabled. On DISCONNECTED both the submitted and
 * the received messages are cleared before listeners hear of the change.
 */
package com.here.iot.dtisdk2.internal;

import com.here.iot.dtisdk2.AuthenticationToken;
import com.here.iot.dtisdk2.ConnectionException;
import com.here.iot.dtisdk2.DtiArea;
import com.here.iot.dtisdk2.DtiCause;
import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.LocationProvider;
import com.here.iot.dtisdk2.NetworkProvider;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.Settings;
import com.here.iot.dtisdk2.SubmittedMessage;
import com.here.iot.dtisdk2.UnknownLocationException;
import com.here.iot.dtisdk2.UserInfo;
import com.here.iot.dtisdk2.internal.model.service.ServiceProvider;
import com.here.iot.dtisdk2.internal.model.service.UserManagementService;

import java.util.ArrayList;
import java.util.List;

public class DtiClientImpl extends DtiClient implements DtiClient.ReceivedMessageListener,
                                                       DtiClient.SubmittedMessageListener,
                                                       ConnectionManager.Listener {
    private static final String TAG = "DtiClientImpl";

    /**
     * Application listeners, in registration order; the add methods keep each list free of
     * duplicates by equals.
     */
    private final List<ConnectionListener> connectionListeners = new ArrayList<>();
    private final List<ReceivedMessageListener> receivedMessageListeners = new ArrayList<>();
    private final List<SubmittedMessageListener> submittedMessageListeners = new ArrayList<>();
    private final ConnectionManager connectionManager;
    private final LocationProvider locationProvider;
    private final NetworkProvider networkProvider;
    private final SettingsImpl settings;
    private final Submitter submitter;
    private final Receiver receiver;
    private final Platform platform;

    /**
     * The Settings object is built before the ConnectionManager because the manager receives it.
     * The three setListener calls run last, once every field is assigned, so callbacks always
     * reach a fully built client.
     */
    DtiClientImpl(ServiceProvider serviceProvider,
                  NetworkProvider networkProvider,
                  LocationProvider locationProvider,
                  Platform platform,
                  DtiArea subscription) {
        receiver = new Receiver(platform);
        submitter = new Submitter(serviceProvider, platform);
        this.locationProvider = locationProvider;
        this.networkProvider = networkProvider;
        settings = new SettingsImpl(subscription);
        connectionManager = new ConnectionManager(
                serviceProvider, networkProvider, locationProvider, platform, settings);
        this.platform = platform;

        connectionManager.setListener(this);
        receiver.setListener(this);
        submitter.setListener(this);
    }

    /**
     * Fills in the location from the LocationProvider and the time from Platform. A null location
     * from the provider throws UnknownLocationException, and nothing is submitted.
     */
    @Override
    public SubmittedMessage submitMessage(DtiCause cause) throws UnknownLocationException {
        DtiLocation location = locationProvider.getLocation();
        if (location == null) {
            throw new UnknownLocationException();
        }
        return submitMessage(cause, location, platform.currentTimeMs());
    }

    /**
     * The returned instance is the same object given to the Submitter, so callers use it as the
     * handle for cancel, state, error and sequence-number queries.
     */
    @Override
    public SubmittedMessage submitMessage(DtiCause cause, DtiLocation location, long timestampMs) {
        SubmittedMessageImpl message = SubmittedMessageImpl.create(cause, location, timestampMs);
        submitter.submit(message);
        return message;
    }

    @Override
    public void cancelSubmitMessage(SubmittedMessage message) {
        submitter.cancel(message);
    }

    @Override
    public SubmittedMessageState getSubmittedMessageState(SubmittedMessage message) {
        return submitter.getState(message);
    }

    @Override
    public Throwable getSubmittedMessageError(SubmittedMessage message) {
        return submitter.getError(message);
    }

    @Override
    public List<ReceivedMessage> getReceivedMessages() {
        return receiver.getReceivedMessages();
    }

    @Override
    public List<SubmittedMessage> getSubmittedMessages() {
        return submitter.getSubmittedMessages();
    }

    @Override
    public ReceivedMessage getReceivedMessage(ReceivedMessage.Id id) {
        return receiver.getMessage(id);
    }

    @Override
    public boolean hasSubmittedMessage(ReceivedMessage message) {
        return submitter.hasSubmitted(message);
    }

    /**
     * Adding a listener that is already present, by equals, is a no-op, so it is notified once per
     * event. Removing one that was never added is also a no-op.
     */
    @Override
    public void addConnectionListener(ConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    @Override
    public void removeConnectionListener(ConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    @Override
    public void addReceivedMessageListener(ReceivedMessageListener listener) {
        if (!receivedMessageListeners.contains(listener)) {
            receivedMessageListeners.add(listener);
        }
    }

    @Override
    public void removeReceivedMessageListener(ReceivedMessageListener listener) {
        receivedMessageListeners.remove(listener);
    }

    @Override
    public void addSubmittedMessageListener(SubmittedMessageListener listener) {
        if (!submittedMessageListeners.contains(listener)) {
            submittedMessageListeners.add(listener);
        }
    }

    @Override
    public void removeSubmittedMessageListener(SubmittedMessageListener listener) {
        submittedMessageListeners.remove(listener);
    }

    @Override
    public NetworkProvider getNetworkProvider() {
        return networkProvider;
    }

    @Override
    public LocationProvider getLocationProvider() {
        return locationProvider;
    }

    @Override
    public ConnectionState getState() {
        return connectionManager.getState();
    }

    @Override
    public ConnectionException getConnectionError() {
        return connectionManager.getConnectionError();
    }

    /**
     * Session, user info and subscription area are all read from the ConnectionManager at call
     * time; the client keeps no copies.
     */
    @Override
    public String getSessionId() {
        return connectionManager.getSessionId();
    }

    @Override
    public UserInfo getUserInfo() {
        return connectionManager.getUserInfo();
    }

    @Override
    public Settings getSettings() {
        return settings;
    }

    @Override
    public DtiArea.BoundingBox getSubscriptionArea() {
        return connectionManager.getRegisteredSubscriptionArea();
    }

    @Override
    public void setAuthenticationToken(AuthenticationToken token) {
        connectionManager.setAuthenticationToken(token);
    }

    @Override
    public void connect() {
        connectionManager.connect();
    }

    @Override
    public void disconnect() {
        connectionManager.disconnect();
    }

    /**
     * These two public methods are not part of the DtiClient overrides; they expose
     * ConnectionManager and Submitter internals to other code in this package.
     */
    public UserManagementService getUserManagementService() {
        return connectionManager.getUserManagementService();
    }

    public long getSubmittedMessageSequenceNumber(SubmittedMessage message) {
        return submitter.getSequenceNumber(message);
    }

    /**
     * Intermediate states such as connecting only disable the Submitter and drop its user info;
     * messages survive them. Only DISCONNECTED clears message state. The Receiver's clearMessages
     * fires onMessageRemoved with expired=false for each message, and those reach the
     * received-message listeners before onConnectionStateChanged below.
     */
    @Override
    public void onStateChanged(ConnectionState state) {
        if (state == ConnectionState.CONNECTED) {
            submitter.setConnected(true);
            // getUserInfo reads the ConnectionManager's current value, so the Submitter gets the
            // user info that holds when CONNECTED is reported.
            submitter.setUserInfo(getUserInfo());
        } else {
            submitter.setConnected(false);
            submitter.setUserInfo(null);

            if (state == ConnectionState.DISCONNECTED) {
                submitter.clear();
                receiver.clearMessages();
            }
        }

        // Listeners are notified last, after the Submitter and Receiver are updated, so a listener
        // that queries the client sees the new state.
        for (ConnectionListener listener : connectionListeners) {
            listener.onConnectionStateChanged();
        }
    }

    @Override
    public void onConnectionError(ConnectionException error, boolean rateLimited) {
        for (ConnectionListener listener : connectionListeners) {
            listener.onConnectionError(error, rateLimited);
        }
    }

    @Override
    public void onSubscriptionAreaChanged() {
        for (ConnectionListener listener : connectionListeners) {
            listener.onSubscriptionAreaChanged();
        }
    }

    @Override
    public void onMessageReceived(ReceivedMessage message) {
        receiver.onMessageReceived(message);
    }

    @Override
    public void onNewMessage(ReceivedMessage message) {
        for (ReceivedMessageListener listener : receivedMessageListeners) {
            listener.onNewMessage(message);
        }
    }

    @Override
    public void onMessageUpdated(ReceivedMessage oldMessage, ReceivedMessage newMessage) {
        for (ReceivedMessageListener listener : receivedMessageListeners) {
            listener.onMessageUpdated(oldMessage, newMessage);
        }
    }

    @Override
    public void onMessageRemoved(ReceivedMessage message, boolean expired) {
        for (ReceivedMessageListener listener : receivedMessageListeners) {
            listener.onMessageRemoved(message, expired);
        }
    }

    @Override
    public void onSubmissionFailed(SubmittedMessage message, Throwable error) {
        for (SubmittedMessageListener listener : submittedMessageListeners) {
            listener.onSubmissionFailed(message, error);
        }
    }

    @Override
    public void onSubmittedMessageStateChanged(SubmittedMessage message, SubmittedMessageState state) {
        for (SubmittedMessageListener listener : submittedMessageListeners) {
            listener.onSubmittedMessageStateChanged(message, state);
        }
    }

    /**
     * True only when both the ConnectionManager and the Submitter report idle; the Receiver's
     * state and its pending expiration task are not considered.
     */
    public boolean isIdle() {
        return connectionManager.isIdle() && submitter.isIdle();
    }
}
