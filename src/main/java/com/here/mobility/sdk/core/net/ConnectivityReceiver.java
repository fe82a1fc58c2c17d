package com.here.mobility.sdk.core.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.log.Logs;

/**
 * Detects connectivity (network) change events on the device and allows classes to react by
 * simply calling the
 * `ConnectivityReceiver#isNetworkConnected`. To keep itself up to date it listens
 * to system broadcast for changes in the connectivity.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public final Logs.TaggedAndScoped log;
    public final @NonNull Context context;
    public @Nullable
    final ConnectivityManager connectivityManager;
    public @Nullable ConnectivityStatusChangeListener listener;
    public boolean isRegistered;
    public boolean hasNetworkConnection;

    public ConnectivityReceiver(@NonNull AppContext appContext, boolean mockLogger) {
        log = Logs.taggedAndScoped(ConnectivityReceiver.class.getSimpleName(), mockLogger);
        this.context = appContext.getContext();
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Reads the active network once. A missing ConnectivityManager, no active network, or a
     * network that is not yet connected all count as disconnected.
     */
    private void updateConnectivityStatus() {
        NetworkInfo activeNetworkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        hasNetworkConnection = activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * @return true if the device is connected to a network. It returns false if the
     * device is not connected to a network or no information exists.
     */
    public boolean isNetworkConnected() {
        // Returns the last stored value. It stays false until start() runs, and after shutdown()
        // it keeps whatever it held last.
        return hasNetworkConnection;
    }

    /**
     * A handler for connectivity events. To handle the events differently, create an object of
     * any class implementing this interface (typically by using a lambda) and register with the
     * `ConnectivityReceiver#start`.
     */
    public interface ConnectivityStatusChangeListener {
        void onStatusConnectivityChanged(boolean hasNetworkConnection);
    }

    /**
     * Real time broadcast of network changes. When receiving an intent or network change it
     * updates the network connection state variable.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // The old value is kept so the listener fires only when the state actually changes.
        // Repeated broadcasts with the same state are not forwarded.
        final boolean oldConnectionStatus = hasNetworkConnection;
        updateConnectivityStatus();

        if (oldConnectionStatus != hasNetworkConnection) {
            // start() sets the listener before registering, and nothing shown clears it, so any
            // broadcast delivered after start() finds one.
            CodeConditions.requireNonNull(listener).onStatusConnectivityChanged(hasNetworkConnection);
        }
    }

    /**
     * release resources that should always be closed
     */
    public void shutdown() {
        // Unregistering a receiver that is not registered throws on Android. The flag guards
        // against that, so a second shutdown() only logs.
        if (isRegistered) {
            context.unregisterReceiver(this);
            isRegistered = false;
        } else {
            log.e("shutdown: already unregistered");
        }
    }

    /**
     * register events listener.
     *
     * @param connectivityStatusChangeListener listener for connectivity events
    */
    public void start(@NonNull final ConnectivityStatusChangeListener connectivityStatusChangeListener) {
        // The listener is assigned before registration so that the first delivered broadcast can
        // reach it.
        listener = connectivityStatusChangeListener;
        isRegistered = true;
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(this, intentFilter);
        // Seeds the status right away. The listener is not told about this initial value.
        updateConnectivityStatus();
    }
}
