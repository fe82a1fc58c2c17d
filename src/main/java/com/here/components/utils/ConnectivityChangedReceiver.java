/*
 * Turns connectivity-change broadcasts into a single boolean callback. Each broadcast makes it
 * query the active network again rather than read the intent extras. registerReceiver and
 * unregisterReceiver track registration, so repeated calls of either do nothing.
 */
package com.here.components.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

/**
 * Detects network connect/disconnect broadcasts and notifies its listener.
 */
public class ConnectivityChangedReceiver extends BroadcastReceiver {

    // Filter for connectivity change broadcasts.
    public static final IntentFilter INTENT_FILTER =
            new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    public final ConnectivityListener m_listener;
    /**
     * Guards against double registration and against unregistering a receiver that is not
     * registered, which Context.unregisterReceiver rejects with an exception.
     */
    public boolean m_isRegistered;

    public ConnectivityChangedReceiver(@NonNull final ConnectivityListener listener) {
        m_listener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing ConnectivityManager and the absence of an active network both count as
        // disconnected.
        final NetworkInfo networkInfo = (connectivityManager != null)
                ? connectivityManager.getActiveNetworkInfo() : null;

        final boolean hasNetworkConnection =
                networkInfo != null && networkInfo.isConnected();

        // Called on every broadcast, so the listener can receive the same value several times in a
        // row.
        m_listener.onNetworkStatusChanged(hasNetworkConnection);
    }

    public void registerReceiver(@NonNull final Context context) {
        if (!m_isRegistered) {
            m_isRegistered = true;
            // unregisterReceiver must later be given the same context this one registered with.
            context.registerReceiver(this, INTENT_FILTER);
        }
    }

    public void unregisterReceiver(@NonNull final Context context) {
        if (m_isRegistered) {
            m_isRegistered = false;
            context.unregisterReceiver(this);
        }
    }

    public interface ConnectivityListener {
        /**
         * Notifies when network connectivity changes.
         *
         * @param isConnected whether the network connected or not.
         */
        void onNetworkStatusChanged(final boolean isConnected);
    }
}
