/*
 * Stores a GeoCoordinate in a preferences file as a JSON array string of latitude, longitude and
 * altitude, and rebuilds it on load. Reading needs the maps engine to be initialized: get()
 * returns null before that, and loadConcreteValue reports false without touching the value. The
 * two setters assign m_value first and then hand off to the inherited synchronous or asynchronous
 * save, which writes the array through saveConcreteValue.
 */
package com.here.components.preferences;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.AppInitManager;
import com.here.components.utils.HereLog;
import com.here.components.preferences.PersistentValue;
import com.here.components.preferences.ValueStore;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * {@link GeoCoordinate} persistency layer wrapper.
 */
public class GeoCoordinatePersistentValue extends PersistentValue<GeoCoordinate> {
    public static final String LOG_TAG = "GeoCoordinatePersistentValue";

    public GeoCoordinatePersistentValue(String key, String preferencesFile,
                                        GeoCoordinate defaultValue, ValueStore valueStore) {
        super(key, preferencesFile, defaultValue, valueStore);
    }

    public GeoCoordinate get() {
        // Before initialization no GeoCoordinate may be built, so callers get null rather than a
        // stale or default value.
        if (!AppInitManager.getInstance().isInitialized()) {
            HereLog.wtf(LOG_TAG, "Maps engine has not been " +
                    "initialized yet hence cannot create GeoCoordinate yet");
            return null;
        }
        load();
        return m_value;
    }

    @Override
    public boolean loadConcreteValue(ValueReader valueStore) {
        if (!AppInitManager.getInstance().isInitialized()) {
            return false;
        }
        if (!valueStore.contains(m_key)) {
            // A copy of the default is returned, so changing the result leaves m_defaultValue as
            // it was.
            m_value = (null == m_defaultValue) ? null : new GeoCoordinate(m_defaultValue);
        } else {
            String valueString = valueStore.getString(m_key, null);
            if (null == valueString) {
                m_value = null;
            } else {
                try {
                    JSONArray json = new JSONArray(valueString);
                    // A missing or non-numeric latitude or longitude becomes NaN rather than
                    // failing; only text that is not a JSON array ends in null.
                    double latitude = json.optDouble(0);
                    double longitude = json.optDouble(1);
                    // Altitude may be absent, so "[52.5,13.4]" loads as latitude 52.5, longitude
                    // 13.4, altitude 0.
                    double altitude = json.optDouble(2, 0);
                    m_value = new GeoCoordinate(latitude, longitude, altitude);
                } catch (JSONException e) {
                    m_value = null;
                }
            }
        }
        return true;
    }

    @Override
    public void saveConcreteValue(ValueWriter valueStore) {
        if (null == m_value) {
            valueStore.putString(m_key, null);
        } else {
            JSONArray json = new JSONArray();

            double latitude = m_value.getLatitude();
            double longitude = m_value.getLongitude();
            double altitude = m_value.getAltitude();
            String valueString = null;
            // JSONArray.put(double) throws on NaN or infinite values; the key is then written as
            // null rather than left with an older coordinate.
            try {
                json.put(latitude);
                json.put(longitude);
                json.put(altitude);

                valueString = json.toString();
            } catch (JSONException e) {
                // value stays null and is stored as such
            } finally {
                valueStore.putString(m_key, valueString);
            }
        }
    }

    public void set(GeoCoordinate value) {
        m_value = value;
        save();
    }

    public void setAsync(GeoCoordinate value) {
        m_value = value;
        saveAsync();
    }
}
