/*
 * Receives connectivity broadcasts and reads the network info from the extras. On a change to
 * connected, or to fully disconnected, it first tells the shared ConnectivityTasks instance and
 * then every registered listener. Listeners live in one static list shared by all receiver
 * instances, so code can register through the static methods without holding a receiver.
 */
package com.here.components.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Broadcast receiver that forwards connectivity changes to the background tasks and to the
 * registered listeners.
 */
public class ConnectivityChangedReceiver extends BroadcastReceiver {
    private static final String TAG = ConnectivityChangedReceiver.class.getSimpleName();
    /**
     * Copy-on-write lets notifyNetworkStatus iterate while listeners are added or removed on other
     * threads; each loop walks a snapshot of the list.
     */
    private static final CopyOnWriteArrayList<NetworkStatusListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            NetworkInfo info = (NetworkInfo) extras.get(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                if (info.isConnected()) {
                    ConnectivityTasks.INSTANCE.onConnected(context);
                    notifyNetworkStatus(true);
                } else if (extras.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
                    ConnectivityTasks.INSTANCE.onDisconnected(context);
                    notifyNetworkStatus(false);
                }
            }
        }
    }

    /**
     * Adds network status listener.
     * @param listener Listener to be added
     */
    public static void addListener(NetworkStatusListener listener) {
        // The contains check keeps the same listener from being added twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removes network status listener.
     * @param listener Listener to be removed
     */
    public static void removeListener(NetworkStatusListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    private static void notifyNetworkStatus(boolean status) {
        for(NetworkStatusListener listener : listeners) {
            listener.onNetworkStatusChanged(status);
        }
    }

    public interface NetworkStatusListener {
        /**
         * Network status has changed.
         * @param isConnected boolean
         */
        void onNetworkStatusChanged(boolean isConnected);
    }
}
