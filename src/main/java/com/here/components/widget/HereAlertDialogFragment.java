/*
 * Shows an alert dialog inside a fragment. The configuration arrives through setConfigurationData,
 * or it is rebuilt from the saved bundle in onCreate. onCreateDialog builds the dialog with
 * HereAlertDialogBuilder.createDialog, and onSaveInstanceState writes the configuration back out.
 * When getListener returns a listener, new button, key and checkbox handlers replace the ones the
 * builder installed, so clicks reach that listener as DialogAction values instead of the
 * configuration's own listeners.
 */
package com.here.components.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * An alert dialog shown as a fragment.
 */
public class HereAlertDialogFragment extends HereDialogFragment {
    /**
     * Set by setConfigurationData before the fragment is added; null when the system recreates the
     * fragment.
     */
    public HereAlertDialogConfiguration m_data;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores only when nothing was passed in, so a newly built fragment keeps the
        // configuration it was given.
        if (m_data == null) {
            m_data = HereAlertDialogConfiguration.fromBundle(savedInstanceState);
        }

        setCancelable(m_data.m_isCancelable);
    }

    /**
     * Creates a dialog box for the UI fragment.
     * @param savedInstanceState Contains the saved state of the fragment.
     * @return The dialog.
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        HereDialog hereDialog = HereAlertDialogBuilder.createDialog(getActivity(), m_data);
        final DialogListener listener = (DialogListener) getListener();

        if (listener != null) {
            hereDialog.setOnKeyListener((dialog, keyCode, event) -> listener.onKey(HereAlertDialogFragment.this, keyCode, event));
            final HereAlertDialog dialogView = (HereAlertDialog) hereDialog.getDialogView();

            // Only visible buttons get new handlers, which matches the buttons that createDialog
            // wired.
            if (dialogView.isPositiveButtonVisible()) {
                dialogView.setPositiveButtonListener(view -> {
                    listener.onDialogAction(HereAlertDialogFragment.this, DialogAction.DIALOG_OK);
                    hereDialog.dismiss();
                });
            }

            if (dialogView.isNeutralButtonVisible()) {
                dialogView.setNeutralButtonListener(view -> {
                    listener.onDialogAction(HereAlertDialogFragment.this, DialogAction.DIALOG_NEUTRAL);
                    hereDialog.dismiss();
                });
            }

            if (dialogView.isNegativeButtonVisible()) {
                dialogView.setNegativeButtonListener(view -> {
                    listener.onDialogAction(HereAlertDialogFragment.this, DialogAction.DIALOG_CANCEL);
                    // cancel runs the dialog's cancel listener, so a negative click counts as a
                    // cancellation as well as a DIALOG_CANCEL action.
                    hereDialog.cancel();
                    hereDialog.dismiss();
                });
            }

            if (dialogView.isCheckboxVisible()) {
                dialogView.setCheckboxListener((view, isChecked) -> {
                    listener.onCheckedChanged(HereAlertDialogFragment.this, isChecked);
                });
            }
        }

        return hereDialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // getDialog returns null when no dialog exists; the checkbox value in the configuration is
        // then saved unchanged.
        HereDialog hereDialog = (HereDialog) getDialog();
        if (hereDialog != null) {
            HereAlertDialog dialogView = (HereAlertDialog) hereDialog.getDialogView();
            // Copies the live checkbox state so a recreated dialog shows the user's choice instead
            // of the initial value.
            m_data.m_checkboxChecked = dialogView.isCheckboxChecked();
        }
        m_data.onSaveInstanceState(outState);
    }

    /**
     * Sets fragment configuration data.
     * @param data to use with the fragment. Must not be null.
     */
    public void setConfigurationData(@NonNull HereAlertDialogConfiguration data) {
        m_data = data;
    }
}
