/*
 * Wraps an indeterminate, non-cancelable ProgressDialog in a DialogFragment whose message string
 * id is kept in its arguments and saved state. The static show replaces any fragment tagged
 * "progress" and shows a new one in a single transaction added to the back stack. update changes
 * the message in place and shows the fragment again only when it was dismissed and is no longer
 * added. m_isDismissed starts true, is cleared by show and update, and is set again in onDismiss.
 */
package com.here.collections.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.here.components.collections.R;

public class ProgressDialogFragment extends DialogFragment {
    public static final String LOG_TAG = ProgressDialogFragment.class.getSimpleName();
    public static final String PROGRESS_DIALOG_ID = "progress";
    public static final String KEY_MESSAGE = "message";

    /**
     * Fallback message, replaced in onCreate by the id from the arguments.
     */
    public int m_messageId = R.string.col_pick_loading;
    /**
     * True until show or update clears it, and true again after onDismiss.
     */
    public boolean m_isDismissed = true;

    /**
     * Writes the id both to the bundle and to the field so that recreation and the current dialog
     * show the same message.
     */
    private void persistMessageId(@NonNull final Bundle arguments,
                                  @StringRes final int messageId) {
        arguments.putInt(KEY_MESSAGE, messageId);
        m_messageId = messageId;
    }

    @NonNull
    public static ProgressDialogFragment show(final FragmentManager fragmentManager,
                                              @StringRes final int messageId) {
        Bundle bundle = new Bundle();
        bundle.putInt(ProgressDialogFragment.KEY_MESSAGE, messageId);

        // Removing the old fragment and showing the new one in the same transaction avoids two
        // dialogs with the same tag.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment progress = fragmentManager.findFragmentByTag(PROGRESS_DIALOG_ID);
        if (progress != null) {
            ft.remove(progress);
        }
        ft.addToBackStack(null);

        final ProgressDialogFragment newFragment = new ProgressDialogFragment();
        newFragment.setArguments(bundle);
        newFragment.m_isDismissed = false;
        newFragment.show(ft, PROGRESS_DIALOG_ID);
        return newFragment;
    }

    public boolean isDismissed() {
        return m_isDismissed;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        // The message always comes from the arguments, which update keeps current, so a recreated
        // dialog shows the latest message.
        m_messageId = arguments.getInt(KEY_MESSAGE);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());

        final Resources resources = getResources();
        progressDialog.setMessage(resources.getString(m_messageId));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        m_isDismissed = true;
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        // Stores the current message id in the saved state before the superclass saves its own.
        persistMessageId(outState, m_messageId);
        super.onSaveInstanceState(outState);
    }

    /** Update and show the ProgressDialog. */
    public void update(final FragmentManager fragmentManager,
                       @StringRes final int messageId) {
        // Updates the arguments so a later recreation shows the new message.
        final Bundle arguments = getArguments();
        if (arguments != null){
            persistMessageId(arguments, messageId);
        }
        final Dialog dialog = getDialog();
        if (dialog instanceof ProgressDialog) {
            final Resources resources = getResources();
            ((ProgressDialog)dialog).setMessage(resources.getString(messageId));
        }

        // A dialog that is still showing needs only the new message.
        if (!isDismissed()) {
            return;
        }

        m_isDismissed = false;
        // If the fragment is still added, only the flag is cleared and no second show is
        // committed.
        if (isAdded()) {
            return;
        }
        show(fragmentManager, PROGRESS_DIALOG_ID);
    }
}
