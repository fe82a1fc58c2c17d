/*
 * Shows an offline toast while the app is in the foreground and the drawer is closed, or keeps it
 * pending until then. One toast is for the user's offline-mode setting and one for lost device
 * connectivity. Lifecycle callbacks, user-session changes, preference changes and connectivity
 * broadcasts all feed into the two handlers. Those handlers read the shared foreground, drawer and
 * offline-mode flags and set or clear the two pending flags. Pending toasts are replayed when the
 * foreground state, the session or the drawer visibility changes.
 */
package com.here.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.here.app.maps.R;
import com.here.components.analytics.UserSessionObservable;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.SimpleApplicationLifecycleListener;
import com.here.components.network.NetworkManager;
import com.here.components.utils.ConnectivityChangedReceiver;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.PersistentValueChangeListener;

public class OfflineIndicatorBehavior extends SimpleApplicationLifecycleListener implements
        PersistentValueChangeListener<Boolean>, UserSessionObservable.UserSessionListener {
    public final Context m_context;
    public boolean m_inForeground;
    public boolean m_drawerShown;
    public boolean m_pendingAppOfflineNotification;
    public boolean m_pendingDeviceOfflineNotification;
    public boolean m_appSetToOfflineMode;
    public final NetworkManager m_networkManager;
    public Toaster m_toaster;

    /**
     * Shows toasts. Can be overridden to replace how toasts are shown, e.g. in tests.
     */
    public static class Toaster {
        public void show(@NonNull final Toast toast) {
            toast.show();
        }
    }

    public OfflineIndicatorBehavior(Context context, @NonNull ApplicationLifecycleManager
            lifecycleManager, @NonNull BooleanPersistentValue valueChangeNotifier, @NonNull
            UserSessionObservable observable, @NonNull NetworkManager networkManager) {
        // The application context is kept so the toasts and the registered receiver do not hold a
        // short-lived activity.
        m_context = context.getApplicationContext();

        lifecycleManager.addListener(this);
        valueChangeNotifier.addListener(this);
        observable.addListener(this);

        m_networkManager = networkManager;
        // Offline mode is the inverse of AllowOnlineConnection, read once here; after that, only
        // onPreferenceValueChanged updates it.
        m_appSetToOfflineMode = GeneralPersistentValueGroup
                .getInstance().AllowOnlineConnection.get() == false;

        m_toaster = new Toaster();
        m_context.registerReceiver(
                new ConnectivityChangedReceiver(this::handleNetworkStatusReporting),
                ConnectivityChangedReceiver.INTENT_FILTER);
    }

    /**
     * Acts only in offline mode. An open drawer or a background app defers the toast by setting
     * the pending flag, and a shown toast clears it.
     */
    private void handleApplicationOfflineModeChanged() {
        if (m_appSetToOfflineMode) {
            if (m_drawerShown || !m_inForeground) {
                m_pendingAppOfflineNotification = true;
            } else {
                showToast(R.string.app_offline_indicator_toast_message);
                m_pendingAppOfflineNotification = false;
            }
        }
    }

    /**
     * Connected clears any pending device toast. Disconnected in the background marks it pending.
     * Disconnected in the foreground shows it unless offline mode is on or this is the first run;
     * in that case the pending flag is left as it was.
     */
    private void handleNetworkStatusReporting(boolean connected) {
        if (!connected) {
            if (m_inForeground) {
                if (!m_appSetToOfflineMode && !AppPersistentValueGroup.getInstance().FirstRun.get()) {
                    showToast(R.string.app_offline_toast_message);
                    m_pendingDeviceOfflineNotification = false;
                }
            } else {
                m_pendingDeviceOfflineNotification = true;
            }
        } else {
            m_pendingDeviceOfflineNotification = false;
        }
    }

    @Override
    public void onForegroundChanged(final boolean onForeground) {
        m_inForeground = onForeground;
        // A pending device toast wins unless offline mode is on. Connectivity is queried again, so
        // the toast appears only if the device is still disconnected.
        if (m_pendingDeviceOfflineNotification && !m_appSetToOfflineMode) {
            handleNetworkStatusReporting(m_networkManager.isConnected());
        } else {
            handleApplicationOfflineModeChanged();
        }
    }

    @Override
    public void onUserSessionChanged(boolean inSession) {
        // The start of a session counts as coming to the foreground; a session ending changes
        // nothing.
        if (inSession) {
            m_inForeground = true;
            if (m_appSetToOfflineMode) {
                handleApplicationOfflineModeChanged();
            } else {
                handleNetworkStatusReporting(m_networkManager.isConnected());
            }
        }
    }

    /**
     * Sets the visibility of app's drawer UI element.
     *
     * @param shown true if UI element is shown, false otherwise.
     */
    public void setDrawerShown(final boolean shown) {
        m_drawerShown = shown;
        // Closing the drawer replays a deferred offline-mode toast; without a pending toast this
        // only records the state.
        if (m_pendingAppOfflineNotification) {
            handleApplicationOfflineModeChanged();
        }
    }

    public void setToaster(Toaster toaster) {
        m_toaster = toaster;
    }

    public void showToast(@StringRes int toastRes) {
        // Posting to the main looper lets any thread call this. m_toaster is read when the post
        // runs, so a toaster set afterwards still handles toasts already posted.
        new Handler(Looper.getMainLooper()).post(() -> {
            final Toast toast = Toast.makeText(m_context, toastRes,
                    Toast.LENGTH_LONG);
            if (toast != null) {
                m_toaster.show(toast);
            }
        });
    }

    @Override
    public void onPreferenceValueChanged(Boolean newValue) {
        // Inverted the same way the constructor inverts AllowOnlineConnection. Switching back
        // online checks connectivity at once, and switching to offline mode shows or defers its
        // toast.
        m_appSetToOfflineMode = !newValue;
        if (!m_appSetToOfflineMode) {
            handleNetworkStatusReporting(m_networkManager.isConnected());
        } else {
            handleApplicationOfflineModeChanged();
        }
    }
}
