/*
 * A single enum instance holds one process-wide dialog listener. The closing and closed calls
 * forward to it only when one is set and do nothing otherwise. Setting a listener replaces the
 * previous one.
 */
package com.here.components.widget;

import com.here.utils.annotations.SuppressFBWarnings;

public enum HereComponentsEventsWrapper {

    INSTANCE;

    public interface HereDialogListener {
        void onDialogClosing();
        void onDialogClosed();
    }

    public HereDialogListener m_hereDialogListener;

    public void onHereDialogClosing() {
        if (m_hereDialogListener != null) {
            m_hereDialogListener.onDialogClosing();
        }
    }

    public void onHereDialogClosed() {
        if (m_hereDialogListener != null) {
            m_hereDialogListener.onDialogClosed();
        }
    }

    @SuppressFBWarnings(
            value="ME_ENUM_FIELD_SETTER",
            justification="Enum singleton pattern")
    public void setHereDialogListener(final HereDialogListener hereDialogListener) {
        m_hereDialogListener = hereDialogListener;
    }
}
