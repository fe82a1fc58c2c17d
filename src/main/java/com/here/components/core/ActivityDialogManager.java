/*
 * Manages the progress dialog and alert dialog of one activity, creating the progress dialog on
 * the UI thread. showProgressDialog sets a pending flag and posts the creation; dismissDialogs
 * clears that flag as well as both dialogs. A dismiss that runs before the posted task therefore
 * stops the dialog from appearing. Each new progress dialog first closes any dialog already shown.
 */
package com.here.components.core;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.WindowManager;

public class ActivityDialogManager {

    public static final String LOG_TAG = "ActivityDialogManager";

    public Activity m_activity;

    public ProgressDialog m_progressDialog;
    public Dialog m_alertDialog;

    public boolean m_showDialogPending;

    /**
     * Create {@link ActivityDialogManager} for the passed activity.
     *
     * @param activity Reference to the {@link Activity} with which this {@link ActivityDialogManager} instance
     *                 is linked.
     */
    public ActivityDialogManager(Activity activity) {
        m_activity = activity;
    }

    public void showProgressDialog(final String message, final DialogInterface.OnCancelListener listener) {
        // Set on the calling thread before posting, so a dismissDialogs call that lands before the
        // runnable cancels this request.
        m_showDialogPending = true;

        m_activity.runOnUiThread(() -> {
            if (m_showDialogPending) {
                m_showDialogPending = false;
                // Closes any earlier progress or alert dialog, so at most one dialog from this
                // manager is on screen.
                dismissDialogs();

                m_progressDialog = new ProgressDialog(m_activity);
                m_progressDialog.setProgress(0);
                m_progressDialog.setMessage(message);
                m_progressDialog.setCancelable(true);
                m_progressDialog.setCanceledOnTouchOutside(false);
                m_progressDialog.setOnCancelListener(listener);
                try {
                    // Thrown when the activity's window is no longer valid; the dialog is then not
                    // shown, but the reference stays until the next dismiss.
                    m_progressDialog.show();
                } catch (WindowManager.BadTokenException ignored) {
                }
            }
        });
    }

    private void dismissDialogIfShowing(Dialog dialog) {
        if (dialog != null) {
            try {
                // Errors from dismiss are ignored so both dialogs are always cleared.
                dialog.dismiss();
            } catch (RuntimeException ignored) {
            }
        }
    }

    public void dismissDialogs() {
        dismissDialogIfShowing(m_progressDialog);
        m_progressDialog = null;

        dismissDialogIfShowing(m_alertDialog);
        m_alertDialog = null;

        m_showDialogPending = false;
    }

    public boolean hasProgressDialog() {
        // True only while a progress dialog exists and is visible.
        return m_progressDialog != null && m_progressDialog.isShowing();
    }
}
