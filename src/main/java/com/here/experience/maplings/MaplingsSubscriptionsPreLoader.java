/*
 * Content loader that waits for network connectivity and then asks the MaplingsDataStore for one
 * sync. It reports success or failure to the listener given to start. A connectivity provider is
 * created on the first start and fed connectivity changes. Each change updates the connected flag
 * and requests a sync if none is pending. When the sync completes, the loader stops the provider
 * and clears its listener before calling that listener.
 */
package com.here.experience.maplings;

import android.content.Context;

import com.here.android.mpa.search.ErrorCode;
import com.here.components.core.DataStoreProvider;
import com.here.components.maplings.MaplingsDataStore;
import com.here.components.network.NetworkConnectivityProvider;
import com.here.utils.Preconditions;

public class MaplingsSubscriptionsPreLoader implements MaplingsContentLoader {

    private final Context m_context;
    private Listener m_listener;
    /**
     * Stays false until the provider reports CONNECTED.
     */
    private boolean m_hasConnectivity;
    private NetworkConnectivityProvider m_provider;
    /**
     * While non-null, a pending sync blocks a second request; the completion callback clears it.
     */
    private MaplingsDataStore.Request m_request;

    private final NetworkConnectivityProvider.Listener m_connectivityListener = new NetworkConnectivityProvider.Listener() {
        @Override
        public void onConnectivityChanged(NetworkConnectivityProvider.Connectivity connectivity) {
            // Every change, a disconnect included, runs request(). That call does nothing unless
            // the device is connected and no sync is pending.
            m_hasConnectivity = connectivity == NetworkConnectivityProvider.Connectivity.CONNECTED;
            request();
        }
    };

    public MaplingsSubscriptionsPreLoader(Context context) {
        m_context = context;
    }

    @Override
    public void start(Listener listener) {
        m_listener = listener;

        // The provider is reused across starts until stop discards it.
        if (m_provider == null) {
            m_provider = createConnectivityProvider();
        }

        m_provider.start(m_connectivityListener);
    }

    @Override
    public void stop() {
        // Leaves m_request alone. A sync already in flight still completes through its callback,
        // which then finds no listener and only clears the request.
        m_listener = null;

        if (m_provider != null) {
            m_provider.stop();
            m_provider = null;
        }
    }

    private void request() {
        if (m_request == null && m_hasConnectivity) {
            requestSyncSubscriptions();
        }
    }

    private void requestSyncSubscriptions() {
        m_request = getStore().requestSync(new MaplingsDataStore.SyncListener() {
            @Override
            public void onCompleted(ErrorCode errorCode) {
                m_request = null;

                if (errorCode == ErrorCode.NONE) {
                    notifyListener(true);
                } else {
                    notifyListener(false);
                }
            }
        });
    }

    private void notifyListener(boolean success) {
        // Read before stop clears the field, so the result still reaches the listener after
        // cleanup.
        Listener listener = m_listener;
        stop();

        if (listener != null) {
            listener.onCompleted(success);
        }
    }

    private MaplingsDataStore getStore() {
        return Preconditions.checkNotNull(DataStoreProvider.getStore(MaplingsDataStore.STORE), "MaplingsDataStore not set");
    }

    /**
     * Package-private factory that subclasses can override to supply another provider.
     */
    NetworkConnectivityProvider createConnectivityProvider() {
        return new NetworkConnectivityProvider(m_context);
    }

    public NetworkConnectivityProvider.Listener getConnectivityListener() {
        return m_connectivityListener;
    }
}
