/*
 * Coordinates probe collection and upload around a HereProbeClient, running initialization and
 * sending on background threads and reporting results to a listener. The public methods
 * synchronize on the manager, and each worker thread takes the same lock, so client calls never
 * overlap. Status changes and responses are posted as Messages to an internal Handler, which calls
 * the listener on the thread that created the manager. initialize() must succeed and move the
 * status to READY before sendProbes() does any work, while addProbe() does not check the status.
 */
package com.here.app.btprobegen.probegen.probeclient;

import android.location.Location;
import android.os.Handler;
import android.os.Message;

import com.here.app.btprobegen.Logp;

import java.lang.ref.WeakReference;

public final class ProbeClientManager
{

    private static final String LOG_TAG = "btpg:" + ProbeClientManager.class.getSimpleName();
    private static final int CLIENT_STATUS_CHANGED_MESSAGE_ID = 1;
    private static final int CLIENT_RESPONDED_MESSAGE_ID = 2;

    public enum Response
    {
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
        CACHE_OVERFLOW,
        FAILED_UPLOADS_LIMIT_REACHED,
        FAILED_AUTHS_LIMIT_REACHED,
        PROBE_DATA_INVALID,
        NO_DATA_TO_SEND
    }

    public enum ManagerStatus
    {
        NOT_READY,
        INITIALIZING,
        READY
    }

    private final Handler m_handler;
    private final HereProbeClient m_probeClient;

    /**
     * The field is volatile so that a status written by a worker thread is visible to other
     * threads.
     */
    private volatile ManagerStatus m_status;

    public ProbeClientManager(final WeakReference<ProbeClientListener> listener)
    {
        m_handler = new OutgoingMessageHandler(listener);
        m_probeClient = new HereProbeClient();
        m_status = ManagerStatus.NOT_READY;
        // Posts the initial NOT_READY status so the listener starts from a known state.
        updateStatus(m_status);
    }

    public final void setCredentials(final String consumer, final String presumedPassword)
    {
        m_probeClient.setCredentials(consumer, presumedPassword);
    }

    public final synchronized void initialize()
    {
        Logp.d(LOG_TAG, "initialize()");
        if (m_status == ManagerStatus.READY)
        {
            respond(Response.MANAGER_IS_ALREADY_INITIALIZED);
        } else if (m_status == ManagerStatus.INITIALIZING)
        {
            respond(Response.MANAGER_IS_INITIALIZING);
        } else
        {
            // The status is set before the thread starts so that a second initialize() call sees
            // INITIALIZING. The worker cannot enter its synchronized block until this method
            // returns and releases the lock.
            m_status = ManagerStatus.INITIALIZING;
            new Thread(new Runnable() {

                @Override
                public void run()
                {
                    synchronized (ProbeClientManager.this)
                    {
                        final Response response = m_probeClient.initialize();
                        if (response == Response.SUCCESS)
                        {
                            updateStatus(ManagerStatus.READY);
                        } else
                        {
                            // On failure the status returns to NOT_READY without a status message.
                            // The listener learns of the failure from the response only, and
                            // initialize() may be called again.
                            m_status = ManagerStatus.NOT_READY;
                            respond(response);
                        }
                    }
                }
            }).start();
        }
    }

    public final synchronized Response addProbe(final Location location)
    {
        Logp.d(LOG_TAG, "addProbe()");
        return m_probeClient.addProbe(new HereProbe(location));
    }

    public final synchronized void sendProbes()
    {
        Logp.d(LOG_TAG, "sendProbes()");
        // Only the READY status starts a send, and the client's result is posted as a response
        // from the worker thread.
        if (m_status == ManagerStatus.NOT_READY)
        {
            respond(Response.MANAGER_IS_NOT_READY);
        } else if (m_status == ManagerStatus.INITIALIZING)
        {
            respond(Response.MANAGER_IS_INITIALIZING);
        } else
        {
            new Thread(new Runnable() {

                @Override
                public synchronized void run()
                {
                    synchronized (ProbeClientManager.this)
                    {
                        respond(m_probeClient.sendProbes());
                    }
                }
            }).start();
        }
    }

    public final synchronized int getNumberOfProbes()
    {
        return m_probeClient.getNumberOfProbes();
    }

    public final synchronized void destroy() {
        Logp.d(LOG_TAG, "destroy()");
        m_probeClient.destroy();
        // The status drops to NOT_READY without a posted status message.
        m_status = ManagerStatus.NOT_READY;
    }

    private void updateStatus(final ManagerStatus status)
    {
        m_status = status;
        Message.obtain(m_handler, CLIENT_STATUS_CHANGED_MESSAGE_ID, m_status).sendToTarget();
    }

    private void respond(final Response response)
    {
        Message.obtain(m_handler, CLIENT_RESPONDED_MESSAGE_ID, response).sendToTarget();
    }

    /**
     * The handler is created with the no-argument Handler constructor, so it is bound to the
     * Looper of the thread that builds the manager, and that thread must have one. The weak
     * reference lets the listener be collected, after which messages are dropped.
     */
    private static final class OutgoingMessageHandler extends Handler
    {

        private final WeakReference<ProbeClientListener> m_listener;

        OutgoingMessageHandler(
            final WeakReference<ProbeClientListener> listener)
        {
            super();
            m_listener = listener;
        }

        @Override
        public final void handleMessage(final Message msg)
        {
            final ProbeClientListener listener = m_listener.get();
            if (listener != null)
            {
                // Message ids not listed here are ignored.
                switch (msg.what)
                {
                    case CLIENT_STATUS_CHANGED_MESSAGE_ID:
                        listener.probeClientStatusChanged((ManagerStatus) msg.obj);
                        break;
                    case CLIENT_RESPONDED_MESSAGE_ID:
                        listener.probeClientResponse((Response) msg.obj);
                        break;
                    default:
                        break;
                }
            }
        }

    }

}
