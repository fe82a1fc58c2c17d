package com.here.components.quickaccess;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * This class is used to set/get the home destination from the local store and locally set the home destination stored
 * remotely. Also, it notifies the listener when the home destination changes after connecting or logging out.
 */
public class LocalRemoteSyncHomeDataAdapter implements HomeDataAdapter {

    /**
     * Connection events are posted to the main looper so that syncing and listener calls run on
     * the main thread.
     */
    public final Handler m_handler = new Handler(Looper.getMainLooper());
    public final LocalHomeDataAdapter m_localAdapter;
    public final RemoteHomeDataAdapter m_remoteAdapter;
    public OnHomeUpdatedListener m_listener;

    /**
     * @param localAdapter  the local adapter.
     * @param remoteAdapter the remote adapter.
     */
    public LocalRemoteSyncHomeDataAdapter(@NonNull LocalHomeDataAdapter localAdapter,
                                          @NonNull RemoteHomeDataAdapter remoteAdapter) {
        super();
        m_localAdapter = localAdapter;
        m_remoteAdapter = remoteAdapter;
        // On connect the local and remote homes are synced; on logout the local home is reset.
        m_remoteAdapter.setConnectionListener(new RemoteHomeDataAdapter.ConnectionListener() {
            @Override
            public void onConnected() {
                updateHomeOnMainThread();
            }

            @Override
            public void onLogout() {
                removeLocalHomeOnMainThread();
            }
        });
    }

    private void readLocalHome(@NonNull ReadHomeCompletedCallback callback) {
        m_localAdapter.readHome(callback::onReadHomeCompleted);
    }

    private void removeLocalHome() {
        m_localAdapter.resetHome(destination -> {
            if (m_listener != null)
                m_listener.onHomeUpdated(destination);
        });
    }

    private void removeLocalHomeOnMainThread() {
        m_handler.post(() -> {
            removeLocalHome();
        });
    }

    /**
     * Remote is read first, then local. The newer one is written to the other side and returned.
     * On a tie, local is returned and nothing is written.
     */
    private void syncRemoteAndLocalHome(@NonNull ReadHomeCompletedCallback callback) {
        m_remoteAdapter.readHome(remoteDestination -> {
            readLocalHome(localDestination -> {
                if (localDestination.isNewerThan(remoteDestination)) {
                    m_remoteAdapter.writeHome(localDestination);
                    callback.onReadHomeCompleted(localDestination);
                } else if (remoteDestination.isNewerThan(localDestination)) {
                    m_localAdapter.writeHome(remoteDestination);
                    callback.onReadHomeCompleted(remoteDestination);
                } else {
                    callback.onReadHomeCompleted(localDestination);
                }
            });
        });
    }

    private void updateHome() {
        syncRemoteAndLocalHome(destination -> {
            // Updates are dropped if setListener has not been called yet.
            if (m_listener != null)
                m_listener.onHomeUpdated(destination);
        });
    }

    private void updateHomeOnMainThread() {
        m_handler.post(() -> {
            updateHome();
        });
    }

    /**
     * Sets the listener notified about the Home data updates.
     *
     * @param listener the listener notified about the Home data updates.
     */
    @Override
    public void setListener(@NonNull OnHomeUpdatedListener listener) {
        m_listener = listener;
    }

    /**
     * Writes data both to the local store and the remote store of the remote adapter.
     */
    @Override
    public void writeHome(@NonNull QuickAccessDestination home) {
        // The local copy is always written, and the remote copy only while connected. A change
        // made while disconnected reaches the remote side through the sync on the next connect, if
        // it is still newer.
        m_localAdapter.writeHome(home);
        if (m_remoteAdapter.isConnected()) {
            m_remoteAdapter.writeHome(home);
        }
    }

    /**
     * Reads the Home destination from the local store and if the remote adapter is connected
     * it syncs the local and remote destinations to match the newest.
     */
    @Override
    public void readHome(@NonNull ReadHomeCompletedCallback callback) {
        // While connected, the callback can fire twice: first with the local home, then with the
        // synced result. Callers must handle the second call.
        readLocalHome(callback);
        if (m_remoteAdapter.isConnected()) {
            syncRemoteAndLocalHome(callback);
        }
    }
}
