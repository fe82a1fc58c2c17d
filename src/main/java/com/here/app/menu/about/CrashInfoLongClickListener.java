package com.here.app.menu.about;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

/**
 * Long press on the about screen's version: shows the configuration and crash reporting summary
 * as a long toast and consumes the press.
 */
class CrashInfoLongClickListener implements View.OnLongClickListener {
    @NonNull
    private final Context m_context;
    @NonNull
    private final String m_message;

    CrashInfoLongClickListener(@NonNull Context context, @NonNull String message) {
        m_context = context;
        m_message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        Toast.makeText(m_context, m_message, Toast.LENGTH_LONG).show();
        return true;
    }
}
