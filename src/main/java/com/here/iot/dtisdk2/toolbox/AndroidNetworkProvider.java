/*
 * Reports network changes to listeners and answers whether the device is connected. The first
 * added listener registers a system callback, and removing the last one unregisters it. The
 * callback carries no network data: both availability and loss simply notify, and listeners are
 * expected to ask isConnected for the current state.
 */
package com.here.iot.dtisdk2.toolbox;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import com.here.iot.dtisdk2.NetworkProvider;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Network state from the system's ConnectivityManager. The system callbacks are registered while
 * at least one listener is added.
 */
public class AndroidNetworkProvider implements NetworkProvider {

    private final ConnectivityManager connectivityManager;
    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    /**
     * One callback instance is kept because unregistering needs the same object that was
     * registered.
     */
    private final ConnectivityManager.NetworkCallback networkCallback =
            new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    notifyNetworkChanged();
                }

                @Override
                public void onLost(Network network) {
                    notifyNetworkChanged();
                }
            };

    public AndroidNetworkProvider(Context context) {
        // The system service is looked up once and reused by every method.
        connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public void addListener(Listener listener) {
        // A duplicate add returns false, so only the first distinct listener registers the
        // callback.
        if (listeners.add(listener) && listeners.size() == 1) {
            registerNetworkChanges(true);
        }
    }

    @Override
    public void removeListener(Listener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            registerNetworkChanges(false);
        }
    }

    @Override
    public boolean isConnected() {
        // getActiveNetworkInfo is null when there is no active network, which reads as not
        // connected.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Starts (true) or stops (false) the system callbacks.
     */
    protected void registerNetworkChanges(boolean enable) {
        // Protected, so subclasses can replace how changes are watched without changing the
        // listener bookkeeping.
        if (enable) {
            // The request is built with no options set.
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(),
                    networkCallback);
        } else {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    protected void notifyNetworkChanged() {
        // Listeners are notified without arguments and in the set's iteration order.
        for (Listener listener : listeners) {
            listener.onNetworkChanged();
        }
    }
}
