package com.here.iot.dtisdk2;

import android.content.Context;

import com.here.iot.dtisdk2.internal.DtiClientBuilderImpl;
import com.here.iot.dtisdk2.internal.MessageConverter;

import java.util.List;

/**
 * DTI client interface
 *
 * Example:
 * <pre><code>
 *  DtiClient client = DtiClient.builder()
 *      .setContext(context)
 *      .setConfiguration(configuration)
 *      .setNetworkProvider(networkProvider)
 *      .setLocationProvider(locationProvider)
 *      .setStorageProvider(persistenceProvider)
 *      .build();
 *
 *  client.addConnectionListener(new ConnectionListener() {
 *      public void onConnectionStateChanged() {
 *          switch (client.getState()) {
 *              case PENDING_AUTHENTICATION_TOKEN:
 *                  client.setAuthenticationToken(new AuthenticationToken("token", ...));
 *                  break;
 *              case CONNECTION_ERROR:
 *                  Log.e(TAG, "connection error: " + client.getConnectionError());
 *                  break;
 *          }
 *      }
 *      public void onSubscriptionAreaChanged() {
 *          // subscription area changed
 *      }
 *      public void onConnectionError(ConnectionException error, boolean recoverable) {
 *          Log.e(TAG, "connection error: " + error);
 *      }
 *  });
 *
 *  client.addSubmittedMessageListener(new SubmittedMessageListener() {
 *      public void onSubmittedMessageStateChanged(SubmittedMessage message, SubmittedMessageState state) {
 *          switch (state) {
 *              case DELIVERED:
 *                  // message successfully delivered
 *                  break;
 *              case ERROR:
 *                  Log.e(TAG, "submitting message failed: " + client.getSubmittedMessageError(message));
 *                  break;
 *          }
 *      }
 *      public void onSubmissionFailed(SubmittedMessage message, Throwable error) {
 *          // handle submission failure (errors)
 *          Log.e(TAG, "submitting message failed: " + client.getSubmittedMessageError(message));
 *      }
 *  });
 *
 *  client.addReceivedMessageListener(new ReceivedMessageListener() {
 *      public void onNewMessage(ReceivedMessage message) {
 *          // received new message
 *      }
 *      public void onMessageUpdated(ReceivedMessage oldMessage, ReceivedMessage newMessage) {
 *          // received update for existing message
 *      }
 *      public void onMessageRemoved(ReceivedMessage message, boolean expired) {
 *          // message cancelled or expired
 *      }
 *  });
 *
 *  client.connect();
 *  ...
 *
 *  if (!client.hasSubmittedMessage(message)) {
 *      client.submitMessage(cause);
 *  } else {
 *      client.cancelSubmitMessage(submittedMessage);
 *  }
 *
 *  for (ReceivedMessage message : client.getReceivedMessages()) {
 *      // process received messages
 *      if (message.cause() == DtiCause.Reserved.RESERVED_CAUSE) {
 *          // got message related to reserved cause
 *      }
 *      ...
 *  }
 *
 *  ...
 *  client.disconnect();
 * </code></pre>
 *
 */
public abstract class DtiClient {
    /**
     * Connection listener used for notifications about various connection events.
     */
    public interface ConnectionListener {

        /**
         * Called when state of connection changes.
         */
        void onConnectionStateChanged();

        /**
         * Called when subscription area changes.
         */
        void onSubscriptionAreaChanged();

        /**
         * Called when error occurs during connection.
         * @param error the error
         * @param reconnecting indicates if SDK will try to reconnect after the temporary error
         */
        void onConnectionError(ConnectionException error, boolean reconnecting);

    }

    /**
     * Received message listener used for notifications when new message is received or updated.
     */
    public interface ReceivedMessageListener {

        /**
         * Called when new message is received.
         * @param message the new message.
         */
        void onNewMessage(ReceivedMessage message);

        /**
         * Called when there is an update for existing message.
         * @param oldMessage older (existing) version of the message
         * @param newMessage newer (updated) version of the message
         */
        void onMessageUpdated(ReceivedMessage oldMessage, ReceivedMessage newMessage);

        /**
         * Called when message is removed either because it was revoked or expired.
         * @param message the removed message
         * @param expired the flag indicating if the message is removed because it expired
         */
        void onMessageRemoved(ReceivedMessage message, boolean expired);
    }

    /**
     * Submitted message listener used for notifications related to submitting message.
     */
    public interface SubmittedMessageListener {

        /**
         * Called when the state of the submitted message changes.
         * @param submittedMessage submitted message
         * @param state new state of the message
         */
        void onSubmittedMessageStateChanged(SubmittedMessage submittedMessage, SubmittedMessageState state);

        /**
         * Called when submitting message fails with error.
         * @param submittedMessage submitted message
         * @param error the error
         */
        void onSubmissionFailed(SubmittedMessage submittedMessage, Throwable error);
    }

    /**
     * The Builder used to set up the new DtiClient instance.
     */
    public interface Builder {

        /**
         * Sets the application context.
         * @param context application context
         * @return builder instance for chaining
         */
        Builder setContext(Context context);

        /**
         * Sets the configuration.
         * @param configuration the configuration
         * @return builder instance for chaining
         */
        Builder setConfiguration(Configuration configuration);

        /**
         * Sets the network provider.
         * @param networkProvider the network provider
         * @return builder instance for chaining
         */
        Builder setNetworkProvider(NetworkProvider networkProvider);

        /**
         * Sets the location provider.
         * @param locationProvider the location provider
         * @return builder instance for chaining
         */
        Builder setLocationProvider(LocationProvider locationProvider);

        /**
         * Sets the persistence provider.
         * The persistence provider is used to store and retrieve small amount of SDK specific data
         * such as received messages.
         * @param persistenceProvider the persistence provider
         * @return builder instance for chaining
         */
        Builder setStorageProvider(PersistenceProvider persistenceProvider);

        /**
         * Sets the custom JSON message converter used to convert DTI messages to JSON, and back.
         * @param messageConverter the message converter
         * @return builder instance for chaining
         */
        DtiClientBuilderImpl setMessageConverter(MessageConverter messageConverter);

        /**
         * Builds a new DtiClient instance.
         * @return new DtiClient instance
         */
        DtiClient build();
    }

    /**
     * The current state of connection.
     */
    public enum ConnectionState {
        /** Client is disconnected. */
        DISCONNECTED,

        /** Waiting for available network. */
        PENDING_NETWORK,

        /** Waiting for location. */
        PENDING_LOCATION,

        /** Out of service area */
        OUT_OF_SERVICE_AREA,

        /** Waiting for authentication token. */
        PENDING_AUTHENTICATION_TOKEN,

        /** Verifying authentication token with the server. */
        VERIFYING_AUTHENTICATION_TOKEN,

        /** Invalid authentication token. */
        INVALID_AUTHENTICATION_TOKEN,

        /** Connecting to the server. */
        CONNECTING,

        /** Connected to the server. */
        CONNECTED,

        /** Reconnecting to the server. */
        RECONNECTING,

        /** Disconnecting. */
        DISCONNECTING,

        /** Connection error. */
        CONNECTION_ERROR
    }

    /**
     * The state of message after submitting it to the server.
     */
    public enum SubmittedMessageState {
        /** Sending message to the server. */
        SENDING,

        /** Waiting for acknowledgement message from the server. */
        PENDING,

        /** Message cancelled by user. */
        CANCELLED,

        /** Error occurred. */
        ERROR,

        /** Message successfully delivered to the server. */
        DELIVERED,
    }

    /**
     * Only subclasses can call this; applications obtain a client through builder().build(). Every
     * operation below is abstract, so the method comments are the contract a subclass has to keep.
     * The class example compares causes with ==. That holds only for causes returned by
     * DtiCause.getCause for a known category, which are the shared constants. A cause built for an
     * unknown causeCode is a fresh instance and never matches a constant by identity.
     */
    protected DtiClient() { }

    /**
     * Returns client builder, which is used to create new instance of DtiClient.
     * @return new client builder instance
     */
    public static Builder builder() {
        // Every call returns a fresh builder, so settings never carry over from one client to the
        // next. setMessageConverter is declared to return DtiClientBuilderImpl rather than
        // Builder. Chaining still works because that is the class created here and it implements
        // Builder. After that call, though, a chain is typed as the implementation class.
        return new DtiClientBuilderImpl();
    }

    /**
     * Returns current settings.
     * @return current settings
     */
    public abstract Settings getSettings();

    /**
     * Returns current connection state.
     * @return current connection state
     */
    public abstract ConnectionState getState();

    /**
     * Returns current connection error or null if there is no error.
     * @return current connection error
     */
    public abstract ConnectionException getConnectionError();

    /**
     * Returns subscription area or null if it's currently unknown, eg. when not connected.
     * @return subscription or null if it's unknown
     */
    public abstract DtiArea.BoundingBox getSubscriptionArea();

    /**
     * Returns current session id.
     * @return current session id
     */
    public abstract String getSessionId();

    /**
     * The result is not documented as nullable or non-null, unlike getConnectionError and
     * getSubscriptionArea, so callers should handle both.
     */
    public abstract UserInfo getUserInfo();

    /**
     * Sets the authentication token.
     * @param token the authentication token
     */
    public abstract void setAuthenticationToken(AuthenticationToken token);

    /**
     * Connects DTI client to the server. It starts the service in the background which processes
     * messages and tracks the state of the connection. The application may stop or be killed,
     * however the connection will be maintained until disconnection is requested with {@link #disconnect}.
     * However, the connection will be established only when all prerequisites are met (network and
     * location are available, and valid authentication token is set).
     *
     * Protocol is outlined below:
     *
     * <ul>
     *     <li> 1. Application may add connection listeners. These will be called for all events
     *    (connection, disconnection, subscription area changes, errors).
     *     <li> 2. Application may add received message listeners. These will be called for all new,
     *    updated or removed messages (eg. indicating that the message was cancelled or expired).
     *     <li> 3. Application calls {@link #connect} to start the service.
     *     <li> 4. The connection service waits for all prerequisites to be met. The current state
     *     is posted to all listeners.
     *     <li> 5. When all prerequisites (network, location and valid authentication token) are met,
     *     connection service will try to connect to the server. All listeners are notified with connection states.
     *     <li> 6. Upon successful connection to the server, all listeners are notified.
     *     <li> 7. Application may then submit new messages with corresponding listeners called
     *     for all events.
     *     <li> 8. At any time, received messages are posted to all received messages listeners.
     *     <li> 9. Application may request disconnection with {@link #disconnect}.
     *     At this time, all pending messages will be cancelled.
     *     All received message listeners will be called with received messages cancelled.
     * </ul>
     */
    public abstract void connect();

    /**
     * Disconnects DTI client and stops background processing.
     */
    public abstract void disconnect();

    /**
     * Returns location provider used to provide location updates.
     * The location provides an interface for user to give periodic updates or location to the SDK.
     *
     * @return location provider
     */
    public abstract LocationProvider getLocationProvider();

    /**
     * Returns network provider.
     * Used by the service to listen for network change events.
     * @return network provider
     */
    public abstract NetworkProvider getNetworkProvider();

    /**
     * Adds received message listener.
     * The listener will be called when new message is received or when existing message is updated.
     * The listener implementation is thread aware, and will be called on the thread same as thread
     * where it was added. This is important for user interface updates.
     * @param listener the listener
     */
    public abstract void addReceivedMessageListener(ReceivedMessageListener listener);

    /**
     * Removes received message listener.
     * @param listener the listener
     */
    public abstract void removeReceivedMessageListener(ReceivedMessageListener listener);

    /**
     * Adds submitted message listener.
     * The listener will be called when any message is submitted using {@link #submitMessage} or
     * when submitted message state changes.
     * @param listener the listener
     */
    public abstract void addSubmittedMessageListener(SubmittedMessageListener listener);

    /**
     * Removes submitted message listener.
     * @param listener the listener
     */
    public abstract void removeSubmittedMessageListener(SubmittedMessageListener listener);

    /**
     * Adds connection listener.
     * The listener will be called when connection state changes, subscription area changes or connection error occurs.
     * The listener implementation is thread aware, and will be called on the thread same as thread
     * where it was added. This is important for user interface updates.
     * @param listener the listener
     */
    public abstract void addConnectionListener(ConnectionListener listener);

    /**
     * Removes connection listener.
     * @param listener the listener
     */
    public abstract void removeConnectionListener(ConnectionListener listener);

    /**
     * Returns list of currently received messages.
     * @return list of currently received messages
     */
    public abstract List<ReceivedMessage> getReceivedMessages();

    /**
     * Returns received message or null if there is no message with specified id.
     * @param messageId the message id
     * @return received message with specified id or null if there is no such message
     */
    public abstract ReceivedMessage getReceivedMessage(ReceivedMessage.Id messageId);

    /**
     * Submits new message with current timestamp and location.
     * @param cause the cause
     * @return the submitted message
     * @throws UnknownLocationException if the current location is unknown
     * @see #submitMessage(DtiCause, DtiLocation, long)
     */
    public abstract SubmittedMessage submitMessage(DtiCause cause) throws UnknownLocationException;

    /**
     * Submits new message with specified cause, location and timestamp.
     * The new message is added to the internal collection of submitted messages and is sent to the
     * service, which will take care of processing it.
     * The listeners are notified of submitted message's state changes.
     * Returned submitted message is valid as long as listeners notify their clients with
     * {@link SubmittedMessageState#SENDING} state. After that, the submitted message is replaced with the one inside the
     * service's internal collection.
     * @param cause the cause
     * @param location the location, or {@code null} to use last known location
     * @param timeMillis the time, or 0 to use current time
     * @return the submitted message
     */
    public abstract SubmittedMessage submitMessage(DtiCause cause, DtiLocation location, long timeMillis);

    /**
     * Returns true if given message has been submitted to the server. This can be used for example
     * when submitting traffic message related to single event (accident) reporting causeCode/subCauseCode
     * indicating accident happening, improving or ending.
     * @param message message to check
     * @return true if given message was submitted (or is being submitted), false otherwise
     */
    public abstract boolean hasSubmittedMessage(ReceivedMessage message);

    /**
     * Returns list of submitted messages.
     * @return list of submitted messages
     */
    public abstract List<SubmittedMessage> getSubmittedMessages();

    /**
     * Returns error associated with given message if the message submission failed,
     * or null if no error occurred.
     * @param message the message
     * @return error associated with given message if the message submission failed, or null if no error occurred.
     */
    public abstract Throwable getSubmittedMessageError(SubmittedMessage message);

    /**
     * Returns state of given message.
     * @param message the message
     * @return state of given message
     */
    public abstract SubmittedMessageState getSubmittedMessageState(SubmittedMessage message);

    /**
     * Cancels given message by sending cancel (revoke) request to the server.
     * @param message the message
     */
    public abstract void cancelSubmitMessage(SubmittedMessage message);
}
