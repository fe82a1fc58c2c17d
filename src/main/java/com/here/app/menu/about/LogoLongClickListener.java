package com.here.app.menu.about;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Long press on the about screen's logo: shows the support URL hint, the dialog that
 * {@link AboutActivity#onCreateDialog(int)} builds, and consumes the press.
 */
class LogoLongClickListener implements View.OnLongClickListener {
    @NonNull
    private final AboutActivity m_activity;

    LogoLongClickListener(@NonNull AboutActivity activity) {
        m_activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // 32777 is AboutActivity's dialog id of the support URL hint
        m_activity.showDialog(32777);
        return true;
    }
}
