package com.here.app.trafficprobegen.probegen.probeclient;

import android.location.Location;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.here.app.trafficprobegen.Logp;


import java.lang.ref.WeakReference;

/**
 * Provides the API to work with the ProbeClient. Its operations are blocking,
 * therefore initializing and sending run on their own threads and results are posted through a Handler.
 */
public final class ProbeClientManager {

    // The log tag
    public static final String LOG_TAG = "btpg:" + ProbeClientManager.class.getSimpleName();

    /**
     * Handles messages from other threads on the thread that created the manager.
     */
    public static final class OutgoingMessageHandler extends Handler
    {
        /**
         * These values pair with msg.obj types: a status change carries ManagerStatus, and a
         * response carries Response.
         */
        public static final int CLIENT_STATUS_CHANGED_MESSAGE_ID = 1;
        public static final int CLIENT_RESPONDED_MESSAGE_ID = 2;

        /**
         * The weak reference keeps the handler from holding the listener alive. Once the listener
         * is collected, messages are dropped silently.
         */
        public final WeakReference<ProbeClientListener> m_listener;

        /**
         * Initialize the handler instance.
         *
         * @param listener the other side of of this messaging-tunnel.
         */
        public OutgoingMessageHandler(@NonNull final WeakReference<ProbeClientListener> listener) {
            // A Handler built without a Looper binds to the constructing thread's Looper. So the
            // manager must be created on a Looper thread, and listener callbacks run there.
            super();
            m_listener = listener;
        }

        /**
         * Handle and process incoming messages.
         *
         * @param msg the incoming message to process
         */
        @Override
        public void handleMessage(final Message msg) {
            final ProbeClientListener client = m_listener.get();
            if (client != null) {
                switch (msg.what) {
                case CLIENT_STATUS_CHANGED_MESSAGE_ID:
                    client.probeClientStatusChanged((ManagerStatus) msg.obj);
                    break;
                case CLIENT_RESPONDED_MESSAGE_ID:
                    client.probeClientResponse((ProbeClientManager.Response) msg.obj);
                    break;
                default:
                    break;
                }
            }
        }
    }

    /**
     * List of different responses to the client request.
     */
    public enum Response {
        SUCCESS,
        INVALID_INPUT,
        MANAGER_IS_NOT_READY,
        MANAGER_IS_ALREADY_INITIALIZED,
        MANAGER_IS_INITIALIZING,
        AUTH_CONNECTION_FAILURE,
        AUTH_INTERNAL_FAILURE,
        PROBE_HTTP_ERROR,
        PROBE_CONNECTION_FAILURE,
        PROBE_INTERNAL_FAILURE,
        CRITICAL_CACHE_FAULT,
        FAILED_UPLOADS_LIMIT_REACHED,
        FAILED_AUTHS_LIMIT_REACHED,
        PROBE_DATA_INVALID,
        NO_DATA_TO_SEND
    }

    /**
     * The manager is either initializing, ready, or not ready for use yet.
     */
    public enum ManagerStatus {
        NOT_READY, INITIALIZING, READY
    }

    // Handler messaging-tunnel to communicate across threads.
    @NonNull
    public final Handler m_handler;

    @NonNull
    public final HereProbeClient m_probeClient;

    @NonNull
    public volatile ManagerStatus m_status;


    /**
     * Creates the probe manager and its uploader.
     *
     * @param listener  to interact with the client.
     * @param filesDir  of the ctx.
     */
    public ProbeClientManager(@NonNull final WeakReference<ProbeClientListener> listener,
                                  @NonNull final String filesDir) {
        m_handler = new ProbeClientManager.OutgoingMessageHandler(listener);

        m_probeClient = new HereProbeClient(filesDir);
        m_status = ManagerStatus.NOT_READY;
        // The listener is told NOT_READY right after construction, asynchronously.
        updateStatus(m_status);
    }

    /**
     * Send a client response back asynchronously to the handler's thread.
     *
     * @param response to send over to the client.
     */
    private void respond(@NonNull final ProbeClientManager.Response response) {
        // The listener receives the response later on the handler's thread, never inside the
        // calling method.
        Message.obtain(m_handler,
                       ProbeClientManager.OutgoingMessageHandler.CLIENT_RESPONDED_MESSAGE_ID,
                       response).sendToTarget();
    }

    /**
     * Type-safe method to re-assign the volatile status and inform the clients about changes.
     *
     * @param newStatus the new status of this client.
     */
    private void updateStatus(@NonNull final ManagerStatus newStatus) {
        m_status = newStatus;
        Message.obtain(m_handler,
                       ProbeClientManager.OutgoingMessageHandler.CLIENT_STATUS_CHANGED_MESSAGE_ID,
                       m_status).sendToTarget();
    }

    /**
     * Adds the user-provided location as traffic probe to the manager.
     *
     * @param location to add to the list of probes to upload.
     * @return whether data could be written to cache
     */
    public synchronized Response addProbe(@NonNull final Location location) {
        Logp.d(LOG_TAG, "addProbe()");
        return m_probeClient.addProbe(new HereProbe(location));
    }

    /**
     * Shutdown the Uploader and the ProbeClient. Clean up internal client structures.
     */
    public synchronized void destroy() {
        Logp.d(LOG_TAG, "destroy()");
        // Clean up uploader and client data
        m_probeClient.destroy();
        // The status is set directly, so no status change is posted to the listener.
        m_status = ManagerStatus.NOT_READY;
    }

    /**
     * Returns the current number of probes managed by this client.
     *
     * @return current number of probes
     */
    public synchronized int getNumberOfProbes() {
        return m_probeClient.getNumberOfProbes();
    }

    /**
     * Initialize the ProbeClient. This request fails when the client is already
     * initialized or initializing at the moment.
     */
    public synchronized void initialize() {
        Logp.d(LOG_TAG, "initialize()");
        if (m_status == ManagerStatus.READY) {
            respond(Response.MANAGER_IS_ALREADY_INITIALIZED);
        } else if(m_status == ManagerStatus.INITIALIZING ) {
            respond(Response.MANAGER_IS_INITIALIZING);
        } else {
            // Status is set while holding the lock and before the worker starts, so further
            // initialize() calls are answered MANAGER_IS_INITIALIZING. This transition is not
            // posted to the listener.
            m_status = ManagerStatus.INITIALIZING;

            new Thread(() -> {
                // The worker holds the manager lock for the whole blocking initialization, so
                // other synchronized calls wait until it ends.
                synchronized(ProbeClientManager.this) {
                    final Response uploaderResponse = m_probeClient.initialize();

                    if (uploaderResponse == Response.SUCCESS) {
                        updateStatus(ManagerStatus.READY);
                    } else {
                        // Failure is reported as a response, not as a status change.
                        m_status = ManagerStatus.NOT_READY;
                        respond(uploaderResponse);
                    }
                }
            }).start();
        }
    }

    /**
     * The manager tries to upload all current probes to the server.
     */
    public synchronized void sendProbes() {
        Logp.d(LOG_TAG, "sendProbes()");

        // Require a ready manager and run on a thread to not block the caller
        if(m_status == ManagerStatus.NOT_READY) {
            respond(Response.MANAGER_IS_NOT_READY);

        } else if(m_status == ManagerStatus.INITIALIZING ) {
            respond(Response.MANAGER_IS_INITIALIZING);

        } else {
            new Thread(new Runnable() {
                @Override
                public synchronized void run() {
                    // The synchronized run() locks only the Runnable. This inner block on the
                    // manager serializes uploads with addProbe(), initialize() and other
                    // synchronized calls.
                    synchronized(ProbeClientManager.this) {
                        respond(m_probeClient.sendProbes());
                    }
                }
            }).start();
        }
    }

    /**
     * Set user-credentials on the client.
     *
     * @param userName username of the authentication service.
     * @param userPass password of the authentication service.
     */
    public void setCredentials(@NonNull final String userName, @NonNull final String userPass) {
        // Not synchronized; this can run concurrently with a worker thread using the client.
        m_probeClient.setCredentials(userName, userPass);
    }
}
