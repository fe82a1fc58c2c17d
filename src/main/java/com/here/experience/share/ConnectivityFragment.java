/*
 * Runs a subclass's onConnected only after two checks made on each resume: the persisted
 * AllowOnlineConnection setting, then the device's current network state. When a check fails, it
 * shows a dialog in the child fragment manager under a fixed tag, so at most one copy of each
 * exists. OK on the app-offline dialog turns the setting on and rechecks the network, OK on the
 * device dialog opens the system settings, and cancelling either dialog removes this fragment.
 * Since the checks repeat on every resume, onConnected can be called more than once in the
 * fragment's life.
 */
package com.here.experience.share;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.widget.AppOfflineDialogBuilder;
import com.here.components.widget.DeviceOfflineDialogBuilder;
import com.here.components.widget.HereDialogFragment;
import com.here.experience.R;

public abstract class ConnectivityFragment extends Fragment
        implements HereDialogFragment.DialogListener {
    /**
     * These tags both find the child dialogs and tell them apart in onDialogAction.
     */
    static final String TAG_APP_SET_OFFLINE = "APP_SET_OFFLINE";
    static final String TAG_DEVICE_CONNECTION_TAG = "DEVICE_CONNECTION_TAG";

    @Override
    public void onResume() {
        super.onResume();

        GeneralPersistentValueGroup generalPersistent =
                GeneralPersistentValueGroup.getInstance();

        // A false setting means the app was switched offline; the network is then not checked
        // until the user accepts the dialog.
        boolean showAppOfflineDialog = !generalPersistent
                .AllowOnlineConnection.get();

        if (showAppOfflineDialog) {
            showAppSetToOfflineDialog();
        } else {
            checkForConnectivity();
        }
    }

    @Override
    public void onDialogAction(HereDialogFragment f,
            HereDialogFragment.DialogAction action) {
        String fragmentTag = f.getTag();

        // Only DIALOG_OK is acted on here; cancelling arrives through onCancel instead.
        if (action == HereDialogFragment.DialogAction.DIALOG_OK) {

            if (fragmentTag.equals(TAG_DEVICE_CONNECTION_TAG)) {
                DeviceOfflineDialogBuilder.startSettings(getActivity());
            } else if (fragmentTag.equals(TAG_APP_SET_OFFLINE)) {

                GeneralPersistentValueGroup generalPersistent =
                        GeneralPersistentValueGroup.getInstance();
                // checkForConnectivity does not read this setting, so it runs at once without
                // waiting for the asynchronous write.
                generalPersistent.AllowOnlineConnection.setAsync(true);
                checkForConnectivity();
            }
        }
    }

    @Override
    public void onDismiss(HereDialogFragment f) {
    }

    @Override
    public void onCheckedChanged(HereDialogFragment f, boolean isChecked) {
    }

    @Override
    public void onCancel(HereDialogFragment f) {
        // Cancelling either dialog removes this fragment, so onConnected is not reached.
        closeFragment();
    }

    @Override
    public boolean onKey(HereDialogFragment f, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Needs an attached activity, because the removal goes through its support fragment manager.
     */
    public void closeFragment() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(this).commit();
    }

    protected abstract void onConnected();

    private void showAppSetToOfflineDialog() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment f = fragmentManager.findFragmentByTag(TAG_APP_SET_OFFLINE);

        // A dialog already present under this tag, for example one still open across a resume, is
        // not shown a second time.
        if (f == null) {
            AppOfflineDialogBuilder offlineDialogBuilder
                    = new AppOfflineDialogBuilder(getActivity());

            offlineDialogBuilder.setTargetFragment(this, 0)
                    .buildFragment(new StateFragmentListenerResolver())
                    .show(getChildFragmentManager(), TAG_APP_SET_OFFLINE);
        }
    }

    private void checkForConnectivity() {
        // Refreshes the manager first, so isConnected reflects the network now rather than an
        // earlier reading.
        NetworkManager.getInstance().updateConnectivity();

        if (!NetworkManager.getInstance().isConnected()) {
            showDeviceConnectivityDialog();
        } else {
            onConnected();
        }
    }

    private void showDeviceConnectivityDialog() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment f = fragmentManager.findFragmentByTag(TAG_DEVICE_CONNECTION_TAG);

        if (f == null) {
            DeviceOfflineDialogBuilder deviceDialogBuilder
                    = new DeviceOfflineDialogBuilder(getActivity());

            deviceDialogBuilder
                    .setMessage(R.string.comp_ev_no_connection_dialog)
                    .setPositiveButtonText(R.string.comp_confirmation_dialog_settings)
                    .setNegativeButtonVisible(true)
                    .setTargetFragment(this, 0)
                    .buildFragment(new StateFragmentListenerResolver())
                    .show(getChildFragmentManager(), TAG_DEVICE_CONNECTION_TAG);
        }
    }
}
