/*
 * Binds to the companion communication service, waits for it to resolve a SapService, then tracks
 * whether a peer device is connected, polling for peers every five seconds while none is. connect
 * binds; onServiceConnected requests the service asynchronously; m_companionListener registers
 * m_peerListener and either adopts the current message handler or starts polling. Peer callbacks
 * run on the UI thread: they swap m_messageHandler, notify the StatusListener, and stop or restart
 * polling. Subclasses supply the four abstract hooks, and disconnect undoes the binding and the
 * polling.
 */
package com.here.components.sap;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.concurrent.NamedExecutors;
import com.here.components.states.StatefulActivity;
import com.here.utils.annotations.SuppressFBWarnings;
import com.samsung.android.sdk.accessory.SAPeerAgent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Base class for managing a Gear S connection.
 */
public abstract class BaseGearConnection {

    /**
     * Also names the polling executor's thread.
     */
    public static final String LOG_TAG = BaseGearConnection.class.getSimpleName();
    /**
     * Fixed delay between the end of one peer search and the start of the next.
     */
    public static final long FIND_PEERS_PERIOD_MS = 5000;
    public static final boolean DEBUG = false;

    /**
     * A single thread, so the runs of one polling never overlap. It is shut down when polling
     * stops and replaced when polling starts again.
     */
    @NonNull
    public ScheduledExecutorService m_scheduledExecutorService =
            NamedExecutors.newSingleThreadScheduledExecutor(LOG_TAG);
    @NonNull
    public final StatefulActivity m_activity;
    /**
     * Handle of the current repeating search, cancelled in stopPollingForPeers.
     */
    @Nullable
    public ScheduledFuture<?> m_scheduledFindPeersTask;
    /**
     * Guards unbindService in disconnect; set both in connect and on successful resolution.
     */
    public boolean m_isSapBound;
    /**
     * Set when a peer connects with a JSON handler and cleared when that peer disconnects.
     */
    @Nullable
    public volatile GearSServiceProfileJsonMessageHandler m_messageHandler = null;
    @Nullable
    public StatusListener m_statusListener;

    /**
     * Taken from the binder in onServiceConnected and cleared on service disconnect; the polling
     * task uses it to retry resolution.
     */
    @Nullable
    public volatile CompanionCommunicationService m_companionService = null;

    /**
     * Once set, the polling task searches for peers instead of re-requesting resolution.
     */
    @Nullable
    public volatile SapService m_sapService;
    /**
     * Last resolution state reported to the listener; see serviceResolutionChanged.
     */
    public volatile boolean m_isServiceResolved;
    /**
     * Prevents a second polling task from being scheduled while one is active.
     */
    public volatile boolean m_isPolling;

    /**
     * Success needs both a service and a non-empty version. Otherwise the listener is told "not
     * resolved" and polling starts, and each poll asks m_companionService to resolve again.
     */
    @NonNull
    public final CompanionServiceResolveListener m_companionListener =
            new CompanionServiceResolveListener() {
        @Override
        public void onResolved(@Nullable final SapService service, @Nullable final String version) {
            if ((service != null) && !TextUtils.isEmpty(version)) {
                m_sapService = service;
                service.addPeerConnectionListener(m_peerListener);
                // A peer that is already connected is adopted here from the service's current
                // handler, not through m_peerListener.
                boolean sapConnected = service.isDeviceConnected();
                serviceResolutionChanged(sapConnected);
                if (sapConnected) {
                    ServiceProfileMessageHandler messageHandler = service.getMessageHandler();
                    // Handlers of any other type are ignored, leaving m_messageHandler unchanged
                    // and onPeerConnected uncalled.
                    if (messageHandler instanceof GearSServiceProfileJsonMessageHandler) {
                        m_messageHandler = (GearSServiceProfileJsonMessageHandler) messageHandler;
                        onPeerConnected();
                    }
                } else {
                    startPollingForPeers();
                }
                m_isSapBound = true;
            } else {
                serviceResolutionChanged(false);
                startPollingForPeers();
            }
        }
    };

    @NonNull
    public final ServiceConnection m_sapConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName className,
                                       final IBinder service) {
            if (!isSapServiceSupported()) {
                return;
            }
            if (DEBUG) {
                String message = "SAP Service Connected, name: " + className;
            }
            // The binder is cast to this service's binder type, so the intent in connect must name
            // a service that returns it.
            CompanionCommunicationService sapService = (
                (CompanionCommunicationService.CompanionCommunicationServiceBinder) service
            ).getService();
            m_companionService = sapService;
            if (sapService != null) {
                sapService
                        .getServiceAsync(m_companionListener);
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName className) {
            if (DEBUG) {
                String message = "SAP Service Disconnected, name: " + className;
            }
            onSapServiceDisconnected();
            m_companionService = null;
        }
    };

    /**
     * Both callbacks act only on JSON handlers and post their work to the activity's UI thread,
     * where the handler field, listener and subclass hooks are touched.
     */
    @NonNull
    public final PeerConnectionListener m_peerListener = new PeerConnectionListener() {
        @Override
        public void onPeerConnected(@Nullable final SAPeerAgent peerAgent,
                                    final ServiceProfileMessageHandler handler) {
            if (handler instanceof GearSServiceProfileJsonMessageHandler) {
                runOnUiThread(() -> {
                    // The handler is stored before the subclass hook runs, so onPeerConnected can
                    // use it.
                    m_messageHandler = (GearSServiceProfileJsonMessageHandler) handler;
                    if (m_statusListener != null) {
                        m_statusListener.onConnectionStatusChanged(true);
                    }
                    stopPollingForPeers();

                    BaseGearConnection.this.onPeerConnected();
                });
            }
        }

        @Override
        public void onPeerDisconnected(final ServiceProfileMessageHandler handler,
                                       final PeerDisconnectReason reason) {
            if (handler instanceof GearSServiceProfileJsonMessageHandler) {
                runOnUiThread(() -> {
                    onSapServiceDisconnected();
                    m_messageHandler = null;
                    BaseGearConnection.this.onPeerDisconnected();
                    if (m_statusListener != null) {
                        m_statusListener.onConnectionStatusChanged(false);
                    }
                    // Polling restarts so that a returning peer is found again.
                    startPollingForPeers();
                });
            }
        }

        @Override
        public void onPeerSearchResult(boolean result) {
        }
    };

    public BaseGearConnection(@NonNull StatefulActivity activity) {
        m_activity = activity;
    }

    public void connect(@NonNull StatusListener statusListener) {
        // When unsupported or declined by the subclass, neither the listener nor the binding is
        // set up.
        if (!isSapServiceSupported() || !shouldConnect()) {
            return;
        }
        m_statusListener = statusListener;
        // Set before binding so that disconnect unbinds even if onServiceConnected has not run
        // yet.
        m_isSapBound = true;
        Intent intent = new Intent(m_activity, HereCompanionCommunicationService.class);
        m_activity.bindService(intent, m_sapConnection, Context.BIND_AUTO_CREATE);
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    public void disconnect() {
        if (m_sapService != null) {
            m_sapService.removePeerConnectionListener(m_peerListener);
        }
        if (m_isSapBound) {
            onSapServiceDisconnected();
            m_activity.unbindService(m_sapConnection);
            m_isSapBound = false;
        }
        // This shuts the executor down; startPollingForPeers creates a new one on the next start.
        stopPollingForPeers();
        m_statusListener = null;
        m_sapService = null;
    }

    public boolean isSapServiceSupported() {
        return SapService.isServiceSupported();
    }

    public void runOnUiThread(Runnable runnable) {
        m_activity.runOnUiThread(runnable);
    }

    public abstract void onPeerConnected();

    public abstract void onPeerDisconnected();

    public abstract boolean shouldConnect();

    public abstract void onSapServiceDisconnected();

    /**
     * true is always reported; false is reported only after a true. E.g. false then false: the
     * first is passed on only if the state was resolved, and the second is dropped.
     */
    private void serviceResolutionChanged(final boolean resolved) {
        if (m_isServiceResolved || resolved) {
            m_isServiceResolved = resolved;
            if (m_statusListener != null) {
                m_statusListener.onConnectionStatusChanged(resolved);
            }
        }
    }

    /**
     * Synchronized with stopPollingForPeers, so the flag, executor and future change together.
     */
    private synchronized void startPollingForPeers() {
        // ignore if not supported
        if (!isSapServiceSupported()) {
            return;
        }

        if (m_isPolling) {
            return;
        }
        m_isPolling = true;

        // A re-request whose result fails again calls this method while m_isPolling is still true,
        // which returns early instead of stacking tasks.
        Runnable task = () -> {
            if (m_sapService != null) {
                m_sapService.findPeers();
            } else {
                if (isSapServiceSupported() && (m_companionService != null)) {
                    m_companionService.getServiceAsync(m_companionListener);
                }
            }
        };

        // A shut-down executor rejects new tasks, so it is replaced after a stop.
        if (m_scheduledExecutorService.isShutdown()) {
            m_scheduledExecutorService = NamedExecutors.newSingleThreadScheduledExecutor(LOG_TAG);
        }
        // Initial delay 0: the first search runs at once.
        m_scheduledFindPeersTask = m_scheduledExecutorService.scheduleWithFixedDelay(
                task, 0, FIND_PEERS_PERIOD_MS, TimeUnit.MILLISECONDS);
    }

    private synchronized void stopPollingForPeers() {
        m_isPolling = false;

        ScheduledFuture<?> future = m_scheduledFindPeersTask;
        if (future != null && !future.isCancelled()) {
            // false lets a search already running finish instead of interrupting it.
            future.cancel(false);
        }
        // Ends the thread once a running search finishes.
        m_scheduledExecutorService.shutdown();
    }

    /**
     * Simple callback for GearS connection state.
     */
    public interface StatusListener {
        /**
         * true on resolution or peer connect; false when resolution is lost or a peer disconnects.
         */
        void onConnectionStatusChanged(boolean connected);
    }
}
