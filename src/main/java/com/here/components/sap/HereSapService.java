package com.here.components.sap;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.here.components.utils.Checks;
import com.here.components.utils.FeatureUtils;
import com.here.resources.common.R;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.accessory.SA;
import com.samsung.android.sdk.accessory.SAAgent;
import com.samsung.android.sdk.accessory.SAPeerAgent;
import com.samsung.android.sdk.accessory.SASocket;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * The Service is for initiating connect/disconnect and listening to the connection to the HERE SAP Accessory application.
 * The {@link #init(Context)} method should be called before started or checking status.
 */
public class HereSapService extends SAAgent {

    /**
     * How many seconds to keep the thread alive waiting for incoming work.
     */
    private static final long KEEP_ALIVE_TIME = 30L;
    static final String TAG = HereSapService.class.getSimpleName();
    static boolean debugLogging = false;

    /**
     * Only sdkSupported starts as true; initialized and featureEnabled start as false. isSapReady
     * checks initialized first, so the early true value has no effect.
     */
    private static volatile boolean initialized, featureEnabled, sdkSupported = true;

    /**
     * The same binder is returned for every bind.
     */
    private final IBinder binder = new LocalBinder();

    private Context context;

    volatile SASocket socket;
    private volatile boolean connectionInProgress;
    private volatile ProtocolManager protocolManager;

    /**
     * Listeners notified when a protocol manager is created or lost.
     */
    private List<PeerConnectionListener> peerConnectionListeners = new LinkedList<>();

    /**
     * Unbounded queue of pending work for the executor.
     */
    private final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();

    /**
     * Executor for performing data transmit tasks on dedicated threads, one at the time.
     */
    private ThreadPoolExecutor executor;

    public HereSapService() {
        super(HereSapService.class.getName(), SapConnection.class);

        connectionInProgress = false;
        // The queue is unbounded, so the pool never grows past one thread. Sends run one at a time
        // in submission order. The thread exits after 30 idle seconds, since the core size is 0.
        executor = new ThreadPoolExecutor(0, 1, KEEP_ALIVE_TIME, TimeUnit.SECONDS, taskQueue);
    }

    private static void logPeerAgent(final SAPeerAgent remoteAgent) {
      Log.d(TAG, "remoteAgent app name: " + remoteAgent.getAppName());
      Log.d(TAG, "remoteAgent max allowed data: " + remoteAgent.getMaxAllowedDataSize());
      Log.d(TAG, "remoteAgent peer id: " + remoteAgent.getPeerId());
    }

    /**
     * @return true if sap has been initialized and is operational, false otherwise
     */
    private static boolean isSapReady() {
        // Returns false, with an error log, when init has not run.
        boolean supported = false;

        if (!initialized) {
            Log.e(TAG, "Forgot to call init() before using this Service?");
        } else {
            if (debugLogging) {
                Log.d(TAG, "isSdkSupported: " + sdkSupported + " isFeatureEnabled: " + featureEnabled);
            }
            if (sdkSupported && featureEnabled) {
                supported = true;
            }
        }

        return supported;
    }

    /**
     * Closes the socket before stopping the protocol manager. Both are nulled, so a repeated call
     * does nothing.
     */
    private synchronized void closeConnection() {
        if (socket != null) {
            socket.close();
            socket = null;
        }

        if (protocolManager != null) {
            protocolManager.stop();
            protocolManager = null;
        }
    }

    /**
     * This method should be called once during application start, before starting {@link HereSapService}s.
     * @return Whether SAP is supported on this platform, and Sap was enabled
     */
    public static boolean init(final Context context) {
        Checks.checkNotNull(context);

        boolean supported = false;

        // Only the first call reads the platform and the feature flag. Later calls return the
        // cached result and ignore their context.
        if (!initialized) {
            featureEnabled = FeatureUtils.isFeatureEnabled(context, R.bool.feature_sap_service);
            SA mAccessory = new SA();
            try {
                mAccessory.initialize(context);
                sdkSupported  = mAccessory.isFeatureEnabled(0);
            } catch (SsdkUnsupportedException e) {
                // Platform doesn't support SAP
                sdkSupported = false;
            }
            // Set after both flags. Because all three are volatile, a reader that sees initialized
            // as true also sees the final flags.
            initialized = true;

            if (sdkSupported && featureEnabled) {
                supported = true;
            }
        } else {
            if (sdkSupported && featureEnabled) {
                supported = true;
            }
        }

        return supported;
    }

    /**
     * @return whether initialized, platform supports, and feature is enabled
     */
    public static boolean isServiceSupported() {
        boolean supported = false;

        if (!initialized) {
            Log.e(TAG, "Forgot to call init() before using this Service?");
        } else {
            if (debugLogging) {
                Log.d(TAG, "isServiceSupported: " + sdkSupported + " isFeatureEnabled: " + featureEnabled);
            }
            if (sdkSupported && featureEnabled) {
                supported = true;
            }
        }

        return supported;
    }

    /**
     * @return the stored context if set, else this service
     */
    final Context getContext() {
        Context stored = context;
        // Falls back to the service itself when no context is stored.
        return stored != null ? stored : this;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        // The service may be created before the app calls init; this covers that case, using the
        // service as context.
        if (!initialized) {
            init(this);
        }

        if (!isSapReady()) {
            // super.onCreate is skipped here. onDestroy skips super.onDestroy under the same
            // condition, so the two stay paired.
            stopSelf();
        } else {
            super.onCreate();
        }
    }

    @Override
    public void onDestroy() {
        if (isSapReady()) {
            closeConnection();

            super.onDestroy();
        }
    }

    @Override
    protected void onFindPeerAgentResponse(final SAPeerAgent peerAgent, final int result) {
        if (debugLogging) {
            Log.d(TAG, "onFindPeerAgentResponse: " + peerAgent + " result: " + result);
            if (peerAgent != null) {
                logPeerAgent(peerAgent);
            }
        }

        // Only result 0 with a peer leads to a connection request.
        if ((result == 0) && (peerAgent != null)) {
            requestServiceConnection(peerAgent);
        } else {
            /*
             * Search failed: allow a new search. Results of a connection request
             * are handled in onServiceConnectionResponse.
             */
            connectionInProgress = false;
        }
    }

    @Override
    protected void onServiceConnectionRequested(final SAPeerAgent peerAgent) {
        super.onServiceConnectionRequested(peerAgent);

        if (debugLogging) {
            Log.d(TAG, "onServiceConnectionRequested,  peerAgent: " + peerAgent);
            if (peerAgent != null) {
                logPeerAgent(peerAgent);
            }
        }

        // Every incoming connection request is accepted.
        acceptServiceConnectionRequest(peerAgent);
    }

    @Override
    protected synchronized void onServiceConnectionResponse(final SASocket thisConnection,
            final int result) {
        if (debugLogging) {
            Log.d(TAG, "onServiceConnectionResponse: " + thisConnection + " result: " + result);
        }

        switch (result) {
            case 0:
                closeConnection();
                socket = thisConnection;
                protocolManager = new SapProtocolManager(this);

                if (debugLogging) {
                    Log.d(TAG, "Created Protocol Manager: " + protocolManager);
                }

                // Listeners are called under the list lock, so concurrent add or remove waits
                // until notification ends.
                synchronized (peerConnectionListeners) {
                    if (peerConnectionListeners.size() > 0) {
                        for (PeerConnectionListener l : peerConnectionListeners) {
                            l.onProtocolManagerCreated(protocolManager);
                        }
                    }
                }
                break;
            // Known failure codes that need no error report
            case 1029:
                break;
            case 1030:
                break;
            case 1033:
                break;
            case 1040:
                break;
            default:
                Log.e(TAG, "Connection failed!");
                break;
        }

        // Cleared for every result, success or failure, so findPeers is never blocked by a
        // finished attempt.
        connectionInProgress = false;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (debugLogging) {
            Log.d(TAG, "onStartCommand, intent: " + intent);
        }

        int supportResult;
        if (!isSapReady()) {
            // Not sticky, so the system does not restart a service that cannot run.
            supportResult = START_NOT_STICKY;
        } else {
            // Let system handle the supported cases
            supportResult = super.onStartCommand(intent, flags, startId);
        }

        return supportResult;
    }

    /**
     * Sends JSON data using the current connection on the executor thread.
     * <p>
     * Will return before actual data transfer is complete. Does nothing if SAP is not ready.
     *
     * @param headerData primarily data type
     * @param payloadData messages to send
     */
    final synchronized void sendData(final JSONObject headerData, final List<SapMessage> payloadData) {
        // When SAP is not ready the data is dropped without notice. Otherwise the call returns
        // before the send completes.
        if (isSapReady()) {
            executor.execute(new SendDataTask(this, headerData, payloadData));
        }
    }

    /**
     * Add a listener to be notified about to HERE peer connection status
     *
     * @param listener for connection change events, added only once
     */
    public void addPeerConnectionListener(final PeerConnectionListener listener) {
        synchronized (peerConnectionListeners) {
            // The duplicate check ensures each listener is notified once per event.
            if (!peerConnectionListeners.contains(listener)) {
                peerConnectionListeners.add(listener);
            }

            if (debugLogging) {
                Log.d(TAG, "addPeerConnectionListener, size: " + peerConnectionListeners.size());
            }
        }
    }

    /**
     * Starts searching for peers. Will only search if no connection is in progress or established.
     * <p>
     * Final connection status: {@link #isDeviceConnected()}.
     *
     * @return true if search started, false if cancelled or there are already connections
     *
     * @see #sendData(JSONObject, List)
     */
    public synchronized boolean findPeers() {
        boolean connecting = false;

        if (isSapReady()) {
            // Searches only when no attempt is pending and no live socket exists.
            // connectionInProgress is cleared in onFindPeerAgentResponse on failure, or in
            // onServiceConnectionResponse.
            if (!connectionInProgress && (socket == null || !socket.isConnected())) {
                connectionInProgress = true;
                findPeerAgents();

                connecting = true;
            } else {
                if (debugLogging) {
                    Log.d(TAG, "Avoid findPeerAgents calls, connectionInProgress: " + connectionInProgress + " connectionHandler: " + socket);
                }
            }
        }

        return connecting;
    }

    public synchronized ProtocolManager getProtocolManager() {
        return protocolManager;
    }

    /**
     * Qualifies connection health
     * @return true if SAP is ready and a connection is established, false otherwise
     */
    public synchronized boolean isDeviceConnected() {
        boolean result = false;

        if (isSapReady()) {
            if (debugLogging) {
                final StringBuilder sb = new StringBuilder();
                sb.append("isDeviceConnected: ");
                sb.append(socket);
                sb.append(", ");
                sb.append(socket != null && socket.isConnected());

                Log.d(TAG, sb.toString());
            }

            // A socket that exists but is disconnected counts as not connected.
            if ((socket != null) && socket.isConnected()) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Removes a previously added listener. If the listener was not added, nothing happens.
     *
     * @param listener to remove
     * @return true if contained and removed, else false
     */
    public boolean removePeerConnectionListener(final PeerConnectionListener listener) {
        boolean removed;

        synchronized (peerConnectionListeners) {
            removed = peerConnectionListeners.remove(listener);

            if (debugLogging) {
                Log.d(TAG,"removePeerConnectionListener, size: " + peerConnectionListeners.size());
            }
        }

        return removed;
    }

    /**
     * Enables the activities to access the service handler once bound to it
     * using bindService().
     */
    public final class LocalBinder extends Binder {
        /**
         * Allows bound activity to access the service handler.
         *
         * @return this service provider
         */
        public final HereSapService getService() {
            return HereSapService.this;
        }
    }

    /**
     * Socket that forwards incoming data, errors and connection loss to the protocol manager.
     */
    class SapConnection extends SASocket {
        public SapConnection() {
            super(SapConnection.class.getName());
        }

        @Override
        public void onError(final int channelId, final String errorString, final int error) {
            // The volatile field is read once, so a concurrent closeConnection cannot null it
            // between the check and the call.
            final ProtocolManager l = protocolManager;
            if (l != null) {
                l.onError(channelId, errorString, error);
            }
        }

        @Override
        public void onReceive(final int channelId, final byte[] data) {
            final ProtocolManager l = protocolManager;
            if (l != null) {
                l.onReceive(channelId, data);
            }
        }

        @Override
        protected void onServiceConnectionLost(final int error) {
            ProtocolManager l = protocolManager;
            if (l != null) {
                l.onConnectionLost(error);
            }

            SapErrors.reportError(error);

            synchronized (peerConnectionListeners) {
                if (peerConnectionListeners.size() > 0) {
                    for (PeerConnectionListener listener : peerConnectionListeners) {
                        l = protocolManager;
                        listener.onProtocolManagerLost(l);
                    }
                }
            }

            // Runs after the listeners are notified, so they receive the manager before it is
            // stopped.
            closeConnection();
        }
    }
}
