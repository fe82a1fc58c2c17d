package com.here.collections.dialogs;

import android.content.DialogInterface;

import androidx.annotation.Nullable;

/**
 * A dialog button listener that hands the click on to a dismiss listener, so that closing an
 * error dialog by its button runs the same follow-up as dismissing it.
 */
public class OnDismissClickListener implements DialogInterface.OnClickListener {
    @Nullable
    private final DialogInterface.OnDismissListener m_listener;

    public OnDismissClickListener(@Nullable DialogInterface.OnDismissListener listener) {
        m_listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (m_listener != null) {
            m_listener.onDismiss(dialog);
        }
    }
}
