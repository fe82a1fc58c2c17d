/*
 * One transport mode choice for a request: a ModeType, an enabled flag and a map of extra string
 * data. toString gives the type's request code, prefixed with a minus when the mode is disabled.
 */
package com.here.components.restclient.common.model.input;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class Mode {

    public static final String MINUS = "-";
    public static final String EMPTY = "";

    @NonNull public ModeType m_modeType;
    public boolean m_enabled;
    /**
     * Each instance starts with its own empty map, and getAdditionalData returns that same map, so
     * changes made through it show here.
     */
    public Map<String, String> m_additionalData = new HashMap<>();

    public Mode(@NonNull ModeType modeType, boolean enabled) {
        m_modeType = modeType;
        m_enabled = enabled;
    }

    public Map<String, String> getAdditionalData() {
        return m_additionalData;
    }

    @NonNull
    public ModeType getModeType() {
        return m_modeType;
    }

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setAdditionalData(String key, String value) {
        // Putting a key that is already present replaces its earlier value.
        m_additionalData.put(key, value);
    }

    @Override
    public String toString() {
        // For example, BUS gives "bus" when enabled and "-bus" when disabled; the extra data is
        // left out of the string.
        return (m_enabled ? EMPTY : MINUS) + m_modeType.getRequestCode();
    }
}
