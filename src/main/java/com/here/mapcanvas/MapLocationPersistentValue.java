/*
 * Persists a MapLocation as a JSON string under its key through the PersistentValue load and save
 * hooks. get, set and setAsync all work on the cached m_value: get reloads it first, set writes it
 * at once, and setAsync writes it through saveAsync. A missing key or unreadable JSON loads the
 * default value instead.
 */
package com.here.mapcanvas;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.preferences.PersistentValue;
import com.here.components.preferences.ValueReader;
import com.here.components.preferences.ValueStore;
import com.here.components.preferences.ValueWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class MapLocationPersistentValue extends PersistentValue<MapLocation> {
    public static final String LOG_TAG = "MapLocationPersistentValue";

    public MapLocationPersistentValue(
            String key, String filename, MapLocation defaultValue, ValueStore valueStore) {
        super(key, filename, defaultValue, valueStore);
    }

    public MapLocation get() {
        load();
        return m_value;
    }

    /**
     * Does not call load, so it converts whatever m_value holds right now; a null location gives
     * null.
     */
    public GeoCoordinate getGeoCoordinate() {
        if(m_value != null){
            return m_value.toGeo();
        }
        return null;
    }


    public void set(MapLocation location) {
        m_value = location;
        save();
    }

    public void setAsync(MapLocation location) {
        m_value = location;
        saveAsync();
    }

    @Override
    public boolean loadConcreteValue(ValueReader valueReader) {
        // A missing key comes back as null and selects the default; a JSONException also falls
        // back to the default, so the method reports success in every case.
        String json = valueReader.getString(m_key, null);
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                m_value = new MapLocation(jsonObject);
            } catch (JSONException e) {
                String message = LOG_TAG + ".loadConcreteValue: e = " + e;
                m_value = m_defaultValue;
            }
        } else {
            m_value = m_defaultValue;
        }
        return true;
    }

    @Override
    public void saveConcreteValue(ValueWriter valueWriter) {
        // A null location deletes the key instead of writing it, so the next load returns the
        // default value.
        if (m_value == null) {
            valueWriter.remove(m_key);
        } else {
            try {
                JSONObject jsonObject = m_value.toJson();
                valueWriter.putString(m_key, jsonObject.toString());
            } catch (JSONException e) {
                String message = LOG_TAG + ".saveConcreteValue: e = " + e;
            }
        }
    }
}
