/*
 * Runs an Android service that acts as an accessory-protocol agent. It finds peer agents, opens a
 * single socket to them and exchanges JSON messages over it. A static init call checks once
 * whether the SDK is supported and caches the answer; until that happens, isFeatureSupported
 * reports false and most entry points do nothing. Control runs from findPeers through the SDK's
 * peer search to onFindPeerAgentsResponse, which requests connections. onServiceConnectionResponse
 * then stores the socket, builds a message handler and notifies the listeners. Inbound bytes reach
 * SapConnection.onReceive and are dispatched by their "command" field. Outbound messages go
 * through sendMessage onto a one-thread pool. The socket and handler are swapped under the
 * service's monitor.
 */
package com.here.components.sap;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.accessory.SA;
import com.samsung.android.sdk.accessory.SAAgent;
import com.samsung.android.sdk.accessory.SAPeerAgent;
import com.samsung.android.sdk.accessory.SASocket;

import com.here.components.utils.NotificationUtils;
import com.here.components.utils.OSVersionUtil;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes SapConnection to the superclass as the socket class, so each accepted connection arrives
 * as a SapConnection bound to this service's handler fields.
 */
public class SapService extends SAAgent {
    public static final int SAP_NOTIFICATION_ID = 5372;
    public static final String SAP_CHANNEL_ID = "SapService";
    /**
     * With 0 core threads, at most 1 thread and an unbounded queue, the executor starts one worker
     * when the first task is queued. Sends then run one at a time in submission order, and the
     * worker exits after 30 idle seconds.
     */
    public static final int THREAD_TIMEOUT = 30;
    public static final int MAX_THREAD_COUNT = 1;
    public static final int IDLING_THREAD_COUNT = 0;
    public static final boolean DEBUG = false;
    public static final String LOG_TAG = SapService.class.getSimpleName();
    /**
     * These two flags are static, so one init result is shared by every instance and by the static
     * helpers.
     */
    public static volatile boolean s_isInitialized = false;
    public static volatile boolean s_isSdkSupported = true;
    public final BlockingQueue<Runnable> m_threadPoolQueue = new LinkedBlockingQueue<>();
    /**
     * Channel passed to secureSend for every outbound message; the no-argument constructor uses 0.
     */
    public final int m_channelId;
    public final IBinder m_binder = new SapBinder();
    /**
     * The copy-on-write list lets listeners be iterated while others are added or removed; callers
     * still lock on it so that contains-then-add stays atomic.
     */
    public final List<PeerConnectionListener> m_peerListeners = new CopyOnWriteArrayList<>();
    /**
     * Set when a peer search starts. Cleared when the search finds nothing or a connection
     * response arrives, so findPeers cannot start overlapping searches.
     */
    public volatile boolean m_connectionInProgress = false;
    @Nullable
    public Context m_context;
    public volatile SASocket m_connectionHandler;
    public ThreadPoolExecutor m_threadPool;
    @Nullable
    public volatile ServiceProfileMessageHandler m_messageHandler;
    public NavigationStateProvider m_navigationStateProvider;

    public SapService() {
        this(SapService.class.getName(), 0);
    }

    public SapService(String serviceName, int channelID) {
        super(serviceName, SapConnection.class);
        m_channelId = channelID;
        m_threadPool = new ThreadPoolExecutor(
                IDLING_THREAD_COUNT,
                MAX_THREAD_COUNT,
                THREAD_TIMEOUT,
                TimeUnit.SECONDS,
                m_threadPoolQueue);
    }

    /**
     * Sets both flags to the same value. Passing true makes init return true without touching the
     * SDK. Passing false leaves the service uninitialized, so support checks log an error and
     * return false.
     */
    @VisibleForTesting
    public static void setIsServiceSupported(boolean pisSdkSupported) {
        s_isSdkSupported = pisSdkSupported;
        s_isInitialized = pisSdkSupported;
    }

    /**
     * The first call initializes the SDK and caches whether the feature is enabled. Later calls
     * return the cached value until reset clears it.
     */
    public static boolean init(Context context) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (s_isInitialized) {
            return s_isSdkSupported;
        }
        SA sa = new SA();
        try {
            sa.initialize(context);
            s_isSdkSupported = sa.isFeatureEnabled(0);
        } catch (SsdkUnsupportedException e) {
            // An unsupported SDK still marks the service initialized below, so later init calls
            // return false without retrying.
            s_isSdkSupported = false;
        }
        s_isInitialized = true;
        if (DEBUG) {
            Log.d(LOG_TAG, "Init completed. isSdkSupported: " + s_isSdkSupported);
        }
        return s_isSdkSupported;
    }

    /**
     * Restores the defaults so the next init queries the SDK again.
     */
    public static void reset() {
        s_isInitialized = false;
        s_isSdkSupported = true;
    }

    /**
     * Static counterpart of isFeatureSupported with the same checks, usable before a service
     * instance exists.
     */
    public static boolean isServiceSupported() {
        if (!s_isInitialized) {
            Log.e(LOG_TAG, "Forgot to call init() before using this Service?");
            return false;
        }
        return s_isSdkSupported;
    }

    /**
     * The current handler gets onClose before it is replaced. Holding the service monitor keeps
     * this ordered with closeConnection and connection responses.
     */
    public void setServiceProfileMessageHandler(ServiceProfileMessageHandler messageHandler) {
        synchronized (this) {
            if (m_messageHandler != null) {
                m_messageHandler.onClose();
            }
            m_messageHandler = messageHandler;
        }
    }

    public void setContext(@Nullable Context context) {
        m_context = context;
    }

    @Override
    public void onCreate() {
        // Uses the service itself as the init context when no caller has initialized the SDK yet.
        if (!s_isInitialized) {
            init(this);
        }

        // When unsupported, the service stops itself and returns before super.onCreate, so the SDK
        // agent is never set up. On Android O and later, it starts in the foreground with an
        // ongoing notification before the agent is created.
        if (!isFeatureSupported()) {
            stopSelf();
            return;
        } else if (OSVersionUtil.isAtLeastAndroidO()) {
            Notification notification = NotificationUtils.creteNotificationBuilder(this, SAP_CHANNEL_ID)
                    .setSmallIcon(R.drawable.update_notification_status_bar)
                    .setOngoing(true)
                    .setContentTitle(getString(R.string.comp_samsung_accessory_service_notification_title))
                    .setContentText(getString(
                            R.string.comp_samsung_accessory_service_notification_text))
                    .build();
            startForeground(SAP_NOTIFICATION_ID, notification);
        }
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Foreground state is dropped even when unsupported. The connection is closed before
        // super.onDestroy, so the socket and handler are released while the agent still exists.
        stopForeground(true);
        if (!isFeatureSupported()) {
            return;
        }
        closeConnection();
        super.onDestroy();
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isFeatureSupported()) {
            // START_NOT_STICKY keeps the system from recreating a service that cannot run.
            return START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Local clients receive a SapBinder and call getService on it to reach this instance
        // directly.
        return m_binder;
    }

    @Override
    public void dump(FileDescriptor descriptor, PrintWriter writer, String[] args) {
        if (isFeatureSupported()) {
            super.dump(descriptor, writer, args);
        }
    }

    @Override
    public void onFindPeerAgentsResponse(SAPeerAgent[] peerAgents, int result) {
        boolean agentFound = false;
        // A result of 0 with at least one peer requests a connection to each peer.
        // m_connectionInProgress stays set until onServiceConnectionResponse clears it. Any other
        // outcome clears the flag at once. Either way, every listener learns whether a peer was
        // found.
        if (result == 0 && peerAgents != null && peerAgents.length > 0) {
            agentFound = true;
            for (SAPeerAgent peerAgent : peerAgents) {
                requestServiceConnection(peerAgent);
            }
        } else {
            m_connectionInProgress = false;
        }

        synchronized (m_peerListeners) {
            if (m_peerListeners.size() > 0) {
                for (PeerConnectionListener peerConnectionListener : m_peerListeners) {
                    peerConnectionListener.onPeerSearchResult(agentFound);
                }
            }
        }
    }

    @Override
    public synchronized void onServiceConnectionResponse(
            SAPeerAgent connectedAgent, SASocket connectionHandler, int resultCode) {
        // Result 0 closes the previous socket and handler before storing the new socket and
        // building a fresh handler, which every listener then receives. With several peers, each
        // successful response replaces the one before. Other codes leave the existing connection
        // untouched. The in-progress flag is cleared for every code.
        switch (resultCode) {
            case 0:
                closeConnection();
                m_connectionHandler = connectionHandler;
                initMessageHandler();
                synchronized (m_peerListeners) {
                    if (m_peerListeners.size() > 0) {
                        for (PeerConnectionListener peerConnectionListener : m_peerListeners) {
                            peerConnectionListener.onPeerConnected(connectedAgent, m_messageHandler);
                        }
                    }
                }
                break;
            // expected outcomes that need no error log
            case 1029:
            case 1040:
            case 1033:
            case 1030:
                break;
            default:
                Log.e(LOG_TAG, "Connection failed!");
        }
        m_connectionInProgress = false;
    }

    /**
     * Builds a JSON handler bound to this service. It registers a NavigationState operation only
     * if a provider is already set; setNavigationStateProvider covers a provider set later.
     * onServiceConnectionResponse closes the old handler before calling this.
     */
    public void initMessageHandler() {
        ServiceProfileJsonMessageHandler messageHandler = new GearSServiceProfileJsonMessageHandler(this);
        if (m_navigationStateProvider != null) {
            messageHandler.m_supportedOperations.put(
                    "NavigationState",
                    new NavigationStateOperation(m_navigationStateProvider, messageHandler.m_submitWhenOperationCompleted));
        }
        m_messageHandler = messageHandler;
    }

    public void setNavigationStateProvider(@NonNull NavigationStateProvider navigationStateProvider) {
        // The provider is stored for handlers built later and also patched into the current
        // handler. put replaces any NavigationState operation already registered.
        m_navigationStateProvider = navigationStateProvider;
        // Handlers that are not GearSServiceProfileJsonMessageHandler, such as one passed to
        // setServiceProfileMessageHandler, are left unchanged.
        if (m_messageHandler != null && m_messageHandler instanceof GearSServiceProfileJsonMessageHandler) {
            ((GearSServiceProfileJsonMessageHandler) m_messageHandler).m_supportedOperations.put(
                    "NavigationState", new NavigationStateOperation(
                            navigationStateProvider, ((GearSServiceProfileJsonMessageHandler) m_messageHandler).m_submitWhenOperationCompleted));
        }
    }

    /**
     * Returns true only when a search actually starts: the SDK is supported, no search is pending,
     * and no connected socket exists. For example, a connected socket or a pending search yields
     * false.
     */
    public synchronized boolean findPeers() {
        if (!isFeatureSupported()) {
            return false;
        }
        if (s_isInitialized
                && !m_connectionInProgress
                && (m_connectionHandler == null || !m_connectionHandler.isConnected())) {
            m_connectionInProgress = true;
            findPeerAgents();
            return true;
        }
        return false;
    }

    /**
     * Closes and nulls both the socket and the handler under the service monitor. Afterwards
     * onReceive finds no handler and queued sends find no socket, so both do nothing.
     */
    private void closeConnection() {
        synchronized (this) {
            if (m_connectionHandler != null) {
                m_connectionHandler.close();
                m_connectionHandler = null;
            }

            if (m_messageHandler != null) {
                m_messageHandler.onClose();
                m_messageHandler = null;
            }
        }
    }

    @Override
    public void onServiceConnectionRequested(SAPeerAgent peerAgent) {
        // Every incoming connection request is accepted after the superclass sees it.
        super.onServiceConnectionRequested(peerAgent);

        // accept requests from all peers
        acceptServiceConnectionRequest(peerAgent);
    }

    /**
     * Replaces the stored socket without closing the previous one.
     */
    public void setConnectionHandler(SASocket connectionHandler) {
        synchronized (this) {
            m_connectionHandler = connectionHandler;
        }
    }

    /**
     * Only tasks submitted after this call use the new executor.
     */
    public synchronized void setThreadPoolExecutor(ThreadPoolExecutor executor) {
        m_threadPool = executor;
    }

    public boolean isFeatureSupported() {
        if (!s_isInitialized) {
            Log.e(LOG_TAG, "Forgot to call init() before using this Service?");
            return false;
        }
        return s_isSdkSupported;
    }

    /**
     * Logs the details of each given peer agent.
     *
     * @param peerAgents the peer agents connected to the app
     */
    @SuppressWarnings("unused")
    private void logPeerAgent(@NonNull SAPeerAgent[] peerAgents) {
        for (SAPeerAgent peerAgent : peerAgents) {
            logPeerAgent(peerAgent);
        }
    }

    /**
     * Logs the app name, maximum data size and peer id of the given peer agent
     * when {@link #DEBUG} is enabled.
     *
     * @param peerAgent the peer agent connected to the app
     */
    @SuppressWarnings("unused")
    private void logPeerAgent(@NonNull SAPeerAgent peerAgent) {
        if (DEBUG) {
            StringBuilder sb = new StringBuilder();
            sb.append("remoteAgent app name: ").append(peerAgent.getAppName()).append('\n');
            sb.append("remoteAgent max allowed data: ")
                    .append(peerAgent.getMaxAllowedDataSize())
                    .append('\n');
            sb.append("remoteAgent peer id: ").append(peerAgent.getPeerId()).append('\n');
            Log.d(LOG_TAG, sb.toString());
        }
    }

    /**
     * True only when the SDK is supported and the stored socket reports itself connected.
     */
    public synchronized boolean isDeviceConnected() {
        if (!isFeatureSupported()) {
            return false;
        }
        return null != m_connectionHandler && m_connectionHandler.isConnected();
    }

    @NonNull
    public Context getContext() {
        // Falls back to the service when no context was set, so the result is never null.
        return m_context != null ? m_context : this;
    }

    @Nullable
    public synchronized ServiceProfileMessageHandler getMessageHandler() {
        return m_messageHandler;
    }

    public void addPeerConnectionListener(@NonNull PeerConnectionListener peerConnectionListener) {
        synchronized (m_peerListeners) {
            // The contains check under the list lock keeps a listener from being registered twice.
            if (!m_peerListeners.contains(peerConnectionListener)) {
                m_peerListeners.add(peerConnectionListener);
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public boolean removePeerConnectionListener(
            @NonNull PeerConnectionListener peerConnectionListener) {
        synchronized (m_peerListeners) {
            // Returns false when the listener was not registered.
            return m_peerListeners.remove(peerConnectionListener);
        }
    }

    public synchronized void sendMessage(
            @NonNull final JSONObject message,
            @Nullable final List<SendMessageListener> callbacks) {
        if (!isFeatureSupported()) {
            return;
        }
        // The JSON is serialized and sent on the pool thread, so this returns before the send
        // happens. The socket is read when the task runs, not when it is queued. If the connection
        // is closed before then, the message is dropped silently.
        m_threadPool.execute(
                () -> {
                    final SASocket socket = m_connectionHandler;
                    if (socket != null) {
                        try {
                            socket.secureSend(
                                    m_channelId,
                                    message.toString().getBytes(StandardCharsets.UTF_8));

                            // Callbacks run only after secureSend returns normally. An IOException
                            // skips them and is only logged.
                            if (callbacks != null && callbacks.size() > 0) {
                                for (final SendMessageListener callback : callbacks) {
                                    callback.onMessageSent(message);
                                }
                            }
                        } catch (IOException e) {
                            Log.e(LOG_TAG, "Send failed.", e);
                        }
                    }
                });
    }

    @Override
    public void onTrimMemory(int level) {
        // An NullPointerException thrown by the superclass trim is logged here instead of
        // propagating.
        try {
            trimMemory(level);
        } catch (NullPointerException e) {
            Log.e(LOG_TAG, "NullPointerException onTrimMemory", e);
        }
    }

    /**
     * Forwards to the superclass so that onTrimMemory's try block covers it.
     */
    public void trimMemory(int level) throws NullPointerException {
        super.onTrimMemory(level);
    }

    /**
     * Inner socket class that reads the outer service's current message handler for each event.
     */
    public class SapConnection extends SASocket {

        public SapConnection() {
            super(SapConnection.class.getName());
        }

        @Override
        public void onError(int channelId, String errorString, int error) {
            // The volatile field is copied to a local, so a concurrent closeConnection nulling it
            // cannot break the check-then-use.
            ServiceProfileMessageHandler handler = m_messageHandler;
            if (handler != null) {
                handler.onConnectionError(channelId, errorString, error);
            }
        }

        @Override
        public void onReceive(final int channelId, byte[] data) {
            ServiceProfileMessageHandler handler = m_messageHandler;
            if (handler != null) {
                // Inbound data can only be processed by a ServiceProfileJsonMessageHandler, since
                // the handler is cast to that type here.
                ServiceProfileJsonMessageHandler messageHandler = (ServiceProfileJsonMessageHandler) handler;
                // Null data gets no reply; it is logged only when DEBUG is on.
                if (data == null) {
                    if (DEBUG) {
                        Log.i(LOG_TAG, "SAP Connection, onReceive: " + channelId
                                + " empty message");
                    }
                } else {
                    String dataString = new String(data, StandardCharsets.UTF_8);
                    if (DEBUG) {
                        Log.i(LOG_TAG, "SAP Connection, onReceive: " + channelId + " data: "
                                + dataString);
                    }
                    try {
                        // For a known command such as {"command":"NavigationState"}, the
                        // registered operation handles the message only if its permissions are
                        // granted for getContext(). An unknown command, or a known one without
                        // permissions, is echoed back with "resultCode" set to NOT_SUPPORTED's
                        // code. Invalid JSON or a missing "command" field throws JSONException,
                        // which is only logged.
                        JSONObject message = new JSONObject(dataString);
                        String command = message.getString("command");
                        ServiceOperation commandHandler = messageHandler.m_supportedOperations.get(command);
                        if (commandHandler != null
                                && commandHandler.arePermissionsGranted(messageHandler.m_sapService.getContext())) {
                            commandHandler.handle(message, messageHandler.m_submitWhenOperationCompleted);
                        } else {
                            // unknown or unsupported command: answer with a NOT_SUPPORTED result
                            Log.e("g.h.c.j0.q2", "Unknown message received: " + dataString);
                            message.put("resultCode", ServiceCommandResultCode.NOT_SUPPORTED.getCode());
                            // The handler's send listeners are copied into a new list, so the send
                            // callbacks iterate a snapshot.
                            messageHandler.m_sapService.sendMessage(
                                    message, new CopyOnWriteArrayList<>(messageHandler.m_sendMessageListeners));
                        }
                    } catch (JSONException e) {
                        Log.e("g.h.c.j0.q2", "SAP Connection, onReceive: invalid JSON channel: "
                                + channelId + " data: " + dataString);
                    }
                }
            }
        }

        @Override
        public void onServiceConnectionLost(int reason) {
            if (DEBUG) {
                Log.i(LOG_TAG, "onConnectionLost() reason=" + reason);
            }
            // The handler hears about the loss first. Then each listener gets the reason mapped to
            // a PeerDisconnectReason, while m_messageHandler is still set.
            ServiceProfileMessageHandler handler = m_messageHandler;
            if (handler != null) {
                ((ServiceProfileJsonMessageHandler) handler).onConnectionLost(reason);
            }
            synchronized (m_peerListeners) {
                if (m_peerListeners.size() > 0) {
                    for (final PeerConnectionListener peerConnectionListener : m_peerListeners) {
                        // Maps the reason to the PeerDisconnectReason with the same code. ERROR_FATAL
                        // is used when no code matches.
                        PeerDisconnectReason connectionError = PeerDisconnectReason.ERROR_FATAL;

                        // Example: a reason equal to some value's m_reasonCode selects that value;
                        // a reason matching none stays ERROR_FATAL.
                        for (PeerDisconnectReason error : PeerDisconnectReason.values()) {
                            if (error.m_reasonCode == reason) {
                                connectionError = error;
                                break;
                            }
                        }

                        peerConnectionListener.onPeerDisconnected(
                                m_messageHandler,
                                connectionError);
                    }
                }
            }

            // Closing after the listeners are notified clears the socket and handler, so a later
            // findPeers can start a new search.
            closeConnection();
        }
    }

    /**
     * Binder handed out by onBind; it exposes the owning service instance to local clients.
     */
    public class SapBinder extends Binder {
        public SapService getService() {
            return SapService.this;
        }
    }
}
