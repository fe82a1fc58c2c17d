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

import com.here.components.analytics.Analytics;

import lib.here.app.pendingRequest;
import lib.here.components.analytics.InitialStateCompletedEvent;
import lib.here.components.analytics.InitialStateShownEvent;
import lib.here.components.connectivity.ConnectionState;
import lib.here.components.device.ConnectivityReceiver;
import lib.here.components.maps.OnlineStartupTask;
import lib.here.components.states.State;
import lib.here.components.system.DeviceUtils;
import lib.here.components.ui.AlertParams;
import lib.here.components.ui.AppDialogFragment;
import lib.here.components.ui.DialogBuilder;
import lib.here.components.ui.StateHost;

/**
 * The initial state of the application.
 * Used to check the network connection
 */
public class AppInitialState extends HereMapActivityState<HereMapOverlayView>
        implements AppDialogFragment.DialogListener {

    public static final String offlineDialogTag =
            AppInitialState.class.getName() + ".dialogOffline";

    public final ConnectivityReceiver connectionReceiver =
            new ConnectivityReceiver(new ConnectivityReceiver.ConnectionChangeListener() {
                @Override
                public void onConnectionChanged(boolean isConnected) {
                    // dismissOfflineDialog runs only when connected. The app proceeds only if a
                    // dialog was actually removed and startup has not already completed, so
                    // proceedToApp is not called a second time.
                    if (isConnected && dismissOfflineDialog()
                            && !pendingRequest.getInstance().offlineFlag.get()) {
                        proceedToApp();
                    }
                }
            });

    public AppInitialState(@NonNull MapStateActivity mapActivity) {
        super(mapActivity);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDialogAction(@NonNull AppDialogFragment dialog, @NonNull AppDialogFragment.DialogAction action) {
        if (action.equals(AppDialogFragment.DialogAction.DIALOG_OK)) {
            m_activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } else if (action.equals(AppDialogFragment.DialogAction.DIALOG_CANCEL)) {
            // Cancel closes the activity while offline and otherwise continues into the app.
            if(!ConnectionState.instance.isOnline()){
                m_activity.finish();
            } else {
                proceedToApp();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCheckedChanged(@NonNull AppDialogFragment dialog, boolean isChecked) {
        // Nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDismiss(@NonNull AppDialogFragment dialog) {
        // Nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCancel(@NonNull AppDialogFragment dialog) {
        // Nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onKey(@NonNull AppDialogFragment dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!ConnectionState.instance.isOnline()){
                m_activity.finish();
            } else {
                proceedToApp();
            }
        }
        // Consumes every key while the dialog is shown, not only the back key.
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed, so this state cannot be left with the back key.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
        m_activity.unregisterReceiver(connectionReceiver);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so the receiver stays paired with the
        // resumed lifecycle.
        m_activity.registerReceiver(connectionReceiver, ConnectivityReceiver.INTENT_FILTER);
        // Refreshes the state so isOnline reflects the connection after resuming.
        ConnectionState.instance.refresh();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResumeFragments() {
        if (!ConnectionState.instance.isOnline()) {
            dismissOfflineDialog();
        }
    }

    @Override
    public void onShow(@NonNull StateHost host, @Nullable Class<? extends State> lastState) {
        super.onShow(host, lastState);

        ConnectionState.instance.refresh();
        boolean isOnline = ConnectionState.instance.isOnline();
        // Proceeds when online or when startup already completed. The online startup task runs
        // only when there is a connection.
        if (isOnline || pendingRequest.getInstance().offlineFlag.get()) {
            if (isOnline) {
                new OnlineStartupTask().run();
            }
            proceedToApp();
        } else {
            // Flushes pending fragment transactions so findFragmentByTag sees a dialog that was
            // just shown or removed. Without this, onShow could add a second dialog.
            getFragmentManager().executePendingTransactions();
            AppDialogFragment dialog = (AppDialogFragment) getFragmentManager().findFragmentByTag(offlineDialogTag);
            if (dialog == null) {
                DialogBuilder builder = new DialogBuilder(m_activity);
                builder.setTitle(R.string.app_welcome_state_no_connection_title);
                builder.setMessage(R.string.app_welcome_state_no_connection_text);
                // The dialog cannot be cancelled by touch. The back key is handled in onKey
                // instead.
                builder.params.cancelable = false;
                builder.setNegativeButton(R.string.comp_device_offline_dialog_option1);
                builder.setNegativeButtonVisible(true);
                builder.setPositiveButton(R.string.comp_confirmation_dialog_settings);
                ((AlertParams) builder.params).persistent = true;
                builder.create(new StateFragmentListenerResolver()).show(getFragmentManager(), offlineDialogTag);
            }

        }
        Analytics.log(new InitialStateShownEvent(DeviceUtils.getDeviceType(m_activity)));
    }

    public final void proceedToApp() {
        // Once this flag is set, later onShow calls skip the offline dialog even without a
        // connection.
        pendingRequest.getInstance().offlineFlag.set(true);
        Analytics.log(new InitialStateCompletedEvent());
        m_activity.resetStack();
    }

    public final boolean dismissOfflineDialog() {
        getFragmentManager().executePendingTransactions();
        AppDialogFragment dialog = (AppDialogFragment) getFragmentManager().findFragmentByTag(offlineDialogTag);
        // Returns true only when a tagged dialog existed and its removal was committed.
        if (dialog != null) {
            getFragmentManager().beginTransaction().remove(dialog).commit();
            return true;
        }
        return false;
    }
}
