/*
 * Stand-in for the map SDK's descriptive fields of a location (outside code that can't be had).
 */
package com.here.android.mpa.mapping;

import java.util.HashMap;
import java.util.Map;

public class LocationInfo {
    public enum Field {
        PLACE_NAME, PLACE_CATEGORY, FOREIGN_ID_SOURCE, FOREIGN_ID
    }

    private final Map<Field, String> m_fields;

    public LocationInfo(Map<Field, String> fields) {
        m_fields = new HashMap<>(fields);
    }

    /** The field's text, empty if the location has none. */
    public String getField(Field field) {
        String value = m_fields.get(field);
        return value == null ? "" : value;
    }
}
