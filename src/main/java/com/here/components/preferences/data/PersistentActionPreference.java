/*
 * A preference entry that runs a supplied action and carries an accent-mode flag; equality and
 * hashing come from the entry base, which compares the class and the title.
 */
package com.here.components.preferences.data;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

public class PersistentActionPreference extends PreferenceEntryBase {

    public boolean m_accentMode;

    public PreferenceAction m_action;

    public interface PreferenceAction {
        void execute(@NonNull final Context context);
    }

    public void executeAction(@NonNull final Context context) {
        if (m_action == null) {
            return;
        }
        // Posting to the main looper runs the action later on the main thread, even when this is
        // called from the main thread; with no action set, nothing happens.
        new Handler(context.getMainLooper()).post(() -> m_action.execute(context));
    }

    public boolean getAccentMode() {
        return m_accentMode;
    }

    public PreferenceAction getAction() {
        return m_action;
    }

    public void setAccentMode(boolean accentMode) {
        m_accentMode = accentMode;
    }

    public PersistentActionPreference setAction(PreferenceAction action) {
        m_action = action;
        return this;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
}
