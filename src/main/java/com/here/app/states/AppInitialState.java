/*
 * Gates the app's start on network connectivity. onShow either proceeds at once or shows a
 * non-cancelable offline dialog, and the app goes on through proceedToApp, which persists that the
 * initial state is done and resets the activity's stack. While the dialog is up, the app can go on
 * after a connectivity broadcast, in onResumeFragments, or through the dialog's cancel button or
 * back key; those last two finish the activity instead if it is still offline. The receiver is
 * registered in onResume and unregistered in onPause. Every path reaches doEnterState through
 * enterState, which tracks the first entry.
 */
package com.here.app.states;

import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.maps.R;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.app.AppPersistentValueGroup;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.network.NetworkManager;
import com.here.components.packageloader.InvisibleCatalogDownloader;
import com.here.components.states.ActivityState;
import com.here.components.utils.ConnectivityChangedReceiver;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;
import com.here.components.widget.TransitionStyle;

/**
 * The initial state of the application.
 * Used to check the network connection
 */
public class AppInitialState extends HereMapActivityState<HereMapOverlayView>
        implements HereDialogFragment.DialogListener {

    /**
     * Tag for finding the offline dialog again, including one the fragment manager restored after
     * recreation.
     */
    public static final String offlineDialogTag =
            AppInitialState.class.getName() + ".dialogOffline";

    public final ConnectivityChangedReceiver connectionReceiver =
            new ConnectivityChangedReceiver(new ConnectivityChangedReceiver.ConnectivityListener() {
                @Override
                public void onNetworkStatusChanged(boolean isConnected) {
                    // dismissOfflineDialog runs first and is true only if a dialog was found, so a
                    // reconnect with no dialog up does nothing. Entry also needs the initial state
                    // never to have been completed.
                    if (isConnected && dismissOfflineDialog()
                            && !AppPersistentValueGroup.getInstance().AppInitialStateShown.get()) {
                        enterState();
                    }
                }
            });

    /**
     * Starts false and becomes true on the first enterState call, so only that call passes
     * firstTime as true.
     */
    private boolean entered;

    public AppInitialState(@NonNull MapStateActivity mapActivity) {
        super(mapActivity);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDialogAction(@NonNull HereDialogFragment dialog, @NonNull HereDialogFragment.DialogAction action) {
        // The positive button opens system settings and leaves the dialog in place; the receiver
        // or onResumeFragments can then proceed once the device is back online.
        if (action.equals(HereDialogFragment.DialogAction.DIALOG_OK)) {
            m_activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } else if (action.equals(HereDialogFragment.DialogAction.DIALOG_CANCEL)) {
            if(!NetworkManager.getInstance().isConnected()){
                m_activity.finish();
            } else {
                enterState();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCheckedChanged(@NonNull HereDialogFragment dialog, boolean isChecked) {
        // Nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDismiss(@NonNull HereDialogFragment dialog) {
        // Nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCancel(@NonNull HereDialogFragment dialog) {
        // Nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onKey(@NonNull HereDialogFragment dialog, int keyCode, KeyEvent event) {
        // The back key works like the cancel button: offline finishes the activity, online enters.
        // Returning true consumes every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!NetworkManager.getInstance().isConnected()){
                m_activity.finish();
            } else {
                enterState();
            }
        }
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed, so this state cannot be left with the back button.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
        connectionReceiver.unregisterReceiver(m_activity);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means connectivity changes are only
        // handled while the state is resumed. The update afterwards refreshes the connection
        // status.
        connectionReceiver.registerReceiver(m_activity);
        NetworkManager.getInstance().updateConnectivity();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResumeFragments() {
        // Entering from here again needs a dialog to have been present and the initial state never
        // to have been completed.
        if (NetworkManager.getInstance().isConnected() && dismissOfflineDialog()
                && !AppPersistentValueGroup.getInstance().AppInitialStateShown.get()) {
            enterState();
        }
    }

    @Override
    public void onShow(@NonNull TransitionStyle host, @Nullable Class<? extends ActivityState> lastState) {
        super.onShow(host, lastState);

        // The connection status is refreshed before it is read.
        NetworkManager.getInstance().updateConnectivity();
        boolean isOnline = NetworkManager.getInstance().isConnected();
        // Offline entry is allowed once the initial state has been completed, but the catalog
        // download is only tried when online.
        if (isOnline || AppPersistentValueGroup.getInstance().AppInitialStateShown.get()) {
            if (isOnline) {
                new InvisibleCatalogDownloader().tryCatalogDownload();
            }
            enterState();
        } else {
            // Pending transactions are executed first so that a dialog already being shown is
            // found, which prevents a second one.
            getFragmentManager().executePendingTransactions();
            HereDialogFragment dialog = (HereDialogFragment) getFragmentManager().findFragmentByTag(offlineDialogTag);
            if (dialog == null) {
                HereAlertDialogBuilder builder = new HereAlertDialogBuilder(m_activity);
                builder.setTitle(R.string.app_welcome_state_no_connection_title);
                builder.setMessage(R.string.app_welcome_state_no_connection_text);
                // Non-cancelable, so the dialog is left only through its buttons, the back key
                // handled in onKey, or dismissOfflineDialog.
                builder.setCancelable(false);
                builder.setNegativeButtonText(R.string.comp_device_offline_dialog_option1);
                builder.setNegativeButtonVisible(true);
                builder.setPositiveButtonText(R.string.comp_confirmation_dialog_settings);
                builder.buildFragment(new StateFragmentListenerResolver()).show(getFragmentManager(), offlineDialogTag);
            }

        }
        Analytics.log(new AnalyticsEvent.InitialStateShown());
    }

    /**
     * Called each time the connection check lets the app go on; firstTime is true only on the
     * first call for this state. By default the app proceeds at once; a subclass may first show its
     * own screen and call {@link #proceedToApp()} itself.
     */
    public void doEnterState(boolean firstTime) {
        proceedToApp();
    }

    private void enterState() {
        boolean firstTime = !entered;
        entered = true;
        doEnterState(firstTime);
    }

    public final void proceedToApp() {
        // The persisted flag is set before the stack is reset, so later onShow calls proceed even
        // when offline.
        AppPersistentValueGroup.getInstance().AppInitialStateShown.set(true);
        Analytics.log(new AnalyticsEvent.InitialStateCompleted());
        m_activity.resetStack();
    }

    public final boolean dismissOfflineDialog() {
        // The remove uses commit, which is asynchronous; the return value reports whether a dialog
        // was found, not whether it is already gone.
        getFragmentManager().executePendingTransactions();
        HereDialogFragment dialog = (HereDialogFragment) getFragmentManager().findFragmentByTag(offlineDialogTag);
        if (dialog != null) {
            getFragmentManager().beginTransaction().remove(dialog).commit();
            return true;
        }
        return false;
    }
}
