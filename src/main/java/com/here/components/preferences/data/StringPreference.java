/*
 * Wraps a persistent string as a preference with an optional title resource, and on each set
 * writes the new value straight to storage after the base handling. The longer constructor passes
 * enabler, info, configurable and requirements listener through to the base; the short one takes
 * only the persistent value.
 */
package com.here.components.preferences.data;

import android.content.Context;

import com.here.components.preferences.StringPersistentValue;

public class StringPreference
    extends Preference<String, StringPersistentValue> {
    public int m_title = 0;

    public StringPreference(final StringPersistentValue data,
                            final PreferenceEnabler enabler,
                            final int info,
                            final Configurable<String> configurable,
                            final PreferenceRequirementsListener requirementsListener) {
        super(data, enabler, info, configurable, requirementsListener);
    }

    public StringPreference(final StringPersistentValue persistentValue) {
        super(persistentValue);
    }

    public String getTitle(final Context context) {
        if (m_title == 0) {
            return "";
        }

        return context.getString(m_title);
    }

    public StringPreference setTitle(final int title) {
        m_title = title;
        return this;
    }

    @Override
    public void onSet(final String newValue) {
        super.onSet(newValue);
        // Unlike the speed limit preferences, no requirements check is made here before the write.
        getPersistentValue().setAsync(newValue);
    }
}
