package com.here.components.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.utils.ConnectivityChangedReceiver;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.utils.Preconditions;

/**
 * Accumulates the info about the network and notifies about the connectivity changes.
 *
 * It checks the basic info about the connectivity according to connectivity receivers, and also takes
 * into account the value of GeneralPersistentValues.AllowOnlineConnection preference.
 *
 * And finally, it needs an `Handler` because users of this class may not be coming from Main/UI thread
 * @see #NetworkConnectivityProvider(Context, boolean)
 */
public class NetworkConnectivityProvider {
    public static final String LOG_TAG = NetworkConnectivityProvider.class.getSimpleName();

    /** local variable for dev / testing purposes.
     * It's usage is limited to within the application, but still exposed to components users.
     */
    @SuppressWarnings("PMD.ImmutableField")
    public static boolean s_ignoreConnectivity = false;

    public static void setIgnoreConnectivity(boolean ignoreConnectivity) {
        s_ignoreConnectivity = ignoreConnectivity;
    }

    public enum Connectivity {
        CONNECTED,
        DISCONNECTED
    }

    @NonNull public final Context m_context;
    @Nullable public ConnectivityChangedReceiver m_connectivityReceiver;

    @Nullable public Listener m_listener;

    public boolean m_isConnected;

    @NonNull public final Handler m_handler;

    public final boolean m_notifyAllStateChanges;

    /**
     * Absent until the first status arrives after start(). While absent, the next status is always
     * delivered, even if it matches the previous session.
     */
    @NonNull public Optional<Connectivity> m_connectivity =
            Optional.<Connectivity>absent();

    public interface Listener {
        void onConnectivityChanged(@NonNull final Connectivity connectivity);
    }

    public NetworkConnectivityProvider(@NonNull final Context context) {
        this(context, false);
    }

    /**
     * Construct a listener for connectivity events; notifications are posted
     * on the main thread.
     *
     * @param notifyAllStateChanges If false, listener is notified only when connectivity
     *                              changes between connected and disconnected.
     *                              True will notify every time.
     */
    public NetworkConnectivityProvider(@NonNull final Context context,
                                       final boolean notifyAllStateChanges) {
        m_context = context;
        // Notifications are always delivered on the main looper, whichever thread the broadcast or
        // preference callback arrives on.
        m_handler = new Handler(Looper.getMainLooper());
        m_notifyAllStateChanges = notifyAllStateChanges;
    }

    /**
     * Clears the last known state so the first broadcast after start() is always reported. Calling
     * start() twice without stop() fails the state check in registerReceivers.
     */
    public void start(@NonNull final NetworkConnectivityProvider.Listener listener) {
        m_listener = listener;
        m_connectivity = Optional.<Connectivity>absent();
        registerReceivers();
    }

    public void stop() {
        unregisterReceivers();
    }

    /**
     * Resets the flag that makes connectivity be ignored.
     */
    public static void reset() {
        s_ignoreConnectivity = false;
    }

    private void registerReceivers() {
        Preconditions.checkState(m_connectivityReceiver == null,
                "ConnectivityChangedReceiver is already registered");
        m_connectivityReceiver = new ConnectivityChangedReceiver(m_connectivityListener);
        m_context.registerReceiver(m_connectivityReceiver, ConnectivityChangedReceiver.INTENT_FILTER);
        GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.addListener(m_onlineAllowedListener);
    }

    private void unregisterReceivers() {
        Preconditions.checkState(m_connectivityReceiver != null,
                "ConnectivityChangedReceiver is not registered");
        // Pending notifications are dropped first so the listener is not called after stop().
        // Calling stop() without start() fails the state check.
        m_handler.removeCallbacks(m_notifyRunnable);
        m_context.unregisterReceiver(m_connectivityReceiver);
        m_connectivityReceiver = null;
        GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.removeListener(m_onlineAllowedListener);
    }

    private Connectivity getConnectivity() {
        // CONNECTED requires the online preference plus either a network or the ignore flag. With
        // the preference off, the result is always DISCONNECTED.
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get() &&
                (m_isConnected || s_ignoreConnectivity) ?
                Connectivity.CONNECTED : Connectivity.DISCONNECTED;
    }

    private void setConnectivity(@NonNull final Connectivity connectivity) {
        Log.v(LOG_TAG, "setConnectivity: " + connectivity);
        // With notifyAllStateChanges every call posts; otherwise a post happens only on a change
        // or on the first value. Removing before posting coalesces rapid changes into one
        // delivery.
        if (m_notifyAllStateChanges || !m_connectivity.isPresent() ||
                connectivity != m_connectivity.get()) {
            m_connectivity = Optional.of(connectivity);
            m_handler.removeCallbacks(m_notifyRunnable);
            m_handler.post(m_notifyRunnable);
        }
    }

    public final Runnable m_notifyRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads the field when it runs, not when it was posted, so it always reports the most
            // recent state.
            Preconditions.checkState(m_connectivity.isPresent(), "Connectivity not set");

            Log.v(LOG_TAG, "notifyConnectivity: " + m_connectivity);

            // This allows us to update the network manager connection status, so that we always
            // know its proper network connectivity value and so our UI can react correspondingly.
            NetworkManager.getInstance().updateConnectivity();

            if (m_listener != null) {
                m_listener.onConnectivityChanged(m_connectivity.get());
            }
        }
    };

    public final ConnectivityChangedReceiver.ConnectivityListener m_connectivityListener =
            new ConnectivityChangedReceiver.ConnectivityListener() {
        @Override
        public void onNetworkStatusChanged(final boolean isConnected) {
            // Ignores repeated broadcasts with the same network flag, except while no state is
            // known yet.
            if (m_isConnected != isConnected || !m_connectivity.isPresent()) {
                m_isConnected = isConnected;
                setConnectivity(getConnectivity());
            }
        }
    };

    /**
     * Preference changes bypass the filter above, because the allowed flag can change the outcome
     * without any network change.
     */
    public final PersistentValueChangeListener<Boolean> m_onlineAllowedListener =
            allowOnline -> setConnectivity(getConnectivity());
}
