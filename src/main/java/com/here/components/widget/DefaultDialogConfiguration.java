package com.here.components.widget;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Simple container for {@link HereDialogFragment} configuration parameters. This class represents
 * a static configuration object - a set of parameters that can be passed to the dialog upon
 * creation/restoring and cannot be meaningfully changed while the dialog is running. This is not
 * intended to be used directly by the clients but rather by the implementations of the
 * {@code HereDialogFragment}.
 *
 * @see HereDialogFragment
 */
public class DefaultDialogConfiguration {

    /**
     * Target fragment, request code and listeners are not written to saved state; only the two
     * cancel flags survive a restore.
     */
    public Fragment m_targetFragment;

    /**
     * Both flags default to true, matching the fallback used when reading saved state.
     */
    public boolean m_isCancelable = true;

    public boolean m_isCancelableOnTouchOutside = true;

    public int m_fragmentRequestCode;

    public DialogInterface.OnCancelListener m_onCancelListener;

    public DialogInterface.OnDismissListener m_onDismissListener;

    /**
     * Returns the current fragment target request code.
     *
     * @return the request code.
     * @see android.app.Fragment#getTargetRequestCode()
     */
    public int getFragmentRequestCode() {
        return m_fragmentRequestCode;
    }

    /**
     * Returns the fragment dialog target or null if it is not set or has been cleared.
     *
     * @return the fragment target or null.
     */
    public Fragment getTargetFragment() {
        return m_targetFragment;
    }

    /**
     * Returns whether the dialog can be canceled using device Back button. The default value is
     * true.
     *
     * @return boolean true if the dialog is not modal.
     */
    public boolean isCancelable() {
        return m_isCancelable;
    }

    /**
     * Returns whether the dialog can be canceled by touching outside the window. The default value
     * is true.
     *
     * @return boolean true if the dialog is cancelable when touched outside the window.
     */
    public boolean isCancelableOnTouchOutside() {
        return m_isCancelableOnTouchOutside;
    }

    /**
     * This method is called at the beginning of the default implementation of
     * {@link android.app.Dialog#onRestoreInstanceState}. If you override
     * {@link android.app.Dialog#onRestoreInstanceState} this should be called to allow for a standard
     * restore of its state into the current parameters.
     *
     * @param savedInstanceState the saved dialog state of the parameters.
     */
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        // Missing keys fall back to true, so a bundle saved without them restores a cancelable
        // dialog. savedInstanceState must not be null.
        m_isCancelable = savedInstanceState.getBoolean("isCancelable", true);
        m_isCancelableOnTouchOutside = savedInstanceState.getBoolean("isCancelableOnTouchOutside",
                true);
    }

    /**
     * This method is called at the beginning of the default implementation of
     * {@link android.app.Dialog#onSaveInstanceState}. If you override
     * {@link android.app.Dialog#onSaveInstanceState} this should be called by the client to allow the
     * current state to be saved.
     *
     * @param saveInstanceState bundle to store the current state.
     */
    public void onSaveInstanceState(final Bundle saveInstanceState) {
        // These key strings must match the ones read in onRestoreInstanceState.
        saveInstanceState.putBoolean("isCancelable", m_isCancelable);
        saveInstanceState.putBoolean("isCancelableOnTouchOutside", m_isCancelableOnTouchOutside);
    }

    /**
     * Checks if the parameters are valid so that the related dialog fragment can be properly
     * restored.
     *
     * @return boolean true if it is possible to restore the dialog fragment.
     */
    public boolean isValid() {
        // This base class has no required parameters, so it always reports the configuration as
        // valid.
        return true;
    }

    /**
     * Sets whether this dialog is cancelable with the BACK key.
     *
     * @param isCancelable true if the dialog should be cancelable by pressing the BACK key, false
     *                     if it is not cancelable. Default behavior assumes it is, so if you want the dialog to
     *                     not be cancelable, call the method to set said value to false.
     */
    public void setCancelable(final boolean isCancelable) {
        m_isCancelable = isCancelable;
    }

    /**
     * Sets whether this dialog is cancelable with a touch outside the window's bounds.
     *
     * @param isCancelableOnTouchOutside true if the dialog should be cancelable when touched outside
     *                                   the window, false otherwise. Default behavior assumes it is, so if you want the dialog
     *                                   to not be cancelable, call the method to set said value t false.
     */
    public void setCancelableOnTouchOutside(final boolean isCancelableOnTouchOutside) {
        m_isCancelableOnTouchOutside = isCancelableOnTouchOutside;
    }

    public void setFragmentRequestCode(final int requestCode) {
        m_fragmentRequestCode = requestCode;
    }

    public void setTargetFragment(final Fragment fragment) {
        m_targetFragment = fragment;
    }
}
