/*
 * Holds the settings of a preference dialog and writes them to and reads them from a Bundle, so
 * the dialog fragment can be built again after its state is saved. The composite preference object
 * itself is never bundled. Only its hash code and the buffered value of each BasePreference are
 * bundled, by position. Saving rebuilds the buffer list from the live preference. Restoring reads
 * every key back.
 */
package com.here.components.preferences.widget;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.here.components.preferences.data.BasePreference;
import com.here.components.preferences.data.BaseUIPreferenceItem;
import com.here.components.preferences.data.CompositePreference;
import com.here.components.widget.DefaultDialogConfiguration;

import java.io.Serializable;
import java.util.ArrayList;

public class HerePreferenceDialogConfiguration extends DefaultDialogConfiguration {

    public static final String TITLE_PARAM_NAME = "titleText";
    public static final String POSITIVE_BUTTON_PARAM_NAME = "positiveButtonText";
    public static final String NEGATIVE_BUTTON_PARAM_NAME = "negativeButtonText";
    public static final String PREFERENCE_HASH_CODE_PARAM_NAME = "preferenceHashCode";
    public static final String PREFERENCE_CAR_MODE_PARAM_NAME = "isCarMode";
    public static final String COMPOSITE_PREFERENCE_BUFFER_VALUES_PARAM_NAME = "compositePreferenceBufferValues";

    /**
     * Not saved in the Bundle; after a restore it stays null until the fragment looks it up again
     * by m_preferenceHashCode.
     */
    @Nullable
    public CompositePreference m_compositePreference;
    @Nullable
    public ArrayList<Serializable> m_compositePreferenceBufferValues;
    @Nullable
    public String m_title;
    @Nullable
    public String m_positiveButtonText;
    @Nullable
    public String m_negativeButtonText;
    @Nullable
    public HerePreferenceDialogBuilder.DismissDialogListener m_dismissDialogListener;
    public boolean m_isInCarMode;
    /**
     * Zero means there is no hash, and the dialog fragment then skips the lookup.
     */
    public int m_preferenceHashCode = 0;

    public static HerePreferenceDialogConfiguration fromBundle(Bundle bundle) {
        final HerePreferenceDialogConfiguration data = new HerePreferenceDialogConfiguration();
        data.onRestoreInstanceState(bundle);
        return data;
    }

    @Override
    public boolean isValid() {
        // Valid only with a non-null, non-empty title.
        return !TextUtils.isEmpty(m_title);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        m_title = savedInstanceState.getString(TITLE_PARAM_NAME);
        m_positiveButtonText = savedInstanceState.getString(POSITIVE_BUTTON_PARAM_NAME);
        m_negativeButtonText = savedInstanceState.getString(NEGATIVE_BUTTON_PARAM_NAME);
        // The bundle must hold this key, because a missing key gives null and Integer.parseInt
        // then throws NumberFormatException.
        m_preferenceHashCode = Integer.parseInt(savedInstanceState.getString(PREFERENCE_HASH_CODE_PARAM_NAME));
        // Null when the key is absent, which happens whenever the saved list was empty.
        m_compositePreferenceBufferValues = (ArrayList<Serializable>) savedInstanceState.getSerializable(COMPOSITE_PREFERENCE_BUFFER_VALUES_PARAM_NAME);
        m_isInCarMode = savedInstanceState.getBoolean(PREFERENCE_CAR_MODE_PARAM_NAME);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(TITLE_PARAM_NAME, m_title);
        outState.putString(POSITIVE_BUTTON_PARAM_NAME, m_positiveButtonText);
        outState.putString(NEGATIVE_BUTTON_PARAM_NAME, m_negativeButtonText);
        // Stored as a decimal string, e.g. -42 becomes "-42", and parsed back on restore.
        outState.putString(PREFERENCE_HASH_CODE_PARAM_NAME, m_preferenceHashCode + "");
        outState.putBoolean(PREFERENCE_CAR_MODE_PARAM_NAME, m_isInCarMode);

        m_compositePreferenceBufferValues = new ArrayList<>();
        if (m_compositePreference != null) {
            for (BaseUIPreferenceItem compositePreferenceItem : m_compositePreference.getPreferences()) {
                if (compositePreferenceItem instanceof BasePreference) {
                    BasePreference preference = (BasePreference) compositePreferenceItem;
                    Serializable temp = preference.getBufferedValue();

                    // Nulls are kept so positions line up, e.g. three preferences with only the
                    // middle one buffered give [null, v, null].
                    if (temp != null) {
                        m_compositePreferenceBufferValues.add(temp);
                    } else {
                        m_compositePreferenceBufferValues.add(null);
                    }
                }
            }
        }

        // An empty list is not stored, so restoring finds no values to replay.
        if (!m_compositePreferenceBufferValues.isEmpty()) {
            outState.putSerializable(COMPOSITE_PREFERENCE_BUFFER_VALUES_PARAM_NAME, m_compositePreferenceBufferValues);
        }
    }

    public void setTitle(String title) {
        m_title = title;
    }
}
